/*
 * Runs the home screen of an energy-monitoring app: it shows the selected plant's power flows, a
 * station picker, four data popups and a sliding profile menu. Data arrives two ways:
 * HomeMainModel loads stations, devices, member info, invites and upgrade info into LiveData that
 * initObserve watches, and EventBus handlers receive MQTT pushes on a background thread and post
 * UI work through runOnUiThread. A device list result publishes an MQTT subscribe request and
 * calls getStationInfo, and the mStationInverters result runs dealStationSelect, which requests
 * popup data drawn by upPopData and upPowerAnimByDeviceMqttData. The isPaused flag, set in
 * onResume and onPause, gates animation redraws and the periodic device-function runnable, while
 * currDataPop records which lateinit data popup was opened last.
 */
package com.calnetro.energy.home.main

import android.Manifest
import android.animation.FloatEvaluator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.PopupWindow

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.base.wiget.networkmonitor.enums.NetworkState
import com.calnetro.energy.base.wiget.networkmonitor.interfaces.NetworkMonitor
import com.calnetro.energy.base.wiget.networkmonitor.util.NetworkStateUtils
import com.calnetro.energy.common.ARouterUri
import com.calnetro.energy.eventbus.EbAddDevice
import com.calnetro.energy.eventbus.EbAddPlant
import com.calnetro.energy.eventbus.EbDeletePlant
import com.calnetro.energy.eventbus.EbModifyPlant
import com.calnetro.energy.eventbus.EbMqttConnectStatus
import com.calnetro.energy.eventbus.EbMqttConnected
import com.calnetro.energy.eventbus.EbMqttDeviceOnlineBean
import com.calnetro.energy.eventbus.EbMqttFunctionBean
import com.calnetro.energy.eventbus.EbMqttPlantBean
import com.calnetro.energy.eventbus.EbMqttPlantDeviceStatusBean
import com.calnetro.energy.eventbus.EbMqttPlantShare
import com.calnetro.energy.eventbus.EbMqttPropertyBean
import com.calnetro.energy.eventbus.EbMqttRefreshToken
import com.calnetro.energy.eventbus.EbMqttStopPlantShare
import com.calnetro.energy.home.R
import com.calnetro.energy.home.adapter.HomePopStationAdapter
import com.calnetro.energy.home.databinding.ActivityHomeMainBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.home.util.HomePopupWindowUtils
import com.calnetro.energy.home.view.CustomRefreshHeader
import com.calnetro.energy.home.view.SlidingMenu
import com.calnetro.energy.push.FcmPushController
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.GlideUtil
import com.calnetro.energy.utils.GsonUtil
import com.calnetro.energy.utils.NormalUtil
import com.calnetro.energy.utils.PlantUnitUtil
import com.calnetro.energy.utils.TimeUtils
import com.calnetro.energy.utils.UnitConvertUtils
import com.calnetro.energy.utils.WebUtil
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.MqttDataModel
import com.calnetro.network.data.MqttRequestAndRespondModel
import com.calnetro.network.data.PersonalInfoModel
import com.calnetro.network.data.PlantDeviceModel
import com.calnetro.network.data.PlantInviteModel
import com.calnetro.network.data.PlantPropertiesModel
import com.calnetro.network.data.StationModel
import com.calnetro.network.data.UpgradeInfoModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.util.Calendar

import kotlin.math.abs

import kotlinx.coroutines.isActive

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("DEPRECATION")
class HomeMainActivity : BaseBindingActivity<ActivityHomeMainBinding>() {
    /**
     * The four data popups are lateinit and assigned only in the tile click handlers; hadPopShow
     * and upPopData read one only when currDataPop names it, and currDataPop is set just before
     * that assignment, so the string guards popups that were never opened.
     */
    lateinit var calneTroPopupWindow: PopupWindow
    lateinit var gridPopupWindow: PopupWindow
    lateinit var solarPopupWindow: PopupWindow
    lateinit var homePopupWindow: PopupWindow
    /**
     * Maps the sliding-menu fraction to the content overlay alpha; created in setupSlidingMenu,
     * which initView runs from initData.
     */
    private lateinit var mAlphaEvaluator: FloatEvaluator
    /**
     * Assigned when the station name is tapped; the adapter's item click dismisses it, and that
     * click can only come from this popup after it exists.
     */
    private lateinit var mStationPopWindow: PopupWindow
    /**
     * Holds the current share-invite dialog so handlePlantShareReceive opens at most one at a
     * time.
     */
    private var mPlantShareDialog: MaterialDialog? = null
    /**
     * Kept so checkAppUpgrade returns early while an update dialog is still showing.
     */
    private var mAppUpgradeDialog: MaterialDialog? = null
    /**
     * Time of the previous back press, compared in handleBackPressed against a 2000 ms window.
     */
    private var mLastPressBackTime = 0L
    private lateinit var mHomePopStationAdapter: HomePopStationAdapter
    /**
     * Starts true and is false only between onResume and onPause; upPowerAnimByDeviceMqttData
     * returns early while it is true, and receiveDeviceDataChange checks it before refreshing
     * popup data.
     */
    private var isPaused = true

    // Re-posts itself so the device function switch is sent periodically while the page is shown
    val deviceFunctionRun: Runnable by lazy {
        Runnable {
            sendDevicePFunctionSwitch()
        }
    }

    /**
     * Created lazily with the factory from InjectorUtil; ViewModelProvider hands back the same
     * HomeMainModel for this activity across configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getHomeMainFactory()).get(HomeMainModel::class.java)
    }

    /**
     * Sets both publish flags so the first device and plant lists trigger MQTT subscriptions,
     * builds the station adapter, wires views, clicks and observers, then loads stations when a
     * network is available.
     */
    override fun initData() {
        mViewModel.isShouldPublishTopic = true
        mViewModel.isShouldPublishPlantTopic = true
        isShowNoNetPopupWindow(true)
        setPopDropDownView(binding.idContent.clTopView)
        // Picking a station stores it as current in the view model and through MKDataUtil, shows
        // its name and closes the station popup; position indexes the same list the mStationInfos
        // observer gave the adapter.
        mHomePopStationAdapter =
            HomePopStationAdapter(ArrayList()) { _, position ->
                ViseLog.e("position = $position")
                mViewModel.currStationModel = mViewModel.mStationInfos.value?.data?.get(position)
                MKDataUtil.putCurrPlantModel(mViewModel.currStationModel)
                binding.idContent.tvStationName.text =
                    mViewModel.mStationInfos.value?.data?.get(position)?.name ?: ""
                mStationPopWindow.dismiss()
            }
        initView()
        handleClick()
        initObserve()
        // Offline at start, stations are requested later by onNetWorkStateChange once WIFI or
        // CELLULAR returns.
        if (NetworkStateUtils.isNetworkAvailable()) {
            mViewModel.getAllStation()
        }
        // A stored push token is handed to FcmPushController again when this screen starts.
        val pushToken = MKDataUtil.getPushToken()
        if (!pushToken.isNullOrEmpty()) {
            MKDataUtil.getPushToken()?.let { FcmPushController.savePushToken(it) }
        }

    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires; the grant result is not used.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean -> }

