/*
 * Builds the licence prompt and acts on the answer: initData formats the agreement text around the
 * two document names, turns each name into a link with setDocumentLink and shows it in a dialog;
 * agreeing stores the version code and routes on through agree, while refusing closes this
 * activity and those below it in the task.
 */
package com.calnetro.energy.splash

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.PackageUtil
import com.calnetro.energy.common.ARouterUri
import com.calnetro.energy.splash.databinding.ActivityLicensePageBinding
import com.calnetro.energy.utils.WebUtil
import com.calnetro.net.config.UrlConfig

/**
 * Shown by SplashActivity on the first start after an install or upgrade: the user agrees to the
 * terms of service and the privacy policy, or leaves the app.
 */
class LicensePageActivity : BaseBindingActivity<ActivityLicensePageBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_license_page)
    }

    override fun initData() {
        val termsOfService = getString(R.string.hn_license_terms_of_service)
        val privacyPolicy = getString(R.string.hn_license_privacy_policy)
        val content = getString(R.string.hn_license_content, termsOfService, privacyPolicy)
        val message = SpannableStringBuilder(content)
        // indexOf takes the first occurrence of each name; each name must appear in the formatted
        // content, because a start of -1 makes setSpan throw.
        setDocumentLink(message, content.indexOf(termsOfService), termsOfService, WebUtil.TERMS_OF_SERVICE_SUBTYPE)
        setDocumentLink(message, content.indexOf(privacyPolicy), privacyPolicy, WebUtil.USER_PRIVACY_POLICY_TYPE_SUBTYPE)
        // Not cancelable: the page is left only by agreeing or refusing.
        DialogUtils.showAgreementDialog(
            this,
            message,
            getString(R.string.hn_license_disagree),
            getString(R.string.hn_license_agree),
            object : OnDialogOkCancelListener {
                override fun okClick() {
                    agree()
                }

                override fun cancelClick() {
                    // Nothing is stored, so the next start shows this page again.
                    finishAffinity()
                }
            },
            imgRes = R.drawable.icon_pic_agree_agreement,
            cancelable = false
        )
    }

    /**
     * Makes the document's name in the message open that document in the web page.
     */
    private fun setDocumentLink(message: SpannableStringBuilder, start: Int, name: String, subType: String) {
        // Both links open the same help page type and differ only in subType;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end out of the link.
        message.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebUtil.jumpWebPage(this@LicensePageActivity, WebUtil.PROTOCOL_HELP_TYPE, null, subType)
            }
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Runs only from the dialog's agree button.
     */
    private fun agree() {
        // SplashActivity shows this page while the installed version code is above the stored one
        // (PackageUtil.isFirstStartUp), so storing it passes this page on the next start.
        MKDataUtil.putAppVersionCode(PackageUtil.getVersionInt())
        // Goes on as SplashActivity does after the licence: guide, then login, then home.
        if (!MKDataUtil.getGuidePage()) {
            // The guide flag is checked before the token, so a device that has not seen the guide
            // goes there even with a saved token.
            ARouter.getInstance().build(ARouterUri.ROUTER_URI_ACTIVITY_GUIDE_PAGE).navigation()
        } else if (TextUtils.isEmpty(MKDataUtil.getAccessToken())) {
            ARouter.getInstance().build(ARouterUri.ROUTER_URI_ACTIVITY_LOGIN).navigation()
        } else {
            // When a host is stored it becomes the default domain before home opens; with none,
            // the domain list is left as it is.
            MKDataUtil.getProductHost()?.let { UrlConfig.addDomainUrl("default_domain", it) }
            ARouter.getInstance().build(ARouterUri.ROUTER_URI_ACTIVITY_HOME).navigation()
        }
        // Closed in every branch, so going back from the next screen does not return to the
        // licence.
        finish()
    }
}
