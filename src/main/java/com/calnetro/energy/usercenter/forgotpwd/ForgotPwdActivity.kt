/*
 * Hosts the forgot-password flow in a navigation host, retitling one shared toolbar for each step.
 * Both the toolbar arrow and the system back key go through one check that either closes the
 * screen or steps back. The layout is set in onCreate so the host view exists when the controller
 * is looked up.
 */
package com.calnetro.energy.usercenter.forgotpwd

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.ActivityForgotPwdBinding

class ForgotPwdActivity : BaseBindingActivity<ActivityForgotPwdBinding>() {

    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_forgot_pwd)
    }

    override fun initData() {
        setDialogShow(false)

        mNavController = findNavController(R.id.forgotPwdNavHost)
        commonToolbar?.let { initToolBar(it) }
        toolbarTitle?.text = getString(R.string.hn_about_us_company_profile)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.forgotPwdFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_common_text_forgot_pwd)
                }
                R.id.forgotPwdVerificationCodeFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_common_text_verification_code)
                }
                R.id.forgotPwdSetPwdFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_reset_pwd_text_enter_new_pwd_title)
                }
                R.id.forgotPwdChooseRegionFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_common_text_choose_region)
                }
            }
        }

        // The arrow uses the same rule as the back key, so both exits behave alike.
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    // Close the screen on the first step, otherwise go back one step
    private fun checkBackUp() {
        // With no current destination, currentId is null, matches neither id, and falls to the
        // else branch.
        val currentId = mNavController.currentDestination?.id
        val startId = mNavController.graph.startDestinationId
        if (currentId == startId
            || currentId == R.id.forgotPwdFragment
        ) {
            finish()
        } else {
            // This calls super rather than onBackPressed, because the override above would call
            // back into this method without end.
            super.onBackPressed()
        }
    }

}
