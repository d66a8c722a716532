/*
 * Hosts the sign-up navigation graph and keeps the shared toolbar's title in step with the current
 * destination. initData looks up the NavController, sets the first title, and registers a
 * destination listener that shows the toolbar and picks a title string for each known fragment id.
 * Both the toolbar back arrow and the system back button go through checkBackUp. initData must run
 * before any back press, because mNavController is lateinit.
 */
package com.calnetro.energy.usercenter.signup

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.ActivitySignUpBinding

class SignUpActivity : BaseBindingActivity<ActivitySignUpBinding>() {
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_sign_up)
    }

    override fun initData() {
        setDialogShow(
            false
        )
        mNavController = findNavController(R.id.signUpNavHost)
        commonToolbar?.let { initToolBar(it) }
        toolbarTitle?.apply {
            text = getString(R.string.hn_sign_up_text_sign_up_title)
        }
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        // Each destination change makes the toolbar visible again. Destinations that are not
        // listed in the when block keep whatever title was shown before.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.signUpFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_sign_up_text_sign_up_title)
                    }
                }
                R.id.signUpVerificationCodeFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_common_text_verification_code)
                    }
                }
                R.id.signUpSetPwdFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_sign_up_text_enter_pwd)
                    }
                }
                R.id.signUpChooseRegionFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_common_text_choose_region)
                    }
                }
            }
        }
        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    // On the first sign-up screen the whole activity closes instead of popping the back stack
    private fun checkBackUp() {
        // The current destination is compared both with the graph's start destination and with
        // signUpFragment, so either one closes the activity. A null current destination matches
        // neither and falls through to the back-stack pop.
        if (mNavController.currentDestination?.id == mNavController.graph.startDestinationId ||
            mNavController.currentDestination?.id == R.id.signUpFragment
        ) {
            super.finish()
        } else {
            // This calls super rather than this.onBackPressed, so it does not re-enter checkBackUp
            // and loop.
            super.onBackPressed()
        }
    }

}
