/*
 * Verification-code step of sign-up, built on BaseVerificationCodeFragment and the activity-scoped
 * SignUpViewModel. initParameter gives the base class the tip text, the email and "activate", then
 * starts observing the send and check results. A correct code stops the countdown, stores the
 * returned credential for registration and moves to the password screen. A wrong code clears the
 * entry and shows the error.
 */
package com.calnetro.energy.usercenter.signup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.energy.base.BaseVerificationCodeFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.net.data.success

class SignUpVerificationCodeFragment : BaseVerificationCodeFragment() {

    private val mViewModel: SignUpViewModel by lazy { ViewModelProvider(requireActivity(), InjectorUtil.getSignUpModelFactory()).get(SignUpViewModel::class.java)}

    override fun initParameter(block: (tips: String, account: String?, countryCode: String) -> Unit) {
        // Assigned before block is invoked, so the base class holds the shared view model from
        // then on.
        mBaseViewModel = mViewModel
        block(getString(R.string.hn_common_text_sent_verification_code, mViewModel.mEmail), mViewModel.mEmail, "activate")
        observe()
    }

    private fun observe() {
        mViewModel.mGetSesCodeMD.observe(viewLifecycleOwner, Observer {
            if (!it.success) {
                ToastUtils.showToast(it.msg)
            }
        })

        mViewModel.mCheckSesCodeMD.observe(viewLifecycleOwner, Observer {
            if (it.success) {
                endCount = true
                // This credential is later passed to registerMember on the password screen.
                mViewModel.mVerifyCredential = it.data
                findNavController().navigate(SignUpVerificationCodeFragmentDirections.actionSignUpVerificationCodeFragmentToSignUpSetPwdFragment())
            } else {
                clearCode()
                showErrorHint(it.msg)
            }
        })
    }

    override fun getVerificationCode() {
        // No code is requested when the email is null.
        mViewModel.mEmail?.let { email ->
            mViewModel.getSesCode(email, mViewModel.mRegionInfo?.code?:"")
        }
    }

    override fun checkVerificationCode(code: String?) {
        // Kept in the view model because registerMember on the next screen sends it again.
        mViewModel.mCode = code
        mViewModel.checkSesCode(code?:"", mViewModel.mEmail?:"", mViewModel.mRegionInfo?.code?:"")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun activateLater() {
    }
}