    /**
     * Sends the device switch, cancels any pending copy of deviceFunctionRun and reposts it after
     * 4 * 60 * 1000 = 240000 ms, so the send repeats every four minutes until onPause removes the
     * runnable.
     */
    private fun sendDevicePFunctionSwitch() {
        mViewModel.setDeviceMqtt(true)
        HandlerUtil.removeRunnable(deviceFunctionRun)
        HandlerUtil.runOnUiThreadDelay(deviceFunctionRun, 4 * 60 * 1000)
    }

    /**
     * On WIFI or CELLULAR with a usable network it reloads member info, pending invites (argument
     * "0") and stations; NONE only logs.
     */
    @NetworkMonitor
    override fun onNetWorkStateChange(networkState: NetworkState) {
        super.onNetWorkStateChange(networkState)
        ViseLog.i("onNetWorkStateChange  networkState = $networkState")
        when (networkState) {
            NetworkState.NONE -> {
                ViseLog.i("NetworkState.NONE")
            }
            NetworkState.WIFI, NetworkState.CELLULAR -> {
                if (NetworkStateUtils.isNetworkAvailable()) {
                    mViewModel.getMemberInfo()
                    mViewModel.getPlantInvite("0")
                    // A plant edited or deleted earlier left needRefreshPlantDate set; the name is
                    // shown from the in-memory model and the flag cleared before the fresh station
                    // list arrives.
                    if (mViewModel.needRefreshPlantDate) {
                        binding.idContent.tvStationName.text = mViewModel.currStationModel?.name
                        mViewModel.needRefreshPlantDate = false
                    }
                    mViewModel.getAllStation()
                }
            }
            else -> {}
        }
    }

