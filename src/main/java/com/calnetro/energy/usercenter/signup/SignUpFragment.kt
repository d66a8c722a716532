/*
 * Runs the first sign-up screen against the activity-scoped SignUpViewModel. initView restores the
 * region and email held in the view model. The send button validates the typed email and region
 * before calling getSesCode, and the observers turn the reply into navigation, a dialog, an error
 * tip or a network toast. Every way out to the region picker first stores the typed email in the
 * view model, which lets initView put it back when the screen is shown again.
 */
package com.calnetro.energy.usercenter.signup

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentSignUpBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.ErrorCodeUtil
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.data.success
import com.calnetro.network.data.RegionModel

/**
 * First sign-up step (start destination of the sign-up graph): checks the email and region
 * locally, then asks the view model to send a code (bizType 100) and moves to the verification
 * step on success.
 */
class SignUpFragment : BaseBindingFragment<FragmentSignUpBinding>() {

    /**
     * Scoped to the activity, so the email and region set here are read by the verification,
     * password and region screens of the same flow.
     */
    private val mViewModel by lazy {
        // Built on first access, which must come after the fragment is attached because
        // requireActivity throws otherwise; InjectorUtil supplies the factory that wires in the
        // repository.
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSignUpModelFactory()
        ).get(SignUpViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_sign_up
    }

    override fun initData() {
        mBaseViewModel = mViewModel
        // initView runs before addEtChangedHideErrorHintListener is attached below, so restoring
        // the email with setText happens before that listener exists.
        initView()
        handleClick()
        hidSoftInput(binding.clSignUp)
        addEtChangedHideErrorHintListener(binding.tvErrorHint, binding.etEmail,
            button = binding.btnSend
        )
        observe()
    }

    private fun observe() {
        // Error code A0233 means a code was already sent recently; it gets its own dialog instead
        // of the generic error tip.
        mViewModel.mGetSesCodeMD.observe(viewLifecycleOwner, Observer { result ->
            if (result.success) {
                // Reached only when the send succeeded; the next step reads the email and region
                // from the shared view model.
                findNavController().navigate(
                    SignUpFragmentDirections.actionSignUpFragmentToSignUpVerificationCodeFragment()
                )
            } else {
                if (result.code == "A0233") {
                    DialogUtils.showOkDialog(requireContext(), getString(R.string.hn_reset_pwd_send_again_after_five_minutes), getString(R.string.hn_common_ok), null, R.drawable.icon_dlg_pic_awarn)
                } else {
                    ErrorCodeUtil.showErrorTip(context, result.code, result.msg)
                }
            }
        })
        // Both observers follow viewLifecycleOwner, so they stop with the view even though the
        // view model lives on with the activity.
        mViewModel.isNetworkError.observe(viewLifecycleOwner, Observer { isNetWorkError: Boolean ->
            if (isNetWorkError) {
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        })
    }

    private fun initView() {
        // Until the user picks a region, the one located on the login screen is offered; its code
        // is kept as the automatic country code.
        if (mViewModel.mRegionInfo == null) {
            // Null when no located region was stored, which leaves mRegionInfo null and the region
            // item blank.
            val autoRegion = MKDataUtil.getAutoLocationInfo(RegionModel::class.java)
            if (autoRegion != null) {
                // The automatic code is recorded only together with this fallback region, and only
                // while no region has been chosen.
                mViewModel.mAutoCountryCode = autoRegion.code
                mViewModel.mRegionInfo = autoRegion
            }
        }
        // Coming back from the region picker or the code step keeps the typed email.
        if (!TextUtils.isEmpty(mViewModel.mEmail) && TextUtils.isEmpty(binding.etEmail.text)) {
            binding.etEmail.setText(mViewModel.mEmail)
            // Enabled here because the field has just been filled with a non-empty email; an empty
            // field leaves the button as it was.
            binding.btnSend.isEnabled = true
        }
        // A region without a name counts as unchosen, even if it has a code.
        if (TextUtils.isEmpty(mViewModel.mRegionInfo?.name)) {
            binding.csiChooseRegion.setRightText("")
        } else {
            binding.csiChooseRegion.setRightText(mViewModel.mRegionInfo?.name, true)
        }
    }

    private fun handleClick() {
        binding.btnSend.setSafeOnClickListener {
            // Trimmed so that surrounding spaces neither fail the checks nor reach the request or
            // the stored email.
            val email = binding.etEmail.text.toString().trim()
            ViseLog.i("email = $email")
            // Checks run in order and stop at the first failure, so only one hint is shown at a
            // time.
            if (TextUtils.isEmpty(email)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_email_void_tips)
                return@setSafeOnClickListener
            }
            if (!FormatUtils.isEmail(email)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            }
            // A true result from isEmailLength counts as failure and shows the same message as a
            // malformed address.
            if (FormatUtils.isEmailLength(email)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            }
            // Without a region no code is sent; the dialog offers to open the region picker.
            if (TextUtils.isEmpty(mViewModel.mRegionInfo?.name)) {
                // This check follows the email checks, so with an empty email and no region only
                // the empty-email hint appears; the dialog comes up only for an email that passed
                // them.
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.hn_login_text_choose_country), getString(
                    R.string.hn_common_cancel), getString(R.string.hn_common_select), object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        ViseLog.i("cancel")
                    }

                    override fun okClick() {
                        ViseLog.i("ok")
                        // Kept so that initView can refill the field when the user returns from
                        // the picker.
                        mViewModel.mEmail = email
                        findNavController().navigate(R.id.signUpChooseRegionFragment)
                    }

                }, R.drawable.icon_dlg_choose_area)
                return@setSafeOnClickListener
            }

            // The email is stored before the request so the later steps can read it from the
            // shared view model.
            binding.tvErrorHint.text = ""
            mViewModel.mEmail = email
            // The region name is known to be non-empty here, but a null code is sent as an empty
            // string; the outcome arrives through mGetSesCodeMD.
            mViewModel.getSesCode(email, mViewModel.mRegionInfo?.code ?: "")
        }

        binding.csiChooseRegion.setSafeOnClickListener {
            // Opening the picker from this item keeps whatever was typed, without running any of
            // the checks.
            mViewModel.mEmail = binding.etEmail.text.toString().trim()
            findNavController().navigate(R.id.signUpChooseRegionFragment)
        }
    }
}
