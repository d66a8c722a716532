/*
 * Callback for BLE connection events: state changes and errors, incoming data flagged as OTA or
 * not, write results, connection completion and OTA failure.
 */
package com.calnetro.ble.listener

import com.polidea.rxandroidble2.RxBleConnection

interface OnConnectListener {
    fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState)

    fun onConnectError(throwable: Throwable)

    fun onDataReady()

    fun onDataChange(data: ByteArray, isOtaWrite: Boolean)

    fun onConnectComplete()

    fun onWriteSuccess(bytes: ByteArray, isOtaWrite: Boolean)

    fun onWriteError()

    fun otaFailed()
}
