/*
 * Shows the outcome of the connect or Wi-Fi change flow from mIsConnectDeviceStatus and
 * mFailReason in the activity-scoped AddDeviceViewModel. On success it shows the Wi-Fi success
 * view and counts down 3 seconds on the confirm button. When the countdown ends, or the button is
 * tapped, it posts EbAddDevice and finishes the activity. On failure showFailUi turns the code
 * into a message, except codes 1005 and 4, which switch to the already-added layout. The other
 * buttons retry from insertCollectorFragment or finish the activity.
 */
package com.calnetro.energy.adddevice.changewifi

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentAddDeviceResultBinding
import com.calnetro.energy.adddevice.main.AddDeviceViewModel
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.eventbus.EbAddDevice
import com.calnetro.energy.eventbus.EbFinishActivity
import com.calnetro.energy.utils.RxTimerUtil
import org.greenrobot.eventbus.EventBus

class ChangeWifiResultFragment : BaseBindingFragment<FragmentAddDeviceResultBinding>() {

    /**
     * The same instance the earlier screens wrote the result into.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory())[AddDeviceViewModel::class.java]
    }

    override fun layoutId() = R.layout.fragment_add_device_result

    /**
     * Sets the label from the seconds left each time the view resumes. On first display it reads
     * 3.
     */
    override fun onResume() {
        super.onResume()
        binding.btnWifiGotIt.text =
            getString(R.string.hn_common_complete_with_value, mTimeClose.toString())
    }

    override fun initData() {
        initView()
        handlerListener()
    }


    private fun initView() {
        if (mViewModel.mIsConnectDeviceStatus) {
            binding.llChangeWifiSuccessView.visibility = View.VISIBLE
            binding.llFailView.visibility = View.GONE
            updateCountDownTime()

            // The SSID is only shown in the replace-net process. Otherwise the layout's own text
            // stays.
            if (mViewModel.mIsReplaceNetProcess) {
                binding.tvChangeWifiResultText.text =
                    getString(R.string.hn_add_device_successfully_connected_to_wifi, mViewModel.mSSid)
            }
        } else {
            // Both success layouts are hidden, so only the fail view, or the added view that
            // showFailUi may switch to, is visible.
            binding.llSuccessView.visibility = View.GONE
            binding.llChangeWifiSuccessView.visibility = View.GONE
            binding.llFailView.visibility = View.VISIBLE
            showFailUi(mViewModel.mFailReason)
        }
    }

    private fun handlerListener() {
        binding.btnTryAgain.setSafeOnClickListener {
            findNavController().navigate(R.id.insertCollectorFragment)
        }
        binding.btnBackToHome.setSafeOnClickListener {
            // Besides finishing this activity, this posts an EbFinishActivity whose activityName
            // is DevicesMainActivity for EventBus subscribers.
            activity?.finish()
            val event = EbFinishActivity()
            event.activityName = "DevicesMainActivity"
            EventBus.getDefault().post(event)
        }
        binding.btnAddedBack.setSafeOnClickListener {
            activity?.finish()
        }
        binding.btnWifiGotIt.setSafeOnClickListener {
            //通知首页刷新列表数据
            val event = EbAddDevice()
            EventBus.getDefault().post(event)
            activity?.finish()
        }
    }

    /**
     * Starting from 3, the ticks show 2 and then 1. The third tick reaches 0 and finishes the
     * activity after about three seconds.
     */
    private var mTimeClose = 3
    private var mTimerUtil: RxTimerUtil? = null
    private fun updateCountDownTime() {
        mTimerUtil?.cancel()
        mTimerUtil = RxTimerUtil()
        mTimerUtil?.interval(1000, object : RxTimerUtil.IRxNext { override fun doNext(number: Long) {
            mTimeClose -= 1
            if (mTimeClose > 0) {
                Log.e("dev", "mTimeClose=${mTimeClose}")
                binding.btnWifiGotIt.text =
                    getString(R.string.hn_common_complete_with_value, "$mTimeClose")
            } else {
                //跳到首页
                mTimerUtil?.cancel()
                //通知首页刷新列表数据
                val event = EbAddDevice()
                EventBus.getDefault().post(event)
                activity?.finish()
            }
        } })
    }

    /**
     * Stops the timer so it cannot post the event or finish the activity after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTimerUtil?.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun showFailUi(failReason: Int?) {
        // The fail tip, retry and home controls are shown for every code. Each branch only sets
        // the content text, and a code with no branch leaves that text as it was.
        binding.tvConnectFailTips.visibility = View.VISIBLE
        binding.btnTryAgain.visibility = View.VISIBLE
        binding.btnBackToHome.visibility = View.VISIBLE

        when (failReason) {
            0, 2 -> {
                //重试与返回首页
                binding.tvConnectFailContent.text = getString(R.string.hn_add_device_error_code_exit_tips)
            }

            1,
            3,
            5,
            6,
            7,
            8,
            9
            -> {
                // 错误码：{错误码}，请检查网络环境后重新配网
                binding.tvConnectFailContent.text =
                    getString(R.string.hn_add_device_error_code_check_net_tips, failReason.toString())
            }

            // For these codes the fail view is hidden again and the added view is shown instead.
            1005, 4 -> {
                binding.llSuccessView.visibility = View.GONE
                binding.llFailView.visibility = View.GONE
                binding.llAddedView.visibility = View.VISIBLE
            }

            100, 101, 1004 -> {
                //操作失败，会话失效，请稍后重试！
                binding.tvConnectFailContent.text = getString(R.string.hn_add_failed_session_failure)
            }

            1006 -> {
                //电站离线或未激活
                binding.tvConnectFailContent.text = getString(R.string.hn_add_device_not_activate_tips)
            }

            // The connecting screen sets this code when burn info has no invSn.
            1003 -> {
                binding.tvConnectFailContent.text = getString(R.string.hn_add_inv_sn_error_tips)
            }

            // The connecting screen sets this code when its countdown drops below zero.
            1007 -> {
                binding.tvConnectFailContent.text = getString(R.string.hn_add_scan_out_time_error_tips)
            }

            1001 -> {
                // The text comes from mFailTips in the view model instead of a string resource.
                binding.tvConnectFailContent.text = mViewModel.mFailTips;
            }
            // The connecting screen sets this code after a second BLE search error that fails the
            // permission check.
            1002 -> {
                //确保蓝牙已打开
                binding.tvConnectFailContent.text = getString(R.string.hn_add_device_make_sure_that_bluetooth_is_turned_on) +
                        "\n" + getString(R.string.hn_add_device_close_to_the_device) +
                        "\n" + getString(R.string.hn_add_device_keep_powered_on) + "\n"
            }

        }
    }
}
