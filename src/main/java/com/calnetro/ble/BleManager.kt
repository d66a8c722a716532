/*
 * Keeps one process-wide RxAndroidBle client and the Application it was built from. It also
 * answers whether the Bluetooth adapter is switched on and whether the location permission for the
 * running OS level is granted. initBle must run first: both lateinit fields stay unset until then,
 * and isBleEnable reads mApplication.
 */
package com.calnetro.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.polidea.rxandroidble2.LogConstants
import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient

object BleManager {

    lateinit var mApplication: Application

    lateinit var mRxBleClient: RxBleClient

    var mCurrentDeviceType = 0

    @JvmStatic
    fun initBle(application: Application, isLogout: Boolean) {
        mApplication = application
        mRxBleClient = RxBleClient.create(application)
        // Logging is all-or-nothing: isLogout true gives VERBOSE and false gives NONE, so
        // attribute values only appear in verbose logs.
        RxBleClient.updateLogOptions(
            LogOptions.Builder()
                .setLogLevel(if (isLogout) LogConstants.VERBOSE else LogConstants.NONE)
                .setMacAddressLogSetting(2)
                .setUuidsLogSetting(2)
                .setShouldLogAttributeValues(true)
                .build()
        )
    }

    @JvmStatic
    fun isBleEnable(): Boolean {
        val bluetoothAdapter = (mApplication.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // A device without Bluetooth hardware returns no adapter, which is reported as disabled
        // instead of throwing.
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled
        }
        return false
    }

    /**
     * 检查蓝牙权限
     */
    @JvmStatic
    fun checkBlePermission(context: Context): Boolean {
        when {
            // API 29 and above checks ACCESS_FINE_LOCATION, while API 28 and below checks
            // ACCESS_COARSE_LOCATION; for example, on API 28 coarse alone passes.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
                return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
