/*
 * Drives the user settings screen: on setup it loads the saved account history, asks the
 * activity-scoped view model for upgrade info, then binds click handlers and observers. Clicks
 * either act locally (clearing cache, opening system app settings, navigating) or confirm in a
 * dialog, show a loading indicator and call the view model. The matching observer closes the
 * indicator and, on success, clears the account, drops the MQTT connection and restarts at the
 * login screen. The upgrade observer toggles a red dot on "About".
 */
package com.calnetro.energy.usercenter.setting

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.PackageUtil
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentUserSettingBinding
import com.calnetro.energy.usercenter.info.PersonalInfoFragmentDirections
import com.calnetro.energy.usercenter.login.LoginInfoViewModel
import com.calnetro.energy.usercenter.repository.InjectorUtil
import com.calnetro.energy.utils.CacheUtils
import com.calnetro.energy.utils.NormalUtil
import com.calnetro.net.data.success

class UserSettingFragment : BaseBindingFragment<FragmentUserSettingBinding>() {

    /**
     * Saved login history, filled in initData; the cancel-account observer removes the current
     * account from it and writes the list back.
     */
    private val mAccountList: ArrayList<LoginInfoViewModel> by lazy { ArrayList() }

    /**
     * Scoped to the activity rather than the fragment, so the same instance and its isNewVersion
     * flag outlive this view and are shared with other fragments of that activity.
     */
    private val mViewModel: UserSettingViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getUserSettingFactory()
        ).get(UserSettingViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_setting
    }

    override fun initData() {
        // Gson needs a TypeToken to keep the element type of the generic list when it reads the
        // stored history.
        val type = object : TypeToken<List<LoginInfoViewModel>>() {}.type
        MKDataUtil.getHistoryEmailList(type)?.let {
            for (viewModel in it) {
                mAccountList.add(viewModel as LoginInfoViewModel)
            }
        }
        // The upgrade request is sent before initView, handleClick and observe run, so the upgrade
        // observer is registered only after the request has started.
        mViewModel.getAppUpgrade()
        initView()
        handleClick()
        observe()
    }

    private fun initView() {
        binding.csiClearCache.setRightText(CacheUtils.getTotalCacheSize(context), false)
    }

    private fun observe() {
        mViewModel.mAuthLogoutMD.observe(viewLifecycleOwner, {
            closeProgressLoading()
            if (it.success) {
                // The unsubscribe message is published before disConnectMqtt runs, while the MQTT
                // connection is still open.
                publishCancelTopic()
                AppUtil.clearAccountInfo()
                BaseApplication.mAppContext.disConnectMqtt()
                // NEW_TASK with CLEAR_TASK finishes every activity in the task, so Back cannot
                // return to the signed-out screens.
                ARouter.getInstance().build("/login/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
            } else {
                // A failed logout is only logged: the user stays signed in and the loading
                // indicator has already been closed.
                ViseLog.i(it.msg)
            }
        })

        mViewModel.mCancelAccountMD.observe(viewLifecycleOwner, {
            closeProgressLoading()
            if (it.success) {
                // The signed-in account is the first entry of the history list, which an app
                // upgrade empties (the first start after it clears the history).
                if (mAccountList.isNotEmpty()) mAccountList.removeAt(0)
                // Writes the shortened history back so the deleted account no longer appears in
                // the stored list.
                MKDataUtil.putHistoryEmailList(mAccountList)
                AppUtil.clearAccountInfo()
                BaseApplication.mAppContext.disConnectMqtt()
                ARouter.getInstance().build("/login/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
            } else {
                ToastUtils.showToast(it.msg)
            }
        })
        mViewModel.mGetAppUpgradeMD.observe(viewLifecycleOwner, {
            if (it.success) {
                val upgradeInfo = it.data
                val newVersionName = upgradeInfo?.newVersion
                val packageInfo = AppUtil.getPackageInfo(requireContext())
                // Show the red dot on "About" when a newer app version is available
                if (NormalUtil.compareVersion(
                        newVersion = newVersionName,
                        oldVersion = packageInfo?.versionName,
                    )
                ) {
                    // The flag lives on the shared view model so other screens can read it; a
                    // failed request leaves both the flag and the dot unchanged.
                    mViewModel.isNewVersion = true
                    binding.csiAboutApp.setRightTextUpdateTips(
                        null,
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_ota_upgrade_red_dot)
                    )
                } else {
                    mViewModel.isNewVersion = false
                    binding.csiAboutApp.setRightTextUpdateTips(null, null)
                }
            }
        })
    }

    private fun handleClick() {
        // Clears the cache at once, then shows a spinning icon and blanks the size text; after
        // 2000 ms the delayed block stops and hides the spinner, re-reads the cache size and shows
        // a toast.
        binding.csiClearCache.setSafeOnClickListener {
            HandlerUtil.runOnUiThreadDelay({
                binding.ivClearCache?.clearAnimation()
                binding.ivClearCache?.visibility = View.GONE
                binding.csiClearCache.setRightText(CacheUtils.getTotalCacheSize(context), false)
                ToastUtils.showToast(context?.getString(R.string.hn_profile_clear_cache))
            }, 2000)
            CacheUtils.clearAllCache(context)
            binding.ivClearCache?.visibility = View.VISIBLE
            val operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_firmware_update)
            operatingAnim.interpolator = LinearInterpolator()
            binding.ivClearCache?.startAnimation(operatingAnim)
            binding.csiClearCache.setRightText(" ", true)
        }
        binding.csiAppPermission.setSafeOnClickListener {
            val localIntent = Intent()
            localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: URI makes the system open this app's details page, where the user can
            // change its permissions.
            localIntent.data = Uri.parse("package:" + PackageUtil.getPackageName(requireContext()))
            startActivity(localIntent)
        }
        binding.csiChangePwd.setSafeOnClickListener {
            findNavController().navigate(PersonalInfoFragmentDirections
                .actionPersonalInfoFragmentToChangePwdFragment())
        }
        binding.csiCancelAccount.setSafeOnClickListener {
            DialogUtils.showOkCancelDialog(
                context = requireContext(),
                message = getString(R.string.hn_profile_cancel_account),
                cancelLabel = getString(R.string.hn_common_cancel),
                okLabel = getString(R.string.hn_common_confirm),
                listener = object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        ViseLog.i("cancel")
                    }

                    override fun okClick() {
                        ViseLog.i("ok")
                        // The loading indicator stays up until the mCancelAccountMD observer
                        // closes it, on success or failure.
                        showProgressLoading()
                        mViewModel.cancelAccount()
                    }
                },
                imgRes = R.drawable.icon_dlg_pic_awarn,
            )
        }
        binding.tvLogout.setSafeOnClickListener {
            DialogUtils.showOkCancelDialog(
                context = requireContext(),
                message = getString(R.string.hn_profile_sure_want_to_log_out),
                cancelLabel = getString(R.string.hn_common_cancel),
                okLabel = getString(R.string.hn_common_confirm),
                listener = object : OnDialogOkCancelListener {
                    override fun cancelClick() {
                        ViseLog.i("cancel")
                    }

                    override fun okClick() {
                        ViseLog.i("ok")
                        // Closed again by the mAuthLogoutMD observer whatever the outcome.
                        showProgressLoading()
                        mViewModel.authLogout()
                    }
                },
                imgRes = R.drawable.icon_dlg_pic_awarn
            )
        }
        binding.csiAboutApp.setOnClickListener {
            findNavController().navigate(UserSettingFragmentDirections
                .actionUserSettingFragmentToAboutAppFragment())
        }
        binding.csiLanguage.setOnClickListener {
            findNavController().navigate(UserSettingFragmentDirections
                .actionUserSettingFragmentToLanguageSetFragment())
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops runnables queued through HandlerUtil, such as the 2-second cache refresh, so they
        // do not run after the screen pauses.
        HandlerUtil.removeAllRunnable()
    }

    private fun publishCancelTopic() {
        // Called only from the logout observer; the cancel-account path does not publish it.
        BaseApplication.mAppContext.publishTopic("/sys/device/unsubscribe/post", "content")
    }
}
