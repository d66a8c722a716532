/*
 * Runs the device network-setup screen. It sends Wi-Fi credentials and the session key to the
 * device over BLE, then polls the server every mDelayTime ms for the session status, then polls
 * for the device's online state, all while a one-second countdown limits the whole process.
 * Observers on the activity-scoped AddDeviceViewModel react to BLE replies and server responses.
 * They advance a three-step progress indicator and navigate to addDeviceResultFragment, either on
 * success or with a fail code stored in mFailReason. Each timer lives in its own RxTimerUtil
 * field, every start method cancels the old instance first, and cancelDialogOrTimer stops them.
 * After a BLE disconnect, one reconnect is allowed until a successful reply resets the allowance;
 * a second disconnect fails with 1002.
 */
package com.calnetro.energy.adddevice.main

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.connect.BleConnectManager
import com.calnetro.ble.data.BleCmdManager
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentConnectDeviceBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.RxTimerUtil
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.success
import org.jetbrains.anko.textColor
import java.util.Locale

class ConnectDeviceFragment : BaseBindingFragment<FragmentConnectDeviceBinding>() {

    /**
     * Taken from requireActivity(), so this view model lives as long as the activity. Values on
     * it, such as mSSid, mPwd, mSessionKey, mConnectDevice and mIsConnectDeviceStatus, outlive
     * this fragment's view.
     */
    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory()).get(AddDeviceViewModel::class.java)
    }

    // 配网最多耗时2分钟  120秒
    private var mCountdown = 120

    // 倒计时
    private var mCountdownTimerUtil: RxTimerUtil? = null

    // 检查session result
    private var mCheckSessionTimerUtil: RxTimerUtil? = null

    // 轮训查询设备状态(请求服务器是不是在线)
    private var mCheckDeviceOnlineUtil: RxTimerUtil? = null

    /**
     * Interval in milliseconds shared by the session-status poll and the device-online poll.
     */
    private val mDelayTime: Long = 3000

    // 退出配网的弹框
    private var mDialog: MaterialDialog? = null

    // 是否 需要蓝牙流程
    private var isNeedBleConnect = true

    // 是否首次 尝试连接蓝牙
    private var isFirstTryConnectBle = true

    // 蓝牙断开重连弹框
    private var mBleConnectDialog: MaterialDialog? = null

    override fun isCheckBlePermission(): Boolean {
        return false
    }

    override fun isCheckLocationService(): Boolean {
        return false
    }

    override fun isReuseView(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        initAppLanguage()
        return R.layout.fragment_connect_device
    }

    /**
     * Order matters. startAnim starts the countdown and the step-one indicator.
     * startCheckSessionSchedule then sends the credentials over BLE and begins polling. The
     * observers that react to the results are registered last.
     */
    override fun initData() {
        // Uses the server-provided expiration when present. For example, mExpiration 90 makes the
        // display count down from 90 instead of 120.
        mCountdown = mViewModel.mExpiration ?: 120
        // 更新旋转动画
        startAnim()
        // 开始查询session 的状态
        startCheckSessionSchedule()
        // 点击事件
        handlerListener()
        // 订阅数据
        observe()

        WriterLogUtil.log("链接页面 页面 当前app设置后的语言=${Locale.getDefault().language}")
    }

    override fun onResume() {
        super.onResume()
        // 蓝牙连接已断开
        if (!BleConnectManager.getInstance().isConnected() && !mViewModel.mIsPauseCallBack) {
            ViseLog.i("检查蓝牙已经断开连接")
            reConnectBleHandle()
        }
        WriterLogUtil.log("配网网络流程 onResume mCountdown=$mCountdown")

        // mCountdown reaches -1 only after a countdown tick has passed zero. Returning to the
        // screen in that state goes straight to the result page with 1004.
        if (mCountdown == -1) { // 倒计时已结束，直接跳转失败页面
            cancelDialogOrTimer()
            skipToFailView(1004)
        }else if (mViewModel.mIsConnectDeviceStatus) {
            findNavController().navigate(R.id.addDeviceResultFragment)
        }
    }

    private fun observe() {
        // 监听网络异常
        mViewModel.isNetworkError.observe(viewLifecycleOwner, {
            if (it) {
                cancelDialogOrTimer()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
                skipToFailView(1004)
            }
        })

        // server轮训设备session的状态结果
        mViewModel.mCheckSessionStatusMD.observe(viewLifecycleOwner, {
            // A failed response stores the server message in mFailTips and fails with 1001.
            if (it.success) {
                // 已向设备端发送wifi信息完成，开始轮寻设备
                val status = if (isNewDcuDevice()) 13 else 2
                if (it.data?.status == status) {
                    // Passing false keeps the countdown alive, because the online poll started
                    // below must still finish within it.
                    cancelDialogOrTimer(false)

                    // 缓存wifi密码
                    MKDataUtil.putWifiPwd(mViewModel.mSSid ?: "", mViewModel.mPwd ?: "")

                    // Marks step two as done and makes step three the active, spinning step.
                    startProcessAnim(binding.ivProcessStatusThree, binding.ivProcessStatusTwo, 3)
                    mViewModel.mDeviceId = it.data?.deviceId

                    Log.e("liu", "设备id" + it.data?.deviceId+"开始准备轮训 ")
                    // With a null id, the poll falls back to the user's device list and matches by
                    // serial number instead.
                    startCheckDeviceOnlineSchedule(mViewModel.mDeviceId)
                } else if (it.data?.status == 3 || it.data?.status == 20) {
                    cancelDialogOrTimer()
                    val failReason = it.data?.failReason ?: 0
                    skipToFailView(failReason)
                }
                ViseLog.i("status = " + it.data?.status)
            } else {
                cancelDialogOrTimer()
                mViewModel.mFailTips = it.msg
                skipToFailView(1001)
            }
        })


        mViewModel.mBurnInfoRespMD.observe(viewLifecycleOwner, {
            // Only a non-empty invSn acts. It restores the reconnect allowance and resends the
            // same credentials command that startCheckSessionSchedule sends.
            if (!it?.invSn.isNullOrEmpty()) {

                // 请求成功
                isFirstTryConnectBle = true
                // 关闭蓝牙连接中的loading
                closeBleConnectingLoading()
                // 向设备端发送wifi信息
                val sendBleOrder = BleCmdManager.setSessionKeyCmd(mViewModel.mSSid ?: "", mViewModel.mPwd
                        ?: "", mViewModel.mSessionKey ?: "")
                mViewModel.sendBleData(sendBleOrder)
            }
        })

        // Any emission, whatever its value, runs the reconnect handling.
        mViewModel.mIsBleNotConnectDialogMD.observe(viewLifecycleOwner, {
            reConnectBleHandle()
        })

        // 设备端命令回复的监听
        mViewModel.mSetSessionKeyCmdMD.observe(viewLifecycleOwner, {
            // An 810A reply with status 0 finishes step one and activates step two; any other
            // status fails with 101.
            if (it.respCmd == "810A") {
                if (it.status == 0) {
                    ViseLog.i("向设备端发送配网信息成功")
                    isFirstTryConnectBle = true
                    // 关闭蓝牙连接中的loading
                    closeBleConnectingLoading()
                    startProcessAnim(binding.ivProcessStatusTwo, binding.ivProcessStatusOne, 2)
                } else {
                    putWifiFailInfo(101)
                }
            } else if (it.respCmd == "0004") {
                // A 0004 reply fails with 100 on status 2 and with 101 on status 3; other statuses
                // are ignored.
                when (it.status) {
                    2 -> {
                        putWifiFailInfo(100)
                    }
                    3 -> {
                        putWifiFailInfo(101)
                    }
                }
            } else if (it.respCmd == "0006") {
                Log.e("liu", "收到0006命令---" + it.status)
                // 获取设备是否在线
                if (it.status != 0) {
                    isNeedBleConnect = false
                }
                when (it.status) {
                    1 -> {
                        putWifiFailInfo(1008)
                    }
                }
            }
        })


        // 获取用户车棚下的设备列表
        mViewModel.mAllDeviceListMD.observe(viewLifecycleOwner, {
            if (it.success) {
                Log.e("liu", "mAllDeviceListMD接口 获取设备列表成功")
                // Matches against the serial number in mBurnInfoResp; list entries with other
                // serials are skipped.
                it.data?.forEach { deviceList ->
                    // 通过sn匹配 比较稳定
                    if (deviceList.serialNumber == mViewModel.mBurnInfoResp?.invSn) {
                        // Status 1 stops the countdown and the online poll. Session polling was
                        // already stopped on the session-success path. Setting
                        // mIsConnectDeviceStatus lets onResume repeat this navigation.
                        if (deviceList.status == 1) {
                            Log.e("liu", "mAllDeviceListMD  查到设备在线")
                            // 查到设备在线
                            closeBleConnectingLoading()
                            mCountdownTimerUtil?.cancel()
                            mCheckDeviceOnlineUtil?.cancel()

                            mViewModel.mIsConnectDeviceStatus = true
                            findNavController().navigate(R.id.addDeviceResultFragment)
                        }else{
                            Log.e("liu", "mAllDeviceListMD  查到设备不在线")
                        }
                    }
                }
            }
        })


        // 通过设备id 获取设备的在线状态
        mViewModel.mGetDeviceStatus.observe(viewLifecycleOwner, {
            // Same success handling as the device-list observer, but matched by mDeviceId. Unlike
            // that observer, it does not close the BLE loading indicator.
            if (it.success) {
                Log.e("liu", "DeviceStatus接口 获取设备列表成功")
                it.data?.forEach { deviceList ->
                    // 通过设备id匹配
                    if (deviceList.deviceId == mViewModel.mDeviceId  ) {
                        Log.e("liu", "DeviceStatus接口 查到了对应的设备，开始判断是不是在线")
                        if (deviceList.status == 1) {
                            Log.e("liu", "DeviceStatus接口 查到设备在线")
                            // 查到设备在线
                            mCountdownTimerUtil?.cancel()
                            mCheckDeviceOnlineUtil?.cancel()

                            mViewModel.mIsConnectDeviceStatus = true
                            findNavController().navigate(R.id.addDeviceResultFragment)
                        }else{
                            Log.e("liu", "DeviceStatus接口 查到设备不在线")
                        }
                    }
                }
            }
        })

    }

    // 配网失败
    private fun putWifiFailInfo(failReason: Int) {
        // 新设备告诉服务器 某一阶段配网失败 接口
        cancelDialogOrTimer()
        skipToFailView(failReason)
        // The server report is sent after navigation is requested, using an empty session id when
        // mSessionId is null.
        mViewModel.putFailInfo(failReason, mViewModel.mSessionId ?: "")
    }

    /**
     * 设备端蓝牙离线 需要处理是否可以继续操作蓝牙功能根据失败code 1008
     */
    private fun reConnectBleHandle() {
        // Set to false once a 0006 reply carries a non-zero status.
        if (!isNeedBleConnect) {
            ViseLog.i("下面流程不需要蓝牙")
            return
        }
        // On the first try, a true isCheckBleSearchPermission() shows the reconnect dialog;
        // otherwise tryReConnectWhenBleException is given tryBleConnect as its callback. Once the
        // allowance is used up, the flow fails with 1002.
        if (isFirstTryConnectBle) {
            if (isCheckBleSearchPermission()) {
                showBleConnectDialog()
            } else {
                tryReConnectWhenBleException {
                    tryBleConnect()
                }
            }
        } else {
            // 关闭蓝牙连接中的loading
            closeBleConnectingLoading()
            skipToFailView(1002)
        }
    }


    /**
     * 第二次尝试连接蓝牙
     */
    private fun tryBleConnect() {
        showBleConnectingLoading()
        // Cleared before connecting, so another disconnect before an 810A status 0 or a burn-info
        // response fails instead of retrying.
        isFirstTryConnectBle = false
        startBleOperate()
    }

    /**
     * 显示蓝牙已经断开连接的弹框提示
     */
    private fun showBleConnectDialog() {
        // Creates a dialog only when none is showing, so repeated disconnect events don't stack
        // dialogs. Cancelling finishes the whole activity.
        if (mBleConnectDialog == null || !mBleConnectDialog!!.isShowing) {
            mBleConnectDialog = DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.hn_add_ble_disconnect_tips),
                    getString(R.string.hn_common_cancel), getString(R.string.hn_common_reconnect), object : OnDialogOkCancelListener {
                override fun okClick() {
                    // 开始重新连接蓝牙
                    tryBleConnect()
                }

                override fun cancelClick() {
                    activity?.finish()
                }
            })
        }
    }


    /**
     * 开始蓝牙相关操作
     */
    private fun startBleOperate() {
        ViseLog.i("连接蓝牙")
        // Prefers the device object held by the view model, then the stored MAC address; with
        // neither, the flow fails with 1002.
        if (mViewModel.mConnectDevice == null) {
            // mConnectDevice为空时    使用 存储的蓝牙mac地址
            val macAddress = MKDataUtil.getBleDeviceMac()
            ViseLog.i("macAddress = $macAddress")
            if (!macAddress.isNullOrEmpty()) {
                mViewModel.connectBleDeviceByMac(macAddress)
            } else {
                skipToFailView(1002)
            }
        } else {
            mViewModel.connectBleDevice(mViewModel.mConnectDevice)
        }

        // 重新开始倒计时
        updateCountDownTime()
    }

    /**
     * 开始轮询云端 设备session的授权状态
     */
    private fun startCheckSessionSchedule() {
        // The credentials go out over BLE once, then the server is asked about the session every
        // mDelayTime ms using the session key.
        val sendBleOrder = BleCmdManager.setSessionKeyCmd(mViewModel.mSSid ?: "", mViewModel.mPwd
                ?: "", mViewModel.mSessionKey ?: "")
        mViewModel.sendBleData(sendBleOrder)
        // Cancelling the old timer first keeps a second call from leaving two pollers running.
        mCheckSessionTimerUtil?.cancel()
        mCheckSessionTimerUtil = RxTimerUtil()
        mCheckSessionTimerUtil?.interval(mDelayTime, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mViewModel.checkSessionStatusByKey(mViewModel.mSessionKey ?: "")
            }
        })
    }


    /**
     * 开始轮询云端 根据设备id 获取当前绑定下的车棚下的设备状态
     */
    private fun startCheckDeviceOnlineSchedule(deviceId:Long?) {
        Log.e("liu", "轮训 startCheckDeviceOnlineSchedule")
        mCheckDeviceOnlineUtil?.cancel()
        mCheckDeviceOnlineUtil = RxTimerUtil()
        mCheckDeviceOnlineUtil?.interval(mDelayTime, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                Log.e("liu", "轮训 获取设备列表")
                // deviceId is captured when the schedule starts, so later changes to
                // mViewModel.mDeviceId don't affect this poll.
                if (deviceId != null) {
                    mViewModel.getDevicesStatus(deviceId)
                }else{
                    mViewModel.getUserDeviceList()
                }
            }
        })
    }


    private fun handlerListener() {
        // The dialog is kept in mDialog so cancelDialogOrTimer can dismiss it. Confirming stops
        // all timers and navigates up; cancelling does nothing.
        binding.ivCloseConnectDevice.setSafeOnClickListener {
            mDialog = DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.hn_add_interrupt_hint),
                    getString(R.string.hn_common_cancel), getString(R.string.hn_common_exit), object : OnDialogOkCancelListener {
                override fun okClick() {
                    cancelDialogOrTimer()
                    findNavController().navigateUp()
                }

                override fun cancelClick() {

                }
            })
        }
    }

    /**
     * 开始动画
     */
    private fun startAnim() {
        val rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_clock_wise)
        // 设置动画的插值器，使用匀速插值器LinearInterpolator
        val linearInterpolator = LinearInterpolator()
        rotateAnim.interpolator = linearInterpolator
        binding.ivLoadingCircle.startAnimation(rotateAnim)
        // Also starts the countdown, so initData doesn't start it separately.
        updateCountDownTime()

        startProcessAnim(binding.ivProcessStatusOne, null, 1)
    }


    /**
     * 开始处理动画
     */
    private fun startProcessAnim(ivNow: ImageView, ivLast: ImageView?, step: Int = 1) {
        // The previous step's icon stops spinning and switches to the success image.
        ivLast?.apply {
            visibility = View.VISIBLE
            clearAnimation()
            setImageResource(R.drawable.prcocess_success)
        }
        // Only the current step's label gets bg_item_white, and the other two are dimmed. A step
        // outside 1 to 3 leaves the label colors unchanged.
        when (step) {
            1 -> {
                binding.tvProcessOneContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_item_white)
                binding.tvProcessTwoContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_lose_focus_white)
                binding.tvProcessThreeContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_lose_focus_white)
            }
            2 -> {
                binding.tvProcessOneContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_lose_focus_white)
                binding.tvProcessTwoContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_item_white)
                binding.tvProcessThreeContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_lose_focus_white)
            }
            3 -> {
                binding.tvProcessOneContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_lose_focus_white)
                binding.tvProcessTwoContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_lose_focus_white)
                binding.tvProcessThreeContent.textColor = ContextCompat.getColor(requireActivity(), R.color.bg_item_white)
            }
        }
        ivNow.visibility = View.VISIBLE
        ivNow.setImageResource(R.drawable.icon_add_device_load_process)
        val rotateAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.rotate_firmware_update)
        val linearInterpolator = LinearInterpolator()
        rotateAnim.interpolator = linearInterpolator
        ivNow.startAnimation(rotateAnim)
    }

    /**
     * 更新文本显示时间
     */
    private fun updateCountDownTime() {
        mCountdownTimerUtil?.cancel()
        mCountdownTimerUtil = RxTimerUtil()
        // 任务每秒执行一次
        mCountdownTimerUtil?.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // The decrement happens before display. Starting at 120, the first tick shows 119
                // and a later tick shows 0. The tick that reaches -1 fails with 1004, so the
                // failure comes on the 121st tick.
                mCountdown--
                WriterLogUtil.log("配网网络流程 mCountdown=$mCountdown")
                Log.e("liu", "mCountdown="+mCountdown)
                if (mCountdown>=0){
                    Log.e("liu", "mCountdown= 1111   11   "+mCountdown)
                    // 更新显示时间
                    binding.tvTiming.text = DateUtils.getCountdownTime(mCountdown)
                }else{
                    Log.e("liu", "mCountdown= 1111 2222    "+mCountdown)
                    cancelDialogOrTimer()
                    skipToFailView(1004)
                }
            }
        })
    }

    /**
     * 关闭动画和时间查询设备session
     * @param isNoCancel true 取消倒计时 false 倒计时不取消
     */
    private fun cancelDialogOrTimer(isNoCancel: Boolean = true) {
        mDialog?.dismiss()
        // The default of true also stops the countdown and device-online polling. Only the
        // session-success path passes false.
        if (isNoCancel) {
            mCountdownTimerUtil?.cancel()
            mCheckDeviceOnlineUtil?.cancel()
        }
        mCheckSessionTimerUtil?.cancel()
    }

    /**
     * 跳转到失败
     */
    private fun skipToFailView(failCode: Int) {
        // 关闭蓝牙连接中的loading
        closeBleConnectingLoading()
        // The fail code and the false success flag go on the shared view model before navigating.
        mViewModel.mFailReason = failCode
        mViewModel.mIsConnectDeviceStatus = false
        findNavController().navigate(R.id.addDeviceResultFragment)
    }

    /**
     * 判断当前硬件是否时新设备
     */
    private fun isNewDcuDevice(): Boolean {
        // Unsigned split of dcuSwVer into 16-bit halves, then the low half into two bytes. For
        // 0x00010103, the high half is 1, byte1 is 1 and byte0 is 3, so the result is true. For
        // 0x00010102, it is false. For 0x00020000, it is true. Without mHnVerInfoResp, it is
        // false.
        var result = false
        mViewModel.mHnVerInfoResp?.let {
            // 获取 软件版本号
            val dcuSwVer = it.dcuSwVer
            // 获取高低位
            val dcuSwLow = (dcuSwVer and 0xFFFFu).toUShort().toInt()
            val dcuSwHigh = ((dcuSwVer shr 16) and 0xFFFFu).toUShort().toInt()
            // 获取低位的两个Byte
            val dcuSwLowByte1 = (dcuSwLow shr 8 and 0xff).toByte()
            val dcuSwLowByte0 = (dcuSwLow and 0xff).toByte()
            if (dcuSwHigh >1) {
                result = true
            } else if (dcuSwHigh == 1){
                if (dcuSwLowByte1 >1){
                    result = true
                }else if(dcuSwLowByte1.toInt() ==1){
                    if (dcuSwLowByte0 >=3){
                        result = true
                    }
                }
            }
        }
        return result

    }

}
