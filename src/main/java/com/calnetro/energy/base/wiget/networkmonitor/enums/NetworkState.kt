/*
 * Derived by NetworkStateUtils from transports; handed to NetworkMonitor methods.
 */
package com.calnetro.energy.base.wiget.networkmonitor.enums

/**
 * The kind of network the phone is on; NONE when it has no usable network.
 */
enum class NetworkState {
    NONE,
    WIFI,
    CELLULAR,
    ETHERNET
}
