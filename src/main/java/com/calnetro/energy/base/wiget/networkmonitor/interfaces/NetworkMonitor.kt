package com.calnetro.energy.base.wiget.networkmonitor.interfaces

/**
 * Marks a method of an object registered with NetworkMonitorManager; it is called with the new
 * NetworkState (its single parameter) each time the network changes.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkMonitor
