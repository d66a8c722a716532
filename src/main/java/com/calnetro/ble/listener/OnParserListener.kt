/*
 * Callback for parser results, carrying a code and an optional value.
 */
package com.calnetro.ble.listener

interface OnParserListener {

    fun onParseResp(code: Int, value: Any?)

}
