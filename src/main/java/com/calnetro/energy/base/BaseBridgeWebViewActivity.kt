/*
 * Hosts a JsBridge WebView screen, with subclasses supplying the navigation, sharing and
 * page-lifecycle handlers. When initData runs, it takes the bridge WebView from the binding, sets
 * up the toolbar and wires this screen's helper. Bridge messages become toasts, title updates,
 * navigation and share calls. Load events drive a progress indicator and a cover layer before
 * being passed to the abstract hooks. The toolbar arrow and the hardware back key both end in
 * navigationOnClickCallback.
 */
package com.calnetro.energy.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.bridge.jsbridge.CLBridgeWebView
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.basicFrame.databinding.ActivityBaseBridgeWebviewBinding
import com.calnetro.energy.base.utils.ToastUtils

/**
 * JsBridge WebView的基类
 *
 */
abstract class BaseBridgeWebViewActivity : BaseBindingActivity<ActivityBaseBridgeWebviewBinding>() {

    //WebView
    lateinit var mWebView: CLBridgeWebView

    /**
     * Created with the activity, so it exists before initData registers callbacks on it.
     */
    private val mWebViewInitUtils = BaseBridgeWebViewInitUtils()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyContentView(R.layout.activity_base_bridge_webview)
    }

    override fun initData() {
        // Must be assigned before initWebView, because the retry listener calls mWebView.reload();
        // reading this lateinit property unassigned throws UninitializedPropertyAccessException.
        mWebView = binding.bridgeWebView
        //初始化标题
        initTitle()
        //初始化WebView
        initWebView()
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        // Setup is done on this screen's own instance, so another web screen opened on top
        // leaves these callbacks in place.
        mWebViewInitUtils.initData(this, findViewById(R.id.bridgeWebView))
        // The lambdas are positional: toast, title, navigate, share. toolbarTitle is nullable, so
        // without a title view a title update does nothing.
        mWebViewInitUtils.registerBaseCallBack(
            { content -> ToastUtils.showToast(content) },
            { title -> toolbarTitle?.text = title },
            { url -> handleNavigate(url) },
            { url -> shareMessage(url) })

        // Three handlers in order: page started, page finished, load error.
        mWebViewInitUtils.registerLoadCallBack({ webView, url, favicon ->
            showProgressLoading()
            onPageStartedCallback(webView, url, favicon)
        }, { webView, url ->
            HandlerUtil.runOnUiThreadDelay({
                // Runs 1000 ms after the finish event, while onPageFinishedCallback below runs at
                // once, so the cover layer stays visible for about one second after loading ends.
                closeProgressLoading()
                binding.viewCoverLayer.visibility = View.GONE
            }, 1000)
            onPageFinishedCallback(webView, url)
        }, { webView, webResourceRequest, webResourceError ->
            onReceivedErrorCallback(webView, webResourceRequest, webResourceError)
            // Logged after the subclass hook, so a throwing hook skips the log.
            ViseLog.e("webView = $webView, webResourceRequest = $webResourceRequest, webResourceError = $webResourceError")
        })
        findViewById<View>(R.id.btnTryAgain).setOnClickListener {
            // The finish handler hides this indicator again once the reloaded page completes.
            showProgressLoading()
            mWebView.reload()
        }
    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        initToolBar(commonToolbar)

        val toolbar: Toolbar = findViewById(R.id.tbCommonToolbar)
        toolbar.setNavigationIcon(R.drawable.icon_back_white)
        // Blanks the Toolbar's built-in title so it shows no text of its own.
        toolbar.title = ""

        //设置标题
        findViewById<TextView>(R.id.tvToolbarTitle).text = ""

        findViewById<View>(R.id.ivToolbarRightIcon).visibility = View.GONE

        //设置背景颜色
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))

        toolbar.setNavigationOnClickListener {
            navigationOnClickCallback()
        }
    }

    /**
     * 点击标题栏返回按钮的回调
     */
    abstract fun navigationOnClickCallback()

    /**
     * 分享链接的回调
     */
    abstract fun shareMessage(data: String)

    /**
     * web点击了处理系统返回事件
     */
    abstract fun handleNavigate(data: String)

    /**
     * 页面开始加载
     */
    abstract fun onPageStartedCallback(view: WebView?, url: String?, favicon: Bitmap?)

    /**
     * 页面加载失败
     */
    abstract fun onReceivedErrorCallback(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    )

    /**
     * 页面加载完成
     */
    abstract fun onPageFinishedCallback(view: WebView?, url: String?)

    /**
     * 重写Activity的返回事件：系统返回按钮交给navigationOnClickCallback处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigationOnClickCallback()
            // super is not called for BACK, so the default back handling is not started from this
            // press; the subclass callback alone decides whether to close or step back.
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
