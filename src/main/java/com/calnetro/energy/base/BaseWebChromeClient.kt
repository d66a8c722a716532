package com.calnetro.energy.base

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Chrome client of the JS-bridge pages: a page's alert() is shown as the app's toast through the
 * toast callback registered in the screen's BaseBridgeWebViewInitUtils, instead of a browser dialog.
 */
class BaseWebChromeClient(
    private val activity: AppCompatActivity,
    private val initUtils: BaseBridgeWebViewInitUtils
) : WebChromeClient() {

    /**
     * The alert is confirmed at once so the page script goes on; nothing is shown once the
     * activity is finishing.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (!activity.isFinishing && !message.isNullOrEmpty()) {
            initUtils.needToastShowCallback(message)
        }
        result?.confirm()
        return true
    }
}
