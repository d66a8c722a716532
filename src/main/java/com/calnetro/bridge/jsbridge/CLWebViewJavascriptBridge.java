/*
 * Contract for sending a string message, with an optional callback for the response.
 */
package com.calnetro.bridge.jsbridge;

public interface CLWebViewJavascriptBridge {

    void send(String data);

    void send(String data, CLCallBackFunction responseCallback);

}
