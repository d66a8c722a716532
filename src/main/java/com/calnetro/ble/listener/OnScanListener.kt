/*
 * Scan callback for single results, the full result list, timeout and failure, with integer
 * constants for scan outcomes including a keypad OTA mode.
 */
package com.calnetro.ble.listener

import com.polidea.rxandroidble2.scan.ScanResult

interface OnScanListener {
    fun onScanResult(scanResult: ScanResult?)
    fun onScanAllResult(scanResult: List<ScanResult>?)
    fun onScanTimeOut()
    fun onScanFailure(throwable: Throwable)

    companion object {
        const val SCAN_SUCCESS = 0
        const val SCAN_TIMEOUT = 1
        const val SCAN_FAILURE = 2
        const val SCAN_KEYPAD_OTA_MODEL = 3
    }
}
