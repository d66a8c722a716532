/*
 * Hooks each finished page load to inject the bridge script into the CLBridgeWebView this client
 * was built for.
 */
package com.calnetro.bridge.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of a {@link CLBridgeWebView}: once a page has loaded it runs the page-side half
 * of the bridge. Subclasses overriding onPageFinished must call super.
 */
public class CLBridgeWebViewClient extends WebViewClient {

    private final CLBridgeWebView webView;

    public CLBridgeWebViewClient(CLBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs after every finished load, including reloads and navigations, so each new page gets
        // its own bridge object.
        webView.injectBridgeScript();
    }
}
