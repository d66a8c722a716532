/*
 * Base activity that starts and binds the BLE service shortly after creation, and keeps the binder
 * returned through the service connection in mServiceBinder for subclasses. mIsShouldUnbind is set
 * by a successful bindService call and cleared by unbinding or by an unexpected disconnect, so
 * unbindBleService calls unbindService at most once per bind. onDestroy stops the service and then
 * unbinds. Because the service is both started and bound, it is only torn down after both have
 * happened.
 */
package com.calnetro.energy.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import androidx.viewbinding.ViewBinding

import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.connect.BleService

abstract class BaseBleBindingActivity<T : ViewBinding> : BaseBindingActivity<T>() {

    var mServiceBinder: BleService.BleIBinder? = null
    private var mIsShouldUnbind = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start and bind run 150 ms after onCreate on the UI thread, so mServiceBinder stays null
        // until then and until onServiceConnected fires.
        HandlerUtil.runOnUiThreadDelay({
            startBleService()
            bindBleService()
        },150)
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            ViseLog.i("蓝牙服务建立成功")
            mServiceBinder = service as BleService.BleIBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            ViseLog.i("蓝牙服务断开连接")
            mServiceBinder = null
            mIsShouldUnbind = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBleService()
        unbindBleService()
    }

    fun startBleService() {
        startService(Intent(this, BleService::class.java))
    }

    fun stopBleService() {
        stopService(Intent(this, BleService::class.java))
    }

    fun bindBleService() {
        val isBindServiceSuccess = bindService(
            Intent(this, BleService::class.java),
            mConnection, Context.BIND_AUTO_CREATE
        )
        if (isBindServiceSuccess) {
            mIsShouldUnbind = true
        } else {
            ViseLog.i("绑定蓝牙服务失败，已经处于绑定状态。")
        }
    }

    fun unbindBleService() {
        // The unbind is skipped unless the bind succeeded and a binder has arrived; this avoids a
        // second unbindService for the same bind.
        if (mIsShouldUnbind && mServiceBinder != null) {
            unbindService(mConnection)
            mIsShouldUnbind = false
        }
    }
}
