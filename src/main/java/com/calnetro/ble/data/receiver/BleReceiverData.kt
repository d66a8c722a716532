/*
 * Routes broadcast intents by action. String data goes to BleDataReaderManager.add for frame
 * rebuilding. Connection state, connection errors, OTA byte data and data-ready events go to the
 * OnConnectListener passed in. Any other action is ignored.
 */
package com.calnetro.ble.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.data.BleDataReaderManager
import com.calnetro.ble.listener.OnConnectListener
import com.polidea.rxandroidble2.RxBleConnection

class BleReceiverData(private val connCallBack: OnConnectListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            "com.calnetro.action.ble.data.change" -> {
                val data = intent.getStringExtra("action.extra.ble.data")
                BleDataReaderManager.add(data)
            }
            "com.calnetro.action.ble.connect.status" -> {
                val connectStatus =
                    intent.getSerializableExtra("action.extra.ble.status") as RxBleConnection.RxBleConnectionState
                connCallBack.onConnectionStateChange(connectStatus)
            }
            "com.calnetro.action.ble.connect.error" -> {
                // The same cast rule applies: a missing or non-Throwable extra throws here.
                val throwable = intent.getSerializableExtra("action.extra.ble.error") as Throwable
                connCallBack.onConnectError(throwable)
            }
            "com.calnetro.action.ble.data.change.ota" -> {
                val data = intent.getByteArrayExtra("action.extra.ble.data")
                // OTA bytes are always passed with isOtaWrite set to true, and a missing array is
                // only logged.
                data?.let {
                    connCallBack.onDataChange(data, true)
                } ?: run {
                    ViseLog.e("onDataChange data null")
                }
            }
            "com.calnetro.action.ble.data.ready" -> {
                connCallBack.onDataReady()
            }
        }
    }
}
