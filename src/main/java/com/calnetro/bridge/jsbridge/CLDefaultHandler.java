/*
 * Fallback handler that ignores its input and, when a callback is given, replies with a fixed
 * string.
 */
package com.calnetro.bridge.jsbridge;

public class CLDefaultHandler implements CLBridgeHandler {

	String TAG = "DefaultHandler";

	@Override
	public void handler(String data, CLCallBackFunction function) {
		if (function != null) {
			function.onCallBack("DefaultHandler response data");
		}
	}

}
