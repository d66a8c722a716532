/*
 * Final step of the forgot-password flow. It checks the new password pair the user typed and sends
 * the reset request through the ForgotPwdViewModel. That ViewModel is shared with the
 * verification-code step, so it supplies mEmail, mRegionInfo, and the mCode and mVerifyCredential
 * values that step wrote. initData sets up the click handler, the text listeners and the
 * mResetPwdMD observer. The observer toasts and finishes the activity on success, or toasts the
 * server message on failure.
 */
package com.calnetro.energy.usercenter.forgotpwd

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentForgotPwdSetPwdBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.data.success

/**
 * @desc : 忘记密码--密码设置
 *
 */
class ForgotPwdSetPwdFragment : BaseBindingFragment<FragmentForgotPwdSetPwdBinding>() {

    /**
     * The ViewModel is scoped to requireActivity(), so both fragments using this factory get the
     * same instance. lazy delays the lookup until first use, when the fragment is attached.
     */
    private val mViewModel: ForgotPwdViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getForgotPwdFactory()
        ).get(ForgotPwdViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_forgot_pwd_set_pwd
    }

    override fun initData() {
        mBaseViewModel = mViewModel
        handleClick()
        handleEditTextChange()

        binding.clForgotPwdSetPwd.hidSoftInput()
        observe()
    }

    private fun observe() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving results once this
        // fragment's view is destroyed.
        mViewModel.mResetPwdMD.observe(viewLifecycleOwner) {
            if (it.success) {
                ToastUtils.showToast(getString(R.string.hn_reset_pwd_change_pwd_success))
                // Finishing the activity closes the whole flow. The safe call skips this if the
                // fragment is already detached.
                activity?.finish()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    private fun handleEditTextChange() {
        binding.run {
            addEtChangedHideErrorHintListener(
                tvErrorHint, etPwd, etRepeatPwd, null, btnComplete
            )
            addPwdEtClearListener(ivNewPwdClear, ivConfirmPwdClear, etPwd, etRepeatPwd)
        }
    }

    private fun handleClick() {
        // Checks run in a fixed order and stop at the first failure: empty new password, empty
        // confirmation, mismatch, then format. For example, "abc1" and "abd1" stop at the mismatch
        // hint.
        binding.btnComplete.setSafeOnClickListener {
            val newPwd = binding.etPwd.text.toString()
            val confirmPwd = binding.etRepeatPwd.text.toString()
            if (TextUtils.isEmpty(newPwd)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_pwd_void_tips)
                return@setSafeOnClickListener
            }
            if (TextUtils.isEmpty(confirmPwd)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_pwd_void_tips)
                return@setSafeOnClickListener
            }
            if (newPwd != confirmPwd){
                binding.tvErrorHint.text = getString(R.string.hn_common_tip_pwd_different)
                return@setSafeOnClickListener
            }
            if(!FormatUtils.checkPwdCharacter(newPwd)){
                binding.tvErrorHint.text = getString(R.string.hn_sign_up_tip_pwd_format_error)
                return@setSafeOnClickListener
            }
            if(!FormatUtils.checkPwdCharacter(confirmPwd)){
                binding.tvErrorHint.text = getString(R.string.hn_sign_up_tip_pwd_format_error)
                return@setSafeOnClickListener
            }
            // The hint is cleared only after every check passes, so an earlier error stays visible
            // until a valid submit.
            binding.tvErrorHint.text = ""
            // Null values become empty strings, so the request is still sent if earlier steps left
            // them unset. The result comes back through mResetPwdMD.
            mViewModel.resetPwd(
                mViewModel.mCode ?: "",
                mViewModel.mRegionInfo?.code ?: "",
                mViewModel.mEmail ?: "",
                newPwd,
                mViewModel.mVerifyCredential ?: ""
            )
        }
    }
}