    /**
     * Runs on an EventBus background thread; setting the flag makes publishTopic resubscribe when
     * the reloaded device list arrives, even if the device ids did not change.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveMqttConnectStatus(ebMqttConnectStatus: EbMqttConnectStatus) {
        mViewModel.isShouldPublishTopic = true
        mViewModel.getUserDeviceList()
    }

    /**
     * Re-sends plant subscriptions at once from the cached station list and the current station
     * instead of waiting for a reload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveMqttConnected(ebMqttConnectStatus: EbMqttConnected) {
        mViewModel.isShouldPublishPlantTopic = true
        mViewModel.mStationInfos.value?.data?.let { mViewModel.publishPlantsTopic(it) }
        mViewModel.currStationModel?.let { mViewModel.publishPlantTopic(it) }
    }

    /**
     * Replaces the current station id, so unless some station carries that id the next
     * mStationInfos result falls back to the first station; needRefreshPlantDate makes onResume
     * reload stations.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveDeletePlant(ebDeviceInviteBean: EbDeletePlant) {
        mViewModel.currStationModel?.id = -1000011
        mViewModel.isShouldPublishPlantTopic = true
        mViewModel.needRefreshPlantDate = true
    }

    /**
     * Points the current station at the new plant id so the following getAllStation result selects
     * that plant by id.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveAddOrModifyPlant(evAddPlant: EbAddPlant) {
        mViewModel.currStationModel?.id = evAddPlant.plantId
        mViewModel.isShouldPublishPlantTopic = true
        mViewModel.getAllStation()
    }

    /**
     * The device set changed, so the next device list is resubscribed regardless of the id
     * comparison in publishTopic.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveAddOrRemoveDev(evAddPlant: EbAddDevice) {
        mViewModel.isShouldPublishTopic = true
        mViewModel.getUserDeviceList()
    }

    /**
     * Copies each provided field of the edit event into the current station in place, then flags
     * needRefreshPlantDate so onResume shows the new name and reloads stations.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveModifyPlant(ebDeviceInviteBean: EbModifyPlant) {
        mViewModel.needRefreshPlantDate = true
        if (ebDeviceInviteBean.plantName.isNotEmpty()) {
            mViewModel.currStationModel?.name = ebDeviceInviteBean.plantName
        }
        if (ebDeviceInviteBean.symbol.isNotEmpty()) {
            mViewModel.currStationModel?.currencySymbol = ebDeviceInviteBean.symbol
        }
        if (ebDeviceInviteBean.currency.isNotEmpty()) {
            mViewModel.currStationModel?.currencyUnit = ebDeviceInviteBean.currency
        }
        if (ebDeviceInviteBean.timezone != null) {
            mViewModel.currStationModel?.timeZone = ebDeviceInviteBean.timezone
        }
        if (ebDeviceInviteBean.type != null) {
            Log.e("dbg","ebDeviceInviteBean.type=${ebDeviceInviteBean.type}")
            mViewModel.currStationModel?.type = ebDeviceInviteBean.type!!
        }
    }

    /**
     * A share notification only reloads pending invites; handlePlantShareReceive then decides
     * whether a dialog appears.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receivePlantInvite(ebFamilyInviteBean: EbMqttPlantShare) {
        ViseLog.i("收到通知，家庭邀请的通知")
        mViewModel.getPlantInvite("0")
    }

    /**
     * Ignores pushes for plants other than the current one; the merge, the power animation and,
     * with a data popup open, a popup data reload all run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receivePlantDataChange(ebMqttPlantBean: EbMqttPlantBean) {
        val plantId = ebMqttPlantBean.plantId
        if (plantId == mViewModel.currStationModel?.id) {
            ebMqttPlantBean.propertyDataModel?.let { propertyDataModel ->
                runOnUiThread {
                    // A push without a time is not merged, but the animation still redraws from
                    // the existing mRefreshData.
                    ebMqttPlantBean.time?.let {
                        mViewModel.dealPlantProperMqttData(
                            propertyDataModel, it
                        )
                    }
                    upPowerAnimByDeviceMqttData(mViewModel.mRefreshData)
                    if (hadPopShow()) {
                        mViewModel.getHomePopData()
                    }
                }
            }
        }

    }

    /**
     * Stores the device's GENPortUseSet when both it and the device id are present, then reruns
     * dealStationSelect on the UI thread so the station view, including the generator section
     * chosen by plantHadGen, is rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveMqttPropertyUpdate(ebMqttPropertyBean: EbMqttPropertyBean) {
        ViseLog.i("收到Mqtt属性通知设备ID:${ebMqttPropertyBean.deviceId}")
        ebMqttPropertyBean.propertyDataModel?.let {
            it.GENPortUseSet?.toDouble()?.let { genSet ->
                ebMqttPropertyBean.deviceId?.let { devId ->
                    mViewModel.upDeviceGenPortUseSetValue(devId, genSet)
                }
            }
        }
        runOnUiThread {
            dealStationSelect()
        }
    }

    /**
     * A device status change in a plant reloads the whole station list, which reselects the
     * current station and resets the empty-state views.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receivePlantDeviceStatusChange(ebMqttPlantBean: EbMqttPlantDeviceStatusBean) {
        mViewModel.getAllStation()
    }

    /**
     * Caches the device's real-time function data keyed by the device id string, then on the UI
     * thread either recomputes popup figures, when a popup is open and the screen is resumed, or
     * redraws the power animation.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveDeviceDataChange(ebMqttPlantBean: EbMqttFunctionBean) {
        WriterLogUtil.log("首页收到mqtt推送数据 ebMqttPlantBean.deviceId.toString()=${ebMqttPlantBean.deviceId}-------$ebMqttPlantBean")
        ebMqttPlantBean.functionDataModel?.let { fuctionData ->
            ebMqttPlantBean.time?.let { time ->
                mViewModel.putDeviceRealTimeData(
                    ebMqttPlantBean.deviceId.toString(), fuctionData, time
                )
            }
        }
        runOnUiThread {
            if (hadPopShow() && !isPaused) {
                mViewModel.upPlantProperTiesData()
            } else {
                upPowerAnimByDeviceMqttData(mViewModel.mRefreshData)
            }
        }

    }

    /**
     * Online state is refreshed by reloading the device list, whose observer also rechecks
     * subscriptions and requests station info.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveDeviceOnlineChange(ebMqttPlantBean: EbMqttDeviceOnlineBean) {
        runOnUiThread {
            mViewModel.getUserDeviceList()
        }
    }

    /**
     * Requests getHasUnRead when a network is available; in this activity its result only updates
     * the message red dot.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveMqttRefreshToken(ebMqttRefreshToken: EbMqttRefreshToken) {
        ViseLog.i("Mqtt已经断开连接，刷新一下token防止重连失败")
        if (NetworkStateUtils.isNetworkAvailable()) {
            mViewModel.getHasUnRead()
        }
    }

    /**
     * When isActive is true the stop-share message is shown in an OK dialog and stations reload;
     * otherwise needRefreshPlantDate defers the reload to onResume.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun receiveStopShareShare(ebMqttPlantBean: EbMqttStopPlantShare) {
        runOnUiThread {
            if (isActive) {
                ebMqttPlantBean.bodyInfo?.let {
                    DialogUtils.showOkDialog(
                        this,
                        it,
                        getString(R.string.hn_common_ok),
                        imgRes = R.drawable.icon_dlg_pic_awarn
                    )
                }
                mViewModel.getAllStation()
            } else {
                mViewModel.needRefreshPlantDate = true
            }
        }
    }

    /**
     * Binds the view model's LiveData to the UI; observers are delivered on the main thread while
     * the activity is started or resumed.
     */
    private fun initObserve() {
        // A network error stops the spinner and the pull-to-refresh, shows a toast and clears the
        // open popup with null data; false hides the no-network popup.
        mViewModel.isNetworkError.observe(this) { state ->
            if (state) {
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
                binding.idContent.srHomeSmartRefreshLayout.finishRefresh()
                upPopData(null)
            } else {
                dismissNoNetPopWindow()
            }
        }
        // An empty or null station list shows the no-plant view and stops; otherwise it subscribes
        // plant topics, fills the picker and chooses the current station.
        mViewModel.mStationInfos.observe(this) {
            dismissNoNetPopWindow()
            binding.idContent.srHomeSmartRefreshLayout.finishRefresh()
            MKDataUtil.putAllStationList(it.data)
            if (it.data.isNullOrEmpty()) {
                binding.idContent.tvStationName.visibility = View.GONE
                binding.idContent.ivPopDown.visibility = View.GONE
                binding.idContent.llDataView.visibility = View.GONE
                binding.idContent.llNoPlant.visibility = View.VISIBLE
                binding.idContent.llNoDevices.visibility = View.GONE
                return@observe
            }
            it.data?.let { it1 -> mViewModel.publishPlantsTopic(it1) }
            binding.idContent.tvStationName.visibility = View.VISIBLE
            binding.idContent.ivPopDown.visibility = View.VISIBLE
            // Until dealStationSelect sees a device count, the no-devices view stays visible and
            // the data view hidden.
            binding.idContent.llDataView.visibility = View.GONE
            binding.idContent.llNoPlant.visibility = View.GONE
            binding.idContent.llNoDevices.visibility = View.VISIBLE
            mHomePopStationAdapter.setList(it.data as ArrayList<StationModel>)
            // When the view model has no current station, the one last saved through MKDataUtil is
            // tried first.
            if (mViewModel.currStationModel == null) {
                val currStationModel =
                    MKDataUtil.getCurrPlantModel(StationModel::class.java) as StationModel?
                if (currStationModel != null) {
                    mViewModel.currStationModel = currStationModel
                }
            }
            // Matches by id and keeps the list's fresh copy; a missing id falls back to the first
            // entry. Example: saved id 7 with list ids [3, 5] selects station 3, with [5, 7] the
            // list's station 7.
            if (mViewModel.currStationModel != null) {
                val dataIsContains = it.data?.find { (it.id == mViewModel.currStationModel?.id) }
                if (dataIsContains == null) {
                    mViewModel.currStationModel = it.data?.get(0)
                    binding.idContent.tvStationName.text = mViewModel.currStationModel?.name
                } else {
                    mViewModel.currStationModel = dataIsContains
                    binding.idContent.tvStationName.text = mViewModel.currStationModel?.name
                }
            } else {
                mViewModel.currStationModel = it.data?.get(0)
                binding.idContent.tvStationName.text = mViewModel.currStationModel?.name
            }
            // Persisted so the restore step above can find the choice later.
            MKDataUtil.putCurrPlantModel(mViewModel.currStationModel)
            // Set after accepting a shared plant; clears needRefreshPlantDate and loads popup data
            // for the newly selected plant.
            if (mViewModel.needGetPlatDataByShare) {
                mViewModel.needRefreshPlantDate = false
                mViewModel.getHomePopData()
            }
        }
        // The station info result ends the pull-to-refresh and redraws the current station's
        // state.
        mViewModel.mStationInverters.observe(this) {
            binding.idContent.srHomeSmartRefreshLayout.finishRefresh()
            dealStationSelect()

        }
        mViewModel.currPlantChange.observe(this) { }
        // On success a country code is stored only if none is saved yet, then the profile is
        // cached and shown; failures are logged.
        mViewModel.mMemberInfoMD.observe(this) {
            if (it.success) {
                if (TextUtils.isEmpty(MKDataUtil.getCountryCode())) {
                    MKDataUtil.putCountryCode(it.data?.countryCode)
                }
                MKDataUtil.putUserInfo(it.data)
                initUserInfo(it.data)
            } else {
                ViseLog.e(it.msg)
            }
        }
        mViewModel.mPlantInviteMD.observe(this) {
            if (it.success)
                handlePlantShareReceive(it.data)
        }
        // On a successful answer, sharePlantId, set in the dialog's okClick, becomes the current
        // station id so the reloaded list selects the shared plant; it is reset to 0 and
        // needGetPlatDataByShare makes the station observer load popup data. A refusal leaves
        // sharePlantId at 0, so nothing reloads.
        mViewModel.mHandlePlantInviteMD.observe(this) {
            if (it.success) {
                if (mViewModel.sharePlantId != 0L) {
                    mViewModel.currStationModel?.id = mViewModel.sharePlantId
                    mViewModel.isShouldPublishTopic = true
                    mViewModel.getAllStation()
                    mViewModel.getUserDeviceList()
                    mViewModel.sharePlantId = 0
                    mViewModel.needGetPlatDataByShare = true
                }
            } else {
                // Failed answers show the server message.
                ToastUtils.showToast(it.msg)
            }
        }
        // Null or 0 hides the alert icon, 1 or 2 shows it, and other values leave it as it was.
        mViewModel.mPlantAlertState.observe(this) {
            if (it == null) {
                binding.idContent.ivAlerts.visibility = View.GONE
            } else
                when (it) {
                    0 -> binding.idContent.ivAlerts.visibility = View.GONE
                    1, 2 -> binding.idContent.ivAlerts.visibility = View.VISIBLE
                }
        }
        // Popup figures feed the open popup, and then the power animation redraws from
        // mRefreshData rather than from this result.
        mViewModel.plantProperties.observe(this) {
            if (it.success) {
                upPopData(it.data)
                upPowerAnimByDeviceMqttData(mViewModel.mRefreshData)
            } else {
                upPopData(null)
            }
        }
        // Only successful results with data reach checkAppUpgrade.
        mViewModel.mGetAppUpgradeMD.observe(this) {
            if (it.success) {
                it.data?.let { it1 -> checkAppUpgrade(it1) }
            }
        }
        // A successful device list is cached, resubscribed when needed, sent the device function
        // switch and followed by getStationInfo.
        mViewModel.mAllDeviceListMD.observe(this) {
            binding.idContent.srHomeSmartRefreshLayout.finishRefresh()
            Log.e("dbg","mAllDeviceListMD")
            if (it.success) {
                MKDataUtil.putAllDeviceList(it.data)
                it.data?.let { it1 -> publishTopic(it1) }
                mViewModel.setDeviceMqtt(true)
                mViewModel.getStationInfo()
            }
        }
        // true shows a red dot on the Messages row of the profile menu; false or null clears it.
        mViewModel.mGetHasUnReadMD.observe(this) {
            if (it.success) {
                val hasMsg = it.data
                if (hasMsg == true) {
                    binding.idProfile.csiMessage.setRightTextUpdateTips(
                        null, ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_ota_upgrade_red_dot
                        )
                    )
                } else {
                    binding.idProfile.csiMessage.setRightTextUpdateTips(null, null)
                }
            }
        }
    }

    /**
     * Ids are concatenated into a signature string and the subscribe request is sent when the
     * publish flag is set or the signature differs from the last one sent. Example: ids [12, 3, 3]
     * give signature "1233" and subscribe the distinct list [12, 3].
     */
    private fun publishTopic(deviceList: List<PlantDeviceModel>) {
        val deviceIds: ArrayList<Long> = ArrayList()
        var tempDeviceId = ""
        for (deviceModel in deviceList) {
            // Devices without an id are left out of both the list and the signature.
            deviceModel.id?.let {
                deviceIds.add(it)
                tempDeviceId += it
            }
        }
        Log.e("dbg", "订阅1")
        if (mViewModel.isShouldPublishTopic || tempDeviceId != mViewModel.deviceTopID) {
            Log.e("dbg", "订阅2")
            // Clearing the flag and storing the signature makes later device lists with the same
            // ids skip the publish.
            mViewModel.isShouldPublishTopic = false
            mViewModel.deviceTopID = tempDeviceId
            val deviceTopIdIdsNonDuplicate = deviceIds.distinct()
            val deviceTopIdIdArrayNonDupesToList: ArrayList<Long> = arrayListOf()
            deviceTopIdIdsNonDuplicate.forEach {
                deviceTopIdIdArrayNonDupesToList.add(it.toLong())
            }
            Log.e("dbg", "订阅3")
            // The distinct ids go out with method app.device.subscribe and an rpc id built from
            // the member id, a dash and the current milliseconds.
            val data = MqttDataModel("", deviceTopIdIdArrayNonDupesToList)
            val rpcId: String =
                MKDataUtil.getMemberId().toString() + "-" + System.currentTimeMillis()
            val mqttData = MqttRequestAndRespondModel(
                rpcId, System.currentTimeMillis(), "app.device.subscribe", data, null
            )
            val topic = GsonUtil.gson().toJson(mqttData)
            ViseLog.i("topic = $topic")
            // Serialized with Gson and published on the member's device subscribe topic through
            // the application object.
            val topicNamePub = "/sys/" + MKDataUtil.getMemberId() + "/device/subscribe/post"
            BaseApplication.mAppContext.publishTopic(topicNamePub, topic)
        }
    }

    /**
     * Shows the profile name, avatar and region; null data leaves the views untouched.
     */
    private fun initUserInfo(dataModel: PersonalInfoModel?) {
        var userIcon: String? = null
        if (dataModel != null) {
            // Without a nickname the part of the username before '@' is shown, so a username like
            // name@host appears as name.
            if (dataModel.nickName == null) {
                binding.idProfile.tvName.text = dataModel.username?.substringBefore('@')
            } else {
                binding.idProfile.tvName.text = dataModel.nickName
            }
            // The avatar address without its query part is the cache key, so addresses ending
            // a.png?t=1 and a.png?t=2 share one entry.
            userIcon = dataModel.avatarUrl?.substringBefore('?')
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            val cacheMap = MKDataUtil.getImageCache<HashMap<String?, String>>(type)
            // On a hit the stored full address is loaded into the profile head; onResourceReady
            // copies the drawable into the main-screen head too, and returning false lets Glide
            // still set its own target.
            if (cacheMap != null && cacheMap.containsKey(userIcon)) {
                Glide.with(this).load(cacheMap[userIcon])
                    .circleCrop().listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // the cached address no longer loads, so it is dropped from the cache
                            cacheMap.remove(userIcon)
                            // Returning false leaves Glide's default failure handling in place.
                            MKDataUtil.putImageCache(cacheMap)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.idContent.ivMainHead.setImageDrawable(resource)
                            return false
                        }
                    })
                    .placeholder(
                        R.mipmap.icon_user_profile_default
                    ).into(
                        binding.idProfile.ivHead
                    )
            } else {
                // On a miss the cache is copied, the new key mapped to the full address and the
                // avatar loaded into both head views; the map is saved even when there is no
                // avatar.
                val temp: HashMap<String?, String?> = HashMap()
                cacheMap?.let { temp.putAll(it) }
                if (dataModel.avatarUrl != null) {
                    temp[userIcon] = dataModel.avatarUrl
                    Glide.with(this).load(dataModel.avatarUrl ?: "")
                        .circleCrop().placeholder(R.mipmap.icon_user_profile_default)
                        .into(binding.idProfile.ivHead)
                    Glide.with(this).load(dataModel.avatarUrl ?: "")
                        .circleCrop().placeholder(R.mipmap.icon_user_profile_default)
                        .into(binding.idContent.ivMainHead)
                }
                MKDataUtil.putImageCache(temp)
            }
            binding.idProfile.csiRegion.setRightText(dataModel.countryName, true)
        }
    }


    private fun initView() {
        setupSlidingMenu()
        setSmartRefreshLayout()
    }

    /**
     * Redraws the current station: device count picks the data or no-devices view, status picks
     * the connection label, capacity fills the solar title, and the background follows device type
     * and generator presence.
     */
    private fun dealStationSelect() {
        initAppLanguage()
        mViewModel.currStationModel?.let {
            // A null count leaves the visibility set by the station observer unchanged; 0 shows
            // the no-devices view.
            if (it.deviceCount != null && it.deviceCount!! > 0) {
                binding.idContent.llDataView.visibility = View.VISIBLE
                binding.idContent.llNoPlant.visibility = View.GONE
                binding.idContent.llNoDevices.visibility = View.GONE
            } else if (it.deviceCount != null) {
                binding.idContent.llDataView.visibility = View.GONE
                binding.idContent.llNoPlant.visibility = View.GONE
                binding.idContent.llNoDevices.visibility = View.VISIBLE
            }
        }
        // Status 0 or a missing status shows offline, 2 partly offline, any other value online.
        when (mViewModel.currStationModel?.status ?: 0) {
            0 -> {
                binding.idContent.ivPlantStateIcon.setImageResource(R.mipmap.icon_sign_wifi_offline)
                binding.idContent.tvPlantState.text = getString(R.string.hn_common_offline)
            }
            2 -> {
                binding.idContent.ivPlantStateIcon.setImageResource(R.mipmap.icon_sign_wifi_offline)
                binding.idContent.tvPlantState.text = getString(R.string.hn_plant_partly_offline)
            }
            else -> {
                binding.idContent.ivPlantStateIcon.setImageResource(R.mipmap.icon_sign_wifi_four)
                binding.idContent.tvPlantState.text = getString(R.string.hn_common_online)
            }
        }
        // totalCapacity is divided by 10000 before formatting and labelled with the kWp unit
        // string.
        mViewModel.currStationModel?.totalCapacity?.let {
            binding.idContent.tvSolarCapValue.text =
                getString(
                    R.string.hn_home_solar
                ) + "(" + UnitConvertUtils.formatCapNumber(it / 10000) + " " +
                        getString(R.string.hn_common_unit_kwp) + ")"
        }
        // Popup data is requested only for a plant with at least one device and a usable network.
        if ((mViewModel.currStationModel?.deviceCount != null) && mViewModel.currStationModel!!.deviceCount!! > 0 && NetworkStateUtils.isNetworkAvailable()) {
            mViewModel.getHomePopData()
        }
        val plantHadGen = mViewModel.plantHadGen()
        val homeBgRes = DeviceTypeUtil.getMainPlantBgByDeviceType(
            mViewModel.plantDeviceModel(), plantHadGen
        )
        if (plantHadGen) {
            binding.idContent.ivBgBase.setImageResource(homeBgRes)
            binding.idContent.llGen.visibility = View.VISIBLE
            binding.idContent.ivGifGen.visibility = View.VISIBLE
        } else {
            binding.idContent.ivBgBase.setImageResource(homeBgRes)
            binding.idContent.llGen.visibility = View.GONE
            binding.idContent.ivGifGen.setImageResource(R.drawable.md_transparent)
            binding.idContent.ivGifGen.visibility = View.GONE
        }
    }

    /**
     * The four power tiles open a data popup unless the plant has an off-grid device, while other
     * rows route through ARouter with the current station or plant names as extras.
     */
    private fun handleClick() {
        binding.idProfile.ivBack.setSafeOnClickListener { binding.vSlidingMenu.closeMenu() }
        binding.idContent.ivMainHead.setSafeOnClickListener { binding.vSlidingMenu.openMenu() }
        binding.idContent.llHomeKW.setSafeOnClickListener {
            if (!mViewModel.plantHadOffGridDevice()) {
                initAppLanguage()
                // currDataPop is set before the popup so upPopData and hadPopShow know which popup
                // the requested data belongs to.
                currDataPop = "homePopupWindow"
                homePopupWindow = HomePopupWindowUtils.showHomeDataPopupWindow(
                    this, binding.idContent.popDown
                )
                mViewModel.getHomePopData()

            }
        }
        binding.idContent.llSolarKW.setSafeOnClickListener {
            if (!mViewModel.plantHadOffGridDevice()) {
                initAppLanguage()
                currDataPop = "solarPopupWindow"
                solarPopupWindow = HomePopupWindowUtils.showSolarDataPopupWindow(
                    this, binding.idContent.popDown
                )
                mViewModel.getHomePopData()
            }
        }
        binding.idContent.llCalnetroKW.setSafeOnClickListener {
            if (!mViewModel.plantHadOffGridDevice()) {
                initAppLanguage()
                currDataPop = "calneTroPopupWindow"
                calneTroPopupWindow = HomePopupWindowUtils.showCalnetroDataPopupWindow(
                    this, binding.idContent.popDown
                )
                mViewModel.getHomePopData()
            }
        }
        binding.idContent.llGridKW.setSafeOnClickListener {
            if (!mViewModel.plantHadOffGridDevice()) {
                initAppLanguage()
                currDataPop = "gridPopupWindow"
                gridPopupWindow = HomePopupWindowUtils.showGridDataPopupWindow(
                    this, binding.idContent.popDown
                )
                mViewModel.getHomePopData()
            }
        }
        // The station picker opens at the current station's index and reuses the adapter whose
        // click handler was built in initData.
        binding.idContent.tvStationName.setSafeOnClickListener {
            mStationPopWindow = HomePopupWindowUtils.showFamilyPopupWindow(
                this@HomeMainActivity as Activity,
                this@HomeMainActivity,
                binding.idContent.popDown,
                mViewModel.getCurrStationIndex(),
                mHomePopStationAdapter
            )
        }
        binding.idContent.tvNoPlantCreate.setSafeOnClickListener {
            ARouter.getInstance().build("/addPlant/activity")
                .withStringArrayList(
                    "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME",
                    mViewModel.getUserPlantName()
                ).navigation()
        }
        // Statistics receives the current station and whether it has an off-grid device; the same
        // route opens from rlStatistics and from the sliding-menu gesture.
        binding.idContent.llStates.setSafeOnClickListener {
            ARouter.getInstance().build("/statistic/activity").withParcelable(
                "com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", mViewModel.currStationModel
            ).withBoolean(
                "com.calnetro.energy.common.IntentKey.ACTION_PLANT_DEVICE_TYPE", mViewModel.plantHadOffGridDevice()
            ).navigation()
        }
        binding.idContent.rlStatistics.setSafeOnClickListener {
            ARouter.getInstance().build("/statistic/activity").withParcelable(
                "com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", mViewModel.currStationModel
            ).withBoolean(
                "com.calnetro.energy.common.IntentKey.ACTION_PLANT_DEVICE_TYPE", mViewModel.plantHadOffGridDevice()
            ).navigation()
        }
        binding.idContent.rlAlerts.setSafeOnClickListener {
            ARouter.getInstance().build("/alerts/activity").withParcelable(
                "com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL", mViewModel.currStationModel
            ).navigation()
        }
        binding.idContent.rlDevices.setSafeOnClickListener {
            ARouter.getInstance().build("/devices/main/activity")
                .withParcelable(
                    "com.calnetro.energy.common.IntentKey.ACTION_PLANT_MODEL", mViewModel.currStationModel
                ).navigation()
        }
        binding.idContent.tvAddInverter.setSafeOnClickListener {
            ARouter.getInstance().build("/addDevice/activity")
                .withStringArrayList(
                    "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME", mViewModel.getUserPlantName()
                ).navigation()
        }
        // The settings rows pass getUserOtherPlantName instead of getUserPlantName, together with
        // the current station.
        binding.idContent.rlSetting.setSafeOnClickListener {
            ARouter.getInstance().build("/home/setting/activity")
                .withStringArrayList(
                    "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME",
                    mViewModel.getUserOtherPlantName()
                ).withParcelable(
                    "com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", mViewModel.currStationModel
                ).navigation()
        }
        binding.idContent.llSetting.setSafeOnClickListener {
            ARouter.getInstance().build("/home/setting/activity")
                .withStringArrayList(
                    "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME",
                    mViewModel.getUserOtherPlantName()
                ).withParcelable(
                    "com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", mViewModel.currStationModel
                ).navigation()
        }
        binding.idProfile.clPersonInfo.setSafeOnClickListener {
            ARouter.getInstance().build(ARouterUri.ROUTER_URI_ACTIVITY_PERSONAL_INFO)
                .navigation()
        }
        binding.idProfile.csiMessage.setSafeOnClickListener {
            ARouter.getInstance().build(
                ARouterUri.ROUTER_URI_ACTIVITY_MSG
            ).navigation()
        }

        binding.idProfile.csiSetting.setSafeOnClickListener {
            ARouter.getInstance().build(ARouterUri.ROUTER_URI_ACTIVITY_USER_SETTING).navigation()
        }
        binding.idProfile.csiZbInfo.setSafeOnClickListener {
            Log.e("dbg", "mian=${mViewModel.mAllDeviceSN}")
            ARouter.getInstance().build("/warranty/info/activity")
                .withStringArrayList(
                    "com.calnetro.energy.common.IntentKey.ACTION_ALL_DEVICE_SN", mViewModel.mAllDeviceSN
                ).navigation()
        }
        binding.idProfile.csiFeedback.setSafeOnClickListener {
            ARouter.getInstance().build(ARouterUri.ROUTER_URI_ACTIVITY_FEEDBACK).navigation()
        }
        binding.idProfile.csiHelp.setSafeOnClickListener {
            WebUtil.jumpWebPage(
                this, "help",
                pageTitle = getString(R.string.hn_profile_text_help)
            )
        }
        binding.idProfile.csiAboutUs.setSafeOnClickListener {
            ARouter.getInstance().build(ARouterUri.ROUTER_URI_ACTIVITY_ABOUT_US).navigation()
        }
        // Uses plain setOnClickListener, unlike the other rows, and passes the view model to the
        // add popup.
        binding.idContent.ivAddDev.setOnClickListener {
            HomePopupWindowUtils.showAddPopupWindow(
                this,
                binding.idContent.ivAddDev,
                binding.vDoorWindow, mViewModel
            )

        }
    }


    /**
     * Darkens the main content and makes it clickable while the profile menu is open.
     */
    private fun setupSlidingMenu() {
        mAlphaEvaluator = FloatEvaluator()
        binding.vSlidingMenu.setOnMenuStateChangeListener(object :
            SlidingMenu.OnMenuStateChangeListener {
            override fun onMenuOpen() {
                binding.idContent.vContentBg.isClickable = true
            }

            override fun onSliding(fraction: Float) {
                // Linear interpolation from 0 to 0.55: fraction 0.5 gives alpha 0.275, a fully
                // open menu 0.55.
                val alpha = mAlphaEvaluator.evaluate(fraction, 0f, 0.55f) as Float
                binding.idContent.vContentBg.alpha = alpha
            }

            override fun onMenuClose() {
                binding.idContent.vContentBg.isClickable = false
            }

            // This menu gesture opens the statistics screen with the same extras as the statistics
            // row.
            override fun onContextViewLiftFiy() {
                ARouter.getInstance().build("/statistic/activity")
                    .withParcelable(
                        "com.calnetro.energy.common.IntentKey.ACTION_STATION_MODEL", mViewModel.currStationModel
                    ).withBoolean(
                        "com.calnetro.energy.common.IntentKey.ACTION_PLANT_DEVICE_TYPE", mViewModel.plantHadOffGridDevice()
                    ).navigation()
            }
        })
    }

    /**
     * Pull-to-refresh reloads stations and devices; load-more is off, and content is disabled
     * while refreshing until an observer calls finishRefresh.
     */
    private fun setSmartRefreshLayout() {
        binding.idContent.srHomeSmartRefreshLayout.setLayoutMode(1)
        binding.idContent.srHomeSmartRefreshLayout.setRefreshHeader(CustomRefreshHeader(this))
        binding.idContent.srHomeSmartRefreshLayout.setEnableLoadmore(false)
        binding.idContent.srHomeSmartRefreshLayout.setDisableContentWhenRefresh(true)
        binding.idContent.srHomeSmartRefreshLayout.setOnRefreshLoadmoreListener(object :
            OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                mViewModel.getAllStation()
                mViewModel.getUserDeviceList()
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {

            }
        })
    }

    /**
     * Shows a dialog for the first pending invite (status "0"); while that dialog is showing,
     * later invites in the list are skipped until the next getPlantInvite result.
     */
    private fun handlePlantShareReceive(dataList: List<PlantInviteModel>?) {
        dataList?.let { it ->
            it.forEach { plantInvite ->
                if (plantInvite.status == "0") {
                    if (mPlantShareDialog == null || (!mPlantShareDialog!!.isShowing)) {
                        var inviterName: String? = plantInvite.createNickname
                        var plantName: String? = plantInvite.plantName
                        // Falls back to the inviter's username and an empty plant name for the
                        // message.
                        if (inviterName.isNullOrEmpty()) {
                            inviterName = plantInvite.createUsername
                        }
                        if (plantName.isNullOrEmpty()) {
                            plantName = ""
                        }
                        mPlantShareDialog = DialogUtils.showOkCancelDialog(
                            this, getString(
                                R.string.hn_home_invited_family, inviterName, plantName
                            ), getString(R.string.hn_common_refuse), getString(
                                R.string.hn_common_accept
                            ), object : OnDialogOkCancelListener {
                                // Accepting sends 1 and remembers the plant id for the
                                // mHandlePlantInviteMD observer; refusing sends 0.
                                override fun okClick() {
                                    mViewModel.handlePlantInvite(plantInvite.id ?: "", 1)
                                    if (plantInvite.plantId != null) mViewModel.sharePlantId =
                                        plantInvite.plantId ?: 0
                                }

                                override fun cancelClick() {
                                    mViewModel.handlePlantInvite(plantInvite.id ?: "", 0)
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Paused returns at once; an offline plant or one without a plant-type device shows no-data
     * text; all devices offline shows 0 W; otherwise each present value sets its text and
     * animation.
     */
    private fun upPowerAnimByDeviceMqttData(propertyModel: HomeRefreshDate?) {
        if (isPaused) {
            WriterLogUtil.log("首页 activiy 在暂停状态，不刷新数据")
            return
        }
        initAppLanguage()
        if (mViewModel.currStationModel?.status == 0 || !mViewModel.hadPlantTypeDevice()) {
            binding.idContent.ivGifSolar.setImageResource(R.drawable.md_transparent)
            binding.idContent.ivGifHome.setImageResource(R.drawable.md_transparent)
            binding.idContent.ivGifCalnetro.setImageResource(R.drawable.md_transparent)
            binding.idContent.ivGifGrid.setImageResource(R.drawable.md_transparent)
            binding.idContent.ivGifGen.setImageResource(R.drawable.md_transparent)
            binding.idContent.tvSolarPower.text = getText(R.string.hn_common_unit_no_data)
            binding.idContent.tvLoadPower.text = getText(R.string.hn_common_unit_no_data)
            binding.idContent.tvGridPower.text = getText(R.string.hn_common_unit_no_data)
            binding.idContent.tvBatteryPower.text = getText(R.string.hn_common_unit_no_data)
            binding.idContent.tvGenPower.text = getText(R.string.hn_common_unit_no_data)
            binding.idContent.tvBattery.text =
                getString(R.string.hn_home_battery_tips) + "(" + getText(R.string.hn_common_unit_no_data) + ")"
            return
        } else {
            if (mViewModel.checkCurrPlantAllDeviceOffline()) {
                binding.idContent.ivGifSolar.setImageResource(R.drawable.md_transparent)
                binding.idContent.ivGifHome.setImageResource(R.drawable.md_transparent)
                binding.idContent.ivGifCalnetro.setImageResource(R.drawable.md_transparent)
                binding.idContent.ivGifGrid.setImageResource(R.drawable.md_transparent)
                binding.idContent.ivGifGen.setImageResource(R.drawable.md_transparent)
                binding.idContent.tvSolarPower.text = "0" + getString(R.string.hn_common_unit_w)
                binding.idContent.tvLoadPower.text = "0" + getString(R.string.hn_common_unit_w)
                binding.idContent.tvGridPower.text = "0" + getString(R.string.hn_common_unit_w)
                binding.idContent.tvBatteryPower.text = "0" + getString(R.string.hn_common_unit_w)
                binding.idContent.tvGenPower.text = "0" + getString(R.string.hn_common_unit_w)
                binding.idContent.tvBattery.text =
                    getString(R.string.hn_home_battery_tips) + "(" + "0" + ")"
                return
            } else {
                val plantHadOffGridDevice = mViewModel.plantHadOffGridDevice()
                // Animations start at 150 and never for off-grid plants; text shows the absolute
                // value with a unit. Example: solarPower 120 shows its text but no GIF, 150 starts
                // the solar GIF.
                propertyModel?.solarPower?.let {
                    if (it >= 150 && !plantHadOffGridDevice) {
                        GlideUtil.loadGifImage(
                            this, binding.idContent.ivGifSolar, R.drawable.solar_inverter
                        )
                    } else {
                        binding.idContent.ivGifSolar.setImageResource(R.drawable.md_transparent)
                    }
                    val valueAndUnit = PlantUnitUtil.getValueAndUnitByW(abs(it))
                    binding.idContent.tvSolarPower.text = valueAndUnit.valueAndUnit
                }
                // Unlike the other flows, the generator sets its transparent drawable through
                // GlideUtil rather than setImageResource.
                propertyModel?.genPower?.let {
                    Log.e("dbg", "genPower=$it")
                    if (it >= 150 && !plantHadOffGridDevice)
                        GlideUtil.loadGifImage(this, binding.idContent.ivGifGen, R.drawable.gen_inv_main)
                    else
                        GlideUtil.loadGifImage(this, binding.idContent.ivGifGen, R.drawable.md_transparent)
                    val valueAndUnit = PlantUnitUtil.getValueAndUnitByW(abs(it))
                    binding.idContent.tvGenPower.text = valueAndUnit.valueAndUnit
                }
                propertyModel?.loadPower?.let {
                    if (it >= 150 && !plantHadOffGridDevice)
                        GlideUtil.loadGifImage(this, binding.idContent.ivGifHome, R.drawable.inverter_load)
                    else
                        binding.idContent.ivGifHome.setImageResource(R.drawable.md_transparent)
                    val valueAndUnit = PlantUnitUtil.getValueAndUnitByW(abs(it))
                    binding.idContent.tvLoadPower.text = valueAndUnit.valueAndUnit
                }
                // Battery and grid have two directions: at least 150 plays one GIF, at most -150
                // the reverse one. Example: batteryPower -300 plays battery_inverter and shows the
                // text for 300.
                propertyModel?.batteryPower?.let {
                    if (it >= 150 && !plantHadOffGridDevice)
                        GlideUtil.loadGifImage(this, binding.idContent.ivGifCalnetro, R.drawable.inverter_battery)
                    else if (it <= -150 && !plantHadOffGridDevice)
                        GlideUtil.loadGifImage(this, binding.idContent.ivGifCalnetro, R.drawable.battery_inverter)
                    else
                        binding.idContent.ivGifCalnetro.setImageResource(R.drawable.md_transparent)
                    val valueAndUnit = PlantUnitUtil.getValueAndUnitByW(abs(it))
                    binding.idContent.tvBatteryPower.text = valueAndUnit.valueAndUnit
                }
                propertyModel?.gridPower?.let {
                    if (it >= 150 && !plantHadOffGridDevice)
                        GlideUtil.loadGifImage(this, binding.idContent.ivGifGrid, R.drawable.grid_inverter)
                    else if (it <= -150 && !plantHadOffGridDevice)
                        GlideUtil.loadGifImage(this, binding.idContent.ivGifGrid, R.drawable.inverter_grid)
                    else
                        binding.idContent.ivGifGrid.setImageResource(R.drawable.md_transparent)
                    val valueAndUnit = PlantUnitUtil.getValueAndUnitByW(abs(it))
                    binding.idContent.tvGridPower.text = valueAndUnit.valueAndUnit
                }
                // A missing SOC shows 0%; otherwise PlantUnitUtil.toIntString formats the value.
                val soc = propertyModel?.soc
                Log.e("dbgs", "首页 soc=$soc")
                if (soc == null) {
                    binding.idContent.tvBattery.text = getString(
                        R.string.hn_home_battery_tips
                    ) + "(SOC " + "0%" + ")"
                } else {
                    binding.idContent.tvBattery.text = getString(
                        R.string.hn_home_battery_tips
                    ) + "(SOC " + PlantUnitUtil.toIntString(soc) + "%" + ")"
                }
            }
            return
        }
    }

    /**
     * Names the data popup opened last; empty until a tile is tapped.
     */
    private var currDataPop = ""

    /**
     * Sends new figures to the popup named by currDataPop if it is still showing; error paths pass
     * null.
     */
    private fun upPopData(dataList: List<PlantPropertiesModel>?) {
        when (currDataPop) {
            "homePopupWindow" -> {
                if (currDataPop == "homePopupWindow" && homePopupWindow.isShowing) {
                    // Home and grid popups also get DateUtils.getTimeDistance from the plant's
                    // createTime to now in the plant time zone, or 1 when createTime is missing.
                    RefreshMainPopWindow.refreshHomePop(
                        this, homePopupWindow, dataList, mViewModel, (if (mViewModel.currStationModel?.createTime != null) DateUtils.getTimeDistance(
                            mViewModel.currStationModel?.createTime!!.toLong(),
                            Calendar.getInstance().timeInMillis, mViewModel.currPlantTimezone
                        ) else 1), mViewModel.currPlantTimezone
                    )
                }
            }
            "solarPopupWindow" -> {
                if (currDataPop == "solarPopupWindow" && solarPopupWindow.isShowing) {
                    RefreshMainPopWindow.refreshSolarPop(
                        this, solarPopupWindow, dataList, mViewModel,
                        mViewModel.currPlantTimezone
                    )
                }
            }
            "gridPopupWindow" -> {
                if (currDataPop == "gridPopupWindow" && gridPopupWindow.isShowing) {
                    RefreshMainPopWindow.refreshGriDataPop(
                        this, gridPopupWindow, dataList, mViewModel, (if (mViewModel.currStationModel?.createTime != null) DateUtils.getTimeDistance(
                            mViewModel.currStationModel?.createTime!!.toLong(),
                            Calendar.getInstance().timeInMillis, mViewModel.currPlantTimezone
                        ) else 1), mViewModel.currPlantTimezone
                    )
                }
            }
            "calneTroPopupWindow" -> {
                if (currDataPop == "calneTroPopupWindow" && calneTroPopupWindow.isShowing) {
                    RefreshMainPopWindow.refreshCalnetroPop(
                        this, calneTroPopupWindow, dataList, mViewModel, mViewModel.currPlantTimezone
                    )
                }
            }
        }
    }

    /**
     * Asks for POST_NOTIFICATIONS only when it is not granted and no rationale is due.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

            }
        }
    }

    /**
     * With more than one fragment back-stack entry it returns false and leaves the press to the
     * caller; otherwise two presses within 2000 ms finish the activity. Example: presses at 10000
     * and 11500 ms differ by 1500 and finish; at 10000 and 12500 the second only toasts and
     * restarts the window.
     */
    override fun handleBackPressed(): Boolean {
        return if (supportFragmentManager.backStackEntryCount > 1) {
            false

        } else {
            val doubleTime = 2000L
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastPressBackTime < doubleTime) {
                finish()
            } else {
                ToastUtils.showToast(getString(R.string.hn_home_exit_app_tips))
            }
            mLastPressBackTime = currentTime
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_home_main)
        // Creates the MQTT client from the stored URL when mqttDontConnect reports true, before
        // registering for EventBus events and asking for the notification permission.
        if (BaseApplication.mAppContext.mqttDontConnect()) {
            BaseApplication.mAppContext.createMqttObj(MKDataUtil.getMqttUrl() ?: "")
        }
        EventBus.getDefault().register(this)
        askNotificationPermission()
    }

    /**
     * Clears isPaused before refreshing, reloads member info, invites, devices and, when flagged,
     * stations, then restarts the switch timer with a first delay of 60 * 1000 = 60000 ms, after
     * which sendDevicePFunctionSwitch repeats every four minutes.
     */
    override fun onResume() {
        initAppLanguage()
        isPaused = false
        super.onResume()
        if (NetworkStateUtils.isNetworkAvailable()) {
            mViewModel.getMemberInfo()
            mViewModel.getPlantInvite("0")
            mViewModel.getUserDeviceList()
            if (mViewModel.needRefreshPlantDate) {
                binding.idContent.tvStationName.text = mViewModel.currStationModel?.name
                mViewModel.needRefreshPlantDate = false
                mViewModel.getAllStation()
            }
            mViewModel.setDeviceMqtt(true)
            HandlerUtil.removeRunnable(deviceFunctionRun)
            HandlerUtil.runOnUiThreadDelay(deviceFunctionRun, 60 * 1000)
        }
        if (NetworkStateUtils.isNetworkAvailable()) {
            mViewModel.getAppUpgrade()
        }
        // Unread status is requested even without a network.
        mViewModel.getHasUnRead()
    }

    /**
     * Removing the runnable here stops the function switch from being sent while the screen is not
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
        HandlerUtil.removeRunnable(deviceFunctionRun)
    }

    /**
     * Reads only the popup named by currDataPop, so popups never opened are not touched; returns
     * false before any tile is tapped.
     */
    private fun hadPopShow() = when (currDataPop) {
        "homePopupWindow" -> {
            homePopupWindow.isShowing
        }
        "solarPopupWindow" -> {
            solarPopupWindow.isShowing
        }
        "gridPopupWindow" -> {
            gridPopupWindow.isShowing
        }
        "calneTroPopupWindow" -> {
            calneTroPopupWindow.isShowing
        }
        else -> {
            false
        }
    }

    /**
     * Shows an update dialog when compareVersion reports true for the server and local versions,
     * filtered by upgradeType: 0 shows nothing, 1 skips a version the user chose to ignore, 2
     * skips when a strong-upgrade cancel date is stored and getTimeDifference on it is below 1.
     */
    private fun checkAppUpgrade(upgradeInfo: UpgradeInfoModel) {
        if ((mAppUpgradeDialog?.isShowing == true)) {
            ViseLog.d("当前版本最新，不需要更新")
            return
        }
        val newVersion = NormalUtil.getNewVersion(upgradeInfo.newVersion)
        val localVersion = NormalUtil.getNewVersion(AppUtil.getVersionName(BaseApplication.mAppContext))
        if (NormalUtil.compareVersion(newVersion, localVersion)) {
            if (upgradeInfo.upgradeType != null && upgradeInfo.upgradeType == 0) return
            if (upgradeInfo.upgradeType != null && upgradeInfo.upgradeType == 1) {
                if (MKDataUtil.isIgnoreWeakUpgrade(upgradeInfo.newVersion ?: "")) {
                    ViseLog.i("弱升级模式，用户已点击忽略")
                    return
                }
            }
            var timeDifference = 0L
            if (!MKDataUtil.getStrongUpgradeCancelDate().isNullOrEmpty()) {
                timeDifference =
                    TimeUtils.getTimeDifference(MKDataUtil.getStrongUpgradeCancelDate()!!)
            }
            ViseLog.i("时间差：${timeDifference}")
            if (upgradeInfo.upgradeType != null && upgradeInfo.upgradeType == 2 && timeDifference < 1) {
                if (!MKDataUtil.getStrongUpgradeCancelDate().isNullOrEmpty()) {
                    ViseLog.i("弱升级模式，用户已点击忽略")
                    return
                }
            }
            // A missing upgradeType is shown as type 1; accepting opens the store page, cancelling
            // does nothing here.
            mAppUpgradeDialog = DialogUtils.showAppUpdateDialog(
                this,
                upgradeInfo.upgradeType ?: 1,
                upgradeInfo.desc ?: "",
                upgradeInfo.newVersion,
                object : OnDialogOkCancelListener {
                    override fun okClick() {
                        gotoGooglePlayStore()
                    }

                    override fun cancelClick() {
                    }
                })
        }

    }

    /**
     * Opens the app's page in the Play Store app; if that start throws, the web store page opens
     * when some activity can handle it, otherwise nothing happens.
     */
    private fun gotoGooglePlayStore() {
        ViseLog.i("谷歌更新")
        try {
            // 尝试使用 Google Play Store 应用程序打开链接
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
            // Setting the package limits the intent to the Play Store app, so startActivity throws
            // when that app is absent.
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            // 如果失败，则使用网页版本的 Google Play Store 打开链接
            val intent = Intent(Intent.ACTION_VIEW)
            ViseLog.i("无法跳转Google Play Store: $e")
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                // 浏览器和 Google Play Store 都不可用
            }

        }
    }

    /**
     * Unregisters from EventBus so handlers are no longer delivered after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
