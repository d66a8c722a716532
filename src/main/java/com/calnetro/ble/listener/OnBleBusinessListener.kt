/*
 * Callback for business responses, carrying a result code and an optional value.
 */
package com.calnetro.ble.listener

interface OnBleBusinessListener {

    fun onBusinessResp(code: Int, value: Any?)

}
