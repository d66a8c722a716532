/*
 * Manages Wi‑Fi through one shared instance: checking and toggling the radio, reading the current
 * 2.4 GHz SSID, scanning, and joining or forgetting a network. A scan registers a broadcast
 * receiver, starts the scan, hands the results to a wifiScanOperate callback and then unregisters
 * the receiver. On Android Q and later, connecting goes through a NetworkRequest built from a
 * WifiNetworkSpecifier; before Q it goes through saved WifiConfiguration entries. Both paths end
 * in a timed poll that reports to a wifiConnectOperate callback. Several public calls assign the
 * wifiManager field, while connectWifi before Q, everConnected and the poll read it without
 * assigning it, so one of the assigning calls must run first.
 */
package com.calnetro.energy.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.calnetro.base.vlog.ViseLog;

import java.util.List;

public class WifiConnectManager {
    /**
     * Lazily created by getInstance; every caller shares its fields, including the stored
     * listeners and the poll timer.
     */
    private static WifiConnectManager manager;
    /**
     * Kept between connectWifi calls so the next attempt can unbind and unregister it before
     * making a new request; cm is the ConnectivityManager it was registered with.
     */
    ConnectivityManager.NetworkCallback networkCallback;
    ConnectivityManager cm;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static WifiConnectManager getInstance() {
        if (manager == null) {
            manager = new WifiConnectManager();
        }
        return manager;
    }

