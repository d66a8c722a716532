/*
 * Shows the about-us entries and opens a web page for each legal document when its row is tapped.
 * initData registers the click handlers first, then calls the view and observe setup steps.
 */
package com.calnetro.energy.home.aboutus

import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.FragmentAboutUsBinding
import com.calnetro.energy.utils.WebUtil

class AboutUsFragment : BaseBindingFragment<FragmentAboutUsBinding>() {

    override fun layoutId(): Int = R.layout.fragment_about_us

    override fun initData() {
        handleClick()
        initView()
        observe()
    }

    /**
     * Every row passes the same "1" and null to WebUtil.jumpWebPage; the rows differ only in the
     * final key string, which selects the page.
     */
    private fun handleClick() {
        binding.csiTermsOfService.setSafeOnClickListener {
            WebUtil.jumpWebPage(this.requireContext(), "1", null, "TermsOfService")
        }
        binding.csiTermsOfUse.setSafeOnClickListener {
            WebUtil.jumpWebPage(this.requireContext(), "1", null, "TermsOfUser")
        }
        binding.csiPrivacyPolicy.setSafeOnClickListener {
            WebUtil.jumpWebPage(this.requireContext(), "1", null, "UserPrivacyPolicy")
        }
        binding.csiDataPolicy.setSafeOnClickListener {
            WebUtil.jumpWebPage(this.requireContext(), "1", null, "DataPrivacyPolicy")
        }
    }

    private fun initView() {

    }

    private fun observe() {

    }

}
