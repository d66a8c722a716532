/*
 * Shows the basic-information page of a device detail screen: plant, inverter, logger, parallel,
 * Wi-Fi, firmware and battery rows, all filled from an activity-scoped DeviceDetailsViewModel.
 * initData draws the page once through initView and wires the click handlers. onResume registers
 * LiveData observers that call initView again when MQTT properties, battery visibility or the
 * accessories list change, and onPause removes them so each resume adds only one set. initView
 * reads the view model's fields and rewrites the page's rows, so it can run any number of times.
 * Device removal and the accessories refresh are started by clicks, and their results come back
 * later through observed LiveData.
 */
package com.calnetro.energy.compdevicesetting.details

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.base.wiget.networkmonitor.util.NetworkStateUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentBasicInfoBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.eventbus.EbModifyPlant
import com.calnetro.energy.utils.NormalUtil
import com.calnetro.energy.utils.NumberUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.AccessoriesModel
import org.greenrobot.eventbus.EventBus

class BasicInfoFragment : BaseBindingFragment<FragmentBasicInfoBinding>() {

    /**
     * The provider is keyed on the host activity, not this fragment. Other fragments of the same
     * activity get this same instance and its cached fields, which is how values such as
     * mDeviceName can be shared with them.
     */
    private val mViewModel: DeviceDetailsViewModel by lazy {
        val factory = InjectorUtil.getDeviceDetailsFactory()
        ViewModelProvider(requireActivity() as ViewModelStoreOwner, factory).get(
            DeviceDetailsViewModel::class.java
        )
    }

    /**
     * Restores the displayed name from mViewModel.mDeviceName only when it is non-empty and the
     * network is up; otherwise the row keeps whatever initView last wrote.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(mViewModel.mDeviceName) && NetworkStateUtils.isNetworkAvailable()) {
            binding.csiDeviceName.setRightText(mViewModel.mDeviceName, false)
        }
        // Each call attaches fresh observer lambdas. Without the matching removals in onPause,
        // every resume would stack another set and initView would run several times per change.
        observe()
    }

    /**
     * Removes every LiveData observed by observe(), keeping the register-on-resume and
     * remove-on-pause calls paired one to one.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.isNetworkError.removeObservers(viewLifecycleOwner)
        mViewModel.mDeleteDeviceMD.removeObservers(viewLifecycleOwner)
        mViewModel.mUpdateMqttProperty.removeObservers(viewLifecycleOwner)
        mViewModel.showBatteryVersion.removeObservers(viewLifecycleOwner)
        mViewModel.mAccessoriesModelListMD.removeObservers(viewLifecycleOwner)
    }

    override fun isReuseView() = true

    override fun layoutId()= R.layout.fragment_basic_info

    override fun initData() {
        initView()
        handleClick()
    }

    /**
     * Wires the remove button, the three firmware-version rows and the device-name row. It runs
     * once from initData, after initView has drawn the initial state.
     */
    private fun handleClick() {
        binding.btnRemove.setOnClickListener {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.hn_device_sure_want_remove_device),
                getString(R.string.hn_common_cancel),
                getString(R.string.hn_common_confirm),
                object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        ViseLog.i("cancel")
                    }

