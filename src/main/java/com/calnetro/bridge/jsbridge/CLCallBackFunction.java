/*
 * Single-method callback that receives one string, such as a response.
 */
package com.calnetro.bridge.jsbridge;

public interface CLCallBackFunction {
    void onCallBack(String data);
}
