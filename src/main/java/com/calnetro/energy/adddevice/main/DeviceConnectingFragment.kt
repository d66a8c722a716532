/*
 * Runs the connecting step of the add-device flow: it shows a 120-second countdown and a spinning
 * icon while the activity-scoped AddDeviceViewModel scans for or connects to a BLE device.
 * initData starts that work, then registers LiveData observers that decide where to navigate. A
 * burn-info result with no serial goes to the failure page. A serial with a cached plant goes to
 * Wi-Fi setup; otherwise the flow goes to plant selection, or to an add-plant activity whose
 * result returns through mStartForResult. Every result, failure or fragment destruction cancels
 * the shared countdown timer, and a search error allows one retry before failing.
 */
package com.calnetro.energy.adddevice.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.BleManager
import com.calnetro.ble.model.BurnInfoResp
import com.calnetro.ble.model.GetWifiResp
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentDeviceConnectingBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.LocalCacheDataUtils
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.utils.RxTimerUtil
import com.calnetro.energy.utils.TimeZoneUtil
import com.calnetro.network.data.StationModel
import java.lang.reflect.Type

class DeviceConnectingFragment : BaseBindingFragment<FragmentDeviceConnectingBinding>() {

    /**
     * Scoped to the activity rather than the fragment, so the plant, failure code and connection
     * flags set here are seen by the other fragments of the flow.
     */
    private val mViewModel by lazy { InjectorUtil.getAddDeviceFactory().run { ViewModelProvider(requireActivity(), this).get(AddDeviceViewModel::class.java) } }
    private var mConnectTimerUtil: RxTimerUtil? = null
    /**
     * Allows exactly one automatic retry after a search error; tryBleConnect clears it.
     */
    private var isFirstTryConnectBle = true

    //蓝牙连接超时120秒
    private var mSearching = 120

    //注册选择电站返回回调
    private val mStartForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        val plantId = result?.data?.getLongExtra("com.calnetro.energy.common.IntentKey.ACTION_PLANT_ID",0L)
        // If the extra is absent, the device's current time zone is the default; if the result has
        // no data Intent, both values end up null.
        val timeZone = result?.data?.getIntExtra("com.calnetro.energy.common.IntentKey.ACTION_PLANT_TIME_ZONE",TimeZoneUtil.getTimeZone())
        ViseLog.i("plantId = $plantId")
        // A null result or a missing plant-id extra (default 0) counts as cancelled and returns to
        // the collector-insertion screen, keeping that screen on the stack.
        if(plantId != null && plantId > 0){
            mViewModel.mPlantId = plantId
            mViewModel.mPlantTimeZone = timeZone
            findNavController().navigate(R.id.chooseWifiFragment)
        }else{
            findNavController().popBackStack(R.id.insertCollectorFragment,false)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_device_connecting
    }

    /**
     * Returns false to the base class hook; Bluetooth and location state are instead checked here
     * in onResume.
     */
    override fun isCheckBlePermission() = false

