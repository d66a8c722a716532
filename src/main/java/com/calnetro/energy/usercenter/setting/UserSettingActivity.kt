/*
 * Hosts the user settings screens in a navigation host and keeps the shared toolbar in step with
 * the current screen. Once initData runs, a destination listener resets the toolbar and sets a
 * title for each known screen. It shows the right-hand save action only on the language screen.
 * Tapping save raises saveLanguage on the activity's view model, and toolbar and system back both
 * go through checkBackUp.
 */
package com.calnetro.energy.usercenter.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.ActivityUserSettingBinding
import com.calnetro.energy.usercenter.repository.InjectorUtil

class UserSettingActivity : BaseBindingActivity<ActivityUserSettingBinding>() {
    private lateinit var mNavController: NavController
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getUserSettingFactory())
            .get(UserSettingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_user_setting)
    }

    override fun initData() {
        // checkBackUp reads the lateinit mNavController, so a back press before this assignment
        // would throw.
        mNavController = findNavController(R.id.userSettingNavHost)
        commonToolbar?.let { initToolBar(it) }
        toolbarTitle?.text = getString(R.string.hn_home_settings)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)

        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            toolbarRightTitle?.visibility = View.GONE
            when (destination.id) {
                R.id.userSettingFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_home_settings)
                }
                R.id.aboutAppFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_settings_about_app)
                }
                R.id.languageSetFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_settings_language)
                    toolbarRightTitle?.text = getString(R.string.hn_common_save)
                    toolbarRightTitle?.visibility = View.VISIBLE
                    toolbarRightTitle?.setTextColor(resources.getColor(R.color.master_color))
                }
                R.id.changePwdFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_user_info_text_change_pwd)
                }
            }
        }

        toolbarRightTitle?.setOnClickListener {
            // Only raises the flag on the view model; this activity does no saving itself.
            mViewModel.saveLanguage.value = true
        }

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        // On the graph's start destination or the settings root the whole activity closes; any
        // deeper screen falls through to the default back handling.
        if (mNavController.currentDestination?.id == mNavController.graph.startDestinationId
            || mNavController.currentDestination?.id == R.id.userSettingFragment
        ) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
