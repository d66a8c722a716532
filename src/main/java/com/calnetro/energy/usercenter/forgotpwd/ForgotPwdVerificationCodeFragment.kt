/*
 * Middle step of the forgot-password flow. It asks the shared ViewModel to send a code to the
 * stored email and checks the code the user enters. initParameter gives the base class the prompt
 * text, the email and "activate", then starts the observers. A successful check stores the
 * returned data and moves to the set-password step. A failed check clears the input and shows the
 * message.
 */
package com.calnetro.energy.usercenter.forgotpwd

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.energy.base.BaseVerificationCodeFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.net.data.success

/**
 * @desc : 忘记密码--输入邮箱验证码
 *
 */
class ForgotPwdVerificationCodeFragment : BaseVerificationCodeFragment() {

    private val mViewModel: ForgotPwdViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getForgotPwdFactory()
        ).get(ForgotPwdViewModel::class.java)
    }

    override fun initParameter(block: (String, String?, String) -> Unit) {
        mBaseViewModel = mViewModel
        block.invoke(
            getString(R.string.hn_common_text_sent_verification_code, mViewModel.mEmail),
            mViewModel.mEmail, "activate"
        )
        observe()
    }

    private fun observe() {
        mViewModel.mGetSesCodeMD.observe(viewLifecycleOwner) {
            // A failed send only shows a fixed try-later toast; the server message is not shown.
            if (!it.success) {
                ToastUtils.showToast(getString(R.string.hn_reset_pwd_send_again_after_five_minutes))
            }
        }
        mViewModel.mCheckSesCodeMD.observe(viewLifecycleOwner) {
            if (it.success) {
                // This is stored before navigating because the set-password step sends it with the
                // reset request.
                mViewModel.mVerifyCredential = it.data
                findNavController().navigate(
                    ForgotPwdVerificationCodeFragmentDirections.actionForgotPwdVerificationCodeFragmentToForgotPwdSetPwdFragment()
                )
            } else {
                clearCode()
                showErrorHint(it.msg)
            }
        }
    }

    override fun getVerificationCode() {
        // No request is sent when mEmail is null; a missing region becomes an empty code.
        mViewModel.mEmail?.let {
            mViewModel.getSesCode(it, mViewModel.mRegionInfo?.code ?: "")
        }
    }

    override fun checkVerificationCode(code: String?) {
        // The entered code is kept so the reset request can send it again later.
        mViewModel.mCode = code
        mViewModel.checkSesCode(
            code ?: "",
            mViewModel.mEmail ?: "",
            mViewModel.mRegionInfo?.code ?: ""
        )
    }

    override fun activateLater() {

    }


}
