/*
 * Collects an email and a region, checks them, and asks the view model to send a reset code. A
 * successful result opens the verification-code screen. The view model is scoped to the activity,
 * so the region, the email and the isFirstEnter flag outlive this fragment's view when the user
 * goes to the region chooser and back. A locale-change broadcast clears the chosen region and its
 * label. initData sets up the views, the click handlers and then the observers.
 */
package com.calnetro.energy.usercenter.forgotpwd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentForgotPwdBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.ErrorCodeUtil
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.data.success

class ForgotPwdFragment : BaseBindingFragment<FragmentForgotPwdBinding>() {

    /**
     * The ViewModelProvider is built on requireActivity(), not the fragment, so every fragment
     * instance in this activity gets the same ForgotPwdViewModel and its state.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getForgotPwdFactory()
        ).get(ForgotPwdViewModel::class.java)
    }

    private var localeChangeReceiver: BroadcastReceiver? = null

    override fun layoutId(): Int {
        return R.layout.fragment_forgot_pwd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing mRegionInfo on a locale change means the region check on send fails until the
        // user picks a region again.
        localeChangeReceiver = object: BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                if (Intent.ACTION_LOCALE_CHANGED == intent?.action) {
                    mViewModel.mRegionInfo = null
                    binding.csiChooseRegion.setRightText("")
                }
            }
        }
        val mFilter = IntentFilter()
        mFilter.addAction(Intent.ACTION_LOCALE_CHANGED)
        // The receiver is registered on the activity and must be unregistered on that same
        // activity in onDestroy.
        requireActivity().registerReceiver(localeChangeReceiver, mFilter, Context.RECEIVER_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this call the activity would keep a receiver that refers to a destroyed
        // fragment.
        requireActivity().unregisterReceiver(localeChangeReceiver)
    }

    override fun initData() {

        mBaseViewModel = mViewModel
        initView()
        handleClick()
        hidSoftInput(binding.clForgot)
        addEtChangedHideErrorHintListener(binding.tvErrorHint, binding.etEmail,
            button = binding.btnSend
        )
        observe()
    }

    private fun observe() {
        mViewModel.mGetSesCodeMD.observe(viewLifecycleOwner, Observer { result ->
            if (result.success) {
                //成功
                findNavController().navigate(
                    ForgotPwdFragmentDirections.actionForgotPwdFragmentToForgotPwdVerificationCodeFragment()
                )
            } else {
                //五分钟内只能发送一次
                if (result.code == "A0233"){
                    // Code A0233 gets its own OK-only dialog. Every other failure code and message
                    // goes to ErrorCodeUtil.
                    DialogUtils.showOkDialog(requireContext(),getString(R.string.hn_reset_pwd_send_again_after_five_minutes),getString(R.string.hn_common_ok),null, R.drawable.icon_dlg_pic_awarn)
                }else{
                    //失败
                    ErrorCodeUtil.showErrorTip(context, result.code, result.msg)
                }
            }
        })
        val isNetWorkError = mViewModel.isNetworkError
        // Only a true value shows the toast. A false value does nothing.
        isNetWorkError.observe(viewLifecycleOwner, Observer { isNetWorkError1: Boolean ->
            if (isNetWorkError1) {
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
            }
        })
    }


    private fun initView() {
        // The intent extras are read only once. Later calls keep the region and email already held
        // by the view model instead of reloading them from the intent.
        if (mViewModel.isFirstEnter){

            if (mViewModel.mRegionInfo==null){
                // The region from the intent is used only when none has been set yet.
                mViewModel.mRegionInfo = activity?.intent?.getParcelableExtra("com.calnetro.energy.common.IntentKey.ACTION_REGION_BEAN")
            }

            if (activity?.intent?.getStringExtra("com.calnetro.energy.common.IntentKey.ACTION_LOGIN_EMAIL")!=null){
                binding.etEmail.setText(activity?.intent?.getStringExtra("com.calnetro.energy.common.IntentKey.ACTION_LOGIN_EMAIL"))
                // A pre-filled email enables Send straight away. The click still runs every check
                // before anything is sent.
                binding.btnSend.isEnabled = true
            }
            mViewModel.isFirstEnter = false

        }
        // A null mRegionInfo gives a null name, which TextUtils.isEmpty treats as empty, so the
        // label is blanked.
        if (TextUtils.isEmpty(mViewModel.mRegionInfo?.name)){
            binding.csiChooseRegion.setRightText("")
        }else{
            binding.csiChooseRegion.setRightText(mViewModel.mRegionInfo?.name,true)
        }
    }


    private fun handleClick() {
        // The checks run in this order: empty email, then format, then length, then region. The
        // first one that fails sets the hint or shows a dialog and returns, so getSesCode is never
        // reached.
        binding.btnSend.setSafeOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            ViseLog.i("email = $email")
            if (TextUtils.isEmpty(email)) {
                //邮箱不能为空
                binding.tvErrorHint.text = getString(R.string.hn_common_email_void_tips)
                return@setSafeOnClickListener
            }
            if (!FormatUtils.isEmail(email)) {
                //邮箱格式不正确
                ViseLog.i("email = $email")
                binding.tvErrorHint.text =
                    getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            }
            // A true result from isEmailLength means the email is rejected.
            if (FormatUtils.isEmailLength(email)) {
                binding.tvErrorHint.text =
                    getString(R.string.hn_common_email_format_error)
                return@setSafeOnClickListener
            }
            // With no region chosen, the dialog offers to open the chooser. Either button leaves
            // the send aborted.
            if (TextUtils.isEmpty(mViewModel.mRegionInfo?.name)){
                //请选择国家
                DialogUtils.showOkCancelDialog(requireContext(),getString(R.string.hn_login_text_choose_country),getString(
                    R.string.hn_common_cancel),getString(R.string.hn_common_select),object: OnDialogOkCancelListener{
                    override fun cancelClick() {
                        ViseLog.i("cancel")
                    }

                    override fun okClick() {
                        ViseLog.i("ok")
                        findNavController().navigate(R.id.forgotPwdChooseRegionFragment)
                    }

                }, R.drawable.icon_dlg_choose_area)

                return@setSafeOnClickListener
            }

            binding.tvErrorHint.text = ""
            mViewModel.mEmail = email
            // The region name has been checked, but its code can still be null, so it falls back
            // to an empty string.
            mViewModel.getSesCode(email, mViewModel.mRegionInfo?.code?:"")
        }

        binding.csiChooseRegion.setSafeOnClickListener {
            findNavController().navigate(R.id.forgotPwdChooseRegionFragment)
        }
    }


}
