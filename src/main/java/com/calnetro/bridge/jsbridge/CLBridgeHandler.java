/*
 * Handles incoming string data and replies through the supplied callback function.
 */
package com.calnetro.bridge.jsbridge;

public interface CLBridgeHandler {

    void handler(String data, CLCallBackFunction function);

}
