/*
 * Hosts the personal-info navigation graph in personalNavHost and keeps the shared toolbar in step
 * with it. Each destination change shows the toolbar and sets the title for the info,
 * change-password or nickname page. Both the toolbar's back icon and the system back key go
 * through checkBackUp. That method closes the activity from the info page and otherwise hands the
 * step to the default back handling.
 */
package com.calnetro.energy.usercenter.info

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.usercenter.R
import com.calnetro.energy.usercenter.databinding.ActivityPersonalInfoBinding

/**
 * Description: 个人信息页面
 */
class PersonalInfoActivity : BaseBindingActivity<ActivityPersonalInfoBinding>() {
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_personal_info)
    }

    override fun initData() {
        // lateinit, so checkBackUp fails if this lookup has not run first.
        mNavController = findNavController(R.id.personalNavHost)
        commonToolbar?.also {
            initToolBar(it)
        }
        toolbarTitle?.let {
            it.text = getString(R.string.hn_user_info_text_personal_info)
        }
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)

        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            // Destinations not listed here keep whatever title was last set.
            when (destination.id) {
                R.id.personalInfoFragment -> {
                    toolbarTitle?.let {
                        it.text = getString(R.string.hn_user_info_text_personal_info)
                    }
                }
                R.id.changePwdFragment -> {
                    toolbarTitle?.let {
                        it.text = getString(R.string.hn_user_info_text_change_pwd)
                    }
                }

                R.id.nickNameFragment -> {
                    toolbarTitle?.let {
                        it.text = getString(R.string.hn_user_info_text_nickname)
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


    private fun checkBackUp() {
        // Either test is enough: the graph's start destination or personalInfoFragment itself.
        // This way the info page finishes the activity even if it is not the start of the graph.
        val isStartDestination = mNavController.currentDestination?.id == mNavController.graph.startDestinationId ||
                mNavController.currentDestination?.id == R.id.personalInfoFragment
        if (isStartDestination) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
