/*
 * Shows an inverter's settings from the property map held in the shared view model and sends the
 * user's changes back as property writes. initData builds the two priority dialogs, paints the
 * screen once through updateUiByMqttInfo, then creates the period adapter and wires every
 * listener. onResume registers LiveData observers once per view lifecycle, and each detail reply,
 * MQTT push or failed write repaints the screen through updateUiByMqttInfo. Every user action
 * clears mPropertyMap, puts in one or a few keys and calls setProperty. Message ids returned by
 * successful writes go into mMqttIdList, so the MQTT echo of a local change does not repaint the
 * screen.
 */
package com.calnetro.energy.compdevicesetting.details

import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.PopupWindowUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.adapter.PeriodSettingAdapter
import com.calnetro.energy.compdevicesetting.databinding.FragmentDeviceSettingBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.customview.dialog.CustomRadioBtnBottomDialog
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.energy.utils.NumberUtil
import com.calnetro.energy.utils.UnitConvertUtils
import com.calnetro.net.data.deviceOffLine
import com.calnetro.net.data.success
import com.calnetro.network.data.SetTimePeriodModel

/**
 * Keeps no device data of its own: the property map, the period lists and the detail model all
 * live in mViewModel, so they survive navigation to the period and aux screens and back.
 */
class DeviceSettingFragment : BaseBindingFragment<FragmentDeviceSettingBinding>() {


    /**
     * Created in initView. handleClick and the delayed block in updateUiByMqttInfo both use it, so
     * neither may run before initView.
     */
    lateinit var mPeriodAdapter: PeriodSettingAdapter
    /**
     * Labels for the four SourcePriority choices; the index of a label is the value that is sent
     * and received.
     */
    private val mSPDataList = mutableListOf<String>()// SP
    /**
     * Built in initData before the first updateUiByMqttInfo call, which calls initSelectPos on it.
     */
    lateinit var mSPDialog: CustomRadioBtnBottomDialog

    /**
     * Three labels for ChargeSourcePriority, indexed the same way as mSPDataList.
     */
    private val mChargeSPDataList = mutableListOf<String>()// 充电电源优先级
    lateinit var mChargeSPDialog: CustomRadioBtnBottomDialog

    //定义最小SOC进度
    private var mMinSocProgress: Int = 0
    /**
     * Last real value (progress + 10) of the GridFirstStopSOC bar, read when the drag ends.
     */
    private var mDisChargeStopSocProgress: Int = 0
    //定义充电截止SOC进度
    private var mChargeStopSocProgress: Int = 0
    //定义EPS-mininumSoc进度
    private var mEpsMinSocProgress: Int = 0
    //当前逆变器的操作模式
    var currMode = InvOperateMode.SelfUse
    //需要发送属性集合
    var mPropertyMap = HashMap<String, Any>()
    //已注册观察者的视图生命周期
    private var mObservedOwner: LifecycleOwner? = null

