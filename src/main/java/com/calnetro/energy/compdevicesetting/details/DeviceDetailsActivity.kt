/*
 * Hosts the device detail screen: a navigation host with three tabs (real-time, historical, basic)
 * and several setting pages, all driven by one DeviceDetailsViewModel that holds the station and
 * device models copied from the launch intent. Each onResume reloads detail, OTA status, logger
 * firmware version and accessories. The detail result is merged into the device's property map,
 * topped up with home-screen cached values when they are under a minute old, and then
 * mUpdateMqttProperty is posted. EventBus MQTT events for the same device id feed the same
 * LiveData, and online/offline events trigger a delayed detail reload. A self-rescheduling
 * runnable calls setDeviceMqtt(true) 30 s after resume and then every 240 s, and the toolbar icon,
 * title and tab strip are reset on every navigation change.
 */
package com.calnetro.energy.compdevicesetting.details

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.base.wiget.networkmonitor.util.NetworkStateUtils
import com.calnetro.energy.base.wiget.tablayout.listener.CustomTabEntity
import com.calnetro.energy.base.wiget.tablayout.listener.OnTabSelectListener
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.ActivityDeviceDetailBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.data.HomeDeviceShowData
import com.calnetro.energy.eventbus.EbMqttDeviceOnlineBean
import com.calnetro.energy.eventbus.EbMqttFunctionBean
import com.calnetro.energy.eventbus.EbMqttPropertyBean
import com.calnetro.energy.eventbus.EbMqttRefreshToken
import com.calnetro.energy.utils.DevicePhysicHandleUtils
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.StationModel
import java.util.Calendar
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：设备详情Activity
 *
 */
class DeviceDetailsActivity : BaseBindingActivity<ActivityDeviceDetailBinding>() {

    //跳转该详情页面携带的数据
    @JvmField
    var mPlantModel: StationModel? = null


    @JvmField
    var mDevDetailModel: PlantDeviceModel? = null

    //导航控制器
    private lateinit var mNavController: NavController

    /**
     * Tab对应的页面位置
     */
    private var mPageIndex = 0

