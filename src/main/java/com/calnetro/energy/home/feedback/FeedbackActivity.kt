/*
 * Hosts the feedback flow in a navigation host, with a shared toolbar whose title follows the
 * current destination and whose phone icon opens the dialer with the support number. initData
 * loads the cached user profile into the view model, takes the cached contact number for the
 * user's country, then asks for a fresh one. The toolbar back arrow and the system back button
 * both go through checkBackUp. On the start destination or feedbackFragment, checkBackUp finishes
 * the activity unless the view model reports a picture upload in progress. Elsewhere it does
 * normal back navigation.
 */
package com.calnetro.energy.home.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ActivityFeedbackBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.network.data.PersonalInfoModel

class FeedbackActivity : BaseBindingActivity<ActivityFeedbackBinding>() {

    /**
     * Created on first use through the feedback factory and scoped to this activity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFeedbackFactory()).get(FeedbackViewModel::class.java)
    }
    /**
     * Assigned in initData, so checkBackUp must not run before initData has run.
     */
    private lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_feedback)
    }

    override fun initData() {
        // With no cached profile, the contact number stays unset and the phone icon keeps its
        // layout visibility.
        MKDataUtil.getUserInfo(PersonalInfoModel::class.java)?.also { personalInfoModel ->
            mViewModel.userInfo = personalInfoModel
            personalInfoModel.countryCode?.also { countryCode ->
                mViewModel.contactPhoneNumber = MKDataUtil.getContactNumber(countryCode)
                // The phone icon shows when a cached contact number exists for the country; the
                // fresh number is then requested below.
                if (TextUtils.isEmpty(mViewModel.contactPhoneNumber)) {
                    toolbarRightIcon?.visibility = View.GONE
                } else {
                    toolbarRightIcon?.visibility = View.VISIBLE
                }
                mViewModel.getContactsPhoneNumber(countryCode)
            }
        }

        mNavController = findNavController(R.id.feedbackNavHost)

        initToolBar(commonToolbar)
        toolbarTitle?.text = getString(R.string.hn_profile_text_feedback)
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)

        // The toolbar is shown again on every destination change. Only feedbackFragment resets the
        // right icon to the phone image. The other screens change only the title.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            commonToolbar?.visibility = View.VISIBLE
            when (destination.id) {
                R.id.feedbackFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_profile_text_feedback)
                    toolbarRightIcon?.setImageResource(R.drawable.icon_phone)
                }
                R.id.feedbackProblemTypeFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_feedback_type_of_problem)
                }
                R.id.feedbackSelectDeviceFragment -> {
                    toolbarTitle?.text = getString(R.string.hn_home_devices)
                }
            }
        }

        commonToolbar?.setNavigationOnClickListener {
            checkBackUp()
        }

        toolbarRightIcon?.setSafeOnClickListener {
            Log.e("dev", "需要打电话")
            val callPhoneNumber = mViewModel.contactPhoneNumber
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call. An empty number gives a bare "tel:" URI.
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            phoneIntent.data = Uri.parse("tel:$callPhoneNumber")
            startActivity(phoneIntent)
        }
    }

    override fun onBackPressed() {
        checkBackUp()
    }

    private fun checkBackUp() {
        val currentFragmentId = mNavController.currentDestination?.id
        val currentFragmentIsHomeFragment =
            (currentFragmentId != null && currentFragmentId == mNavController.graph.startDestinationId) ||
                    (currentFragmentId != null && currentFragmentId == R.id.feedbackFragment)// 需要多认定一次是否属于feedbackFragment
        if (currentFragmentIsHomeFragment) {
            // While an upload runs, back on the first screen does nothing.
            if (!mViewModel.mUploadingPicture)// 没有在上传图片
                finish()
        } else {
            // Pops the back stack of the nav host, returning to the previous fragment.
            super.onBackPressed()
        }
    }
}
