/*
 * Shows how the add-device flow ended, reading every input from the activity-scoped
 * AddDeviceViewModel that earlier screens fill in. On success it shows the success panel and
 * starts a countdown that posts EbAddDevice and finishes the activity when it reaches zero. On
 * failure it turns the stored fail-reason code into a message, or into the already-added panel.
 * initData builds the view before wiring the buttons, and onDestroy cancels the countdown timer.
 */
package com.calnetro.energy.adddevice.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentAddDeviceResultBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.eventbus.EbAddDevice
import com.calnetro.energy.utils.RxTimerUtil

import org.greenrobot.eventbus.EventBus

class AddDeviceResultFragment : BaseBindingFragment<FragmentAddDeviceResultBinding>() {
    /**
     * Scoped to the activity, so this screen sees the flags, SSID and fail data that
     * ChangeNetworkFragment and other steps set before navigating here.
     */
    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory())
            .get(AddDeviceViewModel::class.java)
    }

    override fun layoutId(): Int = R.layout.fragment_add_device_result

    private var mTimerUtil: RxTimerUtil? = null
    /**
     * Seconds left before the screen closes itself; the timer lowers it by one on each tick.
     */
    private var mTimeClose = 3//成功倒计时关闭

    override fun onResume() {
        super.onResume()
        // Refreshes the button label on each resume, so it shows the current count, starting at 3.
        binding.btnGotIt.text = getString(R.string.hn_common_complete_with_value, mTimeClose.toString())
    }

    override fun initData() {
        initView()
        handlerListener()
    }

    private fun initView() {
        //根据状态:成功Or失败
        if (mViewModel.mIsConnectDeviceStatus) {
            binding.llSuccessView.visibility = View.VISIBLE
            binding.llFailView.visibility = View.GONE
            // Only the success branch starts the countdown; a failure waits for a button press.
            updateCountDownTime()

            // In the replace-network flow, the result text names the SSID that was connected.
            if (mViewModel.mIsReplaceNetProcess) {
                binding.tvResultText.text = getString(R.string.hn_add_device_successfully_connected_to_wifi,
                    mViewModel.mSSid)
            }
        } else {
            binding.llSuccessView.visibility = View.GONE
            binding.llFailView.visibility = View.VISIBLE
            //显示具体失败的原因
            showFailUi(mViewModel.mFailReason)
        }
    }

    private fun handlerListener() {
        binding.btnTryAgain.setSafeOnClickListener {
            findNavController().navigate(R.id.insertCollectorFragment)
        }
        binding.btnBackToHome.setSafeOnClickListener {
            activity?.finish()
        }
        binding.btnAddedBack.setSafeOnClickListener {
            activity?.finish()
        }

        binding.btnGotIt.setSafeOnClickListener {
            // Pressing the button does what the end of the countdown does: it posts EbAddDevice,
            // then finishes the activity.
            EventBus.getDefault().post(EbAddDevice())
            activity?.finish()
        }
    }


    /**
     * Any earlier timer is cancelled first, so two timers never lower the same count. From 3, the
     * ticks at 1 s and 2 s show 2 and 1; the tick at 3 s reaches 0 and closes the screen.
     */
    private fun updateCountDownTime() {
        //倒计时结束后关闭当前界面
        mTimerUtil?.cancel()
        mTimerUtil = RxTimerUtil()
        mTimerUtil?.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                mTimeClose--
                if (mTimeClose > 0) {
                    binding.btnGotIt.text = getString(R.string.hn_common_complete_with_value, mTimeClose.toString())
                } else {
                    // The timer is cancelled before finishing, so no further tick touches the
                    // binding or posts the event twice.
                    mTimerUtil?.cancel()
                    EventBus.getDefault().post(EbAddDevice())
                    activity?.finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks once the fragment is destroyed, for example when the user leaves before
        // the count ends.
        mTimerUtil?.cancel()
    }

    private fun showFailUi(failReason: Int?) {
        binding.tvConnectFailTips.visibility = View.VISIBLE
        binding.btnTryAgain.visibility = View.VISIBLE
        binding.btnBackToHome.visibility = View.VISIBLE
        // The codes come from the calling screens: ChangeNetworkFragment sets 1005, 1006 or 1001,
        // and other steps set the rest.
        when (failReason) {
            0,
            2 -> {
                binding.tvConnectFailContent.text= getString(R.string.hn_add_device_error_code_exit_tips)
            }
            // 1005 and 4 mean the device was already added: both result panels are hidden and only
            // the added panel is shown.
            1005,
            4 -> {
                //设备已添加--直接不显示失败界面
                binding.llSuccessView.visibility = View.GONE
                binding.llFailView.visibility = View.GONE
                binding.llAddedView.visibility = View.VISIBLE
            }
            100,
            101,
            1004 -> {
                binding.tvConnectFailContent.text= getString(R.string.hn_add_failed_session_failure)
            }
            1006 -> {
                binding.tvConnectFailContent.text= getString(R.string.hn_add_device_not_activate_tips)
            }
            1003 -> {  // 逆变器SN错误
                binding.tvConnectFailContent.text= getString(R.string.hn_add_inv_sn_error_tips)
            }
            1007 -> {  // BLE没有搜索到蓝牙设备
                binding.tvConnectFailContent.text= getString(R.string.hn_add_scan_out_time_error_tips)
            }
            1001 -> {  //显示后台返回的失败信息
                // For 1001, the server's own message is shown, which ChangeNetworkFragment stored
                // in mFailTips.
                binding.tvConnectFailContent.text= mViewModel.mFailTips
            }
            1008 -> {  //无法访问互联网
                binding.tvConnectFailContent.text= getString(R.string.hn_add_device_can_not_connect_internet)
            }
            1002 -> {  // BLE没有打开
                binding.tvConnectFailContent.text= getString(R.string.hn_add_device_make_sure_that_bluetooth_is_turned_on) + "\n" +
                        getString(R.string.hn_add_device_close_to_the_device) + "\n" +
                        getString(R.string.hn_add_device_keep_powered_on) + "\n"
            }
            else -> {
                // Any other code, null included, is printed inside the generic check-network
                // message; null shows as the text "null".
                binding.tvConnectFailContent.text = getString(R.string.hn_add_device_error_code_check_net_tips, failReason.toString())
            }
        }
    }

}
