/*
 * Final sign-up step: it checks the two password fields, registers the member through the
 * SignUpViewModel shared with the earlier screens, and then logs in automatically. The view model
 * is scoped to the activity, so the email, region, code and verification credential set on earlier
 * screens must already be in it. A successful registration puts the email at the front of a stored
 * history list of at most five accounts, then calls authLogin with the password kept in mPwd. A
 * successful login stores the account info, records the returned host and opens the home screen in
 * a new task, while failures show a toast or are logged.
 */
package com.calnetro.energy.usercenter.signup

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentSignUpSetPwdBinding
import com.calnetro.energy.usercenter.login.LoginInfoViewModel
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.config.UrlConfig
import com.calnetro.net.data.success
import com.calnetro.net.utils.CoreHttpUtil
import java.lang.reflect.Type

class SignUpSetPwdFragment : BaseBindingFragment<FragmentSignUpSetPwdBinding>() {

    private var mPwd: String? = null
    /**
     * Filled from the stored history in initData and written back after a successful registration.
     */
    private val mAccountList: MutableList<LoginInfoViewModel> by lazy { ArrayList() }
    /**
     * Scoped to requireActivity() so this screen reads the same instance that
     * SignUpVerificationCodeFragment filled.
     */
    private val mViewModel: SignUpViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSignUpModelFactory()
        )
            .get(SignUpViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_sign_up_set_pwd
    }

    override fun initData() {
        // The TypeToken keeps the generic element type at runtime, which the stored history list
        // needs to be read back.
        val type: Type = object : TypeToken<List<LoginInfoViewModel?>?>() {}.type  // 获取泛型
        val historyList = MKDataUtil.getHistoryEmailList(type)
        historyList?.let {
            for (item in historyList) {
                mAccountList.add(item as LoginInfoViewModel)
            }
        }

        handleClick()
        binding.clSignUp.hidSoftInput()
        observe()
        handleEditTextChange()
    }

    private fun observe() {
        mViewModel.mRegisterMemberMD.observe(viewLifecycleOwner, Observer {
            if (it.success) {
                // The newest account goes to index 0. With five stored entries the list grows to
                // six here, and the entry at index 5, the oldest, is dropped.
                mAccountList.add(0, LoginInfoViewModel(mViewModel.mEmail, mViewModel.mRegionInfo, false))
                if (mAccountList.size > 5) {
                    mAccountList.removeAt(5)
                }
                MKDataUtil.putHistoryEmailList(mAccountList)
                // Uses the mPwd saved by the click handler before registerMember was called, and
                // passes empty strings in place of nulls.
                mViewModel.authLogin(mViewModel.mEmail?:"", mPwd?:"", mViewModel.mRegionInfo?.code?:"")
            } else {
                // The loader is closed here only on failure; after a successful registration it
                // stays up until the login result arrives.
                closeProgressLoading()
                ToastUtils.showToast(it.msg)
            }
        })

        // Closes the loader in both branches, since this is the last call of the chain.
        mViewModel.mAuthLoginMD.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it.success) {
                CoreHttpUtil.storeAccountInfo(it.data)
                it.data?.host?.let { host ->
                    UrlConfig.addDomainUrl("default_domain", host)
                }
                // The flags clear the existing task, so Back cannot return to the sign-up screens
                // after login.
                ARouter.getInstance().build("/home/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
                activity?.finish()
            } else {
                ViseLog.e(it.msg)
            }
        })
    }

    /**
     * 输入变化监听
     */
    private fun handleEditTextChange() {
        addEtChangedHideErrorHintListener(
            binding.tvErrorHint,
            binding.etPwd,
            binding.etRepeatPwd,
            button = binding.btnComplete,
        )

        addPwdEtClearListener(
            binding.ivNewPwdClear,
            binding.ivConfirmPwdClear,
            binding.etPwd,
            binding.etRepeatPwd,
        )
    }

    private fun handleClick() {
        // Checks run in order: empty password, empty repeat, mismatch, then format. The first
        // failure shows its hint and stops, so "abc" and "abd" only get the different-password
        // tip.
        binding.btnComplete.setSafeOnClickListener {
            // 点击按钮，校验参数
            val pwd = binding.etPwd.text.toString()
            val repeat = binding.etRepeatPwd.text.toString()
            if (TextUtils.isEmpty(pwd)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_pwd_void_tips)
                return@setSafeOnClickListener
            } else if (TextUtils.isEmpty(repeat)) {
                binding.tvErrorHint.text = getString(R.string.hn_common_pwd_void_tips)
                return@setSafeOnClickListener
            } else if (pwd != repeat) {
                binding.tvErrorHint.text = getString(R.string.hn_common_tip_pwd_different)
                return@setSafeOnClickListener
            } else if (!FormatUtils.checkPwdCharacter(pwd)) {
                binding.tvErrorHint.text = getString(R.string.hn_sign_up_tip_pwd_format_error)
                return@setSafeOnClickListener
            } else if (!FormatUtils.checkPwdCharacter(repeat)) {
                binding.tvErrorHint.text = getString(R.string.hn_sign_up_tip_pwd_format_error)
                return@setSafeOnClickListener
            } else {
                // Clears any earlier hint once every check passes.
                binding.tvErrorHint.text = ""
            }

            // Saved so the auto-login after registration can use the same password.
            mPwd = repeat
            // Not cancelable, so the user cannot dismiss it while registration and login are
            // running.
            showProgressLoading(isCancel = false)
            mViewModel.registerMember(
                mViewModel.mEmail ?: "",
                repeat,
                mViewModel.mCode ?: "",
                mViewModel.mRegionInfo?.code ?: "",
                mViewModel.mVerifyCredential ?: "",
            )
        }
    }
}
