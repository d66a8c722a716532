/*
 * Shows a code-entry screen in front of the advance settings page. When the input view reports a
 * complete code, the code is stored and checked on the UI thread after 500 ms. An accepted code
 * sets the role flag in the shared view model and navigates on. Any other code clears the input
 * and shows the error hint, and typing again hides the hint.
 */
package com.calnetro.energy.compdevicesetting.details

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentAdvanceSettingInputPwdBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.customview.captcha.VerificationCodeInputView

class AdvanceSettingInputPwdFragment :
    BaseBindingFragment<FragmentAdvanceSettingInputPwdBinding>() {
    /**
     * The view model is scoped to the activity, so other fragments that get it from the same
     * activity and factory see the role flag set here.
     */
    private val mViewModel: DeviceDetailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getDeviceDetailsFactory()
        ).get(DeviceDetailsViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_advance_setting_input_pwd
    }

    override fun initData() {
        binding?.verificationCode?.setOnInputListener(object :
            VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String) {
                ViseLog.i("code = $code")
                mCode = code
                // Cancelling first keeps a single pending check, so a second completion within 500
                // ms replaces the earlier check instead of adding one.
                HandlerUtil.removeRunnable(runnable)
                HandlerUtil.runOnUiThreadDelay(runnable, 500)
            }

            override fun onInput(code: String) {
                ViseLog.i("onInput code = $code")
                binding?.tvErrorHint?.setVisibility(View.INVISIBLE)
            }

        })
    }

    private var mCode: String? = null;
    /**
     * The runnable reads mCode when it runs, not when it is posted, so it always checks the most
     * recently completed code.
     */
    private var runnable = Runnable { checkVerificationCode(mCode) }

    // "1234" opens the advanced settings as a normal user, "8888" with the VIP role
    fun checkVerificationCode(code: String?) {
        if ("1234" == code) {
            mViewModel.mIsVipRole = false;
            findNavController().navigate(AdvanceSettingInputPwdFragmentDirections.actionAdvanceSettingInputPwdFragmentToAdvanceSettingFragment())
        } else if ("8888" == code) {
            mViewModel.mIsVipRole = true;
            findNavController().navigate(AdvanceSettingInputPwdFragmentDirections.actionAdvanceSettingInputPwdFragmentToAdvanceSettingFragment())
        } else {
            binding?.verificationCode?.clearCode()
            binding?.tvErrorHint?.setVisibility(View.VISIBLE)
        }
    }

}