    private WifiConnectManager() {
        // Any scan-results broadcast leads to scanSuccess, which reads the latest results, passes
        // them on and unregisters this receiver.
        wifiScanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scanSuccess();
            }
        };
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    }

    private WifiManager wifiManager;
    private Context context;
    private wifiScanOperate wifiScanOperate;
    private wifiConnectOperate wifiConnectOperate;
    private BroadcastReceiver wifiScanReceiver;
    private IntentFilter intentFilter;
    /**
     * Tracks whether wifiScanReceiver is registered, so it is never unregistered twice;
     * unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean isRegisterReceiver = false;
    private List<WifiConfiguration> mListWifiConfigs;
    /**
     * Drives the connection poll in checkConnectStatus; there is one timer, so starting a new poll
     * cancels the previous one.
     */
    private RxTimerUtil rxTimerUtil = new RxTimerUtil();
    /**
     * Id of the network added or updated by the pre-Q connect path, which is then passed to
     * enableNetwork.
     */
    private int networkId;
    /**
     * Ticks counted by the current poll; it is reset to 0 each time a poll starts.
     */
    private int checkConnectNum = 0;
    /**
     * Failure limits for the poll: 1 tick after onUnavailable, 10 ticks otherwise.
     */
    private static final int CHECK_CONNECT_1 = 1, CHECK_CONNECT_10 = 10;

    /**
     * Receives the results of scanWifi; scanFailure is called only when no WifiManager could be
     * obtained.
     */
    public interface wifiScanOperate {
        void scanSuccess(List<ScanResult> scanResults);

        void scanFailure();
    }

    /**
     * Receives the outcome of connectWifi, either from the poll or directly from connectWifi when
     * no ConnectivityManager is available.
     */
    public interface wifiConnectOperate {
        void connectSuccess();

        void connectFailure();
    }

    /**
     * WiFi是否开启
     */
    public boolean isWifiEnter(Context context) {
        // If the system returns no WifiManager, the result is false, the same as when Wi‑Fi is
        // off.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            // false:WiFi关闭状态
            return wifiManager.isWifiEnabled();
        }
        return false;
    }

    /**
     * Drops the current Wi‑Fi connection without removing any saved network.
     */
    @SuppressLint("MissingPermission")
    public void disConnect(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiManager.disconnect();
        }
    }

    @SuppressLint("MissingPermission")
    public void disConnectBySSID(Context context, String ssid) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiManager.disconnect();
        }
    }

    /**
     * Forgets the network the device is on now: the SSID from getConnectedSSID is looked up among
     * the saved configurations and that entry is removed, then the device disconnects. If the SSID
     * is empty (for example, not on 2.4 GHz), or no saved entry matches, only the disconnect
     * happens.
     */
    @SuppressLint("MissingPermission")
    public void removeWifiBySsid(Context context) {
        String ssid = getConnectedSSID(context);
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiConfiguration tempConfig = this.everConnected(context, ssid);
            if (tempConfig != null) {
                wifiManager.removeNetwork(tempConfig.networkId);
            }
            wifiManager.disconnect();
        }
    }

    /**
     * Returns the SSID without its quotes. It returns an empty string when there is no WifiManager
     * or connection info, when the frequency is outside 2400 to 2500 MHz, or when the SSID is not
     * wrapped in quotes. Example: a 2437 MHz link reporting "Home" gives Home, while a 5180 MHz
     * link gives an empty string.
     */
    @SuppressLint("MissingPermission")
    public String getConnectedSSID(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String sSID
                = "";
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (null != wifiInfo) {
                // 仅处理2.4G wifi（频率2400~2500）
                if (2400 <= wifiInfo.getFrequency()
                        && wifiInfo.getFrequency() <= 2500) {
                    sSID = wifiInfo.getSSID();
                    ViseLog.d("ssid = "+sSID);
                    // A length above 2 means at least one character sits between the quotes, so an
                    // SSID reported as two quotes alone also becomes empty.
                    if (sSID.length() > 2 && sSID.charAt(0) == '"'
                            && sSID.charAt(sSID.length() - 1) == '"') {
                        sSID = sSID.substring(1, sSID.length() - 1);
                    } else {
                        sSID = "";
                    }
                } else {
                    sSID = "";
                }
            } else {
                sSID = "";
            }
        }
        return sSID;
    }

    /**
     * 设置WiFi
     */
    public void setWifiStatus(Context context, boolean isOperate) {
        // On Android Q and later this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wifiManager.setWifiEnabled(isOperate);
            }
        }
    }

    /**
     * wifi扫描
     *
     * @param wifiScanOperate
     */
    public void scanWifi(Context context, WifiConnectManager.wifiScanOperate wifiScanOperate) {
        // The old receiver is unregistered with the old context before this.context is replaced,
        // because it was registered on that context.
        unregisterWifiScanReceiver();
        this.context = context;
        this.wifiScanOperate = wifiScanOperate;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        registerWifiScanReceiver();
        if (wifiManager != null) {
            // When startScan returns false, the results the system already holds are delivered at
            // once through scanSuccess instead of waiting for a broadcast.
            if (!wifiManager.startScan()) {
                scanSuccess();
            }
        } else {
            scanFailure();
        }
    }

    /**
     * 扫描结果
     */
    @SuppressLint("MissingPermission")
    private void scanSuccess() {
        // Called either from the receiver or directly from scanWifi. The callback gets whatever
        // getScanResults returns, and the receiver is unregistered in every case, so later
        // broadcasts are ignored until the next scanWifi.
        List<ScanResult> scanResults = null;
        if (wifiManager != null) {
            scanResults = wifiManager.getScanResults();
            if (wifiScanOperate != null) {
                wifiScanOperate.scanSuccess(scanResults);
            }
        }
        unregisterWifiScanReceiver();
    }

    /**
     * 扫描失败
     */
    @SuppressLint("MissingPermission")
    private void scanFailure() {
        if (wifiScanOperate != null) {
            wifiScanOperate.scanFailure();
        }
        unregisterWifiScanReceiver();
    }

    /**
     * Registering again first unregisters, so the receiver is never held twice; RECEIVER_EXPORTED
     * lets the system broadcast reach it.
     */
    private void registerWifiScanReceiver() {
        if (isRegisterReceiver) {
            unregisterWifiScanReceiver();
        }
        context.registerReceiver(wifiScanReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        isRegisterReceiver = true;
    }

    private void unregisterWifiScanReceiver() {
        if (isRegisterReceiver) {
            context.unregisterReceiver(wifiScanReceiver);
            isRegisterReceiver = false;
        }
    }

    /**
     * 连接wifi
     *
     * @param context
     * @param scanResult
     * @param pwd
     * @param wifiConnectOperate
     */
    @SuppressLint("MissingPermission")
    public void connectWifi(Context context, ScanResult scanResult, String pwd, WifiConnectManager.wifiConnectOperate wifiConnectOperate) {
        // Stored in a field because the poll reads it only when it finishes; a later connectWifi
        // replaces it, so only the newest listener hears the outcome.
        this.wifiConnectOperate = wifiConnectOperate;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
            builder.setSsid(scanResult.SSID);
            builder.setWpa2Passphrase(pwd);
            WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();

            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifiNetworkSpecifier)
                    .build();
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // An earlier attempt's request and binding are released first, so requests do not
                // pile up and the process is not left bound to a network no request holds.
                if (networkCallback != null) {
                    cm.bindProcessToNetwork(null);
                    try {
                        cm.unregisterNetworkCallback(networkCallback);
                    } catch (IllegalArgumentException e) {
                        ViseLog.i("already released");
                    }
                }
                // onAvailable binds the whole process to the new network so that its traffic uses
                // it, then polls with the 10-tick limit. onUnavailable polls with the 1-tick
                // limit, which gives only a short grace period before failure.
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        ViseLog.e("onAvailable");
                        cm.bindProcessToNetwork(network);
                        checkConnectStatus(context, scanResult.SSID, false);
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        ViseLog.e("onUnavailable");
                        checkConnectStatus(context, scanResult.SSID, true);
                    }
                };
                cm.requestNetwork(networkRequest, networkCallback);
            } else {
                if (wifiConnectOperate != null) {
                    wifiConnectOperate.connectFailure();
                }
            }
        } else {
            // Before Q, a saved configuration for this SSID is reused with the new password;
            // otherwise a new one is added. Either way its id is enabled next and the poll is
            // started.
            WifiConfiguration everConfig = this.everConnected(context, scanResult.SSID);
            if (everConfig != null) {
                everConfig.preSharedKey = "\"" + pwd + "\"";
                wifiManager.updateNetwork(everConfig);
                networkId = everConfig.networkId;
            } else {
                WifiConfiguration config = createWifiConfig(scanResult.SSID, pwd);
                networkId = wifiManager.addNetwork(config);
            }
            // Passing true asks the system to connect to this network now; the returned flag is
            // only logged, and the poll decides success.
            boolean flag = wifiManager.enableNetwork(networkId, true);
            ViseLog.i("wifi连接：enableNetWork " + flag);
            checkConnectStatus(context, scanResult.SSID, false);
        }
    }

    /**
     * Checks on each tick of rxTimerUtil.interval until the reported SSID equals ssid
     * (connectSuccess) or the counter reaches the limit (connectFailure). The first tick sees a
     * count of 0, and the count rises after each check, so with limit 10 failure is reported on
     * the 11th tick, and with limit 1 on the 2nd.
     */
    private void checkConnectStatus(Context context, String ssid, boolean onUnavailable) {
        // Resetting the counter and cancelling any earlier timer means a new attempt never
        // inherits ticks or a pending report from the previous one.
        checkConnectNum = 0;
        rxTimerUtil.cancel();
        rxTimerUtil.interval(1000, 1000, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                String connectSSid = "";
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    connectSSid = wifiInfo.getSSID();
                }else {
                    ConnectivityManager connManager  = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = null;
                    if (connManager != null) {
                        mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    }
                    if(mWifi != null){
                        connectSSid = mWifi.getExtraInfo();
                    }
                }
                if (!TextUtils.isEmpty(connectSSid)) {
                    // Quotes are stripped so that a reported "Home" equals the plain Home passed
                    // in; an empty or null value never matches.
                    connectSSid = connectSSid.replace("\"", "");
                }
                if (ssid.equals(connectSSid)) {
                    if (wifiConnectOperate != null) {
                        wifiConnectOperate.connectSuccess();
                    }
                    rxTimerUtil.cancel();
                    return;
                }
                if (checkConnectNum >= (onUnavailable ? CHECK_CONNECT_1 : CHECK_CONNECT_10)) {
                    if (wifiConnectOperate != null) {
                        wifiConnectOperate.connectFailure();
                    }
                    rxTimerUtil.cancel();
                }
                checkConnectNum++;
            }
        });
    }

    /**
     * Builds a minimal configuration with every allowed set cleared, and with the SSID and key
     * wrapped in quotes, which is the form WifiConfiguration uses for plain-text values rather
     * than hex.
     */
    private WifiConfiguration createWifiConfig(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        config.SSID = "\"" + ssid + "\"";

        config.preSharedKey = "\"" + password + "\"";
        return config;
    }

    /**
     * 以前是不是已经连接过这个路由器
     *
     * @param context
     * @param wifiName 指定wifi
     * @return
     */
    @SuppressLint("MissingPermission")
    public WifiConfiguration everConnected(Context context, String wifiName) {
        // Returns null without ACCESS_FINE_LOCATION, when no networks are saved, or when no saved
        // SSID equals the quoted wifiName; otherwise it returns the first match.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        List<WifiConfiguration> localList = wifiManager.getConfiguredNetworks();
        if (localList == null || localList.isEmpty()) {
            return null;
        }
        String ssid = "\"" + wifiName + "\"";
        for (WifiConfiguration localWifi : localList) {
            if (localWifi.SSID.equals(ssid)) {
                return localWifi;
            }
        }
        return null;
    }

}
