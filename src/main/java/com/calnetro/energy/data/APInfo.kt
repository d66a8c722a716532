/*
 * Mutable holder with a toString for logging. A new instance has a null SSID and a signal of 0.
 */
package com.calnetro.energy.data

/**
 * One Wi-Fi network of the phone's scan, as the choose-Wi-Fi lists show it: its SSID (bound by
 * item_wifi_list through getSsid) and its signal level in dBm.
 */
class APInfo {
    var ssid: String? = null
    var signal: Int = 0

    override fun toString(): String {
        return "APInfo(ssid=$ssid, signal=$signal)"
    }
}
