/*
 * Hosts the about-us navigation graph and sends both the toolbar's back arrow and the system back
 * button through checkBackUp. initData finds the NavController, sets the toolbar title and back
 * icon, and makes the toolbar visible again on every destination change. checkBackUp closes the
 * activity on the start destination or the about-us page; on any other page it falls back to the
 * activity's default back handling.
 */
package com.calnetro.energy.home.aboutus

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>() {
    /**
     * Assigned only in initData; checkBackUp reads it, so a back press before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_about_us)
    }

    override fun initData(){
        mNavController = findNavController(R.id.aboutUsNavHost)
        commonToolbar?.let { initToolBar(it) }
        toolbarTitle?.text = getString(R.string.hn_profile_text_about_us)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            //路由跳转到新的页面时注意显示隐藏Toolbar或ToolbarTxt的显示或隐藏
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.aboutusFragment -> {

                }
                else -> {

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

    private fun checkBackUp() {
        val id = mNavController.currentDestination?.id
        // Either condition ends the screen, so the about-us page closes the activity even when it
        // is not the graph's start destination.
        if (id == mNavController.graph.startDestinationId || id == R.id.aboutusFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