    override fun initData() {
        // Reset on every initData so a recreated view starts the countdown again from 120.
        mSearching = 120
        binding.tvSearchingTip.text =
            getString(R.string.hn_add_quick_ble_connecting_tips, mSearching.toString())
        startBleOperate()

        //旋转动画
        binding.ivSearching.visibility = View.VISIBLE
        //设置旋转动画
        var anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_device_searching)
        //设置旋转匀速效果
        anim.interpolator = LinearInterpolator()
        binding.ivSearching.startAnimation(anim)
        observe()
        handleClick()
    }

    override fun onResume() {
        super.onResume()
        if (!BleManager.isBleEnable() || !PermissionUtils.isLocationServiceEnable(requireContext())) {
            ViseLog.i("蓝牙或者定位服务没有开")
            // Stopping the timer keeps the countdown from reaching failure while waiting. The
            // retry restarts it without resetting mSearching, so e.g. 80 seconds left stays 80.
            if (mConnectTimerUtil != null) mConnectTimerUtil!!.cancel()
            tryReConnectWhenBleException { startBleOperate() }
        }
    }

    private fun handleClick() {
        binding.ivBack.setSafeOnClickListener {
            // Stops the BLE work held by the shared ViewModel before leaving, since that ViewModel
            // outlives this fragment.
            mViewModel.onStopBleConnect()
            findNavController().navigateUp()
        }
    }

    /**
     * 启动扫描蓝牙/连接蓝牙逻辑
     *
     * @param stopTime 是否重新开始倒计时
     */
    private fun startBleOperate(stopTime: Boolean = true) {
        // With no device picked yet, it scans by mScanContent; otherwise it connects straight to
        // the chosen device.
        if (mViewModel.mSelectBleDevice == null) {
            mViewModel.startBleSearch(deviceName = mViewModel.mScanContent)
        } else {
            mViewModel.connectBleDevice(mViewModel.mSelectBleDevice)
        }
        // The search-error path passes false so the running countdown continues instead of being
        // replaced.
        if (stopTime) {
            updateCountDownTime()
        }
    }

    /**
     * 处理事件监听
     */
    private fun observe() {
        mViewModel.mBurnInfoRespMD
            .observe(viewLifecycleOwner) { getInformationResp: BurnInfoResp? ->
                if (getInformationResp?.invSn.isNullOrEmpty()) {
                    mConnectTimerUtil?.cancel()
                    skipToFailView(1003)
                } else {
                    mConnectTimerUtil?.cancel()
                    // The empty-string fallback is unreachable here because invSn was checked as
                    // non-empty.
                    val deviceModelBean = LocalCacheDataUtils.getDeviceModelDataBySn(getInformationResp?.invSn ?: "")
                    // A serial already cached with a positive plant id is treated as a
                    // network-replacement flow and skips plant selection.
                    if(deviceModelBean?.plantId != null && deviceModelBean.plantId!! > 0){
                        mViewModel.mPlantId = deviceModelBean.plantId
                        mViewModel.mPlantTimeZone = deviceModelBean.timeZone
                        mViewModel.mIsReplaceNetProcess = true
                        findNavController().navigate(R.id.chooseWifiFragment)
                    }else{
                        Log.e("devadd", "22222222222");
                        mViewModel.mIsReplaceNetProcess = false
                        val type: Type = object :
                            TypeToken<List<StationModel>>() {}.type
                        val allStationList = MKDataUtil.getAllStationList(type) as MutableList<StationModel>?
                        var isAllPlantWithOutOwner = true
                        if (allStationList != null) {
                            for (stationModel in allStationList) {
                                if (stationModel.owner == true) {
                                    isAllPlantWithOutOwner = false
                                }
                            }
                        }
                        // Only an account with no owned station and no plant in the ViewModel goes
                        // to plant creation; all others pick an existing plant.
                        if (isAllPlantWithOutOwner && !mViewModel.isHavePlant){
                            mViewModel.mIsAccountNoStationProcess = true
                            var postcard =
                                ARouter.getInstance().build("/addPlant/activity")
                                    .withStringArrayList(
                                        "com.calnetro.energy.common.IntentKey.ACTION_ALL_PLANT_NAME",
                                        mViewModel.userAllPlantName
                                    )
                                    .withBoolean(
                                        "com.calnetro.energy.common.IntentKey.ACTION_ACCOUNT_NO_STATION_PROCESS_FLAG",
                                        true
                                    )
                            try {
                                // Resolves the route to its destination class; a failure is only
                                // printed and execution continues.
                                LogisticsCenter.completion(postcard)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The Intent is built by hand from the postcard so it can go through
                            // mStartForResult, whose callback receives the new plant id.
                            var intent = Intent(activity, postcard.getDestination())

                            if (null != postcard.getExtras()) {
                                intent.putExtras(postcard.getExtras() as Bundle)
                            }
                            // ARouter leaves flags at -1 when none were set, so they are copied
                            // only when explicitly given.
                            if (-1 != postcard.flags) {
                                intent.flags = postcard.flags
                            }
                            if (null != postcard.action) {
                                intent.action = postcard.action
                            }
                            mStartForResult.launch(intent)
                        }else{
                            findNavController().navigate(R.id.selectPlantFragment)
                        }
                    }
                }
            }
        mViewModel.mGetWifiRespMD
            .observe(viewLifecycleOwner) { getWifiInformationResp: GetWifiResp? ->
                if (mViewModel.mBurnInfoResp != null) {
                    mConnectTimerUtil?.cancel()
                    // Missing SSID or password means the device needs a network chosen; when both
                    // are present it goes to the change-network screen.
                    if (getWifiInformationResp?.pwd
                            .isNullOrEmpty() || getWifiInformationResp?.ssid.isNullOrEmpty()
                    ) {
                        findNavController().navigate(R.id.chooseWifiFragment)
                    } else {
                        findNavController().navigate(R.id.changeNetworkFragment)
                    }
                }
            }
        mViewModel.mUpdateBleSearchErrorMD.observe(viewLifecycleOwner) {
            // With search permission, the scan restarts under the same countdown; without it, the
            // timer stops and the retry logic runs.
            if (isCheckBleSearchPermission()) {
                startBleOperate(false)
            } else {
                mConnectTimerUtil?.cancel()
                reConnectBleHandle()
            }
        }
    }

    /**
     * 蓝牙连接失败
     */
    private fun reConnectBleHandle() {
        // First error: retries once through tryReConnectWhenBleException. Second error: fails with
        // code 1002.
        if (!isFirstTryConnectBle) { //第二次尝试重连，跳失败页
            skipToFailView(1002)
        } else tryReConnectWhenBleException { tryBleConnect() }
    }

    /**
     * 重复连接一次
     */
    private fun tryBleConnect() {
        // Cleared before restarting so a further error goes to the failure page instead of
        // retrying again.
        isFirstTryConnectBle = false
        startBleOperate()
    }

    /**
     * 跳失败页
     * 根据失败码不通，展示不同的页面
     *
     * @param failCode
     */
    private fun skipToFailView(failCode: Int) {
        // Stored in the shared ViewModel for the result fragment to read after navigation.
        mViewModel.mFailReason = failCode
        mViewModel.mIsConnectDeviceStatus = false
        findNavController().navigate(R.id.addDeviceResultFragment)
    }

    private fun updateCountDownTime() {
        mConnectTimerUtil?.cancel()
        mConnectTimerUtil = RxTimerUtil()
        // Starting at 120, the first tick shows 119. The 120th tick still shows 0, and the 121st
        // tick drops to -1, which cancels the timer and fails with code 1007.
        mConnectTimerUtil?.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                --mSearching
                if (mSearching >= 0) {
                    binding.tvSearchingTip.text = (getString(
                        R.string.hn_add_quick_ble_connecting_tips,
                        mSearching.toString()
                    ))
                } else {
                    mConnectTimerUtil?.cancel()
                    skipToFailView(1007)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops later ticks from writing to the binding or navigating after the
        // fragment is gone.
        mConnectTimerUtil?.cancel()
    }
}
