/*
 * Shows live inverter readings for one device, either as an animated energy-flow diagram or as a
 * plain list of values. DeviceTypeUtil.deviceDetailShowAnim decides which one from the model code.
 * All values come from the activity-scoped DeviceDetailsViewModel: mInvMqttPropertyMap holds the
 * latest property values, and the LiveData streams mUpdateMqttProperty and mUpdateMqttFunction
 * trigger redraws. A property update runs updateUiByMqttInfo, which sets the phase and PV row
 * layout and then either paints the offline state or calls updateFlowDiagram and fills each list
 * row. A function update goes straight to updateFlowDiagram, which writes its fresh values back
 * into the shared map and caches the message for one minute. Observers are attached in onResume
 * and removed in onPause.
 */
package com.calnetro.energy.compdevicesetting.details

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.wiget.networkmonitor.util.NetworkStateUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentRealTimeInfoBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.eventbus.EbMqttFunctionBean
import com.calnetro.energy.utils.DevicePhysicHandleUtils
import com.calnetro.energy.utils.GlideUtil
import com.calnetro.energy.utils.NumberUtil
import com.calnetro.energy.utils.PlantUnitUtil
import com.calnetro.energy.utils.UnitConvertUtils
import kotlinx.coroutines.Job
import kotlin.math.abs

/**
 * Every update method writes to views through the FragmentRealTimeInfoBinding held in binding.
 * Each one picks diagram or list widgets by the device model code.
 */
class RealTimeInfoFragment : BaseBindingFragment<FragmentRealTimeInfoBinding>() {
    /**
     * Cancelled in onPause, alongside the countdown reset, so a running job does not continue
     * while the screen is paused.
     */
    private var mTimeJob: Job? = null

    /**
     * mqtt funcation 协议中的数据
     */
    private var mqttFunctionData: EbMqttFunctionBean? = null

    /**
     * mqtt funcation 协议 返回时间
     */
    private var MqttFunctionTime: Long = -1