                    // The dialog only starts the delete. Loading stays visible until the
                    // mDeleteDeviceMD observer, or the network-error observer, closes it. A
                    // missing mInvDevModel sends id 0L.
                    override fun okClick() {
                        ViseLog.i("ok")
                        showProgressLoading()
                        mViewModel.deleteDevice(mViewModel.mInvDevModel?.id ?: 0L)
                    }
                },
                R.drawable.icon_dlg_pic_awarn
            )
        }

        binding.csiFirmwareVersion.setOnClickListener {


            // The device counts as online only when the inverter detail reports status exactly 1.
            // A null model, a null status or any other value shows the offline toast instead of
            // navigating.
            val isOnline = mViewModel.mInvDeviceDetailModel != null && mViewModel.mInvDeviceDetailModel?.status != null && mViewModel.mInvDeviceDetailModel?.status == 1;
            if (isOnline){
                ARouter.getInstance()
                    .build("/setting/firmware/update")
                    .withParcelable("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_MODEL", mViewModel.mInvDeviceDetailModel)
                    .navigation()
            }else{
                ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
            }
        }

        binding.csiConnectFirmVersion.setOnClickListener {


            // Same online test as the inverter row, but it reads the logger's status and passes
            // the logger model to the update page.
            val isOnline = mViewModel.mLoggerDeviceDetailModel != null && mViewModel.mLoggerDeviceDetailModel?.status != null && mViewModel.mLoggerDeviceDetailModel?.status == 1;
            if (isOnline){
                ARouter.getInstance()
                    .build("/setting/firmware/update")
                    .withParcelable(
                        "com.calnetro.installer.basicframe.common.IntentKey.ACTION_LOGGER_MODEL",
                        mViewModel.mLoggerDeviceDetailModel
                    )
                    .navigation()
            }else{
                ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
            }
        }

        binding.csiBatteryVersion.setOnClickListener {
            // Battery upgrades are gated on the logger's status, not the inverter's, because the
            // battery row follows the logger's connection.
            val  isOnline = mViewModel.mLoggerDeviceDetailModel != null && mViewModel.mLoggerDeviceDetailModel?.status != null && mViewModel.mLoggerDeviceDetailModel?.status == 1;
            if (isOnline){
                val inverterSerialNumber  = mViewModel.mInvDeviceDetailModel?.id
                val batteryInfo = mViewModel.batteryInfo
                val offLineBatteryInfo = mViewModel.offLineBatteryInfo
                // The live batteryInfo wins whenever it exists. The offline copy is used only when
                // live info is null and the offline copy is present, and isLastVersion is true in
                // exactly that fallback case.
                var isLastVersion = batteryInfo == null && offLineBatteryInfo != null
                val targetBatteryInfo: AccessoriesModel?
                if (mViewModel.batteryInfo == null && mViewModel.offLineBatteryInfo != null){
                    targetBatteryInfo = mViewModel.offLineBatteryInfo
                }else{
                    targetBatteryInfo = mViewModel.batteryInfo
                }
                Log.e("liu",targetBatteryInfo.toString())
                ARouter.getInstance()
                    .build("/setting/firmware/update")
                    .withParcelable("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTER_MODEL", targetBatteryInfo)
                    .withString("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_ID", inverterSerialNumber)
                    .withBoolean("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTERY_IS_LAST_VERSION", isLastVersion)
                    .navigation()
            }else{
                ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
            }

            // This refresh runs after either branch, online or not. Its result lands in
            // mAccessoriesModelListMD, whose observer calls initView and rebuilds the battery
            // list. Nothing is requested when the inverter serial number is null.
            val inverterSerialNumber  = mViewModel.mInvDevModel?.serialNumber
            if (inverterSerialNumber != null){
                mViewModel.getAccessoriesList(inverterSerialNumber)
            }
        }

        binding.csiDeviceName.setSafeOnClickListener {
            findNavController().navigate(R.id.deviceNameFragment)
        }
    }

    /**
     * Disables only the inverter and logger firmware rows and writes the no-data text into both.
     * The battery row is left as initView set it.
     */
    private fun updateDeviceOfflineUI(){
        binding.csiFirmwareVersion.isEnabled = false
        binding.csiFirmwareVersion.setRightText(getString(R.string.hn_common_unit_no_data), true)

        binding.csiConnectFirmVersion.isEnabled = false
        binding.csiConnectFirmVersion.setRightText(getString(R.string.hn_common_unit_no_data), true)
    }

    /**
     * Only ever switches rows to VISIBLE. A row shown earlier is not hidden again if its key later
     * vanishes from the MQTT map.
     */
    private fun showUiByMqttProperty() {
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel.mInvMqttPropertyMap!!.get("WorkingModel") != null) {
            binding.csiWorkingMode.visibility = View.VISIBLE
        }
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel.mInvMqttPropertyMap!!.get("WifiName") != null) {
            binding.csiWifiName.visibility = View.VISIBLE
        }
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel.mInvMqttPropertyMap!!.get("WifiSignal") != null) {
            binding.csiSignalStrength.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        showUiByMqttProperty()

        initAppLanguage()

        mViewModel.mPlantModel?.apply {
            name?.let { binding.csiPlantName.setRightText(it, true) }
        }

        mViewModel.mPlantModel?.apply {
            address?.let { binding.csiPlantAddress.setRightText(it, true) }
        }

        binding.csiDeviceType.setRightText(getString(R.string.hn_device_inverter_tips), true)

        binding.csiConnectType.setRightText(getString(R.string.hn_device_logger_tips), true)

        if (mViewModel.mPlantModel?.owner == false) {
            binding.btnRemove.visibility = View.GONE
        }

        // Copies the inverter's name into mViewModel.mDeviceName so that onResume can restore it
        // later.
        mViewModel.mInvDeviceDetailModel?.apply {
            deviceName?.let {
                mViewModel.mDeviceName = it
                binding.csiDeviceName.setRightText(it, false)
            }
        }

        mViewModel.mInvDeviceDetailModel?.apply {
            serialNumber?.let { binding.csiSN.setRightText(it, true) }
        }

        binding.csiModel.setRightText(mViewModel.getDeviceModelCode(), true)

        // Parallel info appears only when ParallelNum parses above 1. For example, ParallelNum "3"
        // with ParallelID "2" shows both rows, reading 3 and 2. ParallelNum "1", or no key at all,
        // hides both rows, and a ParallelID of 0 or absent hides just the ID row.
        var barray: Int = 0
        mViewModel.mInvMqttPropertyMap?.get("ParallelNum")?.also {
            barray = NumberUtil.parseToInt(it)
            if (barray > 1) {
                binding.csiBjNumber.visibility = View.VISIBLE
                binding.csiBjNumber.setRightText("" + barray, true)
                mViewModel.mInvMqttPropertyMap?.get("ParallelID")?.also {
                    val biarray = NumberUtil.parseToInt(it)
                    if (biarray == 0) {
                        binding.csiBjId.visibility = View.GONE
                    } else {
                        binding.csiBjId.visibility = View.VISIBLE
                        binding.csiBjId.setRightText("" + biarray, true)
                    }
                } ?: kotlin.run {
                    binding.csiBjId.visibility = View.GONE
                }
            } else {
                binding.csiBjNumber.visibility = View.GONE
                binding.csiBjId.visibility = View.GONE
            }
        } ?: kotlin.run {
            binding.csiBjNumber.visibility = View.GONE
            binding.csiBjId.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.apply {
            mViewModel.mInvMqttPropertyMap?.get("WorkingModel")?.also {
                // The parsed WorkingModel value 0 maps to load first and 1 to battery first. Any
                // other value, including unexpected ones, falls to grid first.
                when (NumberUtil.parseToInt(it)) {
                    0 -> binding.csiWorkingMode.setRightText(getString(R.string.hn_device_load_first), true)
                    1 -> binding.csiWorkingMode.setRightText(getString(R.string.hn_device_battery_first), true)
                    else -> binding.csiWorkingMode.setRightText(getString(R.string.hn_device_grid_first), true)
                }
            }
        }

        mViewModel.mLoggerDeviceDetailModel?.apply {
            serialNumber?.let { binding.csiConnectSN.setRightText(it, true) }
        }

        mViewModel.mInvMqttPropertyMap?.apply {
            mViewModel.mInvMqttPropertyMap?.get("WifiName")?.also {
                binding.csiWifiName.setRightText(it.toString(), true)
            }
        }

        // The signal icon is computed only when the logger status is non-null and non-zero.
        // Otherwise the no-signal icon is shown.
        if (mViewModel.mLoggerDeviceDetailModel?.status != null && mViewModel.mLoggerDeviceDetailModel?.status != 0) {
            mViewModel.mInvMqttPropertyMap?.apply {
                mViewModel.mInvMqttPropertyMap?.get("WifiSignal")?.also {
                    // A value stored as anything other than Double, such as an Int or a String,
                    // becomes null here and then 0, so it shows the zero-bars icon.
                    val wifiSignal = it as? Double
                    val wifiCy = wifiSignal?.toInt() ?: 0

                    // Because the branches are tested in order, the effective bands are 0..20
                    // zero, 21..40 one, 41..60 two, 61..80 three and 81..100 four. For example,
                    // 55.7 truncates to 55 and shows two bars. Negative values and values above
                    // 100 fall to zero.
                    if (wifiCy in 0..20) {
                        binding.csiSignalStrength.setRightIcon(R.drawable.icon_sign_wifi_zero)
                    } else if (20 <= wifiCy && wifiCy < 41) {
                        binding.csiSignalStrength.setRightIcon(R.drawable.icon_sign_wifi_one)
                    } else if (40 <= wifiCy && wifiCy < 61) {
                        binding.csiSignalStrength.setRightIcon(R.drawable.icon_sign_wifi_two)
                    } else if (60 <= wifiCy && wifiCy < 81) {
                        binding.csiSignalStrength.setRightIcon(R.drawable.icon_sign_wifi_three)
                    } else if (80 <= wifiCy && wifiCy < 101) {
                        binding.csiSignalStrength.setRightIcon(R.drawable.icon_sign_wifi_four)
                    } else {
                        binding.csiSignalStrength.setRightIcon(R.drawable.icon_sign_wifi_zero)
                    }
                }
            }
        } else {
            binding.csiSignalStrength.setRightIcon(R.drawable.icon_sign_wifi_no_signal)
        }

        // An inverter status of exactly 0 disables the row. Any other status, including null,
        // enables it and checks for updates, first on the main version and then on the
        // sub-versions.
        if (mViewModel.mInvDeviceDetailModel?.status == 0) {
            binding.csiFirmwareVersion.isEnabled = false
            binding.csiFirmwareVersion.setRightText(getString(R.string.hn_common_unit_no_data), true)
        } else {
            binding.csiFirmwareVersion.isEnabled = true

            val mainOldVersion = NormalUtil.getNewVersion(mViewModel.otaInfoModel?.currentVersion)
            val mainNewVersion = NormalUtil.getNewVersion(mViewModel.otaInfoModel?.latestVersion)

            // When compareVersion reports the latest main version against the current one, the
            // red-dot tip is shown and the sub-version check is skipped.
            if (NormalUtil.compareVersion(mainNewVersion, mainOldVersion)) {
                binding.csiFirmwareVersion.setRightTextUpdateTips(mViewModel.mInvDeviceDetailModel?.firmwareVersion, ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_ota_upgrade_red_dot))
                binding.csiFirmwareVersion.setRightText(mViewModel.mInvDeviceDetailModel?.firmwareVersion, false)
            }else {
                Log.e("liu","主版本不需要升级，开始判断子版本")
                val subOldVersion = mViewModel.otaInfoModel?.currentSubVersion
                val subNewVersion = mViewModel.otaInfoModel?.latestSubVersion
                Log.e("liu","subOldVersion = "+subOldVersion)
                Log.e("liu","subNewVersion = "+subNewVersion)
                var isSubVersionNeedUpdate = false

                // Walks the keys of the latest sub-version map and looks each one up in the
                // current map. The first key that compareVersion reports as upgradable sets the
                // flag and stops the loop.
                subOldVersion?.let{
                    subNewVersion?.let {
                        for (key in it.keys) {
                            // These locals shadow the outer maps. Their initializers still read
                            // the outer maps, but after this point the names hold normalized
                            // version strings.
                            val subOldVersion =
                                NormalUtil.getNewVersion(subOldVersion?.get(key) as String?)
                            val subNewVersion =
                                NormalUtil.getNewVersion(subNewVersion?.get(key) as String?)

                            // A current sub-version of 0.0.0 never counts as upgradable
                            if (NormalUtil.compareVersion(subNewVersion, subOldVersion)) {
                                if (subOldVersion != "0.0.0") {
                                    isSubVersionNeedUpdate = true
                                    break
                                }
                            }
                        }
                    }
                }
                if (isSubVersionNeedUpdate){
                    Log.e("liu","子版本需要升级")
                    binding.csiFirmwareVersion.setRightTextUpdateTips(mViewModel.mInvDeviceDetailModel?.firmwareVersion, ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_ota_upgrade_red_dot))
                    binding.csiFirmwareVersion.setRightText(mViewModel.mInvDeviceDetailModel?.firmwareVersion, false)
                }else {
                    Log.e("liu","子版本也不需要升级")
                    binding.csiFirmwareVersion.setRightTextUpdateTips(mViewModel.mInvDeviceDetailModel?.firmwareVersion, null)
                    binding.csiFirmwareVersion.setRightText(mViewModel.mInvDeviceDetailModel?.firmwareVersion, false)
                }
            }
        }

        // The logger row follows the same pattern: status 0 disables it; otherwise it compares
        // mLogFirmwareInfoModel.version with the logger's own firmware version.
        if (mViewModel.mLoggerDeviceDetailModel?.status == 0) {
            binding.csiConnectFirmVersion.isEnabled = false
            binding.csiConnectFirmVersion.setRightText(
                getString(R.string.hn_common_unit_no_data), true
            )
        } else {
            binding.csiConnectFirmVersion.isEnabled = true

            val loggerNewFirmVersion =
                NormalUtil.getNewVersion(mViewModel.mLogFirmwareInfoModel?.version)
            val loggerOldFirmVersion =
                NormalUtil.getNewVersion(mViewModel.mLoggerDeviceDetailModel?.firmwareVersion)

            if (NormalUtil.compareVersion(loggerNewFirmVersion, loggerOldFirmVersion)) {
                binding.csiConnectFirmVersion.setRightTextUpdateTips(
                    mViewModel.mInvDeviceDetailModel?.firmwareVersion, ContextCompat.getDrawable(
                        requireContext(), R.drawable.ic_ota_upgrade_red_dot
                    )
                )

                mViewModel.mLoggerDeviceDetailModel?.firmwareVersion?.let {
                    binding.csiConnectFirmVersion.setRightText(it, false)
                }
            }else {
                binding.csiConnectFirmVersion.setRightTextUpdateTips(mViewModel.mInvDeviceDetailModel?.firmwareVersion, null)
                mViewModel.mLoggerDeviceDetailModel?.firmwareVersion?.let {
                    binding.csiConnectFirmVersion.setRightText(it, false)
                }
            }

        }

        // Resets to the no-battery state first, so an empty or missing accessories list leaves the
        // placeholder shown.
        binding.tvNoBattery.visibility = View.VISIBLE
        binding.llBatteryInfo.visibility = View.GONE
        var machineInfoModel = mViewModel.mAccessoriesModelListMD.value
        machineInfoModel?.data?.apply {
            if (isNotEmpty()){
                binding.tvNoBattery.visibility = View.GONE
                binding.llBatteryInfo.visibility = View.VISIBLE
                // Clears the previously inflated rows, because initView runs repeatedly and each
                // run would otherwise append duplicates.
                binding.llBatteryInfo.removeAllViews()

                val inflater = LayoutInflater.from(context)
                for (i in 0 until size){
                    val view = inflater.inflate(R.layout.item_battery_info, null)
                    val tvBatterySnTable = view.findViewById<TextView>(R.id.tvBatterySnTable)
                    val tvBatterySn = view.findViewById<TextView>(R.id.tvBatterySn)
                    // Labels are numbered from 1: the accessory at index 0 becomes battery 1.
                    tvBatterySnTable.text = getString(R.string.hn_device_battery_sn, (i + 1).toString())
                    tvBatterySn.text = this[i].serialNumber

                    binding.llBatteryInfo.addView(view)
                }
            }
        }


        // Battery version handling keys off the logger's status. Exactly 0 disables the row; any
        // other value compares the battery OTA version with the live battery's firmware.
        if (mViewModel.mLoggerDeviceDetailModel?.status == 0) {
            binding.csiBatteryVersion.isEnabled = false
            binding.csiBatteryVersion.setRightText(
                getString(R.string.hn_common_unit_no_data), true
            )
        } else {
            binding.csiBatteryVersion.isEnabled = true
            val newBatteryVersion = NormalUtil.getNewVersion(mViewModel.batterOTAInfo?.version)
            val oldBatteryVersion = NormalUtil.getNewVersion(mViewModel.batteryInfo?.firmwareVersion)
            val atVersion = NormalUtil.getNewVersion(mViewModel.mLoggerDeviceDetailModel?.firmwareVersion)

            // Battery upgrades are only offered when the logger firmware is 1.1.9 or newer
            var atNeedUpdate = (NormalUtil.compareVersion(atVersion, "1.1.9")||atVersion == "1.1.9")

            // There are three outcomes. With an upgrade available and the logger gate passed, the
            // row shows a red dot and stays enabled. With the gate passed but no upgrade, it stays
            // enabled with no dot. With the gate failed, the row shows the version without a dot
            // and is disabled.
            if (NormalUtil.compareVersion(newBatteryVersion, oldBatteryVersion) && atNeedUpdate) {
                binding.csiBatteryVersion.setRightTextUpdateTips(mViewModel.batteryInfo?.firmwareVersion,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_ota_upgrade_red_dot))
                mViewModel.batteryInfo?.firmwareVersion?.apply {
                    binding.csiBatteryVersion.setRightText(this, false)
                }
            } else {
                if (atNeedUpdate){
                    binding.csiBatteryVersion.setRightTextUpdateTips(mViewModel.batteryInfo?.firmwareVersion,null)
                    mViewModel.batteryInfo?.firmwareVersion?.apply {
                        binding.csiBatteryVersion.setRightText(this, false)
                    }
                    binding.csiBatteryVersion.isEnabled = true
                }else {
                    binding.csiBatteryVersion.setRightTextUpdateTips(mViewModel.batteryInfo?.firmwareVersion,null)
                    mViewModel.batteryInfo?.firmwareVersion?.apply {
                        binding.csiBatteryVersion.setRightText(this, true)
                    }
                    binding.csiBatteryVersion.isEnabled = false
                }
            }

        }

        // showBatteryVersion true shows the row. False shows it only in the offline-fallback case,
        // with the offline firmware version and the row enabled. Null hides it.
        mViewModel.showBatteryVersion.value?.let {
            when (it) {
                true -> binding.csiBatteryVersion.visibility = View.VISIBLE
                else -> {
                    if (mViewModel.batteryInfo == null && mViewModel.offLineBatteryInfo != null) {
                        mViewModel.offLineBatteryInfo?.firmwareVersion?.let {
                            binding.csiBatteryVersion.setRightText(it, false)
                        }
                        binding.csiBatteryVersion.isEnabled = true
                        binding.csiBatteryVersion.visibility = View.VISIBLE
                    } else {
                        binding.csiBatteryVersion.visibility = View.GONE
                    }
                }
            }
        } ?: kotlin.run {
            binding.csiBatteryVersion.visibility = View.GONE
        }


        // Runs last so that, when the inverter is offline or the network is down, it overrides the
        // enabled states and texts set earlier for both firmware rows.
        if (mViewModel.mInvDeviceDetailModel?.status == 0 || !NetworkStateUtils.isNetworkAvailable()){
            updateDeviceOfflineUI()
        }
    }

    private fun observe() {
        // Only a true value reacts, closing the loading dialog and showing the network error
        // toast. False is ignored.
        mViewModel.isNetworkError.observe(viewLifecycleOwner, Observer {
            if (it) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        })

        // Closes the loading dialog opened by okClick. On success it posts EbModifyPlant carrying
        // the plant name, or an empty string when there is none, then opens the home route and
        // finishes this activity. On failure it toasts the server message.
        mViewModel.mDeleteDeviceMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it.success) {
                val event = EbModifyPlant()
                event.plantName = mViewModel.mPlantModel?.name ?: ""
                EventBus.getDefault().post(event)
                ARouter.getInstance().build("/home/activity").navigation()
                activity?.finish()
            } else {
                ToastUtils.showToast(it.msg)
            }
        })

        // Each of these three sources redraws the whole page through initView. Because LiveData
        // replays its current value to a new observer, each resume can trigger these redraws
        // again.
        mViewModel.mUpdateMqttProperty.observe(viewLifecycleOwner, Observer {
            ViseLog.i("根据Mqtt刷新数据")
            initView()
        })

        mViewModel.showBatteryVersion.observe(viewLifecycleOwner, Observer {
            initView()
        })

        mViewModel.mAccessoriesModelListMD.observe(viewLifecycleOwner, Observer {
            initView()
        })
    }
}
