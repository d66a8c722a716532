/*
 * Lets the user change their password. The complete button reads the three fields, checks the new
 * password's format, checks that both new entries match, and then asks the shared
 * PersonalInfoViewModel to modify the password. The result comes back through mModifyPwdMD. On
 * success the fragment clears the local account, disconnects MQTT and restarts at the login
 * screen. On failure it shows the server message in tvErrorHint. The helpers called from
 * handleEditTextChange connect error-hint clearing and clear buttons to the three edit fields.
 */
package com.calnetro.energy.usercenter.info

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentChangePwdBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.FormatUtils
import com.calnetro.net.data.success

/**
 * Description: 修改密码
 */
class ChangePwdFragment : BaseBindingFragment<FragmentChangePwdBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one PersonalInfoViewModel instance with the
     * other pages the activity hosts.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getPersonalInfoFactory())
            .get(PersonalInfoViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_change_pwd

    override fun initData() {
        mBaseViewModel = mViewModel
        observe()
        handleClick()
        hidSoftInput(binding.clChangePwd)
        handleEditTextChange()
    }

    private fun handleEditTextChange() {
        addEtChangedHideErrorHintListener(binding.tvErrorHint, binding.etOldPwd,binding.etNewPwd,
            binding.etConfirmPwd,binding.btnComplete)
        addPwdEtClearListener(binding.ivOldPwdClear, binding.ivNewPwdChangeClear, binding.etOldPwd,
            binding.etNewPwd,binding.ivConfirmPwdChangeClear,binding.etConfirmPwd)
    }

    private fun observe() {
        mViewModel.mModifyPwdMD.observe(viewLifecycleOwner, { response ->
            if (response.success) {
                ToastUtils.showToast(getString(R.string.hn_reset_pwd_change_pwd_success))
                //清除本地帐号信息
                AppUtil.clearAccountInfo()
                //断开MQTT连接
                BaseApplication.mAppContext.disConnectMqtt()
                //跳转到登录页面,并清除之前的所有activity堆栈
                ARouter.getInstance()
                    .build("/login/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            } else {
                ViseLog.e(response.msg)
                binding.tvErrorHint.text = response.msg
            }

        })
    }

    private fun handleClick() {
        binding.btnComplete.setSafeOnClickListener {
            val originPwd = binding.etOldPwd.text.toString()
            val changePwd = binding.etNewPwd.text.toString()
            val confirmPwd = binding.etConfirmPwd.text.toString()
            // Only the new password is format-checked here. The old one is passed on as typed,
            // even when it is empty.
            if (!FormatUtils.checkPwdCharacter(changePwd)) {
                binding.tvErrorHint.text =
                    getString(R.string.hn_sign_up_tip_pwd_format_error)
                return@setSafeOnClickListener
            }
            // Because this runs after the format check, a badly formed password reports the format
            // error even when the two entries also differ.
            if (changePwd != confirmPwd) {
                binding.tvErrorHint.text =
                    getString(R.string.hn_common_tip_pwd_different)
                return@setSafeOnClickListener
            }
            // Any earlier hint is cleared before the request; on failure the observer fills it
            // again with the server message.
            binding.tvErrorHint.text = ""
            // The new password is the first argument and the old one the second.
            mViewModel.modifyPwd(changePwd, originPwd)
        }
    }

}
