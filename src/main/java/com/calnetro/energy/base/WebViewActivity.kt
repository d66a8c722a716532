/*
 * Shows a web page under a native toolbar, taking its URL, title, device id and go-back flag from
 * the launching intent. onCreate has ARouter fill the fields, and initData loads the page,
 * registers the JavaScript handlers and passes on the device id. The page drives the native UI
 * through three handlers: sendParams sets the title, setNativeStyle hides or shows the toolbar,
 * and backTo closes the screen. The no-data view appears on a disconnected-network error and is
 * hidden again when the page sends params or finishes loading after doing so.
 */
package com.calnetro.energy.base

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.basicFrame.R

import org.json.JSONObject

open class WebViewActivity : BaseBridgeWebViewActivity() {

    @JvmField
    @Autowired(name = "com.calnetro.energy.common.IntentKey.ACTION_WEB_URL")
    var mUrl: String? = null

    @JvmField
    @Autowired(name = "com.calnetro.energy.common.IntentKey.ACTION_WEB_TITLE")
    var mTitle: String? = null

    @JvmField
    @Autowired(name = "com.calnetro.energy.common.IntentKey.ACTION_DEVICE_ID")
    var mDeviceId: String? = null

    @JvmField
    @Autowired(name = "com.calnetro.energy.common.IntentKey.ACTION_WEB_GO_BACK_FLAG")
    var isGoBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the intent extras, and a string field whose extra is
        // missing becomes null.
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        super.initData()
        handleUrl()
        jsCallJavaMethod()
        // A missing device id is passed on as an empty string.
        setDeviceID(mDeviceId ?: "")
    }

    // Fills only the values that are still unset, reading the given intent or else the activity's own.
    private fun getUrlFromIntent(intent: Intent? = null) {
        // With no intent given, it reads getIntent(), and if there are no extras nothing changes.
        val mBundle = (intent ?: getIntent())?.extras
        mBundle?.let { bundle ->
            if (TextUtils.isEmpty(mUrl)) {
                mUrl =
                    bundle.getString("com.calnetro.energy.common.IntentKey.ACTION_WEB_URL")
            }
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = bundle.getString("com.calnetro.energy.common.IntentKey.ACTION_WEB_TITLE")
            }
            if (TextUtils.isEmpty(mDeviceId)) {
                mDeviceId = bundle.getString("com.calnetro.energy.common.IntentKey.ACTION_DEVICE_ID")
            }
            // Only a false flag is read again, so a true value set earlier is never cleared.
            if (!isGoBack) {
                isGoBack =
                    bundle.getBoolean("com.calnetro.energy.common.IntentKey.ACTION_WEB_GO_BACK_FLAG", false)
            }
        }
    }

    /**
     * If the URL is still null or empty after filling, no page loads and the toolbar title is left
     * untouched.
     */
    protected open fun handleUrl(intent: Intent? = null) {
        this.getUrlFromIntent(intent)
        if (!TextUtils.isEmpty(mUrl)) {
            ViseLog.i("mUrl = $mUrl")
            webViewLoadUrl(mTitle, mUrl)
        }
    }

    /**
     * A null title leaves both the field and the toolbar unchanged.
     */
    protected fun setWebViewTitle(title: String?) {
        title?.let {
            mTitle = it
            findViewById<TextView>(R.id.tvToolbarTitle).text = mTitle
        }
    }

    private fun webViewLoadUrl(title: String?, url: String?) {
        findViewById<TextView>(R.id.tvToolbarTitle).text = title

        mWebView.loadUrl(url) { data ->
            ViseLog.i("data = $data")
        }
    }

    /**
     * Set when the page calls sendParams and cleared on the next page finish, which hides the
     * no-data view once more.
     */
    private var isReloadShowPage = false

    private fun jsCallJavaMethod() {
        mWebView.registerHandler("sendParams") { data, _ ->
            try {
                isReloadShowPage = true
                // data must be a JSON object holding a navbarName string. Otherwise the exception
                // is printed and the title and no-data view stay as they were, though
                // isReloadShowPage is already true.
                val jsonObject = JSONObject(data)
                ViseLog.i("title = ${jsonObject.getString("navbarName")}")
                toolbarTitle?.text = jsonObject.getString("navbarName")
                findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ViseLog.i("sendParams  = $data")
        }

        mWebView.registerHandler("setNativeStyle") { data, _ ->
            try {
                // The two keys are parsed separately, so a missing showNavBar does not stop
                // showSetButton being read. For example, {"showNavBar":false,"showSetButton":true}
                // hides the toolbar, then shows it again with its right icon.
                val jsonObject = JSONObject(data)
                val showBar = jsonObject.getBoolean("showNavBar")
                if (!showBar) {
                    commonToolbar?.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val jsonObject = JSONObject(data)
                val showSetButton = jsonObject.getBoolean("showSetButton")
                if (showSetButton) {
                    commonToolbar?.visibility = View.VISIBLE
                    toolbarRightIcon?.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ViseLog.i("setNativeStyle  = $data")
        }

        mWebView.registerHandler("backTo") { data, _ ->
            finish()
            ViseLog.i("backTo  = $data")
        }
    }

    override fun navigationOnClickCallback() {
        // Steps back in the WebView history only when the flag is set and history exists;
        // otherwise the screen closes.
        if (isGoBack && mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            finish()
        }
    }

    override fun handleNavigate(data: String) {
    }

    override fun shareMessage(data: String) {
    }

    override fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinishedCallback(view: WebView?, url: String?) {
        closeProgressLoading()


        if (isReloadShowPage) {
            findViewById<LinearLayout>(R.id.llNoData).visibility = View.GONE
            isReloadShowPage = false
        }
    }

    override fun onReceivedErrorCallback(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        ViseLog.i("error = ${error?.description}")

        // Only this exact error text shows the no-data view; other errors are only logged.
        if (error?.description == "net::ERR_INTERNET_DISCONNECTED") {
            findViewById<LinearLayout>(R.id.llNoData).visibility = View.VISIBLE
        }
    }
}
