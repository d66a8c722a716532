/*
 * Callback for a reader's output: a finished message string, or an error code with text.
 */
package com.calnetro.ble.listener

interface OnReaderListener {
    fun onDataError(errorCode: Int, message: String)

    fun onDataComplete(message: String)
}