    /**
     * Obtained from requireActivity(), so any fragment of the same activity that requests
     * DeviceDetailsViewModel with this factory gets this instance, with its property map, acType,
     * pvNum and countdown flag. Because it is lazy, the activity is looked up on first use rather
     * than at construction.
     */
    private val mViewModel: DeviceDetailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getDeviceDetailsFactory(),
        )[DeviceDetailsViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.fragment_real_time_info
    }

    /**
     * The network check runs first so the no-data placeholders are painted before initView.
     * initView then overwrites them if the view model holds a detail model whose status is
     * non-zero.
     */
    override fun initData() {
        if (!NetworkStateUtils.isNetworkAvailable()) {
            updateDeviceOfflineUI()
        }
        initView()
    }

    companion object {
        /**
         * Power threshold in the units the update methods receive. Solar, load and generator
         * readings at or above 150 animate their line. Battery and grid readings also animate, in
         * the reverse direction, at or below -150. Anything in between shows the grey idle image.
         */
        const val FLOW_STANDARD_VALUE = 150
    }

    /**
     * 是否需要重用View
     */
    override fun isReuseView(): Boolean {
        return true
    }

    /**
     * Loads the property map before any drawing, because updateUiByMqttInfo and updateFlowDiagram
     * read their values only from mInvMqttPropertyMap.
     */
    private fun initView() {
        // let is called on a nullable id here, so a missing model or id falls back to loading the
        // map for id 0.
        mViewModel.mInvDevModel?.id.let {
            mViewModel.mInvMqttPropertyMap = DevicePhysicHandleUtils.getPropertyMapById(it ?: 0)
        }
        updateUiByMqttInfo()
        // This runs after the data pass. On first display, its model-based visibility for the
        // yield, reactive power and resistance rows overrides the key-based visibility that
        // updateUiByMqttInfo just set. Later property updates go the other way.
        updateDeviceUI()
    }

    /**
     * Reverses onResume. Removing both observers stops updates from reaching the views while
     * paused. Clearing isCountDowning and hiding tvTime makes the next positive StartDelayTime
     * start a fresh countdown instead of continuing the old one.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.mUpdateMqttFunction.removeObservers(viewLifecycleOwner)
        mViewModel.mUpdateMqttProperty.removeObservers(viewLifecycleOwner)
        binding.tvTime.visibility = View.GONE
        // Reset here because the flag lives in the shared view model and would otherwise survive
        // the pause.
        mViewModel.isCountDowning = false
        mTimeJob?.cancel()
    }

    /**
     * Observers are re-attached on each resume. LiveData delivers its latest value to a newly
     * active observer, so the screen redraws right away from the most recent emission.
     */
    override fun onResume() {
        super.onResume()
        observe()
    }

    private fun observe() {
        // The emitted value is ignored. The whole screen is redrawn from mInvMqttPropertyMap.
        mViewModel.mUpdateMqttProperty.observe(viewLifecycleOwner) {
            ViseLog.i("根据Mqtt属性刷新数据")
            updateUiByMqttInfo()
        }
        // The function payload is passed on as is. A null emission makes updateFlowDiagram fall
        // back to the cached message or the map.
        mViewModel.mUpdateMqttFunction.observe(viewLifecycleOwner) {
            ViseLog.i("根据Mqtt功能实施数据---刷新数据")
            updateFlowDiagram(it)
        }
    }

    /**
     * 根据设备类型动态显示View
     */
    private fun updateDeviceUI() {
        Log.e("liu", "mViewModel.getDeviceModelCode()=" + mViewModel.getDeviceModelCode())
        // Animated models show the diagram containers and hide the list, and other models get the
        // reverse, so only one of the two presentations is visible.
        if (DeviceTypeUtil.deviceDetailShowAnim(mViewModel.getDeviceModelCode())) {
            binding.flDeviceState.visibility = View.VISIBLE
            binding.clAnimData.visibility = View.VISIBLE
            binding.llShowData.visibility = View.GONE
        } else {
            binding.flDeviceState.visibility = View.GONE
            binding.clAnimData.visibility = View.GONE
            binding.llShowData.visibility = View.VISIBLE
        }

        //离网机器隐藏今日发电量、总发电量、无功功率、绝缘阻值
        if (DeviceTypeUtil.isOffLineDevice(mViewModel.getDeviceModelCode())) {

            // These four rows are set here only from the model type. Each later property update
            // sets them visible or gone again according to whether their key exists in the map.
            Log.e("liu", "是离网机器")
            binding.csiYieldToday.visibility = View.GONE
            binding.csiTotalYield.visibility = View.GONE //总发电量
            binding.csiReactivePower.visibility = View.GONE //无功功率
            binding.csiInsulationResistance.visibility = View.GONE //绝缘阻值
        } else {
            Log.e("liu", "是有网机器，需要显示动画")
            binding.csiYieldToday.visibility = View.VISIBLE
            binding.csiTotalYield.visibility = View.VISIBLE //总发电量
            binding.csiReactivePower.visibility = View.VISIBLE //无功功率
            binding.csiInsulationResistance.visibility = View.VISIBLE //绝缘阻值
        }
    }


    /**
     * 设置功率值和单位
     */
    private fun convertWUnit(data: Double?, tvValue: TextView, tvUnit: TextView) {
        // The unit is chosen from the signed value, but only the magnitude is printed, so
        // direction shows only through the callers' line animation. Example: -2500 fails the MW
        // test and passes the kW test, giving 2.5 with the kW label. 1,200,000 gives 1.2 with MW.
        // A null value leaves both TextViews unchanged.
        if (data != null)
            // Branches are tested top to bottom, so the megawatt check must stay ahead of the
            // kilowatt check, which would also match megawatt values.
            when (true) {
                //大于1兆 显示兆为单位
                (data >= 1000000 || data <= -1000000) -> {
                    tvValue.text = UnitConvertUtils.formatNumber(abs(data) * 0.000001)
                    tvUnit.text = getString(R.string.hn_common_unit_mw)
                }
                //大于1000W 除以1000显示为千瓦
                (data >= 1000 || data <= -1000) -> {
                    tvValue.text = UnitConvertUtils.formatNumberByDown(abs(data) * 0.001)
                    tvUnit.text = getString(R.string.hn_common_unit_kw)
                }
                else -> {
                    tvValue.text = UnitConvertUtils.formatNumber(abs(data))
                    tvUnit.text = getString(R.string.hn_common_unit_w)
                }
            }
    }


    /**
     * 转换到int
     * @param data Any?
     * @return Int
     */
    private fun convertToInt(data: Any?): Int {
        // Handles the loose value types the map can hold. A String must be an integer literal,
        // because Kotlin's toInt throws NumberFormatException on text such as "12.5". A Number is
        // truncated toward zero, so 23.9 becomes 23. Null or any other type yields 0, so a missing
        // status reads as state 0.
        return when (data) {
            is String -> {
                data.toInt()
            }

            is Number -> {
                data.toInt()
            }

            else -> {
                0
            }
        }
    }


    /**
     * 转换到double
     * @param data Any?
     * @return Double
     */
    private fun convertToDouble(data: Any?): Double {
        return when (data) {
            is String -> {
                data.toDouble()
            }

            is Number -> {
                data.toDouble()
            }

            else -> {
                0.0
            }
        }
    }


    /**
     * 通过MQTT 数据更新页面ui
     * @param mattData EbMqttFunctionBean?
     */
    private fun updateFlowDiagram(mattData: EbMqttFunctionBean? = null) {
        // Picks one data source in order: a fresh function message, then the cached message if it
        // is under a minute old, then the property map. Example: a message cached at time t is
        // reused by a property-triggered call at t+30 s. At t+61 s the map branch runs instead.
        var ebMqttFunctionBean: EbMqttFunctionBean? = null


        //function 数据缓存一分钟
        if (mattData == null) {
            // 如果mattData为null，那么检查mqttFunctionData和MqttFunctionTime
            if (mqttFunctionData != null && System.currentTimeMillis() - MqttFunctionTime < 60 * 1000) {
                // 如果mqttFunctionData不为null，并且距上次返回不足60000毫秒，那么使用mqttFunctionData
                ebMqttFunctionBean = mqttFunctionData
            }
        } else {
            // 如果mattData不为null，那么使用mattData
            ebMqttFunctionBean = mattData
            // Timestamp and message are stored together, so the one-minute check on the
            // null-argument path measures the age of this exact message. Only a non-null argument
            // refreshes the cache.
            MqttFunctionTime = System.currentTimeMillis()
            mqttFunctionData = mattData
        }


        val mInvMqttPropertyMap = mViewModel.mInvMqttPropertyMap
        Log.e("liuSoc", "map soc ======= " + mInvMqttPropertyMap?.get("SOC"))

        // In the map branch every reading goes through convertToInt or convertToDouble, so a
        // missing key draws as 0: 0 W, state 0 and SOC 0%. Two keys differ: GenerationPower is
        // skipped when absent, and GENPower shows the no-data text.
        if (ebMqttFunctionBean == null) {
            Log.e("liu", "funben had null")
            //开机时间计时器
            updateTimeUI(convertToInt(mInvMqttPropertyMap?.get("StartDelayTime")))

            //设备状态
            updateDeviceState(convertToInt(mInvMqttPropertyMap?.get("DeviceStatus")))

            //光伏功率
            mInvMqttPropertyMap?.get("GenerationPower")?.let {
                updateSolarUI(convertToDouble(it))
            }

            //负载功率
            updateLoadUI(convertToDouble(mInvMqttPropertyMap?.get("TotalLoadPower")))

            //电池功率
            updateBatteryUI(convertToDouble(mInvMqttPropertyMap?.get("BatteryPower")))

            //发电机使用开关
            mInvMqttPropertyMap?.get("GENPortUseSet")?.let {
                // The generator line, circle and title show only when GENPortUseSet parses to 1.
                // Any other value, or a missing key, hides all three. upGenUI applies the same
                // rule.
                if (NumberUtil.parseToInt(it) == 1) {
                    binding.ivLine5.visibility = View.VISIBLE
                    binding.flGen.visibility = View.VISIBLE
                    binding.ivGenTitle.visibility = View.VISIBLE
                } else {
                    binding.ivLine5.visibility = View.GONE
                    binding.flGen.visibility = View.GONE
                    binding.ivGenTitle.visibility = View.GONE
                }
            } ?: run {
                binding.ivLine5.visibility = View.GONE
                binding.flGen.visibility = View.GONE
                binding.ivGenTitle.visibility = View.GONE
            }


            //发电功率
            mInvMqttPropertyMap?.get("GENPower")?.let {
                // The else path marks the generator as having no data instead of drawing 0 W.
                updateFDJUI(convertToDouble(it))
            } ?: run {
                binding.tvGenValue.text = getString(R.string.hn_common_unit_no_data)
                binding.flGen.setBackgroundResource(R.mipmap.pic_circle_gray)
            }

            //soc
            binding.ivBatteryTitle.text =
                getString(R.string.hn_home_battery_tips) + "(SOC " + convertToInt(mInvMqttPropertyMap?.get("SOC")) + "%)"

            //电网功率
            updateGridUI(convertToDouble(mInvMqttPropertyMap?.get("GridTotalPower")))
        } else {
            //开机时间计时器
            ebMqttFunctionBean.functionDataModel?.StartDelayTime?.let {
                // In the function branch each field is applied only when present. Absent fields
                // leave the views as they were, except GENPower, whose absence shows the no-data
                // text.
                updateTimeUI(convertToInt(it))
            }

            //判断是否需要更新光伏流动
            ebMqttFunctionBean.functionDataModel?.GenerationPower?.let {
                // Writing each fresh value back into the shared map means the map branch, once the
                // one-minute cache lapses, and the list rows both start from the newest reading.
                mViewModel.mInvMqttPropertyMap?.put(
                    "GenerationPower",
                    ebMqttFunctionBean.functionDataModel?.GenerationPower ?: -1.0
                )
                updateSolarUI(convertToDouble(it))
            }

            //设备状态
            ebMqttFunctionBean.functionDataModel?.DeviceStatus?.let {
                // Stored as a Double (it * 1.0) because the DeviceStatus row in updateUiByMqttInfo
                // reads the value with as? Double and would otherwise show the waiting state.
                mViewModel.mInvMqttPropertyMap?.put("DeviceStatus", it * 1.0)
                updateDeviceState(convertToInt(it))
            }

            //判断负载功率是否需要更新
            ebMqttFunctionBean.functionDataModel?.TotalLoadPower?.let {
                mViewModel.mInvMqttPropertyMap?.put(
                    "TotalLoadPower",
                    ebMqttFunctionBean.functionDataModel?.TotalLoadPower ?: -1.0
                )
                updateLoadUI(convertToDouble(it))
            }

            //判断电池功率是否需要更新
            ebMqttFunctionBean.functionDataModel?.BatteryPower?.let {
                mViewModel.mInvMqttPropertyMap?.put(
                    "BatteryPower",
                    ebMqttFunctionBean.functionDataModel?.BatteryPower ?: -1.0
                )
                updateBatteryUI(convertToDouble(it))

            }

            //判断电网功率是否需要更新
            ebMqttFunctionBean.functionDataModel?.GridTotalPower?.let {
                mViewModel.mInvMqttPropertyMap?.put(
                    "GridTotalPower",
                    ebMqttFunctionBean.functionDataModel?.GridTotalPower ?: -1.0
                )
                updateGridUI(convertToDouble(it))
            }

            //判断是否需要更新发电机功率
            ebMqttFunctionBean.functionDataModel?.GENPower?.let {
                mViewModel.mInvMqttPropertyMap?.put(
                    "GENPower",
                    ebMqttFunctionBean.functionDataModel?.GENPower ?: -1.0
                )
                updateFDJUI(convertToDouble(it))
            }
                ?: let {
                    // Runs when the message has no GENPower, leaving the generator circle grey
                    // with the no-data text.
                    binding.tvGenValue.text = getString(R.string.hn_common_unit_no_data)
                    binding.flGen.setBackgroundResource(R.mipmap.pic_circle_gray)
                }

            //soc
            ebMqttFunctionBean.functionDataModel?.SOC?.let {
                // SOC is stored in whatever type the message carries. The SOC rows in
                // updateUiByMqttInfo accept either an Int or a Double.
                mViewModel.mInvMqttPropertyMap?.put("SOC", it)
                binding.ivBatteryTitle.text =
                    getString(R.string.hn_home_battery_tips) + "(SOC " + convertToInt(
                        ebMqttFunctionBean.functionDataModel?.SOC
                    ) + "%)"
            }
        }
    }

    /***
     *@Description: 开机时间计时器
     */
    private fun updateTimeUI(time: Int) {
        Log.e("liu", "并网倒计时 time=" + time)
        // A countdown starts only when time is positive and both tvTime and the offline label are
        // hidden. Once isCountDowning is set, every call takes this branch, so each new value
        // updates the text. Example: 10 shows "10s" and sets the flag, and a later 0 clears the
        // flag, writes "0s" and hides the view at once. While the offline label is visible, a
        // positive time is ignored unless a countdown is already running.
        if (((time > 0 && binding.tvTime.visibility == View.GONE && binding.tvOfflineOrCloseState.visibility == View.GONE) || mViewModel.isCountDowning)) {
            binding.tvTime.visibility = View.VISIBLE
            mViewModel.isCountDowning = time > 0
            binding.tvTime.text = "${time}s"
            if (time == 0) {
                binding.tvTime.visibility = View.GONE
            }
        } else {
            binding.tvTime.visibility = View.GONE
        }
    }

    /***
     *@Description: 设备状态更新
     */
    private fun updateDeviceState(data: Int) {
        Log.e("liu", "devicesState = $data")
        // Codes outside 0–7 leave tvState unchanged, and the two status rows below then copy
        // whatever text it already had.
        when (data) {
            0 -> {
                binding.tvState.text = getString(R.string.hn_device_state_wait)
            }

            1 -> {
                binding.tvState.text = getString(R.string.hn_device_state_grid_connect)
            }

            2 -> {
                binding.tvState.text = getString(R.string.hn_device_state_off_grid)
            }

            3 -> {
                binding.tvState.text = getString(R.string.hn_device_faulty)
            }

            4 -> {
                binding.tvState.text = getString(R.string.hn_device_state_burn)
            }

            5 -> {
                binding.tvState.text = getString(R.string.hn_device_state_charge)
            }

            6 -> {
                binding.tvState.text = getString(R.string.hn_device_state_discharge)
            }

            7 -> {
                binding.tvState.text = getString(R.string.hn_device_state_bypass)
            }
        }
        // Both status rows mirror tvState, so after this call they match the diagram's state
        // label.
        binding.csiInverterStatus.setRightText(binding.tvState.text.toString(), true)
        binding.clOperatingStatus.setRightText(binding.tvState.text.toString(), true)
    }

    /***
     *@Description: 光伏界面
     */
    private fun updateSolarUI(data: Double) {
        // Solar flow has one direction only: readings at or above the threshold animate, and small
        // or negative readings show grey. In both cases the value text shows the magnitude.
        if (DeviceTypeUtil.deviceDetailShowAnim(mViewModel.getDeviceModelCode())) {
            convertWUnit(data, binding.tvSolarValue, binding.tvSolarUnit)
            ViseLog.e("FLAG_GENERATION_POWER = $data")
            if (data >= FLOW_STANDARD_VALUE) {
                binding.flSolar.setBackgroundResource(R.mipmap.pic_circle_solar)
                GlideUtil.loadGifImage(
                    requireActivity(),
                    binding.ivLine1,
                    R.drawable.solar_inv
                ) //solar_inv 光伏和逆变器动画 ;  inv_bat 逆变器和电池动画  bat_inv 电池和逆变器动画
            } else {
                binding.flSolar.setBackgroundResource(R.mipmap.pic_circle_gray)
                binding.ivLine1.setImageResource(R.mipmap.icon_line_battery_gray)
            }
        } else {
            // 供电功率
            PlantUnitUtil.getValueAndUnitByW(data)
            // List mode writes only the clSolarValue text. The diagram views are left as they
            // were.
            binding.clSolarValue.setRightText(UnitConvertUtils.convertWUnit(data), true)
        }
    }

    /***
     *@Description: 负载界面
     */
    private fun updateLoadUI(data: Double) {
        // Same one-direction threshold rule as solar. In list mode only clHomeValue changes.
        if (DeviceTypeUtil.deviceDetailShowAnim(mViewModel.getDeviceModelCode())) {
            convertWUnit(data, binding.tvHomeValue, binding.tvHomeUnit)
            if (data >= FLOW_STANDARD_VALUE) {
                binding.flHome.setBackgroundResource(R.mipmap.pic_circle_load)
                binding.ivLine4.let {
                    GlideUtil.loadGifImage(requireActivity(), it, R.drawable.inv_home)
                }
            } else {
                binding.flHome.setBackgroundResource(R.mipmap.pic_circle_gray)
                binding.ivLine4.setImageResource(R.mipmap.icon_line_home_gray)
            }
        } else {
            binding.clHomeValue.setRightText(UnitConvertUtils.convertWUnit(data), true)
        }
    }

    /***
     *@Description: 发电机界面
     */
    private fun updateFDJUI(data: Double) {
        // Same one-direction threshold rule as solar, using the generator circle and line.
        if (DeviceTypeUtil.deviceDetailShowAnim(mViewModel.getDeviceModelCode())) {
            convertWUnit(data, binding.tvGenValue, binding.tvGenUnit)
            if (data >= FLOW_STANDARD_VALUE) {
                binding.flGen.setBackgroundResource(R.mipmap.pic_circle_gen)
                binding.ivLine5.let {
                    GlideUtil.loadGifImage(requireActivity(), it, R.drawable.gen_inverter)
                }
            } else {
                binding.flGen.setBackgroundResource(R.mipmap.pic_circle_gray)
                binding.ivLine5.setImageResource(R.mipmap.icon_line_gen_gray)
            }
        }
        // The list layout has no generator row, so non-animated devices get no update here.
    }

    /***
     *@Description: 电池界面
     */
    private fun updateBatteryUI(data: Double) {
        // The sign selects the direction: 200 plays inv_bat, -200 plays bat_inv, and 100 or -100
        // shows grey. The circle uses the battery image in both active directions. In list mode
        // nothing changes here, and the battery power row is filled by updateUiByMqttInfo.
        if (DeviceTypeUtil.deviceDetailShowAnim(mViewModel.getDeviceModelCode())) {
            convertWUnit(data, binding.tvBatteryValue, binding.tvBatteryUnit)
            if (data >= FLOW_STANDARD_VALUE) {
                binding.flBattery.setBackgroundResource(R.mipmap.pic_circle_battery)
                binding.ivLine3.let {
                    GlideUtil.loadGifImage(requireActivity(), it, R.drawable.inv_bat)
                }
            } else if (data <= -FLOW_STANDARD_VALUE) {
                binding.flBattery.setBackgroundResource(R.mipmap.pic_circle_battery)
                binding.ivLine3.let {
                    GlideUtil.loadGifImage(requireActivity(), it, R.drawable.bat_inv)
                }
            } else {
                binding.flBattery.setBackgroundResource(R.mipmap.pic_circle_gray)
                binding.ivLine3.setImageResource(R.mipmap.icon_line_solar_gray)
            }
        }
    }


    /***
     *@Description: 电网界面
     */
    private fun updateGridUI(data: Double) {
        // Both bounds are inclusive: 150 plays gird_inv, -150 plays inv_gird, and 149.9 shows
        // grey. In list mode only the clGridValue text changes.
        if (DeviceTypeUtil.deviceDetailShowAnim(mViewModel.getDeviceModelCode())) {
            convertWUnit(data, binding.tvGridValue, binding.tvGridUnit)
            if (data >= FLOW_STANDARD_VALUE) {
                binding.flGrid.setBackgroundResource(R.mipmap.pic_circle_grid)
                binding.ivLine2.let {
                    GlideUtil.loadGifImage(requireActivity(), it, R.drawable.gird_inv)
                }
            } else if (data <= -FLOW_STANDARD_VALUE) {
                binding.flGrid.setBackgroundResource(R.mipmap.pic_circle_grid)
                binding.ivLine2.let {
                    GlideUtil.loadGifImage(requireActivity(), it, R.drawable.inv_gird)
                }
            } else {
                binding.flGrid.setBackgroundResource(R.mipmap.pic_circle_gray)
                binding.ivLine2.setImageResource(R.mipmap.icon_line_grid_gray)
            }
        } else {
            binding.clGridValue.setRightText(UnitConvertUtils.convertWUnit(data), true)
        }
    }

    /**
     * Resets both presentations: every reading shows the no-data text, circles turn grey, lines
     * become static images and units return to watts. tvState is swapped for the offline label,
     * and while that label is visible updateTimeUI will not start a new countdown.
     */
    private fun updateDeviceOfflineUI() {
        // 离线时数据显示为无数据，不显示动画
        binding.tvPv1Vol.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv2Vol.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv3Vol.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv4Vol.text = getString(R.string.hn_common_unit_no_data)

        binding.tvPv1Cur.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv2Cur.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv3Cur.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv4Cur.text = getString(R.string.hn_common_unit_no_data)

        binding.tvPv1Power.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv2Power.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv3Power.text = getString(R.string.hn_common_unit_no_data)
        binding.tvPv4Power.text = getString(R.string.hn_common_unit_no_data)

        binding.tvRVol.text = getString(R.string.hn_common_unit_no_data)
        binding.tvSVol.text = getString(R.string.hn_common_unit_no_data)
        binding.tvTVol.text = getString(R.string.hn_common_unit_no_data)

        binding.tvRCur.text = getString(R.string.hn_common_unit_no_data)
        binding.tvSCur.text = getString(R.string.hn_common_unit_no_data)
        binding.tvTCur.text = getString(R.string.hn_common_unit_no_data)

        binding.tvRFreq.text = getString(R.string.hn_common_unit_no_data)
        binding.tvSFreq.text = getString(R.string.hn_common_unit_no_data)
        binding.tvTFreq.text = getString(R.string.hn_common_unit_no_data)


        binding.clOperatingStatus.setRightText(getString(R.string.hn_common_unit_no_data), true)
        binding.clSolarValue.setRightText(getString(R.string.hn_common_unit_no_data), true)
        binding.clGridValue.setRightText(getString(R.string.hn_common_unit_no_data), true)
        binding.clHomeValue.setRightText(getString(R.string.hn_common_unit_no_data), true)
        binding.clSOCValue.setRightText(getString(R.string.hn_common_unit_no_data), true)
        binding.clBatteryPowerValue.setRightText(getString(R.string.hn_common_unit_no_data), true)

        binding.flSolar.setBackgroundResource(R.mipmap.pic_circle_gray)
        binding.ivLine1.setImageResource(R.mipmap.icon_line_solar_gray)

        binding.flHome.setBackgroundResource(R.mipmap.pic_circle_gray)
        binding.ivLine4.setImageResource(R.mipmap.icon_line_home_gray)

        binding.flBattery.setBackgroundResource(R.mipmap.pic_circle_gray)
        binding.ivLine3.setImageResource(R.mipmap.icon_line_battery_gray)

        binding.flGrid.setBackgroundResource(R.mipmap.pic_circle_gray)
        binding.ivLine2.setImageResource(R.mipmap.icon_line_grid_gray)

        binding.flGen.setBackgroundResource(R.mipmap.pic_circle_gray)
        binding.ivLine5.setImageResource(R.mipmap.icon_line_grid_gray)
        // Only updateUiByMqttInfo undoes this swap, and it does so only when the detail model's
        // status is non-zero.
        binding.tvState.visibility = View.GONE
        binding.tvOfflineOrCloseState.visibility = View.VISIBLE

        binding.tvSolarValue.text = getString(R.string.hn_common_unit_no_data)
        binding.tvGridValue.text = getString(R.string.hn_common_unit_no_data)
        binding.tvHomeValue.text = getString(R.string.hn_common_unit_no_data)
        binding.tvGenValue.text = getString(R.string.hn_common_unit_no_data)
        binding.tvBatteryValue.text = getString(R.string.hn_common_unit_no_data)

        binding.ivBatteryTitle.text =
            getString(R.string.hn_home_battery_tips) + "(" + getString(R.string.hn_common_unit_no_data) + ")"

        binding.tvOfflineOrCloseState.text =
            getString(R.string.hn_device_inv_offline_tips)
        // Units are reset because convertWUnit may have switched them to kW or MW for an earlier
        // reading.
        binding.tvSolarUnit.text = getString(R.string.hn_common_unit_w)
        binding.tvGridUnit.text = getString(R.string.hn_common_unit_w)
        binding.tvHomeUnit.text = getString(R.string.hn_common_unit_w)
        binding.tvGenUnit.text = getString(R.string.hn_common_unit_w)
        binding.tvBatteryUnit.text = getString(R.string.hn_common_unit_w)

        //  电池
        binding.csiBatteryStatus.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//电池状态
        binding.csiBatteryType.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//电池类型
        binding.csiBatteryVoltage.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//电池电压
        binding.csiSoc.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//SOC
        binding.csiSoH.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//SOH

        //逆变信息
        binding.csiInverterStatus.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//逆变状态
        binding.csiYieldToday.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//今日发电量
        binding.csiTotalYield.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//总发电量
        binding.csiActivePower.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//有功功率
        binding.csiReactivePower.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//无功功率
        binding.csiRatedPower.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//额定功率
        binding.csiPowerFactor.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//功率因数
        binding.csiInternalTemperature.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//内部温度
        binding.csiInsulationResistance.setRightText(
            getString(R.string.hn_common_unit_no_data),
            true
        )//绝缘阻值
    }


    /**
     * Called on every property update before the early returns in updateUiByMqttInfo. Generator
     * visibility therefore follows GENPortUseSet even when there is no detail model or the device
     * is offline.
     */
    private fun upGenUI() {

        mViewModel.mInvMqttPropertyMap?.get("GENPortUseSet")?.let {
            if (NumberUtil.parseToInt(it) == 1) {
                binding.ivLine5.visibility = View.VISIBLE
                binding.flGen.visibility = View.VISIBLE
                binding.ivGenTitle.visibility = View.VISIBLE
            } else {
                binding.ivLine5.visibility = View.GONE
                binding.flGen.visibility = View.GONE
                binding.ivGenTitle.visibility = View.GONE
            }
        } ?: run {
            binding.ivLine5.visibility = View.GONE
            binding.flGen.visibility = View.GONE
            binding.ivGenTitle.visibility = View.GONE
        }
    }

    /**
     * Reads the acType and pvNum that updateUiByMqttInfo has just set, so it must run after those
     * assignments.
     */
    private fun upPvAndAcUI() {
        //交流模式（0 单相，1 三相，2 分相）
        /**
         * 0     隐藏R相文案 ，隐藏S相电压和电流，隐藏T相电压和电流
         * 其它  显示R相文案，显示S相电压和电流，显示T相电压和电流
         */

        if (mViewModel.acType == 0) {
            // INVISIBLE hides the R label's text but keeps its space in the layout, unlike the
            // GONE used for the S and T rows.
            binding.tvRFlag.visibility = View.INVISIBLE
            binding.llVolS.visibility = View.GONE
            binding.llVolT.visibility = View.GONE
        } else {
            binding.tvRFlag.visibility = View.VISIBLE
            binding.llVolS.visibility = View.VISIBLE
            binding.llVolT.visibility = View.VISIBLE
        }
        /**
         * 1 1个PV	     显示PV1，隐藏PV2，隐藏PV3，隐藏PV4
         * 2 2个PV	     显示PV1，显示PV2，隐藏PV3，隐藏PV4
         * 3 3个PV     	 显示PV1，显示PV2，显示PV3，隐藏PV4
         * 4 4个PV	     显示PV1，显示PV2，显示PV3，显示PV4
         * 其它值不处理
         */
        when (mViewModel.pvNum) {
            // With one string, the first row is labelled without a number. A pvNum outside 1–4
            // leaves the labels and row visibility as they were.
            1 -> {
                binding.tvPV1Flag.text = "PV"
                binding.llPV2.visibility = View.GONE
                binding.llPV3.visibility = View.GONE
                binding.llPV4.visibility = View.GONE
            }

            2 -> {
                binding.tvPV1Flag.text = "PV1"
                binding.llPV2.visibility = View.VISIBLE
                binding.llPV3.visibility = View.GONE
                binding.llPV4.visibility = View.GONE
            }

            3 -> {
                binding.tvPV1Flag.text = "PV1"
                binding.llPV2.visibility = View.VISIBLE
                binding.llPV3.visibility = View.VISIBLE
                binding.llPV4.visibility = View.GONE
            }
            4 -> {
                binding.tvPV1Flag.text = "PV1"
                binding.llPV2.visibility = View.VISIBLE
                binding.llPV3.visibility = View.VISIBLE
                binding.llPV4.visibility = View.VISIBLE
            }
        }
    }

    /**
     * mqtt 属性
     */
    private fun updateUiByMqttInfo() {
        // Order matters. Layout for phases, PV rows and the generator is updated before the early
        // returns, so it applies even with no detail model or an offline device. Only after that
        // are the flow diagram and the list rows drawn.
        Log.e("liu", "RealTimeInfoFragment updateUiByMqttInfo")

        /**交流模式（0 单相，1 三相，2 分相）*/
        mViewModel.mInvMqttPropertyMap?.get("AcType")?.let {
            // A present AcType wins. Otherwise the mere presence of an SCurrent key, whatever its
            // value, selects 2, and its absence selects 0. Example: a map with SCurrent but no
            // AcType gives acType 2.
            mViewModel.acType = NumberUtil.parseToInt(it)
        } ?: kotlin.run {
            //没有AcType时通过S相电流值判断
            mViewModel.mInvMqttPropertyMap?.get("SCurrent")?.let {
                //有S电流值则设置为分相
                mViewModel.acType = 2
            } ?: kotlin.run {
                //没有就默认单相
                mViewModel.acType = 0
            }
        }
        /**pv数量 1-4*/
        mViewModel.mInvMqttPropertyMap?.get("PvNumber")?.let {
            // With no PvNumber key, the layout defaults to two PV strings.
            mViewModel.pvNum = NumberUtil.parseToInt(it)
        } ?: kotlin.run {
            mViewModel.pvNum = 2
        }

        upPvAndAcUI()

        upGenUI()

        // Without a detail model nothing below runs, so values stay as last drawn. Status 0 paints
        // the offline state and stops there.
        if (mViewModel.mInvDeviceDetailModel == null) return
        if (mViewModel.mInvDeviceDetailModel?.status == 0) {
            updateDeviceOfflineUI()
            return
        }
        // Undoes the offline swap made by updateDeviceOfflineUI.
        binding.tvState.visibility = View.VISIBLE
        binding.tvOfflineOrCloseState.visibility = View.GONE
        // Called without an argument, so it uses a function message less than a minute old if one
        // is cached, and the property map otherwise.
        updateFlowDiagram()

        // Most rows below cast with as? Double, so only Double values reach the formatter as
        // numbers. Frequency and SOH go through NumberUtil.parseToDoubleOrNull, except the T phase
        // frequency, which uses a plain cast. The PV and phase rows have no else branch, so a
        // missing key keeps the previous text.
        mViewModel.mInvMqttPropertyMap?.get("Pv1Voltage")?.let {
            // 电压
            binding.tvPv1Vol.text = UnitConvertUtils.convertVUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv2Voltage")?.let {
            binding.tvPv2Vol.text = UnitConvertUtils.convertVUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv3Voltage")?.let {
            binding.tvPv3Vol.text = UnitConvertUtils.convertVUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv4Voltage")?.let {
            binding.tvPv4Vol.text = UnitConvertUtils.convertVUnit(it as? Double)
        }
        //电流
        mViewModel.mInvMqttPropertyMap?.get("Pv1Current")?.let {
            binding.tvPv1Cur.text = UnitConvertUtils.convertAUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv2Current")?.let {
            binding.tvPv2Cur.text = UnitConvertUtils.convertAUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv3Current")?.let {
            binding.tvPv3Cur.text = UnitConvertUtils.convertAUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv4Current")?.let {
            binding.tvPv4Cur.text = UnitConvertUtils.convertAUnit(it as? Double)
        }
        //功率
        mViewModel.mInvMqttPropertyMap?.get("Pv1Power")?.let {
            binding.tvPv1Power.text = UnitConvertUtils.convertWUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv2Power")?.let {
            binding.tvPv2Power.text = UnitConvertUtils.convertWUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv3Power")?.let {
            binding.tvPv3Power.text = UnitConvertUtils.convertWUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("Pv4Power")?.let {
            binding.tvPv4Power.text = UnitConvertUtils.convertWUnit(it as? Double)
        }
        //电压
        mViewModel.mInvMqttPropertyMap?.get("RVoltage")?.let {
            binding.tvRVol.text = UnitConvertUtils.convertVUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("SVoltage")?.let {
            binding.tvSVol.text = UnitConvertUtils.convertVUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("TVoltage")?.let {
            binding.tvTVol.text = UnitConvertUtils.convertVUnit(it as? Double)
        }
        //电流
        mViewModel.mInvMqttPropertyMap?.get("RCurrent")?.let {
            binding.tvRCur.text = UnitConvertUtils.convertAUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("SCurrent")?.let {
            binding.tvSCur.text = UnitConvertUtils.convertAUnit(it as? Double)
        }
        mViewModel.mInvMqttPropertyMap?.get("TCurrent")?.let {
            binding.tvTCur.text = UnitConvertUtils.convertAUnit(it as? Double)
        }
        //频率
        mViewModel.mInvMqttPropertyMap?.get("Frequency")?.let {
            // The single Frequency value fills all three phase rows.
            binding.tvRFreq.text = UnitConvertUtils.convertHZUnit(NumberUtil.parseToDoubleOrNull(it))
        }
        mViewModel.mInvMqttPropertyMap?.get("Frequency")?.let {
            binding.tvSFreq.text = UnitConvertUtils.convertHZUnit(NumberUtil.parseToDoubleOrNull(it))
        }
        mViewModel.mInvMqttPropertyMap?.get("Frequency")?.let {
            binding.tvTFreq.text = UnitConvertUtils.convertHZUnit(it as? Double)
        }

        //  电池
        mViewModel.mInvMqttPropertyMap?.get("BatteryStatus")?.let {
            // Only an exact 0 shows disconnected. Any other value, including a non-Double whose
            // cast gives null, shows connected.
            if ((it as? Double)?.toInt() == 0) {
                binding.csiBatteryStatus.setRightText(
                    getString(R.string.hn_device_disconnect_tips),
                    true
                )//电池状态
            } else {
                binding.csiBatteryStatus.setRightText(
                    getString(R.string.hn_device_connected_tips),
                    true
                )//电池状态
            }
            binding.csiBatteryStatus.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiBatteryStatus.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.get("BatteryType")?.let {
            // 1 shows the lithium text and 2 shows hn_device_lead_acid_bat_not_battery. Anything
            // else, including a non-Double value, shows the lead-acid text.
            if (1 == (it as? Double)?.toInt()) {
                binding.csiBatteryType.setRightText(
                    getString(R.string.hn_device_lithium_bat_tips),
                    true
                )//电池类型
            } else if (2 == (it as? Double)?.toInt()) {
                binding.csiBatteryType.setRightText(
                    getString(R.string.hn_device_lead_acid_bat_not_battery),
                    true
                )//电池类型
            } else {
                binding.csiBatteryType.setRightText(
                    getString(R.string.hn_device_lead_acid_bat_tips),
                    true
                )//电池类型
            }
            binding.csiBatteryType.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiBatteryType.visibility = View.GONE //电池类型
        }

        mViewModel.mInvMqttPropertyMap?.get("BatteryVoltage")?.let {
            binding.csiBatteryVoltage.setRightText(
                UnitConvertUtils.convertVUnit(it as? Double),
                true
            )//电池电压
            binding.csiBatteryVoltage.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiBatteryVoltage.visibility = View.GONE
        }


        mViewModel.mInvMqttPropertyMap?.get("BatteryPower")?.let {
            binding.clBatteryPowerValue.setRightText(
                UnitConvertUtils.convertWUnit(it as? Double),
                true
            )//电池功率
            binding.clBatteryPowerValue.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.clBatteryPowerValue.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.get("SOC")?.let {
            // SOC may be stored as an Int or a Double, so an Int is widened with * 1.0 before
            // formatting. This row has no else branch, so a missing SOC leaves both SOC rows as
            // they were.
            if (it is Int) {
                binding.csiSoc.setRightText(
                    UnitConvertUtils.convert5Unit(it.let { it * 1.0 }),
                    true
                )//SOC
                binding.clSOCValue.setRightText(
                    UnitConvertUtils.convert5Unit(it.let { it * 1.0 }),
                    true
                )//SOC
            } else {
                binding.csiSoc.setRightText(UnitConvertUtils.convert5Unit(it as? Double), true)//SOC
                binding.clSOCValue.setRightText(
                    UnitConvertUtils.convert5Unit(it as? Double),
                    true
                )//SOC
            }
        }

        mViewModel.mInvMqttPropertyMap?.get("SOH")?.let {
            binding.csiSoH.setRightText(
                UnitConvertUtils.convert5Unit(NumberUtil.parseToDoubleOrNull(it)),
                true
            )//SOH
            binding.csiSoH.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiSoH.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.get("DeviceStatus")?.let {
            // A non-Double value, or a code outside 0–7, shows the waiting state here.
            // updateDeviceState instead leaves its text unchanged for unknown codes.
            val data = (it as? Double)?.toInt()
            when (data) {
                0 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_wait),
                        true
                    )//逆变状态
                }

                1 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_grid_connect),
                        true
                    )//逆变状态
                }

                2 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_off_grid),
                        true
                    )//逆变状态
                }

                3 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_faulty),
                        true
                    )//逆变状态
                }

                4 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_burn),
                        true
                    )//逆变状态
                }

                5 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_charge),
                        true
                    )//逆变状态
                }

                6 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_discharge),
                        true
                    )//逆变状态
                }

                7 -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_bypass),
                        true
                    )//逆变状态
                }

                else -> {
                    binding.csiInverterStatus.setRightText(
                        getString(R.string.hn_device_state_wait),
                        true
                    )//逆变状态
                }
            }
        }

        // Visibility here follows whether the key is present, replacing what updateDeviceUI set
        // from the model type.
        mViewModel.mInvMqttPropertyMap?.get("DailyProductionActive")?.let {
            binding.csiYieldToday.setRightText(
                UnitConvertUtils.convertKWHUnit(it as? Double),
                true
            )//今日发电量
            binding.csiYieldToday.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiYieldToday.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.get("CumulativeProductionActive")?.let {
            binding.csiTotalYield.setRightText(
                UnitConvertUtils.convertKWHUnit(it as? Double),
                true
            )//总发电量
            binding.csiTotalYield.visibility = View.VISIBLE //总发电量
        } ?: kotlin.run {
            binding.csiTotalYield.visibility = View.GONE //总发电量
        }

        mViewModel.mInvMqttPropertyMap?.get("TotalActivePower")?.let {
            binding.csiActivePower.setRightText(UnitConvertUtils.convertWUnit(it as? Double), true)//有功功率
            binding.csiActivePower.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiActivePower.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.get("ReactivePower")?.let {
            binding.csiReactivePower.setRightText(
                UnitConvertUtils.convertVarUnit(it as? Double),
                true
            )//无功功率
            binding.csiReactivePower.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiReactivePower.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.get("RatedPower")?.let {
            binding.csiRatedPower.setRightText(UnitConvertUtils.convertWUnit(it as? Double), true)//额定功率
            binding.csiRatedPower.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiRatedPower.visibility = View.GONE
        }
        mViewModel.mInvMqttPropertyMap?.get("PowerFactor")?.let {
            binding.csiPowerFactor.setRightText(UnitConvertUtils.convertAUnit4(it as? Double), true)//功率因数
            binding.csiPowerFactor.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiPowerFactor.visibility = View.GONE
        }

        mViewModel.mInvMqttPropertyMap?.get("InvTemp")?.let {
            binding.csiInternalTemperature.setRightText(UnitConvertUtils.convertCUnit(it as? Double), true)//内部温度
            binding.csiInternalTemperature.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiInternalTemperature.visibility = View.GONE
        }


        // Parsed with parseToDoubleOrNull rather than cast, so this row also accepts values that
        // are not stored as Double.
        mViewModel.mInvMqttPropertyMap?.get("IsoResistance")?.let {
            binding.csiInsulationResistance.setRightText(UnitConvertUtils.convertKOUnit(NumberUtil.parseToDoubleOrNull(it)), true)//绝缘阻值
            binding.csiInsulationResistance.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.csiInsulationResistance.visibility = View.GONE
        }
    }

}
