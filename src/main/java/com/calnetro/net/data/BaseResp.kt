/*
 * Holds a response code, a message and an untyped data payload.
 */
package com.calnetro.net.data

data class BaseResp(var code: String, var msg: String, var data: Any)
