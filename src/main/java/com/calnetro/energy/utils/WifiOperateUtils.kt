/*
 * Reads the phone's current Wi-Fi state and SSID and scans for nearby networks, splitting them
 * into 2.4 GHz and 5 GHz lists. startScanWifi stores the listener, registers a receiver for Wi-Fi
 * state and scan-result broadcasts, and asks for a scan if Wi-Fi is on. When Wi-Fi turns on, the
 * receiver asks for a scan; when results arrive, they are filtered, sorted by signal strength,
 * handed to the listener, and the receiver is unregistered. isRegisterReceiver tracks registration
 * so that registering twice or unregistering an unregistered receiver does not happen.
 */
package com.calnetro.energy.utils

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import java.util.Collections

/**
 * WIFI配网的工具类
 */
class WifiOperateUtils(context: Context) {

    private lateinit var wifiManager: WifiManager
    private lateinit var connectivityManager: ConnectivityManager
    private var mContext: Context
    private lateinit var wifiScanReceiver: BroadcastReceiver
    private lateinit var wifiScanIntentFilter: IntentFilter

    private var isRegisterReceiver: Boolean = false
    /**
     * Set only by startScanWifi, so a scan result broadcast before that call would touch an
     * uninitialized listener.
     */
    private lateinit var wifiScanOperateListener: WifiScanOperateListener

    init {
        mContext = context
        // Both system services come from the application context, as does the receiver
        // registration, so they are not tied to the passed-in context's lifetime.
        wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager =
            mContext.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                when (intent?.action) {
                    WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                        // A missing extra yields 0, which does not equal WIFI_STATE_ENABLED, so no
                        // scan is started.
                        val wifiState = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
                        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                            wifiManager.startScan()
                        }
                    }
                    WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                        scanSuccess()
                    }
                }
            }
        }
        wifiScanIntentFilter = IntentFilter()
        wifiScanIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        wifiScanIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
    }

    /**
     * 手机当前Wifi是否打开
     */
    fun isWifiOpened(): Boolean {
        return wifiManager.isWifiEnabled
    }

    /**
     * 设置手机当前Wifi的开关
     */
    fun openWifi(open: Boolean) {
        // From Android 10 the call is skipped entirely, so there this method changes nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            wifiManager.isWifiEnabled = open
        }
    }

    /**
     * 获取当前手机连接的Wifi名字
     */
    fun getCurrentWifiSSID(): String {
        var currentWifiSSID: String?
        currentWifiSSID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            wifiManager.connectionInfo.ssid
        } else {
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            networkInfo?.extraInfo
        }
        // The platform wraps SSIDs in quotes, so "\"Home\"" becomes "Home"; a null value becomes
        // an empty string.
        return currentWifiSSID?.replace("\"", "") ?: ""
    }

    /**
     * 获取当前手机连接的Wifi名字,2.4GHz
     */
    fun getCurrentWifiSSIDBy2400MHz(): String {
        var currentWifiSSID = ""
        val connectionInfo = wifiManager.connectionInfo
        // Returns an empty string when the current link is outside the 2.4 GHz range, e.g. at 5180
        // MHz.
        if (is2400MHzWifi(connectionInfo.frequency)) {
            currentWifiSSID = getCurrentWifiSSID()
        }
        return currentWifiSSID
    }

    /**
     * 配网 注册广播
     */
    private fun registerWifiScanReceiver() {
        // Unregistering first keeps a second start from registering the same receiver twice.
        if (isRegisterReceiver) {
            unregisterWifiScanReceiver()
        }
        mContext.applicationContext.registerReceiver(wifiScanReceiver, wifiScanIntentFilter, Context.RECEIVER_EXPORTED)
        isRegisterReceiver = true
    }

    /**
     * 配网 注销广播
     */
    fun unregisterWifiScanReceiver() {
        // The flag guards against unregisterReceiver throwing for a receiver that is not
        // registered.
        if (isRegisterReceiver) {
            mContext.applicationContext.unregisterReceiver(wifiScanReceiver)
            isRegisterReceiver = false
        }
    }

    /**
     * Registers the receiver and, if Wi-Fi is already on, requests a scan. Otherwise results
     * arrive when Wi-Fi turns on or the system delivers a scan-results broadcast.
     */
    fun startScanWifi(wifiScanOperateListener: WifiScanOperateListener) {
        this.wifiScanOperateListener = wifiScanOperateListener
        registerWifiScanReceiver()
        if (wifiManager.isWifiEnabled) {
            wifiManager.startScan()
        }
    }

    private fun scanSuccess() {
        val scanResults = wifiManager.scanResults
        val scanResult2400MHzList = ArrayList<ScanResult>()
        val scanResult5000MHzList = ArrayList<ScanResult>()
        for (scanResult in scanResults) {
            // Entries with an empty SSID are skipped, and networks outside both ranges, such as 6
            // GHz ones, fall into neither list.
            if (TextUtils.isEmpty(scanResult.SSID)) {
                continue
            }
            if (is2400MHzWifi(scanResult.frequency)) {
                scanResult2400MHzList.add(scanResult)
            } else if (is5000MHzWifi(scanResult.frequency)) {
                scanResult5000MHzList.add(scanResult)
            }
        }
        // Sorts by level descending, so the stronger signal comes first: -40 dBm is listed before
        // -70 dBm.
        Collections.sort(
            scanResult2400MHzList,
            Comparator { o1: ScanResult, o2: ScanResult -> o2.level - o1.level })
        Collections.sort(
            scanResult5000MHzList,
            Comparator { o1: ScanResult, o2: ScanResult -> o2.level - o1.level })
        wifiScanOperateListener.scanSuccess(
            scanResult2400MHzList,
            scanResult5000MHzList
        )
        // Unregistering after delivery means each startScanWifi call gives the listener at most
        // one result, until the next start.
        unregisterWifiScanReceiver()
    }

    private fun scanFailure() {
        wifiScanOperateListener.scanFailure()
        unregisterWifiScanReceiver()
    }


    companion object {
        // 需要定位权限
        val permissionArrayOfAndroidP = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        fun is2400MHzWifi(frequency: Int): Boolean {
            // Inclusive range 2400 to 2500 MHz, e.g. 2412 matches and 2501 does not.
            return 2400 <= frequency && frequency < 2500 + 1
        }

        fun is5000MHzWifi(frequency: Int): Boolean {
            // Inclusive range 4900 to 5900 MHz, e.g. 5180 matches and 5955 does not.
            return 4900 <= frequency && frequency < 5900 + 1
        }
    }

    /**
     * scanSuccess receives the two filtered, strongest-first lists.
     */
    interface WifiScanOperateListener {
        fun scanFailure()
        fun scanSuccess(
            scanResult2400MHzList: List<ScanResult>,
            scanResult5000MHzList: List<ScanResult>
        )
    }
}
