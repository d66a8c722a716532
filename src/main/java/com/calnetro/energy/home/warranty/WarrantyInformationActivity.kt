/*
 * Hosts the warranty screen. It receives the device serial numbers through ARouter and hands them
 * to WarrantInfoViewModel to start the warranty request. Toolbar and hardware back presses both go
 * through one check that closes the activity at the first screen of its navigation graph.
 */
package com.calnetro.energy.home.warranty

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ActivityWarrantyInfoBinding
import com.calnetro.energy.home.repository.InjectorUtil

class WarrantyInformationActivity : BaseBindingActivity<ActivityWarrantyInfoBinding>() {

    private lateinit var mNavController: NavController

    @Autowired(name = "com.calnetro.energy.common.IntentKey.ACTION_ALL_DEVICE_SN")
    @JvmField
    var mAllDeviceSN: ArrayList<String> = arrayListOf()

    /**
     * The factory from InjectorUtil supplies the repository that the view model's constructor
     * needs.
     */
    private val mViewModel: WarrantInfoViewModel by lazy {
        ViewModelProvider(
            this, InjectorUtil.getWarrantInfoRepository()
        )
            .get(WarrantInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_warranty_info)
        // Injection must run before the next two lines, or the view model would receive the empty
        // default list instead of the serial numbers from the intent.
        ARouter.getInstance().inject(this)
        mViewModel.mAllDeviceSN =mAllDeviceSN
        mViewModel.getDeviceWarrants(mViewModel.mAllDeviceSN)
    }

    override fun initData() {
        mNavController = findNavController(R.id.warrantyInfo)
        commonToolbar?.run(this@WarrantyInformationActivity::initToolBar)
        toolbarTitle?.text = getString(R.string.hn_profile_text_warranty_info)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)

        // Every destination change makes the toolbar visible again.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.warrantInfoFragment -> {

                }
            }
        }

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }
    }

    /**
     * 物理back按键的回退处理判断
     */
    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        val currentId = mNavController.currentDestination?.id
        // On warrantInfoFragment or the graph's start destination the activity finishes. On any
        // other destination the superclass's onBackPressed runs instead.
        val isGoBack = (currentId == mNavController.graph.startDestinationId
                || currentId == R.id.warrantInfoFragment)
        if (isGoBack) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