    /**
     * Scoped to the activity rather than the fragment, so every screen that asks the same provider
     * gets one instance and sees the same lists and edit state.
     */
    internal val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getDeviceDetailsFactory()).get(DeviceDetailsViewModel::class.java)

    }

    override fun layoutId(): Int {
        return R.layout.fragment_device_setting
    }

    /**
     * With a reused view, initData and the listeners are not rebuilt when the user comes back, so
     * onResume re-applies the period list the edit screen may have changed.
     */
    override fun isReuseView(): Boolean {
        return true
    }

    /**
     * mTimePeriodList is applied before the observer check, so an add or edit made on the period
     * screen shows as soon as this screen resumes.
     */
    override fun onResume() {
        super.onResume()
        // An empty list is left alone, so an adapter already showing rows keeps them here and is
        // only cleared by the delayed refresh in updateUiByMqttInfo.
        if (mViewModel.mTimePeriodList.size > 0) {
            mPeriodAdapter.setData(mViewModel.mTimePeriodList)
            updateAddTimeUI(mViewModel.mTimePeriodList.size < 3)
        }
        // Observers are registered once per view lifecycle with viewLifecycleOwner, so their scope
        // follows the reused view's lifecycle.
        if (mObservedOwner !== viewLifecycleOwner) {
            // Storing the owner before observe() means a second onResume on the same view
            // registers nothing, so each LiveData gets only one observer per view.
            mObservedOwner = viewLifecycleOwner
            observe()
        }
    }

    /**
     * Order matters: the dialogs must exist before updateUiByMqttInfo calls initSelectPos on them,
     * and initView must create mPeriodAdapter before handleClick attaches listeners to it.
     */
    override fun initData() {
        mSPDataList.clear()// SP
        mSPDataList.add("SOL")
        mSPDataList.add("UTI")
        mSPDataList.add("SUB")
        mSPDataList.add("SBU")
        // The dialog gets the list itself, and clear() plus add() keep that same list object.
        mSPDialog = CustomRadioBtnBottomDialog(activity as AppCompatActivity, mSPDataList)
        mSPDialog.initSelectPos(0)
        // it is the chosen row index; it is sent as the SourcePriority value, and the label is set
        // locally without waiting for the device to confirm.
        mSPDialog.setConfirmListener {
            mPropertyMap.clear()
            mPropertyMap["SourcePriority"] = it
            uploadDeviceProperty()
            binding.csiSourcePriority.setRightText(mSPDataList[it])
        }
        //充电电源优先级
        mChargeSPDataList.clear()
        // The receiver is a non-null val, so the let block always runs.
        mChargeSPDataList?.let {
            it.add(getString(R.string.hn_inverter_dry_contact_charge_Source_priority_solar_first))
            it.add(getString(R.string.hn_inverter_dry_contact_charge_Source_priority_solar_and_utility))
            it.add(getString(R.string.hn_inverter_dry_contact_charge_Source_priority_only_solar))
        }
        mChargeSPDialog = CustomRadioBtnBottomDialog(activity as AppCompatActivity, mChargeSPDataList)
        mChargeSPDialog.initSelectPos(0)
        // Same pattern as the SP dialog: the selected index goes out as ChargeSourcePriority and
        // the label updates right away.
        mChargeSPDialog.setConfirmListener {
            mPropertyMap.clear()
            mPropertyMap["ChargeSourcePriority"] = it
            uploadDeviceProperty()
            binding.csiChargeSourcePriority.setRightText(mChargeSPDataList[it])
        }
        // Paints from whatever map the view model already holds. Its period-list step is delayed
        // by 100 ms, so it reaches mPeriodAdapter only after initView below has created it.
        updateUiByMqttInfo()
        initView()
        handleClick()
        // Runs last, so for devices that DeviceTypeUtil reports as off-line models the VISIBLE
        // settings here replace the mode-based visibility of clBatPriority until the next mode
        // refresh.
        updateDeviceUI()
    }

    /**
     * Switches layout by model code: off-line models get the discharge SOC block and a full-width
     * battery-priority block with the item background; other models hide the discharge SOC block.
     */
    private fun updateDeviceUI() {
        val isDisableTimePeriodDevice =
            DeviceTypeUtil.isOffLineDevice(mViewModel!!.getDeviceModelCode())
        if (isDisableTimePeriodDevice) {
            binding.clDisChargeSoc.visibility = View.VISIBLE
            binding.clBatPriority.visibility = View.VISIBLE
            // The cast assumes clBatPriority's parent is a RadioGroup; under any other parent this
            // throws ClassCastException.
            val csiParams = binding.clBatPriority.layoutParams as RadioGroup.LayoutParams
            csiParams.leftMargin = 0
            csiParams.rightMargin = 0
            binding.clBatPriority.layoutParams = csiParams
            binding.clBatPriority.background = resources.getDrawable(R.drawable.bg_com_item)
            binding.csiChargeStopSoc.setItemBgDrawable(resources.getDrawable(R.drawable.bg_com_item))

        } else {
            binding.clDisChargeSoc.visibility = View.GONE
        }
    }


    /**
     * Uses viewLifecycleOwner, so observers are removed when the view is destroyed. onResume
     * re-registers them for a new view.
     */
    private fun observe() {
        //网络异常问题
        mViewModel.isNetworkError.observe(viewLifecycleOwner, {
            if (it) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        })
        // mMqttIdList holds the ids of writes sent from this screen, so a push carrying one of
        // those ids is skipped and does not repaint over the user's edit.
        mViewModel.mUpdateMqttProperty.observe(viewLifecycleOwner) {
            //更新Mqtt状态；跳过本机设置命令产生的消息
            if (!mViewModel.mMqttIdList.contains(it?.mqttId)) {
                updateUiByMqttInfo()
            }
        }
        mViewModel.notifySettingUpData.observe(viewLifecycleOwner) {
            //更新Mqtt状态
            updateUiByMqttInfo()
        }
        //更新设备详情
        mViewModel.mGetDeviceDetailMD.observe(this.viewLifecycleOwner){
                result ->
            //关闭加载
            this@DeviceSettingFragment.closeProgressLoading()
            binding?.llDevControl?.visibility = View.VISIBLE
            binding?.clDeviceOffline?.visibility = View.GONE
            //更新UI
            if (result.success){
                //更新MQTT相关信息
                updateUiByMqttInfo()
                val status = mViewModel!!.mInvDeviceDetailModel?.status
                // Status 0 is the only value treated as offline; a null status counts as online,
                // the same rule updateUiByMqttInfo uses.
                val deviceOffLine = status != null && status == 0
                if (deviceOffLine) ToastUtils.showToast(getString(R.string.hn_device_offline_tips))
            }else{
                //请求失败，记录日志
                ViseLog.i(result.msg)
            }
        }
        //发送设置命令回调
        mViewModel.mSetPropertyMD.observe(this.viewLifecycleOwner){
                // On success the device panel is left as it is; only the id is stored and a toast
                // shown.
                result ->
            if (result.success){
                result.data?.let {
                    // Storing the returned id is what lets the mUpdateMqttProperty observer skip
                    // the push this write causes.
                    mViewModel.mMqttIdList.add(it)
                }
                ToastUtils.showToast(getString(R.string.hn_device_setup_successful))
            }else{
                //设备离线时标记为离线状态
                if (result.deviceOffLine){
                   // Setting status to 0 makes the updateUiByMqttInfo call below show the offline
                   // panel instead of the controls.
                   mViewModel.mInvDeviceDetailModel?.status = 0
                    ToastUtils.showToast(result.msg)
                }else{
                    ToastUtils.showToast(getString(R.string.hn_device_setup_failed))
                }
                // Repaints from the unchanged property map, so a switch, bar or radio button the
                // user just moved goes back to the device's last reported value.
                updateUiByMqttInfo()
            }
        }
    }

    /**
     * Single repaint path: every block reads mInvMqttPropertyMap, and a key that is missing hides
     * its row, so a device that does not report a property never shows its control.
     */
    private fun updateUiByMqttInfo() {
        // Offline only when the detail model exists and its status is exactly 0.
        val deviceOffLine =
            (mViewModel!!.mInvDeviceDetailModel != null) && (mViewModel.mInvDeviceDetailModel!!.status != null) && (mViewModel.mInvDeviceDetailModel!!.status == 0)
        if (deviceOffLine) {
            binding?.llDevControl?.visibility = View.GONE
            binding?.clDeviceOffline?.visibility = View.VISIBLE
        } else {
            binding?.llDevControl?.visibility = View.VISIBLE
            binding?.clDeviceOffline?.visibility = View.GONE
        }
        // The aux entry needs both AuxContact1Enble and AuxContact2Enble; with only one present it
        // stays hidden.
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel?.mInvMqttPropertyMap!!["AuxContact1Enble"] != null && mViewModel?.mInvMqttPropertyMap!!["AuxContact2Enble"] != null) {
            binding.csiAuxSetting.visibility = View.VISIBLE
        } else {
            binding.csiAuxSetting.visibility = View.GONE
        }
        //根据Mqtt信息刷新界面
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel?.mInvMqttPropertyMap!!["SourcePriority"] != null) {
            // The dialog gets the raw value while the label index is capped. For example, 6 with
            // four labels shows label index 3.
            val sourcePriority =
                NumberUtil.parseToInt(mViewModel.mInvMqttPropertyMap!!["SourcePriority"])
            //更新SP弹窗状态
            mSPDialog.initSelectPos(sourcePriority)
            //更新SP内容
            binding.csiSourcePriority.visibility = View.VISIBLE
            //防止下标越界
            var position = sourcePriority
            // Only the upper bound is capped here.
            if (sourcePriority >= mSPDataList.size) {
                position = mSPDataList.size - 1
            }
            binding.csiSourcePriority.setRightText(mSPDataList[position])
        } else {//设备不支持该属性，隐藏
            binding.csiSourcePriority.visibility = View.GONE
        }
        //充电电源优先级
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel?.mInvMqttPropertyMap!!["ChargeSourcePriority"] != null) {
            // Same capping as SourcePriority, against three labels: a reported 4 shows the last
            // label.
            val sourcePriority = NumberUtil.parseToInt(mViewModel?.mInvMqttPropertyMap!!["ChargeSourcePriority"])
            //更新SP弹窗状态
            mChargeSPDialog.initSelectPos(sourcePriority)
            //更新SP内容
            binding.csiChargeSourcePriority.visibility = View.VISIBLE
            //防止下标越界
            var position = sourcePriority
            if (sourcePriority >= mChargeSPDataList.size) {
                position = mChargeSPDataList.size - 1
            }
            binding.csiChargeSourcePriority.setRightText(mChargeSPDataList[position])
        } else {//设备不支持该属性，隐藏
            binding.csiChargeSourcePriority.visibility = View.GONE
        }
        // Without VPPType the operating-mode radio group is shown. Only VPPType 1 swaps it for the
        // VPP info block.
        if (mViewModel?.mInvMqttPropertyMap?.get("VPPType") == null) {
            binding.llVppInfo.visibility = View.GONE
            binding.rgOperatingMode.visibility = View.VISIBLE
        } else {
            ((mViewModel?.mInvMqttPropertyMap!!.get("VPPType") as? Double ?: .0).toInt()).let {
                if (it == 1) {
                    binding.llVppInfo.visibility = View.VISIBLE
                    binding.rgOperatingMode.visibility = View.GONE
                } else {
                    binding.llVppInfo.visibility = View.GONE
                    binding.rgOperatingMode.visibility = View.VISIBLE
                }
            }
        }
        ViseLog.i("根据mqtt属性刷新界面")
        // Values outside 0 to 2 leave the platform text as it was.
        mViewModel?.mInvMqttPropertyMap?.get("VPPType")?.let { vppType ->
            when ((vppType as? Double ?: .0).toInt()) {
                0 -> binding.tvVppPlatFormValue.text = getString(R.string.hn_common_none)
                1 -> binding.tvVppPlatFormValue.text = getString(R.string.hn_device_vpp_platform_evergen)
                2 -> binding.tvVppPlatFormValue.text = getString(R.string.hn_device_vpp_platform_enode)
            }
        }

        // Work modes 0 to 5 each map to a label. Any other value keeps the previous text.
        mViewModel?.mInvMqttPropertyMap?.get("VPPWorkMode")?.let { vppWorkMode ->
            when ((vppWorkMode as? Double ?: .0).toInt()) {
                0 -> binding.tvVppWorkModeValue.text = getString(R.string.hn_common_none)
                1 -> binding.tvVppWorkModeValue.text = getString(R.string.hn_device_vpp_work_mode_self_consumption)
                2 -> binding.tvVppWorkModeValue.text = getString(R.string.hn_device_vpp_work_mode_charge_only_self_consumption)
                3 -> binding.tvVppWorkModeValue.text = getString(R.string.hn_device_vpp_work_mode_direct_charge_at_specified_power_level)
                4 -> binding.tvVppWorkModeValue.text = getString(R.string.hn_device_vpp_work_mode_direct_discharge_at_specified_power_level)
                5 -> binding.tvVppWorkModeValue.text = getString(R.string.hn_device_vpp_work_mode_battery_idle)
            }
        }

        // convertWUnit gets null when the value is not a Double.
        mViewModel?.mInvMqttPropertyMap?.get("ChargePowerSet")?.let {
            binding.tvVppChargingPowerValue.text = UnitConvertUtils.convertWUnit(it as? Double)
        }

        mViewModel?.mInvMqttPropertyMap?.get("ChargePowerSet")?.let {
            binding.tvVppChargingPowerValue.text = UnitConvertUtils.convertWUnit(it as? Double)
        }

        // Same conversion as the charging power, for the discharge side.
        mViewModel?.mInvMqttPropertyMap?.get("DischargePowerSet")?.let {
            binding.tvVppDisChargingPowerValue.text = UnitConvertUtils.convertWUnit(it as? Double)
        }

        mViewModel?.mInvMqttPropertyMap?.get("VPPDataInterval")?.let {
            // For example, 30.0 shows as "30" followed by the seconds label; a non-Double shows 0.
            binding.tvVppUpdateValue.text = "${(it as? Double)?.toInt() ?: 0}${getString(R.string.hn_common_second)}"
        }
        ViseLog.i("根据mqtt属性刷新界面")
        //刷新逆变器开关
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel?.mInvMqttPropertyMap!!["PowerEnable"] != null) {
            binding.csiInverter.visibility = View.VISIBLE
            // Any non-zero value turns the switch on, for example 1.0, and a non-Double counts as
            // 0, which is off.
            val powerEnable =
                (mViewModel?.mInvMqttPropertyMap!!.get("PowerEnable") as? Double
                    ?: .0).toInt()
            // If the custom item has no switch button, the whole row is hidden, even though the
            // device reports PowerEnable.
            val switchBtn = binding?.csiInverter?.getSwitchBtn()
            if (switchBtn != null) {
                switchBtn.setCheckedState(powerEnable != 0)
            } else {
                binding.csiInverter.visibility = View.GONE
            }
        } else {
            binding.csiInverter.visibility = View.GONE
        }
        //刷新时间段内容
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel.mInvMqttPropertyMap!!["CDPeriodTimes"] != null) {
            // Both lists are cleared first, so a parse failure partway through leaves only the
            // periods read before the error, and the delayed block below then shows none.
            try {
                mViewModel.mAllTimeStrList.clear()
                mViewModel.mAllTimePeriodList.clear()
                (mViewModel.mInvMqttPropertyMap!!["CDPeriodTimes"] as? List<*>)?.let { list ->
                    mViewModel.mPeriodNumber = list.size
                    // Each element must be a JSON string of a SetTimePeriodModel. A non-string
                    // element fails inside forEach and is caught below.
                    mViewModel.mAllTimeStrList.addAll(list as List<String>)
                    mViewModel.mAllTimeStrList.forEach() {
                        mViewModel.mAllTimePeriodList.add(
                            Gson().fromJson<SetTimePeriodModel>(
                                it,
                                SetTimePeriodModel::class.java
                            ))
                    }
                } ?: run { mViewModel.mPeriodNumber = 0 }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //更新工作模式
        if (mViewModel.mInvMqttPropertyMap != null && mViewModel?.mInvMqttPropertyMap!!["WorkModeSetting"] != null) {
            binding.tvOperatingModeTitle.visibility = View.VISIBLE
            binding.rbSpontaneousUse.visibility = View.VISIBLE
            binding.rbBatPriority.visibility = View.VISIBLE
            binding.rbFeedInPriority.visibility = View.VISIBLE
            binding.rbPeriodSet.visibility = View.VISIBLE
            // Accepts String, Double or Int. Any other type keeps 0, which updateUiByOperateMode
            // then treats as its default branch.
            var workModeSetting = 0
            when (val value = mViewModel?.mInvMqttPropertyMap!!["WorkModeSetting"]) {
                is String -> {
                    workModeSetting = value.toInt()
                }

                is Double -> {
                    workModeSetting = value.toInt()
                }

                is Int -> {
                    workModeSetting = value
                }
            }
            // The Int overload also checks the matching radio button and sets currMode, which
            // later period writes send.
            updateUiByOperateMode(workModeSetting)
        } else {
            //设备不支持工作模式，隐藏
            binding.tvOperatingModeTitle.visibility = View.GONE
            binding.rbSpontaneousUse.visibility = View.GONE
            binding.rbBatPriority.visibility = View.GONE
            binding.rbFeedInPriority.visibility = View.GONE
            binding.rbPeriodSet.visibility = View.GONE
        }

        //更新EPS最小soc
        val epsStopSoc = mViewModel.mInvMqttPropertyMap?.get("DischargStopSOC")
        // DischargStopSOC drives the EPS bar. The key is spelt as the device reports it and must
        // match the one sent in the sbEpsSoc listener.
        if (epsStopSoc != null) {
            ViseLog.i("FLAG_DIS_CHARGING_STOP_SOC = $epsStopSoc")
            binding.clEpsSoc.visibility = View.VISIBLE
            var minSoc = 0
            when (epsStopSoc) {
                is String -> {
                    minSoc = epsStopSoc.toInt()
                }

                is Double -> {
                    minSoc = epsStopSoc.toInt()
                }

                is Int -> {
                    minSoc = epsStopSoc
                }
            }
            // Keeps the value inside 10 to 100, the range the bar shows after its offset of 10.
            if (minSoc < 10) {
                minSoc = 10
            } else if (minSoc > 100) {
                minSoc = 100
            }

            // The bar counts from 0, so 10% is progress 0. For example, a reported 35 gives
            // progress 25, and the label below shows 25 + 10 = 35%.
            binding.sbEpsSoc.progress = minSoc - 10
            //设置提示框位置
            binding.sbEpsSoc.post {

                // Posted because the thumb bounds and the label width are only valid after layout;
                // reading them directly can give zeros.
                binding.tvEpsSeekbarValue.text = "${binding.sbEpsSoc.progress + 10}%"

                // 获取滑块的边界
                val thumbBounds = binding.sbEpsSoc.thumb.bounds
                val seekBarWidth = thumbBounds.width()
                // Integer maths places the label near the thumb. For example, thumb left 200,
                // thumb width 40 and label width 60 give 200 + (40 - 60) / 5 = 196.
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvEpsSeekbarValue.width) / 5
                binding.tvEpsSeekbarValue.x = binding.sbEpsSoc.x + offsetX
                // Puts the label's bottom edge 12 px above the top of the bar.
                binding.tvEpsSeekbarValue.y =
                    binding.sbEpsSoc.y - binding.tvEpsSeekbarValue.height - 12
            }
        } else {
            binding.clEpsSoc.visibility = View.GONE
        }
        //刷新最小SOC
        val loadFirstStopSOC =
            mViewModel.mInvMqttPropertyMap?.get("LoadFirstStopSOC")
        // LoadFirstStopSOC sets the minimum SOC bar, with the same 10 to 100 range and offset of
        // 10 as the EPS bar.
        if (loadFirstStopSOC != null) {
            ViseLog.i("FLAG_LOAD_FIRST_STOP_SOC = $loadFirstStopSOC")
            //放电最小SOC
            var minSoc = 0
            when (loadFirstStopSOC) {
                is String -> {
                    minSoc = loadFirstStopSOC.toInt()
                }

                is Double -> {
                    minSoc = loadFirstStopSOC.toInt()
                }

                is Int -> {
                    minSoc = loadFirstStopSOC
                }
            }
            if (minSoc < 10) {
                minSoc = 10
            } else if (minSoc > 100) {
                minSoc = 100
            }

            // Setting progress also calls the listener's onProgressChanged, so mMinSocProgress
            // follows the device value without a drag.
            binding.sbMinSoc.progress = minSoc - 10
            //设置提示框位置
            binding.sbMinSoc.post {
                binding.tvMinSocValue.text = "${binding.sbMinSoc.progress + 10}%"

                // 获取滑块的边界
                val thumbBounds = binding.sbMinSoc.thumb.bounds
                val seekBarWidth = thumbBounds.width()
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvMinSocValue.width) / 5
                binding.tvMinSocValue.x = binding.sbMinSoc.x + offsetX
                binding.tvMinSocValue.y = binding.sbMinSoc.y - binding.tvMinSocValue.height - 12
            }
        }

        //Load First Discharge to battery
        val loadFirstDisChargeStopSOC =
            mViewModel.mInvMqttPropertyMap?.get("LoadFirstStopSOC")
        // The same LoadFirstStopSOC value also sets the discharge SOC bar that off-line models
        // show.
        if (loadFirstDisChargeStopSOC != null) {
            ViseLog.i("FLAG_LOAD_FIRST_STOP_SOC = $loadFirstDisChargeStopSOC")
            //放电最小SOC
            var minSoc = 0
            when (loadFirstDisChargeStopSOC) {
                is String -> {
                    minSoc = loadFirstDisChargeStopSOC.toInt()
                }

                is Double -> {
                    minSoc = loadFirstDisChargeStopSOC.toInt()
                }

                is Int -> {
                    minSoc = loadFirstDisChargeStopSOC
                }
            }
            if (minSoc < 10) {
                minSoc = 10
            } else if (minSoc > 100) {
                minSoc = 100
            }

            // This bar's listener also writes mMinSocProgress, so the two bars hold one shared
            // value.
            binding.sbDisChargeSoc.progress = minSoc - 10
            //设置提示框位置
            binding.sbDisChargeSoc.post {

                binding.tvDisChargeSocValue.text = "${binding.sbDisChargeSoc.progress + 10}%"

                // 获取滑块的边界
                val thumbBounds = binding.sbDisChargeSoc.thumb.bounds
                val seekBarWidth = thumbBounds.width()
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvDisChargeSocValue.width) / 5
                binding.tvDisChargeSocValue.x = binding.sbDisChargeSoc.x + offsetX
                binding.tvDisChargeSocValue.y = binding.sbDisChargeSoc.y - binding.tvDisChargeSocValue.height - 12
            }
        }

        //电池优先模式 充电截止SOC
        val sbChargeStopSoc =
            mViewModel.mInvMqttPropertyMap?.get("ChargeStopSOC")
        // ChargeStopSOC uses the full 0 to 100 scale with no offset, so progress equals the
        // percentage.
        if (sbChargeStopSoc != null) {
            ViseLog.i("FLAG_CHARGE_STOP_SOC = $sbChargeStopSoc")
            var minSoc = 0
            when (sbChargeStopSoc) {
                is String -> {
                    minSoc = sbChargeStopSoc.toInt()
                }

                is Double -> {
                    minSoc = sbChargeStopSoc.toInt()
                }

                is Int -> {
                    minSoc = sbChargeStopSoc
                }
            }
            // Clamped to 0 to 100 rather than 10 to 100, matching minValue 0 in its listener.
            if (minSoc < 0) {
                minSoc = 0
            } else if (minSoc > 100) {
                minSoc = 100
            }

            // For example, a reported 80 is progress 80 and the label shows 80%.
            binding.sbChargeStopSoc.progress = minSoc
            //设置提示框位置
            binding.sbChargeStopSoc.post {

                binding.tvChargeStopSocSbV.text = "${binding.sbChargeStopSoc.progress}%"

                // 获取滑块的边界
                val thumbBounds = binding.sbChargeStopSoc.thumb.bounds
                val seekBarWidth = thumbBounds.width()
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvChargeStopSocSbV.width) / 5
                binding.tvChargeStopSocSbV.x = binding.sbChargeStopSoc.x + offsetX
                binding.tvChargeStopSocSbV.y = binding.sbChargeStopSoc.y - binding.tvChargeStopSocSbV.height - 12
            }
        }

        //Discharge First Discharge to battery 放电电量下限
        val gridFirstStopSOC =
            mViewModel.mInvMqttPropertyMap?.get("GridFirstStopSOC")
        // GridFirstStopSOC sets the feed-in priority bar, with the offset of 10 and the 10 to 100
        // range.
        if (gridFirstStopSOC != null) {
            ViseLog.i("FLAG_GRID_FIRST_STOP_SOC = $gridFirstStopSOC")
            //放电最小SOC
            var minSoc = 0
            when (gridFirstStopSOC) {
                is String -> {
                    minSoc = gridFirstStopSOC.toInt()
                }

                is Double -> {
                    minSoc = gridFirstStopSOC.toInt()
                }

                is Int -> {
                    minSoc = gridFirstStopSOC
                }
            }
            if (minSoc < 10) {
                minSoc = 10
            } else if (minSoc > 100) {
                minSoc = 100
            }

            // For example, a reported 5 is clamped to 10 and shows as progress 0 and 10%.
            binding.sbDisChargeStopSoc.progress = minSoc - 10
            //设置提示框位置
            binding.sbDisChargeStopSoc.post {
                binding.tvDisChargeStopSocSbV.text = "${binding.sbDisChargeStopSoc.progress + 10}%"

                // 获取滑块的边界
                val thumbBounds = binding.sbDisChargeStopSoc.thumb.bounds
                val seekBarWidth = thumbBounds.width()
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvDisChargeStopSocSbV.width) / 5
                binding.tvDisChargeStopSocSbV.x = binding.sbDisChargeStopSoc.x + offsetX
                binding.tvDisChargeStopSocSbV.y = binding.sbDisChargeStopSoc.y - binding.tvDisChargeStopSocSbV.height - 12
            }
        }
        // The 100 ms delay lets initData finish initView before mPeriodAdapter is used. The list
        // is rebuilt from mAllTimePeriodList, parsed above.
        HandlerUtil.runOnUiThreadDelay({
            mViewModel.mTimePeriodList.clear()
            // Skipped when parsing produced fewer models than the device reported, so an
            // incomplete list is never shown. The list was cleared above, so the rows stay as
            // before.
            if (mViewModel.mPeriodNumber <= mViewModel.mAllTimePeriodList.size) {
                val realCount =
                    if (mViewModel.mPeriodNumber > 3) 3 else mViewModel.mPeriodNumber
                for (i in 0 until realCount) {
                    mViewModel.mTimePeriodList.add(mViewModel.mAllTimePeriodList[i])
                }
                mPeriodAdapter.setData(mViewModel.mTimePeriodList)
                // The add button stays enabled only while fewer than three periods are shown.
                updateAddTimeUI(mViewModel.mTimePeriodList.size < 3)
            }
        }, 100)
    }

    private fun handleClick() {
        // This listener also fires when updateUiByMqttInfo sets the switch state, if
        // setCheckedState reports changes to it.
        binding?.csiInverter?.getSwitchBtn()?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mPropertyMap.clear()
                // Turning on is sent at once; turning off first asks for confirmation.
                mPropertyMap["PowerEnable"] = 1
                uploadDeviceProperty()

            } else {
                // A null or empty device name becomes an empty string in the confirmation text.
                val deviceName = if (TextUtils.isEmpty(mViewModel?.mInvDevModel?.deviceName)) "" else mViewModel?.mInvDevModel?.deviceName
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.hn_device_sure_turn_off,deviceName),
                    getString(R.string.hn_common_cancel),
                    getString(R.string.hn_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun okClick() {
                            mPropertyMap.clear()
                            mPropertyMap["PowerEnable"] = 0
                            uploadDeviceProperty()
                        }

                        // Cancel sends nothing, and the switch stays off on screen until the next
                        // repaint.
                        override fun cancelClick() {

                        }

                    }
                )
            }
        }

        //最小SOC监听器
        binding.sbMinSoc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The bar's progress starts at 0, so every real value is progress + 10, with a lowest
            // value of 10.
            val minValue = 10

            //禁止滑动到最底部，数值会归零
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ViseLog.i("progress = $progress")
                // For example, progress 0 gives 10 and progress 90 gives 100. progress is never
                // negative, so the else branch always sets the label.
                val realPro = progress + minValue
                if (realPro < minValue) {
                    binding.sbMinSoc.progress = 0
                } else {
                    binding.tvMinSocValue.text = "${realPro}%"
                }
                // Stored on every change, including changes made in code, so onStopTrackingTouch
                // sends the last value shown.
                mMinSocProgress = realPro
                //设置提示框位置
                // 获取滑块的边界
                val thumbBounds = seekBar!!.thumb.bounds

                // 计算SeekBar滑块的宽度
                val seekBarWidth = thumbBounds.width()
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvMinSocValue.width) / 5
                binding.tvMinSocValue.x = binding.sbMinSoc.x + offsetX
                binding.tvMinSocValue.y = binding.sbMinSoc.y - binding.tvMinSocValue.height - 12

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            // Sends only when the drag ends, not on each step, so one drag is one write.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                mPropertyMap.clear()
                // The value is never below 10.
                mPropertyMap["LoadFirstStopSOC"] =
                    if ((mMinSocProgress >= minValue)) mMinSocProgress else minValue
                uploadDeviceProperty()
            }


        })
        //Load First Discharge to battery
        binding.sbDisChargeSoc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Same offset of 10 as the minimum SOC bar. It shares mMinSocProgress and sends the
            // same LoadFirstStopSOC key.
            val minValue = 10

            //禁止滑动到最底部，数值会归零
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ViseLog.i("progress = $progress")
                val realPro = progress + minValue
                if (realPro < minValue) {
                    binding.sbDisChargeSoc.progress = 0
                } else {
                    binding.tvDisChargeSocValue.text = "${realPro}%"
                }
                // Writes the field shared with sbMinSoc, so a repaint that sets both bars leaves
                // the last one set here.
                mMinSocProgress = realPro
                //设置提示框位置
                // 获取滑块的边界
                val thumbBounds = seekBar!!.thumb.bounds

                // 计算SeekBar滑块的宽度
                val seekBarWidth = thumbBounds.width()
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvDisChargeSocValue.width) / 5
                binding.tvDisChargeSocValue.x = binding.sbDisChargeSoc.x + offsetX
                binding.tvDisChargeSocValue.y = binding.sbDisChargeSoc.y - binding.tvDisChargeSocValue.height - 12

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            // Sends LoadFirstStopSOC, the key updateUiByMqttInfo reads for both this bar and
            // sbMinSoc.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                mPropertyMap.clear()
                mPropertyMap["LoadFirstStopSOC"] =
                    if ((mMinSocProgress >= minValue)) mMinSocProgress else minValue
                uploadDeviceProperty()
            }


        })
        // EPS最小SOC
        binding.sbEpsSoc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // EPS bar with the offset of 10; its value is sent as DischargStopSOC.
            val minValue = 10

            //禁止滑动到最底部，数值会归零
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ViseLog.i("progress = $progress")
                val realPro = progress + minValue
                if (realPro < minValue) {
                    binding.sbEpsSoc.progress = 0
                } else {
                    binding.tvEpsSeekbarValue.text = "${realPro}%"
                }
                // Holds the percentage shown, not the raw progress.
                mEpsMinSocProgress = realPro
                //设置提示框位置
                // 获取滑块的边界
                val thumbBounds = seekBar!!.thumb.bounds

                // 计算SeekBar滑块的宽度
                val seekBarWidth = thumbBounds!!.width()
                val offsetX = thumbBounds!!.left + (seekBarWidth - binding.tvEpsSeekbarValue.width) / 5
                binding.tvEpsSeekbarValue.x = binding.sbEpsSoc.x + offsetX
                binding.tvEpsSeekbarValue.y = binding.sbEpsSoc.y - binding.tvEpsSeekbarValue.height - 12
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            // Sends DischargStopSOC with a lowest value of 10.
            override fun onStopTrackingTouch(p0: SeekBar?) {
                mPropertyMap.clear()
                mPropertyMap["DischargStopSOC"] =
                    if ((mEpsMinSocProgress >= minValue)) mEpsMinSocProgress else minValue
                uploadDeviceProperty()
            }


        })
        // 电池优先模式 充电截止SOC
        binding.sbChargeStopSoc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // No offset: the progress is the percentage, from 0 upward.
            private val minValue = 0

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 进度变化时执行的操作
                ViseLog.i("progress = $progress")
                val realPro = progress
                if (realPro < minValue) {
                    binding.sbChargeStopSoc.progress = 0
                } else {
                    binding.tvChargeStopSocSbV.text = "${progress}%"
                }
                mChargeStopSocProgress = realPro
                //设置提示框位置
                // 获取滑块的边界
                val thumbBounds = seekBar!!.thumb.bounds // 获取滑块当前的位置
                // 计算SeekBar滑块的宽度
                val seekBarWidth = thumbBounds.width()
                val offsetX = thumbBounds.left + (seekBarWidth - binding.tvChargeStopSocSbV.width) / 5
                binding.tvChargeStopSocSbV.x = binding.sbChargeStopSoc.x + offsetX
                binding.tvChargeStopSocSbV.y = binding.sbChargeStopSoc.y - binding.tvChargeStopSocSbV.height - 12

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 开始拖动执行的操作
            }

            // The clamp to 0 never changes a value, since progress is never negative.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mPropertyMap.clear()
                mPropertyMap["ChargeStopSOC"] =
                    if ((mChargeStopSocProgress < minValue)) minValue else mChargeStopSocProgress
                uploadDeviceProperty()
            }


        })
        // Discharge First Discharge to battery
        binding.sbDisChargeStopSoc.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Feed-in priority bar with the offset of 10; its value is sent as GridFirstStopSOC.
            val minValue = 10

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 进度变化时执行的操作
                ViseLog.i("progress = $progress")
                val realPro = progress + minValue
                if (realPro < minValue) {
                    binding.sbDisChargeStopSoc.progress = 0
                } else {
                    binding.tvDisChargeStopSocSbV.text = "${realPro}%"
                }
                mDisChargeStopSocProgress= realPro
                //设置提示框位置
                // 获取滑块的边界
                val thumbBounds = seekBar!!.thumb.bounds

                // 计算SeekBar滑块的宽度
                val seekBarWidth = thumbBounds!!.width()
                val offsetX = thumbBounds!!.left + (seekBarWidth - binding.tvDisChargeStopSocSbV.width) / 5
                binding.tvDisChargeStopSocSbV.x = binding.sbDisChargeStopSoc.x + offsetX
                binding.tvDisChargeStopSocSbV.y = binding.sbDisChargeStopSoc.y - binding.tvDisChargeStopSocSbV.height - 12

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 开始拖动执行的操作
            }

            // Sends GridFirstStopSOC with a lowest value of 10.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mPropertyMap.clear()
                mPropertyMap["GridFirstStopSOC"] =
                    if ((mDisChargeStopSocProgress >= minValue)) mDisChargeStopSocProgress else minValue
                uploadDeviceProperty()
            }


        })
        //点击SP弹窗
        binding.csiSourcePriority.setOnClickListener {
            // Syncs the dialog to the latest reported value before showing it, so the selection
            // matches the device rather than the last pick.
            if (mViewModel.mInvMqttPropertyMap != null && mViewModel?.mInvMqttPropertyMap!!["SourcePriority"] != null) {
                //更新SP弹窗状态
                mSPDialog.initSelectPos(
                    NumberUtil.parseToInt(
                        mViewModel.mInvMqttPropertyMap!!["SourcePriority"])
                )
            }
            // The dialog opens even when the device reports no SourcePriority, keeping its last
            // selection.
            mSPDialog.show()
        }
        //点击充电电源优先级弹窗
        binding.csiChargeSourcePriority.setOnClickListener {
            if (mViewModel.mInvMqttPropertyMap != null && mViewModel?.mInvMqttPropertyMap!!["ChargeSourcePriority"] != null) {
                //更新SP弹窗状态
                mChargeSPDialog.initSelectPos(
                    NumberUtil.parseToInt(
                        mViewModel.mInvMqttPropertyMap!!["ChargeSourcePriority"])
                )
            }
            mChargeSPDialog.show()
        }
        //切换到自发自用模式
        binding.rbSpontaneousUse.setOnClickListener {
            // Self use also sends the current period list along with the mode.
            updateUiByOperateMode(InvOperateMode.SelfUse)
            //切换之后设置远程设置时间段
            setTimePeriodProperty()
        }
        //切换到电池优先模式
        binding.rbBatPriority.setOnClickListener {
            // Battery priority and feed-in priority send only WorkModeSetting.
            updateUiByOperateMode(InvOperateMode.BatPriority)
            setWorkMode(InvOperateMode.BatPriority.value)
        }
        //切换到馈流优先级模式
        binding.rbFeedInPriority.setOnClickListener {
            updateUiByOperateMode(InvOperateMode.SellPriority)
            setWorkMode(InvOperateMode.SellPriority.value)
        }
        //点击时间段设置
        binding.rbPeriodSet.setOnClickListener {
            // Sets currMode to TimePeriod before setTimePeriodProperty reads it.
            updateUiByOperateMode(InvOperateMode.TimePeriod)
            mPeriodAdapter.setData(mViewModel.mTimePeriodList)
            // Enables the add button without checking the three-period limit.
            binding.flAddPeriod.isEnabled = true
            setTimePeriodProperty()
        }
        // Tapping a row stores its position and a copy of it in the view model before navigating,
        // so the period screen can find which row to edit.
        mPeriodAdapter.setSelPosListener() { data, position ->
            mViewModel.mEditTimePos = position
            // A separate object, so edits made through mEditSetPeriodTime do not touch the list
            // entry. The constructor values are all replaced below by the row's fields.
            mViewModel.mEditSetPeriodTime = SetTimePeriodModel(1, 0, 0, -100, 0)
            mViewModel.mEditSetPeriodTime?.periodEnable = data.periodEnable
            mViewModel.mEditSetPeriodTime?.periodTimeEnd = data.periodTimeEnd
            mViewModel.mEditSetPeriodTime?.periodTimeRate = data.periodTimeRate
            mViewModel.mEditSetPeriodTime?.periodTimeStart = data.periodTimeStart
            mViewModel.mEditSetPeriodTime?.periodTimeStopSoc = data.periodTimeStopSoc
            findNavController().navigate(R.id.action_deviceSettingFragment_to_timePeriodSettingFragment)
        }

        //时间段开关
        mPeriodAdapter.setEnableSwitchListener() { isChecked, position ->
            //开关的时候发送CDPeriodTimes集合
            mViewModel.mTimePeriodList[position]!!.periodEnable = if (isChecked) 1 else 0
            // Sends the whole list with the changed flag, not just the one period.
            setTimePeriodProperty()
        }

        mPeriodAdapter.setOnItemLongClickListener() { view, position ->
            // PeriodRemoveListener removes the period, refreshes the list and the add button and
            // sends the remaining periods.
            PopupWindowUtils.showDeletePopupWindow(requireContext(), view!!, PeriodRemoveListener(this, position))
        }
        //添加时间段
        binding.flAddPeriod.setOnClickListener {
            // A null position and a null period tell the period screen this is a new entry.
            mViewModel.mEditTimePos = null
            mViewModel.mEditSetPeriodTime = null
            findNavController().navigate(R.id.action_deviceSettingFragment_to_timePeriodSettingFragment)
        }

        //重试按钮
        binding.btnTryAgain.setSafeOnClickListener(){
            // Hides nothing itself; the mGetDeviceDetailMD observer closes the loader and swaps
            // the offline panel back.
            showProgressLoading()
            // Falls back to id 0 when the device model or its id is null.
            mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id?:0)
        }
        //AUXContactSetting
        binding.csiAuxSetting.setSafeOnClickListener(){
            val direction = DeviceSettingFragmentDirections.actionDeviceSettingFragmentToAUXContactSettingFragment()
            findNavController().navigate(direction)
        }
    }

    /**
     * Runs inside initData, after the first updateUiByMqttInfo call but before its delayed period
     * step.
     */
    private fun initView() {
        // A new adapter each time initData runs, so handleClick must attach its listeners
        // afterwards.
        mPeriodAdapter = PeriodSettingAdapter()
        binding.rvPeriod.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        //添加间隔装饰
        binding.rvPeriod.addItemDecoration(CommonAdapter.SpacesItemDecoration(0, 0, true))
        binding.rvPeriod.adapter = mPeriodAdapter
        // Looks up the same list as binding.rvPeriod through the root view; the cast fails if that
        // lookup returns null or its animator is not a SimpleItemAnimator.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rvPeriod)
        (recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Clears the aux row's right-hand text.
        binding.csiAuxSetting.setRightText("", false)
    }

    /**
     * 发送设备属性
     */
    fun uploadDeviceProperty() {
        // Sends whatever mPropertyMap holds. Callers clear it first, so one write carries only the
        // keys set for that action. The id may be null when no detail has loaded.
        mViewModel.setProperty(mViewModel.mInvDeviceDetailModel?.id, mPropertyMap)
    }

    /**
     * Swaps the add button's enabled state and icon together, so the grey icon always means
     * disabled.
     */
    fun updateAddTimeUI(isEnable: Boolean) {
        if (isEnable) {
            binding.flAddPeriod.isEnabled = true
            binding.ivAddTime.setImageResource(R.drawable.icon_add_period_setting)
        } else {
            binding.flAddPeriod.isEnabled = false
            binding.ivAddTime.setImageResource(R.drawable.icon_add_period_setting_gray)
        }
    }

    /**
     * Rebuilds mAllTimePeriodList and the JSON strings from the visible list, so the device
     * receives at most three periods in their on-screen order.
     */
    fun setTimePeriodProperty() {
        // Clear then addAll copies the entries, not the list, so later changes to the list do not
        // change the copy. The entries themselves are shared objects.
        mViewModel.mAllTimePeriodList.clear()
        mViewModel.mAllTimePeriodList.addAll(mViewModel.mTimePeriodList)
        mViewModel.mAllTimeStrList.clear()
        mViewModel.mAllTimePeriodList.forEach() {
            // Each period goes out as a JSON string, the same form updateUiByMqttInfo parses back
            // from CDPeriodTimes.
            mViewModel.mAllTimeStrList.add(GsonUtil.gson().toJson(it))
        }
        // Mode and periods go in one write, so the device never gets the period mode without its
        // list.
        mPropertyMap.clear()
        mPropertyMap["WorkModeSetting"] = currMode.value
        mPropertyMap["CDPeriodTimes"] = mViewModel.mAllTimeStrList
        mViewModel.setProperty(mViewModel.mInvDeviceDetailModel?.id, mPropertyMap)
    }

    /**
     * A write with only the mode, leaving the device's periods untouched.
     */
    private fun setWorkMode(workMode: Int) {
        mPropertyMap.clear()
        mPropertyMap["WorkModeSetting"] = workMode
        mViewModel.setProperty(mViewModel.mInvDeviceDetailModel?.id, mPropertyMap)
    }

    /**
     * Used by click handlers: sets currMode and the visible block, but leaves the radio check to
     * the click itself. The bar labels are placed after layout because their blocks were GONE
     * until now.
     */
    private fun updateUiByOperateMode(mode: InvOperateMode) {
        //隐藏所有界面
        binding.rvPeriod.visibility = View.GONE
        binding.flAddPeriod.visibility = View.GONE
        binding.clSoc.visibility = View.GONE
        binding.clBatPriority.visibility = View.GONE
        binding.clFeedInPriority.visibility = View.GONE
        // Set before any property write that follows, since setTimePeriodProperty sends
        // currMode.value.
        currMode = mode
        // Every block is hidden first, so only the chosen mode's block is left visible.
        when (mode) {
            InvOperateMode.SelfUse -> {
                binding.clSoc.visibility = View.VISIBLE
                //设置提示框位置
                binding.sbMinSoc.post {
                    val thumbBounds = binding.sbMinSoc.thumb.bounds
                    val seekBarWidth = thumbBounds.width()
                    val offsetX = thumbBounds.left + (seekBarWidth - binding.tvMinSocValue.width) / 5
                    binding.tvMinSocValue.x = binding.sbMinSoc.x + offsetX
                    binding.tvMinSocValue.y = binding.sbMinSoc.y - binding.tvMinSocValue.height - 12
                }
            }

            InvOperateMode.BatPriority -> {
                binding.clBatPriority.visibility = View.VISIBLE

                binding.sbChargeStopSoc.post {
                    //设置提示框位置
                    val thumbBounds = binding.sbChargeStopSoc.thumb.bounds
                    val seekBarWidth = thumbBounds.width()
                    val offsetX = thumbBounds.left + (seekBarWidth - binding.tvChargeStopSocSbV.width) / 5
                    binding.tvChargeStopSocSbV.x = binding.sbChargeStopSoc.x + offsetX
                    binding.tvChargeStopSocSbV.y = binding.sbChargeStopSoc.y - binding.tvChargeStopSocSbV.height - 12
                }
            }

            InvOperateMode.SellPriority -> {
                binding.clFeedInPriority.visibility = View.VISIBLE


                binding.sbDisChargeStopSoc.post {
                    //设置放电电量下限提示框位置
                    val thumbBounds = binding.sbDisChargeStopSoc.thumb.bounds
                    val seekBarWidth = thumbBounds.width()
                    val offsetX = thumbBounds.left + (seekBarWidth - binding.tvDisChargeStopSocSbV.width) / 5
                    binding.tvDisChargeStopSocSbV.x = binding.sbDisChargeStopSoc.x + offsetX
                    binding.tvDisChargeStopSocSbV.y = binding.sbDisChargeStopSoc.y - binding.tvDisChargeStopSocSbV.height - 12
                }
            }

            // The period list places no labels, so nothing is posted.
            InvOperateMode.TimePeriod -> {
                binding.rvPeriod.visibility = View.VISIBLE
                binding.flAddPeriod.visibility = View.VISIBLE
            }

            else -> {

            }
        }

    }

    /**
     * Used for device values: maps the number to a mode, checks its radio button and shows its
     * block, without moving the bar labels.
     */
    private fun updateUiByOperateMode(mode: Int) {
        //隐藏所有界面
        binding.rvPeriod.visibility = View.GONE
        binding.flAddPeriod.visibility = View.GONE
        binding.clSoc.visibility = View.GONE
        binding.clBatPriority.visibility = View.GONE
        binding.clFeedInPriority.visibility = View.GONE
        // Each branch sets currMode, so a later period write reports the mode last received from
        // the device.
        if (mode == InvOperateMode.SelfUse.value) {
            currMode = InvOperateMode.SelfUse
            binding.clSoc.visibility = View.VISIBLE
            binding.rbSpontaneousUse.isChecked = true
        } else if (mode == InvOperateMode.BatPriority.value) {
            currMode = InvOperateMode.BatPriority
            binding.clBatPriority.visibility = View.VISIBLE
            binding.rbBatPriority.isChecked = true
        } else if (mode == InvOperateMode.SellPriority.value) {
            currMode = InvOperateMode.SellPriority
            binding.clFeedInPriority.visibility = View.VISIBLE
            binding.rbFeedInPriority.isChecked = true
        } else if (mode == InvOperateMode.TimePeriod.value) {
            currMode = InvOperateMode.TimePeriod
            binding.rvPeriod.visibility = View.VISIBLE
            binding.flAddPeriod.visibility = View.VISIBLE
            binding.rbPeriodSet.isChecked = true
        } else {
            // Unknown values, including the 0 given for an unreadable WorkModeSetting, show as
            // self use.
            currMode = InvOperateMode.SelfUse
            binding.clSoc.visibility = View.VISIBLE
            binding.rbSpontaneousUse.isChecked = true
        }
    }
}