    //viewModel
    private val mViewModel: DeviceDetailsViewModel by lazy {
        // Built on first access, which happens in onCreate after injection; the factory from
        // InjectorUtil supplies the constructor dependencies, and ViewModelProvider hands back the
        // same instance across configuration changes of this activity.
        ViewModelProvider(
            this,
            InjectorUtil.getDeviceDetailsFactory()
        )[DeviceDetailsViewModel::class.java]
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Must run before the next two lines: it fills mPlantModel and mDevDetailModel from the
        // intent, otherwise the ViewModel would receive nulls.
        ARouter.getInstance().inject(this)
        mViewModel.mPlantModel = mPlantModel
        mViewModel.mInvDevModel = mDevDetailModel
        setMyContentView(R.layout.activity_device_detail)
        //注册EventBus
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering mirrors the register in onCreate so BACKGROUND events stop reaching this
        // activity; removing deviceFunctionRun ends the 240 s cycle, which otherwise keeps
        // rescheduling itself.
        EventBus.getDefault().unregister(this)
        HandlerUtil.removeRunnable(deviceFunctionRun)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the copy from onCreate on every resume, before the reloads below read
        // mInvDevModel.
        mViewModel.mPlantModel = mPlantModel
        mViewModel.mInvDevModel = mDevDetailModel
        //先刷一下已有的数据
        toolbarTitle?.text = mViewModel.mInvDevModel?.deviceName
        // rawOffset is in milliseconds, so timeZone is treated as seconds: 28800 gives 28,800,000
        // ms, i.e. UTC+8. A new UTC zone is fetched before the offset is changed; with no timeZone
        // the ViewModel keeps the zone it already had.
        mDevDetailModel?.timeZone?.let {
            //该设备对应的时区
            mViewModel.deviceTimeZone = TimeZone.getTimeZone("UTC")
            mViewModel.deviceTimeZone.rawOffset =
                (it * 1000)
        }
        // Points the ViewModel at the map DevicePhysicHandleUtils keeps for this device id (0 when
        // the model is null); the detail observer and the MQTT handler write into this map.
        mViewModel.mInvMqttPropertyMap =
            DevicePhysicHandleUtils.getPropertyMapById(mViewModel.mInvDevModel?.id ?: 0)
        // Closed again by the detail observer or by the network-error observer, whichever fires.
        showProgressLoading()
        mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)
        mViewModel.getDeviceOtaStatus(mViewModel.mInvDevModel?.id ?: 0)
        mViewModel.getFirmwareLoggerLatestVersion(mViewModel.mInvDevModel?.gatewayId ?: 0)
        mViewModel.mInvDevModel?.serialNumber?.let { mViewModel.getAccessoriesList(it) }
        // Removing first keeps at most one pending copy; each resume restarts the 30 s wait before
        // the first setDeviceMqtt(true).
        HandlerUtil.removeRunnable(deviceFunctionRun)
        HandlerUtil.runOnUiThreadDelay(deviceFunctionRun, 30000)
    }


    /**
     * Sends setDeviceMqtt(true), then reschedules itself 240 s later, so after the first run it
     * repeats every four minutes until removed in onDestroy or reset to 30 s by onResume or
     * sendUpdateR.
     */
    private fun sendDevicePFunctionSwitch() {
        mViewModel.setDeviceMqtt(true)
        HandlerUtil.removeRunnable(deviceFunctionRun)
        HandlerUtil.runOnUiThreadDelay(deviceFunctionRun, 240000)
    }

    /**
     * Lazy so there is a single Runnable instance; HandlerUtil.removeRunnable needs this same
     * reference, and a fresh lambda per call could not be cancelled.
     */
    val deviceFunctionRun: Runnable by lazy {
        Runnable {
            sendDevicePFunctionSwitch()
        }
    }
    //设备上下线后延迟刷新设备详情
    private val dataRunnable = Runnable {
        // Kept in a field so receiveDeviceOnlineChange can cancel a pending run before scheduling
        // the next one.
        mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)
    }

    override fun initData() {
        // Fragment NavController
        mNavController = findNavController(R.id.devicesTabNavHost)
        commonToolbar?.let {
            initToolBar(it)
        }
        toolbarTitle?.text = getString(R.string.hn_device_real_time_info)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        toolbarRightIcon?.visibility = View.VISIBLE
        //设置、弹窗确认、保存按钮
        toolbarRightIcon?.setImageResource(R.drawable.icon_ipc_set)
        // The settings icon acts per destination: from a tab page it opens device settings, from
        // settings it opens the password page, and on the time-period page it only flags a delete
        // through mdeleteTimePeriod.
        toolbarRightIcon?.setOnClickListener {
            when (mNavController.currentDestination?.id) {
                //跳转到密码验证页
                R.id.deviceSettingFragment -> {
                    mNavController.navigate(R.id.action_deviceSettingFragment_to_AdvanceSettingInputPwdFragment)
                }
                //删除时间段
                R.id.timePeriodSettingFragment -> {
                    mViewModel.mdeleteTimePeriod.value = true
                }
                R.id.realTimeInfoFragment  -> {
                    mNavController.navigate(R.id.action_realTimeInfoFragment_to_deviceSettingFragment)
                }
                R.id.basicInfoFragment -> {
                    mNavController.navigate(R.id.action_basicInfoFragment_to_deviceSettingFragment)
                }
                R.id.historicalInfoFragment -> {
                    mNavController.navigate(R.id.action_historicalInfoFragment_to_deviceSettingFragment)
                }
                else -> {
                    // Any unlisted destination navigates by destination id instead of a defined
                    // action.
                    mNavController.navigate(R.id.deviceSettingFragment)
                }
            }
        }
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
        // Pull-to-refresh repeats the onResume requests and, on the history or settings page,
        // flips a LiveData flag for that page to reload; needUpdateMqttData is set for the
        // ViewModel to consume.
        binding.srlDeviceDetail.setOnRefreshListener {
            //刷新升级信息
            mViewModel.getDeviceOtaStatus(mViewModel.mInvDevModel?.id ?: 0)
            mViewModel.getFirmwareLoggerLatestVersion(mViewModel.mInvDevModel?.gatewayId ?: 0)
            mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)
            mViewModel.mInvDevModel?.serialNumber?.let { mViewModel.getAccessoriesList(it) }
            when (mNavController.currentDestination?.id) {
                R.id.historicalInfoFragment -> {
                    mViewModel.getCharViewData.value = true
                }
                R.id.deviceSettingFragment -> {
                    mViewModel.notifySettingUpData.value = true
                }

            }
            mViewModel.needUpdateMqttData = true
            // The spinner is cleared after a fixed 3 s even if responses are still pending; a
            // faster detail response clears it earlier.
            HandlerUtil.runOnUiThreadDelay({
                binding.srlDeviceDetail.isRefreshing = false
            }, 3000)
        }
        // NavController Listener
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            binding.srlDeviceDetail.isEnabled = true
            // Each change first restores the defaults (refresh enabled, icon and tab strip
            // visible, device name as title via mPageIndex), then the when below hides or retitles
            // per destination; destinations not listed keep the defaults.
            updateTitleByNav(mPageIndex)
            toolbarRightIcon?.visibility = View.VISIBLE
            binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.VISIBLE
            when (destination.id) {
                R.id.deviceSettingFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_device_inverter_control)
                    // The 3K offline model check comes first and a detail status of 0 second; all
                    // three branches hide the tab strip, and only the last keeps the icon,
                    // resetting its image from the delete icon used on the time-period page.
                    if (DeviceTypeUtil.is3KwOffLineDevice(mViewModel.getDeviceModelCode())) {
                        //离线的3K不让进行控制配置
                        toolbarRightIcon?.visibility = View.GONE
                        binding.loutDeviceTabContainer.flInvDetailContainer.visibility =
                            View.GONE
                    } else if (mViewModel.mInvDeviceDetailModel?.status == 0) {
                        //如果设备离线了，不让进设置页面
                        toolbarRightIcon?.visibility = View.GONE
                        binding.loutDeviceTabContainer.flInvDetailContainer.visibility =
                            View.GONE
                    } else {
                        toolbarRightIcon?.visibility = View.VISIBLE
                        toolbarRightIcon?.setImageResource(R.drawable.icon_ipc_set)
                        binding.loutDeviceTabContainer.flInvDetailContainer.visibility =
                            View.GONE
                    }
                }
                R.id.timePeriodSettingFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_device_period_time_setting)
                    toolbarRightIcon?.visibility = View.VISIBLE
                    toolbarRightIcon?.setImageResource(R.drawable.icon_delete_video)
                    binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.GONE
                }
                R.id.advanceSettingInputPwdFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_ctrl_advance_setting)
                    toolbarRightIcon?.visibility = View.GONE
                    binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.GONE
                }
                R.id.advanceSettingFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_ctrl_advance_setting)
                    toolbarRightIcon?.visibility = View.GONE
                    binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.GONE
                }
                R.id.deviceNameFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_common_text_device_name)
                    toolbarRightIcon?.visibility = View.GONE
                    binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.GONE
                }
                R.id.generatorSettingFragment -> {
                    // Swipe refresh is disabled only here and on the auxiliary contact page; the
                    // next destination change turns it back on.
                    binding.srlDeviceDetail.isEnabled = false
                    toolbarTitle?.text = getString(R.string.hn_inverter_generator_port_use_set)
                    toolbarRightIcon?.visibility = View.GONE
                    binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.GONE
                }
                R.id.aUXContactSettingFragment -> {
                    binding.srlDeviceDetail.isEnabled = false
                    toolbarTitle?.text = getString(R.string.hn_inverter_dry_contact_set)
                    toolbarRightIcon?.visibility = View.GONE
                    binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.GONE
                }
                //其他的不处理
            }
        }
        // Retry from the no-network view repeats the OTA, firmware and detail requests but not the
        // accessories list; a detail response hides clNoNet again.
        binding.btnTryAgain.setSafeOnClickListener {
            showProgressLoading()
            mViewModel.getDeviceOtaStatus(mViewModel.mInvDevModel?.id ?: 0)
            mViewModel.getFirmwareLoggerLatestVersion(mViewModel.mInvDevModel?.gatewayId ?: 0)
            mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)
        }
        // Runs after the NavController lookup above, since tab selection navigates with it.
        initTabContainer()
        observe()
    }

    /**
     * Tab栏
     */
    private fun initTabContainer() {
        // Titles and both icon arrays are indexed in parallel, so their order must match
        // updateTitle's 0 real-time, 1 historical, 2 basic.
        val mTitles = arrayOf(
            getString(R.string.hn_device_real_time_info),
            getString(R.string.hn_device_historical_info),
            getString(R.string.hn_device_basic_info)
        )
        val mTabEntities = ArrayList<CustomTabEntity>()
        val mIconUnSelectIds = intArrayOf(
            R.drawable.icon_home_real_time_info,
            R.drawable.icon_home_historical_info,
            R.drawable.icon_home_basic_info
        )
        val mIconSelectIds = intArrayOf(
            R.drawable.icon_home_real_time_info_unchoose,
            R.drawable.icon_home_historical_info_unchoose,
            R.drawable.icon_home_basic_info_unchoose
        )
        //"实时","历史","基本"
        mTitles.indices.forEach { i ->
            mTabEntities.add(
                TabEntity(
                    mTitles[i],
                    mIconUnSelectIds[i],
                    mIconSelectIds[i]
                )
            )
        }

        binding.loutDeviceTabContainer.ctlDeviceTabContainerLayout.apply {
            setTabData(mTabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                // Selecting a tab navigates; reselecting the current tab only logs.
                override fun onTabSelect(position: Int) {
                    ViseLog.d("onTabSelect position = $position")
                    updateTitle(position)
                }

                override fun onTabReselect(position: Int) {
                    ViseLog.d("onTabReselect position = $position")
                }
            })
        }
    }

    private fun observe() {
        //Observe data changed
        mViewModel.sendUpdateR.observe(this) {
            // Each sendUpdateR emission pushes the next setDeviceMqtt(true) back to 30 s from now,
            // replacing any 240 s wait.
            HandlerUtil.removeRunnable(deviceFunctionRun)
            HandlerUtil.runOnUiThreadDelay(deviceFunctionRun, 30000)
        }
        mViewModel.isNetworkError.observe(this) {
            // Only true is handled; every loading flag and spinner is reset so a later retry
            // starts with no loading state, and the no-network view replaces the content.
            if (it) {
                binding.clNoNet.visibility = View.VISIBLE
                binding.flDeviceContent.visibility = View.GONE
                mViewModel.loadingState.value = false
                mViewModel.isLoadingData = false
                mViewModel.isLoadingVoltData = false
                closeProgressLoading()
                binding.srlDeviceDetail.isRefreshing = false
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        }
        mViewModel.mGetDeviceDetailMD.observe(this) { res ->
            closeProgressLoading()
            // Any response, success or not, closes loading and shows the content; only a success
            // touches the property map.
            binding.clNoNet.visibility = View.GONE
            binding.flDeviceContent.visibility = View.VISIBLE
            binding.srlDeviceDetail.isRefreshing = false
            if (res.success) {
                res.data?.properties?.forEach {
                    // Properties without an identifier are skipped and a null value is stored as
                    // an empty string; if mInvMqttPropertyMap is null every put does nothing.
                    if (it.identifier != null) {
                        mViewModel.mInvMqttPropertyMap?.put(it.identifier!!, it.value ?: "")

                        //记录接口返回的SOC
                        if ("SOC" == it.identifier) {
                            WriterLogUtil.log("soc", "通过接口，获取设备详情，返回的soc${it.value ?: ""}")
                        }
                    }
                }
                //取首页缓存的数据
                val tempModel = DevicePhysicHandleUtils.getPropertyMapById(mViewModel.mInvDevModel?.id ?: 0).get("HomeDeviceShowData")
                //缓存数据的时间
                var tempSocTime: Long = 0
                // With no stored time tempSocTime stays 0, so the age check below fails and the
                // cache is ignored; a non-Long value also falls back to 0.
                DevicePhysicHandleUtils.getPropertyMapById(mViewModel.mInvDevModel?.id ?: 0).get("HomeDeviceShowDataTime")?.let {
                    tempSocTime = it as? Long ?: 0
                }
                val todTime = Calendar.getInstance().timeInMillis
                // Cached home values override the API ones only when under 60 s old: cached at t
                // and checked at t + 45000 ms gives 45000 < 60000, so the powers, SOC and status
                // are replaced; at t + 65000 the API values stand.
                if (tempModel is HomeDeviceShowData && todTime - tempSocTime < 60000) {
                    // Each cached power is stored as a Double under the property name the map
                    // uses, e.g. solarPower to GenerationPower and genPower to GENPower.
                    tempModel.solarPower?.toDouble()?.let() {
                        Log.e("liu", "solarPower = ${it}")
                        mViewModel.mInvMqttPropertyMap?.put("GenerationPower", it)
                    }
                    tempModel.loadPower?.toDouble()?.let() {
                        Log.e("liu", "loadPower = ${it}")
                        mViewModel.mInvMqttPropertyMap?.put("TotalLoadPower", it)
                    }
                    tempModel.batteryPower?.toDouble()?.let() {
                        Log.e("liu", "batteryPower = ${it}")
                        mViewModel.mInvMqttPropertyMap?.put("BatteryPower", it)
                    }
                    tempModel.gridPower?.toDouble()?.let() {
                        Log.e("liu", "gridPower = ${it}")
                        mViewModel.mInvMqttPropertyMap?.put("GridTotalPower", it)
                    }
                    tempModel.genPower?.toDouble()?.let() {
                        Log.e("liu", "gridPower = ${it}")
                        mViewModel.mInvMqttPropertyMap?.put("GENPower", it)
                    }
                    // A null cached SOC leaves whatever SOC the map already holds, from the API or
                    // an earlier push, and is only logged.
                    tempModel.soc?.let {
                        Log.e("liu", "soc = ${it}")
                        WriterLogUtil.log("soc", "获取到了设备详情的数据，但是推送的SOC数据为不为null，将soc数据进行负值soc=$it")
                        mViewModel.mInvMqttPropertyMap?.put("SOC", it)
                    } ?: kotlin.run {
                        WriterLogUtil.log("soc", "获取到了设备详情的数据，但是推送的SOC数据为null，soc 不给值 直接用map的${mViewModel.mInvMqttPropertyMap?.get("SOC")}")
                    }
                    tempModel.deviceStatus?.let {
                        Log.e("liu", "deviceStatus=${it}")
                        // Status is stored as a Double, e.g. 1 becomes 1.0.
                        mViewModel.mInvMqttPropertyMap?.put("DeviceStatus", it * 1.0)
                    }
                }
                ViseLog.i("发送刷新数据")
                // Posted with an empty bean only after the map is merged, so whatever observes
                // mUpdateMqttProperty reads the combined values.
                mViewModel.mUpdateMqttProperty.postValue(EbMqttPropertyBean())
            }
        }
    }

    /**
     * 处理token失效的问题
     * MQTT断开连接后刷新一下token
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveMqttRefreshToken(ebMqttRefreshToken: EbMqttRefreshToken) {
        ViseLog.i("Mqtt已经断开连接，刷新一下token防止重连失败")
        // The reload runs only when a network is available; BACKGROUND delivery keeps it off the
        // main thread when the event is posted from there.
        if (NetworkStateUtils.isNetworkAvailable()) {
            mViewModel.getDeviceDetail(mViewModel.mInvDevModel?.id ?: 0)
        }
    }

    /**
     * 处理登录设备返回的属性更新
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveMqttPropertyUpdate(ebMqttPropertyBean: EbMqttPropertyBean) {
        ViseLog.i("mqtt", "收到Mqtt属性通知设备ID:${ebMqttPropertyBean.deviceId}")
        // Events for other devices are ignored; the map is fetched again by id before posting, and
        // postValue is used because this handler may run off the main thread.
        if (mViewModel.mInvDevModel?.id == ebMqttPropertyBean.deviceId) {
            WriterLogUtil.log("soc_Property", "MQTT 收到了设备的属性推送，开始刷新数据 收到的设备属性 soc= ${ebMqttPropertyBean.propertyDataModel?.SOC}")
            mViewModel.mInvMqttPropertyMap = DevicePhysicHandleUtils.getPropertyMapById(mViewModel.mInvDevModel?.id ?: 0)
            mViewModel.mUpdateMqttProperty.postValue(ebMqttPropertyBean)
        }
    }

    /**
     * 处理登录设备返回的方法通知
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveMqttFunctionUpdate(ebMqttFunctionBean: EbMqttFunctionBean) {
        ViseLog.i("soc——Function", "收到Mqtt功能通知设备ID:${ebMqttFunctionBean.deviceId}")
        if (mViewModel.mInvDevModel?.id != null) {
            WriterLogUtil.log("soc——Function", "实时数据页面  收到Function 推送 ebMqttFunctionBean.deviceId=${ebMqttFunctionBean.deviceId}   \nmViewModel.mInvDevModel?.id=${mViewModel.mInvDevModel?.id}")
        } else {
            WriterLogUtil.log("soc——Function", "实时数据页面  收到Function 推送 ebMqttFunctionBean.deviceId=${ebMqttFunctionBean.deviceId}   \nmViewModel.mInvDevModel?.id=  null")
        }
        // Only a matching device id is forwarded to mUpdateMqttFunction; both branches just log
        // otherwise.
        if (mViewModel.mInvDevModel?.id == ebMqttFunctionBean.deviceId) {
            WriterLogUtil.log("soc——Function", "实时数据页面 收到Function 实时数据页面 收到的消息 ebMqttFunctionBean=${ebMqttFunctionBean}")
            mViewModel.mUpdateMqttFunction.postValue(ebMqttFunctionBean)
        } else {
            WriterLogUtil.log("soc——Function", "设备想起 实时数据页面 收到的消息 ebMqttFunctionBean=${ebMqttFunctionBean}")
        }
    }
    /**
     * 处理设备上下线通知
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveDeviceOnlineChange(ebMqttPlantBean: EbMqttDeviceOnlineBean) {
        // Debounce: repeated online/offline events within 2 s cancel the pending reload, so a
        // burst yields one getDeviceDetail call 2 s after the last event.
        if (ebMqttPlantBean.deviceId == mViewModel.mInvDevModel?.id) {
                HandlerUtil.removeRunnable(dataRunnable)
                HandlerUtil.runOnUiThreadDelay(dataRunnable, 2000)
        }
    }

    /**
     * 更新标题
     */
    private fun updateTitle(page: Int) {
        // Called on tab selection; records the page so the destination listener's updateTitleByNav
        // reuses the same index, and values outside 0..2 only update mPageIndex.
        mPageIndex = page
        when (page) {
            0 -> {
                mNavController.navigate(R.id.realTimeInfoFragment)
                toolbarTitle?.text = mViewModel.mInvDevModel?.deviceName
            }
            1 -> {
                mNavController.navigate(R.id.historicalInfoFragment)
                toolbarTitle?.text = mViewModel.mInvDevModel?.deviceName
            }
            2 -> {
                mNavController.navigate(R.id.basicInfoFragment)
                toolbarTitle?.text = mViewModel.mInvDevModel?.deviceName
            }
        }
    }

    /**
     * Sets the same titles without navigating; every valid index shows the device name, so the
     * index only decides whether the title changes at all.
     */
    private fun updateTitleByNav(page: Int) {
        mPageIndex = page
        when (page) {
            0 -> {
                toolbarTitle?.text = mViewModel.mInvDevModel?.deviceName
            }
            1 -> {
                toolbarTitle?.text = mViewModel.mInvDevModel?.deviceName
            }
            2 -> {
                toolbarTitle?.text = mViewModel.mInvDevModel?.deviceName
            }
        }
    }

    /**
     * Hardware back and the toolbar navigation icon share checkBackUp.
     */
    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        // In landscape, back only returns to portrait and the screen is not left.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横转竖
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            val destinationId = mNavController.currentDestination?.id
            val rootId = mNavController.graph.startDestinationId
            // The start destination and the three tab pages finish the activity rather than
            // stepping back between tabs.
            val isTabPage = destinationId == rootId
                || destinationId == R.id.realTimeInfoFragment
                || destinationId == R.id.historicalInfoFragment
                || destinationId == R.id.basicInfoFragment
            if (isTabPage) {
                finish()
            } else if (destinationId == R.id.advanceSettingFragment) {
                // Pops up to and including the password page, so back from advanced settings skips
                // the password entry and lands on the page before it.
                mNavController.popBackStack(R.id.advanceSettingInputPwdFragment, true)
            } else {
                // Every other page uses the inherited back handling.
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the historical page reacts to rotation: landscape hides the tab strip, icon and
        // title, and portrait shows them again.
        mNavController.currentDestination?.let { destination ->
            when (destination.id) {
                R.id.historicalInfoFragment -> {
                    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        //横屏时隐藏Tab栏和标题
                        binding.loutDeviceTabContainer.flInvDetailContainer.visibility = View.GONE
                        toolbarRightIcon?.visibility = View.GONE
                        toolbarTitle?.visibility = View.GONE

                    } else {
                        //竖屏时显示Tab栏和标题
                        binding.loutDeviceTabContainer.flInvDetailContainer.visibility =
                            View.VISIBLE
                        toolbarRightIcon?.visibility = View.VISIBLE
                        toolbarTitle?.visibility = View.VISIBLE
                    }

                }
            }
        }
        // Language is applied again after every configuration change.
        initAppLanguage()
    }

}
