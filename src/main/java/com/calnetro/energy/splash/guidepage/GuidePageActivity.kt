/*
 * Shows the onboarding pages in a ViewPager2 and ends on the login screen. The adapter's button
 * moves one page forward. On the last page that button, like the skip text, marks the guide as
 * seen, clears the stored token and member id, opens login and finishes. The skip text shows on
 * the first page and hides on the second.
 */
package com.calnetro.energy.splash.guidepage

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.splash.R
import com.calnetro.energy.splash.databinding.ActivityGuidePageBinding

import org.jetbrains.anko.sdk27.coroutines.onClick

class GuidePageActivity : BaseBindingActivity<ActivityGuidePageBinding>() {
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_guide_page)
    }

    override fun initData() {
        this.viewPagerAdapter = ViewPagerAdapter()

        binding.viewPager.adapter = this.viewPagerAdapter
        this.viewPagerAdapter.setOnButtonClickListener {
            val currentItem = binding.viewPager.currentItem
            // With 3 pages, a click on item 2 ends the guide, while a click on item 0 moves to
            // item 1.
            if (currentItem == this.viewPagerAdapter.itemCount - 1) {
                MKDataUtil.putGuidePage(true)
                skipToLogin()
            }
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions other than 0 and 1 leave the skip text as it was last set.
                when (position) {
                    0 -> {
                        binding.tvSkip.visibility = View.VISIBLE
                    }

                    1 -> {
                        binding.tvSkip.visibility = View.GONE
                    }
                }
            }
        })
        binding.tvSkip.onClick {
            MKDataUtil.putGuidePage(true)
            skipToLogin()
        }
    }

    private fun skipToLogin(){
        // With an empty token, SplashActivity routes to login on the next launch, because the
        // guide is already marked as seen.
        MKDataUtil.putAccessToken("")
        MKDataUtil.putMemberId("")
        ARouter.getInstance().build("/login/activity").navigation()
        finish()
    }
}
