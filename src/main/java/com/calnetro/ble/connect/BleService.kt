/*
 * An Android bound service that links clients to the shared BleConnectManager and turns its
 * callbacks into app-local broadcasts. A client binds, casts the binder to BleIBinder and calls
 * connect, and the service then registers itself as the manager's listener. State changes, data,
 * errors and completion each come back through an OnConnectListener method and go out as a
 * BleConst action with setPackage(packageName). Non-OTA notification bytes are also hex-encoded
 * and queued in BleDataReaderManager. onDestroy stops scanning, disconnects and unregisters.
 */
package com.calnetro.ble.connect

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils

import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.common.BleConst.ACTION_EXTRA_BLE_DATA
import com.calnetro.ble.common.BleConst.ACTION_EXTRA_BLE_ERROR
import com.calnetro.ble.common.BleConst.ACTION_EXTRA_BLE_STATUS
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_CONNECT_COMPLETE
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_CONNECT_ERROR
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_CONNECT_STATUS
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_DATA_CHANGE
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_DATA_CHANGE_OTA
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_DATA_READY
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_OTA_FAILED
import com.calnetro.ble.common.BleConst.FILTER_ACTION_BLE_WRITE_ERROR
import com.calnetro.ble.data.BleDataReaderManager
import com.calnetro.ble.listener.OnConnectListener
import com.calnetro.ble.search.BleScanManager
import com.calnetro.ble.utils.BlueUtils
import com.calnetro.ble.utils.HexCodeUtils
import com.polidea.rxandroidble2.RxBleConnection

class BleService : Service(), OnConnectListener {

    interface BleIBinder {
        fun connect(macAddress: String)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ViseLog.i("onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Stops the shared scan and connection managers and detaches this service from the connection
     * callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        BleScanManager.getInstance().stopBleScan()
        BleConnectManager.getInstance().disconnect()
        BleConnectManager.getInstance().unRegisterCB()
    }

    override fun onBind(intent: Intent?): IBinder {
        return BleBinder()
    }

    /**
     * 连接蓝牙设备
     */
    private fun connect(macAddress: String) {
        // Skips the connect when the address is empty or when, after fixMacAddress normalisation,
        // it matches the connected device ignoring case; for example, aa:bb:cc:dd:ee:ff matches
        // AA:BB:CC:DD:EE:FF on a live link.
        var mac = macAddress
        if (TextUtils.isEmpty(mac)) {
            ViseLog.i("MAC Address is empty, ble connection dismiss")
            return
        }
        mac = BlueUtils.fixMacAddress(mac)

        if (BleConnectManager.getInstance().isConnected() && mac.equals(BleConnectManager.getInstance().macAddress(), true)) {
            ViseLog.i("Device $mac has already connected")
            return
        }

        // Any previous link is dropped before a new one opens, and the connect itself runs 600 ms
        // later on the main thread, whichever thread called connect.
        BleConnectManager.getInstance().registerCB(this)
        BleConnectManager.getInstance().disconnect()

        ViseLog.i("Start connect: $mac")
        Handler(Looper.getMainLooper()).postDelayed({
            BleConnectManager.getInstance().connect(mac)
        }, 600)
    }


    /**
     * Declared inner so the binder can reach this service instance; each onBind returns a fresh
     * one.
     */
    inner class BleBinder : Binder(), BleIBinder {
        override fun connect(macAddress: String) {
            this@BleService.connect(macAddress)
        }
    }

    /**
     * 设备连接回调
     */
    override fun onConnectionStateChange(newState: RxBleConnection.RxBleConnectionState) {
        // setPackage limits delivery to receivers in this app, and the state enum travels as a
        // Serializable extra.
        val intent = Intent()
        intent.action = FILTER_ACTION_BLE_CONNECT_STATUS
        intent.putExtra(ACTION_EXTRA_BLE_STATUS, newState)
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * 设备数据变化回调
     */
    override fun onDataChange(data: ByteArray, isOtaWrite : Boolean) {
        val intent = Intent()
        // OTA payloads stay raw bytes; other payloads become a hex String, which is also handed to
        // BleDataReaderManager before receivers are told.
        if (isOtaWrite) {
            intent.action = FILTER_ACTION_BLE_DATA_CHANGE_OTA
            intent.putExtra(ACTION_EXTRA_BLE_DATA, data)
        } else {
            val hex = HexCodeUtils.encodeHexStr(data)
            BleDataReaderManager.add(hex)

            intent.action = FILTER_ACTION_BLE_DATA_CHANGE
            intent.putExtra(ACTION_EXTRA_BLE_DATA, hex)
        }
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * 设备连接异常回调
     */
    override fun onConnectError(throwable: Throwable) {
        // Drops the link before announcing the error, and the Throwable travels as a Serializable
        // extra.
        BleConnectManager.getInstance().disconnect()

        val intent = Intent()
        intent.action = FILTER_ACTION_BLE_CONNECT_ERROR
        intent.putExtra(ACTION_EXTRA_BLE_ERROR, throwable)
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * 蓝牙数据获取准备完毕
     */
    override fun onDataReady() {
        val intent = Intent()
        intent.action = FILTER_ACTION_BLE_DATA_READY
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * ble数据写入失败
     */
    override fun onWriteError() {
        val intent = Intent()
        intent.action = FILTER_ACTION_BLE_WRITE_ERROR
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * 蓝牙OTA失败
     */
    override fun otaFailed() {
        val intent = Intent()
        intent.action = FILTER_ACTION_BLE_OTA_FAILED
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

    /**
     * A write success is only logged; unlike onWriteError, no broadcast is sent.
     */
    override fun onWriteSuccess(bytes: ByteArray, isOtaWrite : Boolean) {
        ViseLog.i("onWriteSuccess")
    }

    override fun onConnectComplete() {
        val intent = Intent()
        intent.action = FILTER_ACTION_BLE_CONNECT_COMPLETE
        intent.setPackage(packageName)
        sendBroadcast(intent)
    }

}
