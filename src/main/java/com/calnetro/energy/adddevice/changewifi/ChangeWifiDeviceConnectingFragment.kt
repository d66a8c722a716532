/*
 * Runs the Bluetooth step of the Wi-Fi change flow and shows a 120-second countdown while it
 * waits. If the shared AddDeviceViewModel has no device selected yet, it scans by mScanContent.
 * Otherwise it connects to the selected device. A burn-info response that has an invSn moves on to
 * Wi-Fi selection. An empty invSn or an expired countdown sends the user to the result screen with
 * a fail code. Search errors restart the operation, or else allow a single retry before the flow
 * fails with 1002.
 */
package com.calnetro.energy.adddevice.changewifi

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.BleManager
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentDeviceConnectingBinding
import com.calnetro.energy.adddevice.main.AddDeviceViewModel
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.utils.RxTimerUtil

/**
 * 设备连接界面
 */
class ChangeWifiDeviceConnectingFragment : BaseBindingFragment<FragmentDeviceConnectingBinding>() {

    /**
     * Scoped to the activity, so the selected device, fail code and connection status written here
     * are the same values the result screen later reads.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory())[AddDeviceViewModel::class.java]
    }
    private var mConnectTimerUtil: RxTimerUtil? = null
    /**
     * tryBleConnect sets this to false, so a second search error that fails the permission check
     * ends in fail code 1002 instead of another retry.
     */
    private var isFirstTryConnectBle = true  // 第一次尝试连接蓝牙

    //搜索延时时间
    private var mSearching = 120

    override fun layoutId(): Int {
        return R.layout.fragment_device_connecting
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Reset here because the timer only ever counts this field down and never restores it.
        mSearching = 120

        binding.tvSearchingTip.text = getString(R.string.hn_add_quick_ble_connecting_tips, mSearching.toString())
        //初始化蓝牙搜索与连接参数
        startBleOperate()
        binding.ivSearching.visibility = View.VISIBLE
        val operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_device_searching)
        val lin = LinearInterpolator()
        // A linear interpolator keeps the rotation at a steady speed instead of easing in and out.
        operatingAnim.interpolator = lin
        binding.ivSearching.startAnimation(operatingAnim)
        observe()
        handleClick()
    }

    override fun onResume() {
        super.onResume()
        // Cancelling the timer stops the countdown from reaching 1007 while Bluetooth or location
        // is off. The restart block calls startBleOperate with stopTime true, which makes a new
        // timer that continues from the seconds left.
        if (!BleManager.isBleEnable() || !PermissionUtils.isLocationServiceEnable(requireContext())) {
            ViseLog.i("蓝牙或者定位服务没有开")
            mConnectTimerUtil?.cancel()
            tryReConnectWhenBleException {
                startBleOperate()
            }

        }
    }

    private fun handleClick() {
        binding.ivBack.setSafeOnClickListener {
            // Stops the view model's BLE connection before going back, so the scan or connect does
            // not keep running behind the previous screen.
            mViewModel.onStopBleConnect()
            findNavController().navigateUp()
        }
    }

    /**
     * stopTime false keeps the running timer. For example, a search error with 80 seconds left
     * restarts the search while the countdown goes on from 80.
     */
    private fun startBleOperate(stopTime: Boolean = true) {
        if (mViewModel.mSelectBleDevice == null) {
            mViewModel.startBleSearch(deviceName = mViewModel.mScanContent)
        } else {
            mViewModel.connectBleDevice(mViewModel.mSelectBleDevice)
        }

        if (stopTime) {
            updateCountDownTime()
        }
    }

    private fun observe() {
        // The timer is cancelled on both branches so a later tick cannot call skipToFailView after
        // navigation.
        mViewModel.mBurnInfoRespMD.observe(viewLifecycleOwner, { burnInfo ->
            if (burnInfo?.invSn.isNullOrEmpty()) {
                mConnectTimerUtil?.cancel()
                skipToFailView(1003)
            } else {
                mConnectTimerUtil?.cancel()
                findNavController().navigate(R.id.chooseWifiFragment)
            }
        })
        mViewModel.mUpdateBleSearchErrorMD.observe(viewLifecycleOwner) {
            // When isCheckBleSearchPermission() is true, the operation restarts inside the current
            // countdown. Otherwise the timer stops and the single-retry rule applies.
            if (isCheckBleSearchPermission()) {
                startBleOperate(false)
            } else {
                mConnectTimerUtil?.cancel()
                reConnectBleHandle()
            }
        }
    }


    /**
     * 蓝牙连接异常的处理
     */
    private fun reConnectBleHandle() {
        if (!isFirstTryConnectBle) {
            skipToFailView(1002)
            return
        }
        tryReConnectWhenBleException() {
            tryBleConnect()
        }
    }

    private fun tryBleConnect() {
        isFirstTryConnectBle = false
        startBleOperate()
    }

    /**
     * The result screen's initView reads mIsConnectDeviceStatus and mFailReason, so both are set
     * before navigating.
     */
    private fun skipToFailView(failCode: Int) {
        mViewModel.mFailReason = failCode
        mViewModel.mIsConnectDeviceStatus = false
        findNavController().navigate(R.id.addDeviceResultFragment)
    }


    /**
     * 倒计时
     */
    private fun updateCountDownTime() {
        mConnectTimerUtil?.cancel()
        mConnectTimerUtil = RxTimerUtil()
        // Each tick decrements before it checks. From 120 the text shows 119 after the first
        // second and 0 after the 120th tick. The 121st tick reaches -1, which triggers 1007.
        mConnectTimerUtil?.interval(1000, object : RxTimerUtil.IRxNext { override fun doNext(number: Long) {
            mSearching -= 1
            if (mSearching >= 0) {
                binding.tvSearchingTip.text =
                    getString(R.string.hn_add_quick_ble_connecting_tips, mSearching.toString())
            } else {
                mConnectTimerUtil?.cancel()
                skipToFailView(1007)
            }
        } })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, ticks would keep touching the binding and navigating after the fragment is
        // gone.
        mConnectTimerUtil?.cancel()
    }

    override fun isCheckBlePermission() = false

}
