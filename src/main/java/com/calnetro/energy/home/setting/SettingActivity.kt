/*
 * Hosts the settings navigation graph and keeps the toolbar in step with it. onCreate runs ARouter
 * injection first, then passes the injected station model and plant names to a SettingViewModel
 * built with the settings factory, and sets the layout last. initData binds the toolbar to the nav
 * controller, retitling it on each destination change and showing an add-guest button only on the
 * share-plant screen. The toolbar back arrow and the system back press both go through
 * checkBackUp.
 */
package com.calnetro.energy.home.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ActivitySettingBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.network.data.StationModel

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {


    /**
     * Assigned in initData; any access before that throws.
     */
    private lateinit var mNavController: NavController

    @JvmField
    var mStationModel: StationModel? = null

    @JvmField
    var userAllPlantName: ArrayList<String> = ArrayList()

    /**
     * Lazy, so the view model is created on first use in onCreate, which comes after injection has
     * filled the fields it receives.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getSettingFactory())
            .get(SettingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the lines below, or they would read the fields' defaults.
        ARouter.getInstance().inject(this)
        // Only a non-null station overwrites the view model, so a value it already holds survives
        // when the extra is absent.
        if (mStationModel != null){
            mViewModel.mStationModel = mStationModel
        }
        // Hands over the same list object, not a copy.
        mViewModel.userAllPlantName = userAllPlantName
        setMyContentView(R.layout.activity_setting)

    }

    override fun initData() {
        // Needs the layout containing settingNavHost, which onCreate sets.
        mNavController = findNavController(R.id.settingNavHost)

        commonToolbar?.let {
            initToolBar(it)
        }

        toolbarTitle?.apply {
            text = getString(R.string.hn_home_setting)
        }

        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)

        // Every destination change first resets the toolbar to visible and hides the right icon,
        // so the icon shows only where a branch turns it back on.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->

            commonToolbar?.visibility = View.VISIBLE
            toolbarRightIcon?.visibility = View.GONE

            when (destination.id) {

                R.id.settingFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_home_setting)
                    }
                }

                R.id.settingPlantInfoFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_plant_information)
                    }
                }

                R.id.settingSharePlantFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_setting_share_plant)
                    }
                    toolbarRightIcon?.apply {
                        visibility = View.VISIBLE
                    }
                    toolbarRightIcon?.apply {
                        setImageResource(R.drawable.icon_add_guest)
                    }
                    // Re-registered each time the share-plant screen opens; it replaces the
                    // earlier listener rather than adding another.
                    toolbarRightIcon?.setOnClickListener {
                        mNavController.navigate(SettingSharePlantFragmentDirections.actionSettingSharePlantFragmentToSettingPlantInviteFragment())
                    }
                }

                R.id.settingPlantInviteFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_setting_invited_to_share)
                    }
                }

                R.id.settingMemberInfoFragment -> {
                    toolbarTitle?.apply {
                        text = getString(R.string.hn_device_user_info)
                    }
                }
                else -> return@addOnDestinationChangedListener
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

        // A null current destination compares unequal, so that case falls through to the inherited
        // back handling.
        val isMainDestination: Boolean =
            mNavController.currentDestination?.id == mNavController.graph.startDestinationId
        // On the start destination the activity closes; anywhere else the inherited onBackPressed
        // handles the back step.
        if (isMainDestination) {
            finish()
        }else super.onBackPressed()
    }
}
