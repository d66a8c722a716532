/*
 * Turns the system's view of a network into a NetworkState, either on demand from a Context or
 * from capabilities passed to NetworkMonitorManager's callback.
 */
package com.calnetro.energy.base.wiget.networkmonitor.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.calnetro.energy.base.wiget.networkmonitor.NetworkMonitorManager
import com.calnetro.energy.base.wiget.networkmonitor.enums.NetworkState

object NetworkStateUtils {

    /**
     * The state of the current default network.
     */
    fun getNetworkState(context: Context): NetworkState {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the result is NONE, and no capabilities are requested.
        val network = cm.activeNetwork ?: return NetworkState.NONE
        return getNetworkState(cm.getNetworkCapabilities(network))
    }

    /**
     * The state for a network with these capabilities: Wi-Fi, cellular and Ethernet count, any
     * other transport (or none) is NONE.
     */
    fun getNetworkState(capabilities: NetworkCapabilities?): NetworkState {
        return when {
            // A null, as getNetworkCapabilities gives for an unknown network, is NONE.
            capabilities == null -> NetworkState.NONE
            // Checked in this order, so a network reporting both Wi-Fi and cellular transports
            // counts as WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkState.ETHERNET
            else -> NetworkState.NONE
        }
    }

    /**
     * Whether the phone is on a network now; uses the application given to
     * NetworkMonitorManager.init.
     */
    fun isNetworkAvailable(): Boolean {
        // Needs NetworkMonitorManager.init to have run; it reads the live network, not the
        // manager's last posted state.
        return getNetworkState(NetworkMonitorManager.getInstance().application) != NetworkState.NONE
    }
}
