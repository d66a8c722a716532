/*
 * Sets up a bridge web view so that pages load without cache, run JavaScript and use DOM storage.
 * It installs a client that hands mail and phone links to system apps and passes page-load events
 * to lambdas stored on this object. initData wires the web view; the register methods fill the
 * lateinit callback fields. registerLoadCallBack must run before the first page starts loading,
 * because reading an unassigned lateinit field throws.
 */
package com.calnetro.energy.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.calnetro.base.vlog.ViseLog
import com.calnetro.bridge.jsbridge.CLBridgeWebView
import com.calnetro.bridge.jsbridge.CLBridgeWebViewClient
import com.calnetro.energy.basicFrame.R

// 手动调用 registerXXX 方法进行业务注册
class BaseBridgeWebViewInitUtils {
    /**
     * Set by initData. Used to start mail and dial activities and to resolve the background
     * colour; the chrome client also casts it to AppCompatActivity, so a non-activity context
     * fails there with ClassCastException.
     */
    private lateinit var mContext: Context

    private lateinit var bridgeWebView: CLBridgeWebView

    companion object {
        const val TARGET_BLANK: String = "blank"
        const val TARGET_SELF: String = "self"
        const val TARGET_OUTSIDE: String = "outside"

        /**
         * A shared instance; each web screen makes its own, so that one screen's initData and
         * callbacks do not replace another's.
         */
        val instance: BaseBridgeWebViewInitUtils = BaseBridgeWebViewInitUtils()
    }

    fun initData(context: Context, webView: CLBridgeWebView) {
        mContext = context
        bridgeWebView = webView

        // With no-cache mode and the clearCache(true) call below, pages are fetched from the
        // network rather than from the cache.
        bridgeWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        bridgeWebView.settings.javaScriptEnabled = true
        bridgeWebView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_layout_dark_white))

        bridgeWebView.isLongClickable = true
        // Returning false leaves the long press unconsumed, so the web view's own long-press
        // handling still runs.
        bridgeWebView.setOnLongClickListener { false }
        // Compatibility mode lets the web view decide which insecure sub-resources may load inside
        // a secure page.
        bridgeWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        bridgeWebView.settings.domStorageEnabled = true
        bridgeWebView.clearCache(true)

        bridgeWebView.webViewClient = object : CLBridgeWebViewClient(bridgeWebView) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                ViseLog.i("url = $url")

                // A null or empty URL skips the scheme checks and goes straight to the bridge
                // client.
                return if (url.isNullOrEmpty()) {
                    super.shouldOverrideUrlLoading(view, url)
                } else if (url.startsWith("mailto:")) {
                    //启用调用发邮件
                    try {
                        // ACTION_SENDTO with the mailto URI opens a mail app. When none is
                        // installed, the exception is only logged.
                        mContext.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        ViseLog.i("no activity for url = $url")
                    }
                    // Returning true even after a failed launch stops the web view from trying to
                    // load the mailto URL as a page.
                    true
                } else if (url.startsWith("tel:")) {
                    //启用调用打电话
                    try {
                        // ACTION_DIAL only fills in the number in a dialer, so no call permission
                        // is needed; a missing dialer is logged the same way.
                        mContext.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        ViseLog.i("no activity for url = $url")
                    }
                    true
                } else {
                    // Any other scheme, such as https, is left to the bridge client to decide.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The superclass runs first, then the registered callback; without
                // registerLoadCallBack this line throws.
                onPageStartedCallback(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                onPageFinishedCallback(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                onReceivedErrorCallback(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // An HTTP error response such as a 404 only switches the background to a fixed
                // dark colour and reaches no callback.
                bridgeWebView.setBackgroundColor(Color.parseColor("#17181A"))
            }
        }

        // The chrome client gets this object as well as the activity.
        bridgeWebView.webChromeClient = BaseWebChromeClient((mContext as AppCompatActivity), this)
    }

    /**
     * 必须要实现的基础回调
     */
    lateinit var needToastShowCallback: (text: String) -> Unit
    lateinit var updateToolbarTitleCallback: (text: String) -> Unit
    lateinit var handleNavigateCallback: (url: String) -> Unit
    lateinit var shareMessageCallback: (url: String) -> Unit

    /**
     * Each call replaces all four stored callbacks at once.
     */
    fun registerBaseCallBack(
        needToastShow: (text: String) -> Unit,
        updateToolbarTitle: (text: String) -> Unit,
        handleNavigate: (url: String) -> Unit,
        shareMessage: (url: String) -> Unit
    ) {
        this.needToastShowCallback = needToastShow
        this.updateToolbarTitleCallback = updateToolbarTitle
        this.handleNavigateCallback = handleNavigate
        this.shareMessageCallback = shareMessage
    }

    /**
     * 加载过程中需要的回调
     */
    lateinit var onPageStartedCallback: (view: WebView, url: String?, bitmap: Bitmap?) -> Unit
    lateinit var onPageFinishedCallback: (view: WebView, url: String?) -> Unit
    lateinit var onReceivedErrorCallback: (view: WebView, request: WebResourceRequest, error: WebResourceError) -> Unit

    /**
     * A later call replaces the earlier callbacks, so only the most recent set receives page
     * events.
     */
    fun registerLoadCallBack(
        onPageStarted: (view: WebView, url: String?, bitmap: Bitmap?) -> Unit,
        onPageFinished: (view: WebView, url: String?) -> Unit,
        onReceivedError: (view: WebView, request: WebResourceRequest, error: WebResourceError) -> Unit
    ) {
        this.onPageStartedCallback = onPageStarted
        this.onPageFinishedCallback = onPageFinished
        this.onReceivedErrorCallback = onReceivedError
    }

}
