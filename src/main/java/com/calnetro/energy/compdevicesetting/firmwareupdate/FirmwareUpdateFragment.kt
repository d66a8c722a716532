/*
 * Shows a device's firmware versions and lets the user start an update, with all state kept in a
 * view model shared at activity scope. initData requests the OTA status, using the accessory call
 * when otaType is 3 and the device call otherwise. The status observer stores the device and asks
 * for the latest firmware, either by serial number and version or by numeric device id. The
 * latest-version observer stores the firmware info and runs initView, which decides whether to
 * show the update button. Observers live only between onResume and onPause.
 */
package com.calnetro.energy.compdevicesetting.firmwareupdate

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentFirmwareUpdateBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.utils.NormalUtil
import com.calnetro.net.data.success

/**
 * Description: 固件更新界面
 *
 */
class FirmwareUpdateFragment : BaseBindingFragment<FragmentFirmwareUpdateBinding>() {

    /**
     * Scoped to the activity, so fields set here, such as mUpgradeId and otaInfo, stay in the same
     * instance after navigating to the updating screen.
     */
    private val mViewModel: FirmwareUpdateViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFirmwareUpdateFactory()
        ).get(FirmwareUpdateViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_firmware_update
    }

    override fun initData() {
        handleClick()
        // No request is made when the device is already known to be current, or when mDeviceId is
        // null; loading is shown only when a request is sent.
        if (!mViewModel.isLastVersion) {
            mViewModel.mDeviceId?.let {
                showProgressLoading(false)
                // otaType 3 selects the accessory status call; the status observer uses the same
                // test to choose the battery latest-version call.
                if (mViewModel.otaType == 3) {
                    mViewModel.getAccessoryOtaStatus(it)
                } else {
                    mViewModel.getDeviceOtaStatus(it)
                }
            }
        }
    }

    override fun isReuseView(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached on every resume and removed in onPause, so each LiveData has one
        // active observer while the screen is visible.
        observe()
        // This runs on every resume and overrides whatever initView showed, so a finished upgrade
        // or an up-to-date device always ends with the button hidden.
        if (mViewModel.isUpgradeSuccess || mViewModel.isLastVersion) {
            binding.llInverter.visibility = View.VISIBLE
            binding.tvUpgradeDesc.visibility = View.GONE
            binding.btnUpdate.visibility = View.GONE
            binding.tvVersion.text = getString(R.string.hn_ota_the_current_version)
            binding.tvDeviceName.text =
                "${getString(R.string.hn_common_text_device_name)}：${mViewModel.mDeviceName}"
        }
    }

    override fun onPause() {
        super.onPause()
        // These four LiveData are the ones attached in observe; removing them here keeps a new
        // resume from stacking a second observer on each.
        mViewModel.mDeviceOtaUpgradeStatusMD.removeObservers(viewLifecycleOwner)
        mViewModel.mGetFirmwareLatestVersionMD.removeObservers(viewLifecycleOwner)
        mViewModel.mFirmwareUpdateMD.removeObservers(viewLifecycleOwner)
        mViewModel.isNetworkError.removeObservers(viewLifecycleOwner)
    }

    /**
     * Runs only after a successful latest-version result, so mOtaDevice and mFirmwareInfo have
     * both been set by then.
     */
    private fun initView() {
        binding.llInverter.visibility = View.VISIBLE
        binding.tvDeviceName.text =
            "${getString(R.string.hn_common_text_device_name)}：${mViewModel.mDeviceName}"

        //1、判断有没有更新版本 if 有 else 没有
        if (NormalUtil.compareVersion(
                NormalUtil.getNewVersion(mViewModel.mOtaDevice?.latestVersion),
                NormalUtil.getNewVersion(mViewModel.mOtaDevice?.currentVersion)
            )
        ) {
            //有新版本 显示版本号、有新版本的描述、更新按钮
            binding.tvUpgradeDesc.visibility = View.VISIBLE
            binding.btnUpdate.visibility = View.VISIBLE
            binding.tvVersion.text = getString(
                R.string.hn_firmware_version_info,
                mViewModel.mOtaDevice?.latestVersion,
                mViewModel.mOtaDevice?.currentVersion
            )
            // Puts a bullet before the first line and after each newline, so "a\nb" becomes "•
            // a\n• b".
            val otaContentSb = StringBuilder("• ")
                .append(mViewModel.mFirmwareInfo?.desc)
                .toString()
                .replace(
                    "\n",
                    "\n• "
                )
                .replace(
                    "\r\n",
                    "\r\n• "
                )

            binding.tvUpgradeDesc.text = otaContentSb.toString()
            // Saved in the view model so other screens using the same instance can read the text
            // without rebuilding it.
            mViewModel.otaInfo = otaContentSb.toString()
        } else {
            //无新版本 或者没有版本号，再比较子设备版本
            var isUpdate = false
            val currentList = mViewModel.mOtaDevice?.currentSubVersion
            val latestList = mViewModel.mOtaDevice?.latestSubVersion

            // The main versions are not newer here. The update button can still appear if any
            // sub-device version is newer, checking only the keys present in the latest map.
            if (currentList != null && latestList != null) {
                for (key in latestList.keys) {
                    val current = NormalUtil.getNewVersion(currentList[key])
                    val latest = NormalUtil.getNewVersion(latestList[key])
                    if (NormalUtil.compareVersion(latest, current)) {
                        // A newer version counts only when the current sub-version is not "0.0.0".
                        // For example, current "0.0.0" against latest "1.2.0" does not offer an
                        // update.
                        if (current != "0.0.0") {
                            isUpdate = true
                            break
                        }
                    }
                }
            }
            // The version line still shows the main versions, but the description is a fixed
            // sub-device notice instead of the firmware notes.
            if (isUpdate) {
                //子设备有更新
                binding.tvUpgradeDesc.visibility = View.VISIBLE
                binding.btnUpdate.visibility = View.VISIBLE
                binding.tvVersion.text =
                    getString(
                        R.string.hn_firmware_version_info,
                        mViewModel.mOtaDevice?.latestVersion,
                        mViewModel.mOtaDevice?.currentVersion
                    )
                binding.tvUpgradeDesc.text =
                    "• ${getString(R.string.hn_device_inv_sub_updata_info)}"
                mViewModel.otaInfo = "• ${getString(R.string.hn_device_inv_sub_updata_info)}"
            } else {
                //没有更新
                binding.tvUpgradeDesc.visibility = View.GONE
                binding.btnUpdate.visibility = View.GONE
                binding.tvVersion.text = getString(R.string.hn_ota_the_current_version)
            }

        }

        //ota状态为升级中时跳转到升级页面
        ViseLog.d("-----2、根据ota状态（状态 = ${mViewModel.mOtaDevice?.otaStatus}）显示对应view-----")
        // otaStatus 1 means an upgrade is already running. Its upgradeId is copied before leaving,
        // so the next screen can find that upgrade.
        if (mViewModel.mOtaDevice?.otaStatus == 1) {
            mViewModel.mUpgradeId = mViewModel.mOtaDevice?.upgradeId
            findNavController().navigate(R.id.firmwareUpdatingFragment)
        }
    }

    private fun observe() {
        mViewModel.isNetworkError.observe(viewLifecycleOwner) {
            // A false value is ignored. Only true closes loading and shows the network error
            // toast.
            if (it) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }
        //获取设备ota升级状态
        mViewModel.mDeviceOtaUpgradeStatusMD.observe(viewLifecycleOwner) {
            // On success, loading stays on while the latest-version request runs. If serialNumber
            // or mVersion is null, or mDeviceId is not a number, no second request is sent.
            if (it.success) {
                ViseLog.d("-----1、设备id获取ota状态相关信息${it.data.toString()}-----")
                mViewModel.mOtaDevice = it.data
                if (mViewModel.otaType == 3) {
                    Log.e("dev","mViewModel.mVersion=${mViewModel.mVersion}")
                    Log.e("dev","mViewModel.serialNumber=${mViewModel.serialNumber}")
                    mViewModel.serialNumber?.let { serialNumber ->
                        mViewModel.mVersion?.let { version ->
                            mViewModel.getBatterOTALatestVersion(
                                false,
                                serialNumber, 1, version
                            )
                        }
                    }
                } else {
                    mViewModel.mDeviceId?.let { deviceId ->
                        deviceId.toLongOrNull()?.let { longId ->
                            mViewModel.getFirmwareLatestVersion(longId)
                        }
                    }
                }
            } else {
                closeProgressLoading()
                ToastUtils.showToast(it.msg)
            }
        }
        //获取固件更新信息
        mViewModel.mGetFirmwareLatestVersionMD.observe(viewLifecycleOwner) {
            // Closed on either outcome, since this is the last step of the chain that initData
            // started.
            closeProgressLoading()
            if (it.success) {
                mViewModel.mFirmwareInfo = it.data
                initView()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
        //设备升级
        mViewModel.mFirmwareUpdateMD.observe(viewLifecycleOwner) {
            closeProgressLoading()
            if (it.success) {
                // The new upgradeId is written to both the device record and mUpgradeId, so the
                // updating screen sees the same id whichever one it reads.
                mViewModel.mOtaDevice?.upgradeId = it.data?.upgradeId
                mViewModel.mUpgradeId = it.data?.upgradeId
                findNavController().navigate(R.id.firmwareUpdatingFragment)
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun handleClick() {
        binding.btnUpdate.setOnClickListener {
            showProgressLoading(false)
            // A missing device id or firmware id is sent as an empty string rather than skipping
            // the request.
            mViewModel.firmwareUpdate(
                mViewModel.mDeviceId ?: "",
                mViewModel.mFirmwareInfo?.id ?: ""
            )
        }
    }
}
