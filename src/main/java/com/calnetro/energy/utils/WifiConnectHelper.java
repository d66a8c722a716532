/*
 * Joins the device to one Wi-Fi network picked by exact name through the WifiConnectManager
 * singleton. connect() sets the Wi-Fi status, then scans; the scan callback copies the results
 * into mWifiList and hands the first one with a matching SSID and the stored password to the
 * manager's connect call. Scan failure, a missing network and a failed connection all reach the
 * listener as connectFailure; only a successful connection gives connectSuccess.
 */
package com.calnetro.energy.utils;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.calnetro.base.vlog.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class WifiConnectHelper {

    private String SSID;//Wifi名称
    private String password;//Wifi密码
    private Context context;//上下文
    private List<ScanResult> mWifiList;//Wifi列表
    /**
     * Optional; while null, every outcome is only logged.
     */
    private connectListener connectListener;

    public WifiConnectHelper(Context context, String SSID, String password) {
        this.context = context;
        this.SSID = SSID;
        this.password = password;
        mWifiList = new ArrayList<>();
    }

    public void setConnectListener(WifiConnectHelper.connectListener connectListener) {
        this.connectListener = connectListener;
    }

    public interface connectListener {

        void connectSuccess();

        void connectFailure();
    }

    /**
     * 连接Wifi
     */
    public void connect() {
        //设置状态为连接Wifi
        WifiConnectManager.getInstance().setWifiStatus(context, true);
        // The status is set before the scan starts.
        scanWifiList();
    }

    /**
     * 扫描附近Wifi
     */
    private void scanWifiList() {
        WifiConnectManager.getInstance().scanWifi(context, new WifiConnectManager.wifiScanOperate() {
            @Override
            public void scanSuccess(List<ScanResult> scanResults) {
                boolean hasWifi = false;
                ViseLog.i("Found Wifi list.");
                // Clearing first keeps results from an earlier scan out of the list.
                mWifiList.clear();
                mWifiList.addAll(scanResults);
                for (ScanResult scan : mWifiList) {
                    // The match is an exact, case-sensitive comparison, and SSID must not be null
                    // or this throws; break ensures that two results with the same name start only
                    // one connection.
                    if (SSID.equals(scan.SSID)) {
                        hasWifi = true;
                        connectWifi(scan, password);
                        break;
                    }
                }
                if (!hasWifi) {
                    ViseLog.i("Not found Device Wifi：" + SSID);
                    // This calls the callback's own scanFailure, so a network that is not found is
                    // reported exactly like a failed scan.
                    scanFailure();
                }
            }

            @Override
            public void scanFailure() {
                ViseLog.i("scanFailure");
                if (connectListener != null) {
                    connectListener.connectFailure();
                }
            }
        });
    }

    /**
     * 连接指定的Wifi
     *
     * @param scanResult 扫描结果
     * @param wifiPass   Wifi密码
     */
    private void connectWifi(ScanResult scanResult, String wifiPass) {
        WifiConnectManager.getInstance().connectWifi(context, scanResult, wifiPass, new WifiConnectManager.wifiConnectOperate() {
            @Override
            public void connectSuccess() {
                ViseLog.i("connectSuccess");
                if (connectListener != null) {
                    connectListener.connectSuccess();
                }
            }

            @Override
            public void connectFailure() {
                ViseLog.i("connectFailure");
                if (connectListener != null) {
                    connectListener.connectFailure();
                }
            }
        });
    }
}
