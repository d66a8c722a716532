/*
 * Lets script in a loaded page and native handlers exchange string messages. init enables
 * JavaScript, exposes NativeInterface under NATIVE_INTERFACE_NAME and installs
 * CLBridgeWebViewClient, which runs BRIDGE_SCRIPT after each load. The page's calls then arrive as
 * JSON through postMessage, are posted to the main thread, and are routed by dispatchMessage
 * either to a handler in messageHandlers or to defaultHandler. A handler's answer goes back
 * through respond, which calls _handleMessageFromNative with the page's callbackId. A message
 * whose handler name is not registered by the time it arrives is dropped.
 */
package com.calnetro.bridge.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JS bridge. The page calls
 * {@code WebViewJavascriptBridge.callHandler(name, data, responseCallback)} to reach the native
 * handler registered under that name, or {@code WebViewJavascriptBridge.send(data,
 * responseCallback)} to reach the default handler; a handler answers through its
 * {@link CLCallBackFunction}, which runs the page's responseCallback.
 */
public class CLBridgeWebView extends WebView {

    /** Name of the native object the page script posts its messages to. */
    static final String NATIVE_INTERFACE_NAME = "CLBridgeNative";

    /** Page-side half of the bridge, run after each page load. */
    static final String BRIDGE_SCRIPT = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var responseCallbacks = {};"
            + "var uniqueId = 1;"
            + "function doSend(message, responseCallback) {"
            + "  if (message.data !== undefined && message.data !== null && typeof message.data !== 'string') {"
            + "    message.data = JSON.stringify(message.data);"
            + "  }"
            + "  if (responseCallback) {"
            + "    var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();"
            + "    responseCallbacks[callbackId] = responseCallback;"
            + "    message.callbackId = callbackId;"
            + "  }"
            + "  " + NATIVE_INTERFACE_NAME + ".postMessage(JSON.stringify(message));"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  send: function(data, responseCallback) { doSend({data: data}, responseCallback); },"
            + "  callHandler: function(handlerName, data, responseCallback) {"
            + "    doSend({handlerName: handlerName, data: data}, responseCallback);"
            + "  },"
            + "  _handleMessageFromNative: function(messageJSON) {"
            + "    var message = JSON.parse(messageJSON);"
            + "    var responseCallback = responseCallbacks[message.responseId];"
            + "    if (responseCallback) {"
            + "      delete responseCallbacks[message.responseId];"
            + "      responseCallback(message.responseData);"
            + "    }"
            + "  }"
            + "};"
            + "var readyEvent = document.createEvent('Events');"
            + "readyEvent.initEvent('WebViewJavascriptBridgeReady');"
            + "readyEvent.bridge = window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(readyEvent);"
            + "})();";

    /**
     * Handlers keyed by the name the page passes to callHandler; dispatchMessage reads this map
     * only on the main thread, through the post in NativeInterface.
     */
    private final Map<String, CLBridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Receives every message that has no handlerName; loadUrl replaces it when it is given a
     * callback.
     */
    private CLBridgeHandler defaultHandler = new CLDefaultHandler();
    /**
     * Carries page messages and native responses onto the main thread, where WebView methods have
     * to run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CLBridgeWebView(Context context) {
        super(context);
        init();
    }

    public CLBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CLBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The object is bound under the same name that BRIDGE_SCRIPT posts to, so the two
        // constants have to match.
        addJavascriptInterface(new NativeInterface(), NATIVE_INTERFACE_NAME);
        // With a client that is not a CLBridgeWebViewClient the script is never injected, and the
        // page has no WebViewJavascriptBridge.
        setWebViewClient(new CLBridgeWebViewClient(this));
    }

    /**
     * Loads the url; data the page then sends without a handler name
     * ({@code WebViewJavascriptBridge.send(data)}) is passed to returnCallback.
     */
    public void loadUrl(String url, CLCallBackFunction returnCallback) {
        if (returnCallback != null) {
            // Only the data reaches returnCallback; the response function the handler receives is
            // not used.
            defaultHandler = (data, function) -> returnCallback.onCallBack(data);
        }
        loadUrl(url);
    }

    /**
     * Registers the native handler the page reaches with callHandler(handlerName, ...).
     */
    public void registerHandler(String handlerName, CLBridgeHandler handler) {
        if (handler != null) {
            // A second registration under the same name replaces the first; a null handler leaves
            // any earlier one in place.
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Runs the page-side script; called by {@link CLBridgeWebViewClient} when a page has loaded. */
    void injectBridgeScript() {
        // BRIDGE_SCRIPT returns early when window.WebViewJavascriptBridge already exists, so
        // running it again does not reset the page's pending responseCallbacks.
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    /**
     * Hands one message from the page to its handler, on the main thread; a message naming no
     * registered handler is dropped.
     */
    void dispatchMessage(String messageJson) {
        final JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            // Text that is not a JSON object is ignored and gets no reply.
            return;
        }
        String handlerName = message.optString("handlerName", "");
        // The page script turns non-string data into JSON text before posting, so a handler always
        // gets a string; the isNull check passes an absent or JSON null field on as null.
        final String data = message.isNull("data") ? null : message.optString("data");
        final String callbackId = message.isNull("callbackId") ? null : message.optString("callbackId");

        // An empty or missing handlerName selects defaultHandler, which is how send reaches native
        // code; e.g. {"data":"x"} goes to defaultHandler, and {"handlerName":"h","data":"x"} goes
        // to the handler registered as h.
        CLBridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : messageHandlers.get(handlerName);
        if (handler == null) {
            return;
        }
        CLCallBackFunction responseFunction = null;
        // Without a callbackId the page gave no responseCallback, so the handler gets null and
        // must check for it before answering.
        if (callbackId != null) {
            responseFunction = responseData -> respond(callbackId, responseData);
        }
        handler.handler(data, responseFunction);
    }

    private void respond(String callbackId, String responseData) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", responseData);
        } catch (JSONException e) {
            return;
        }
        // The response is quoted as a string literal so that the page's JSON.parse gets it back
        // whole, whatever quotes or newlines responseData holds.
        String script = "WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(response.toString()) + ");";
        // A handler may answer later from a worker thread, but evaluateJavascript has to run on
        // the main thread, so off that thread the call is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /** The object the page script posts to; WebView calls it on a background thread. */
    private class NativeInterface {
        /**
         * The annotation is what makes this method callable from page script.
         */
        @JavascriptInterface
        public void postMessage(String messageJson) {
            // Posting moves the work off the WebView's background thread, so handlers and
            // messageHandlers are only used on the main thread.
            mainHandler.post(() -> dispatchMessage(messageJson));
        }
    }
}
