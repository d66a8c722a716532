/*
 * Shows the about screen, with the installed version name added to the version label. The update
 * button appears only when the activity-scoped UserSettingViewModel reports a newer version.
 * Tapping it opens the app's store listing in the Play Store app. If that launch throws, the
 * listing opens as a web page, but only when some activity can handle it.
 */
package com.calnetro.energy.usercenter.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider

import com.calnetro.base.utils.AppUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.FragmentAboutAppBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil

class AboutAppFragment : BaseBindingFragment<FragmentAboutAppBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_about_app
    }

    /**
     * The ViewModel is scoped to the activity, so this fragment shares it with other fragments of
     * the same activity. Because it is lazy, it is created on first use, after the fragment is
     * attached.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getUserSettingFactory())
            .get(UserSettingViewModel::class.java)
    }

    override fun initData() {
        handleClick()
        initView()
        observe()
    }

    private fun initView() {
        binding.tvVersion.text = "${binding.tvVersion.text} ${AppUtil.getPackageInfo(requireContext())?.versionName}"
        if(mViewModel.isNewVersion){
            binding.btnUpdate.visibility = View.VISIBLE
        }else{
            binding.btnUpdate.visibility = View.GONE
        }
    }

    private fun handleClick() {
        binding.btnUpdate.setSafeOnClickListener {
            gotoGooglePlayStore()
        }
    }

    private fun gotoGooglePlayStore() {
        ViseLog.i("谷歌更新")
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${activity?.packageName}")
                // The intent is pinned to the Play Store app; without that app, startActivity
                // throws and the catch falls back to the web URL.
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } catch (e: Exception) {
            ViseLog.i("无法跳转Google Play Store: $e")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${activity?.packageName}")

            // Open the store page in a browser only if one can handle it
            val componentName = activity?.packageManager?.let { intent.resolveActivity(it) }
            if (componentName != null) {
                startActivity(intent)
            }
        }
    }


    private fun observe() {

    }
}
