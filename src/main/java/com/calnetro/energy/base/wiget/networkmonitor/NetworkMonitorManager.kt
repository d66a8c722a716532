/*
 * init must run first: it stores the application, reads the current state and registers a
 * default-network callback. That callback runs off the main thread and posts each derived state to
 * the main handler. There, postNetworkState drops repeats and invokes the registered objects'
 * annotated methods by reflection. register looks the methods up once per object, so later changes
 * need no further searching.
 */
package com.calnetro.energy.base.wiget.networkmonitor

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.calnetro.energy.base.wiget.networkmonitor.enums.NetworkState
import com.calnetro.energy.base.wiget.networkmonitor.interfaces.NetworkMonitor
import com.calnetro.energy.base.wiget.networkmonitor.util.NetworkStateUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Watches the default network through ConnectivityManager callbacks and, on the main thread,
 * calls the methods annotated with [NetworkMonitor] of every registered object with the new
 * [NetworkState] whenever that state changes.
 */
class NetworkMonitorManager private constructor() {

    companion object {
        private val manager: NetworkMonitorManager by lazy { NetworkMonitorManager() }

        @JvmStatic
        fun getInstance(): NetworkMonitorManager = manager
    }

    /**
     * Read by NetworkStateUtils.isNetworkAvailable; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The annotated methods of each registered object; only touched on the main thread.
     */
    private val monitorMethods = LinkedHashMap<Any, List<Method>>()

    /**
     * Starts as NONE and is set from the live network in init, so a first callback reporting that
     * same state notifies nobody.
     */
    private var currentState = NetworkState.NONE

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // May fire many times for one network, e.g. when its bandwidth changes; postNetworkState
        // drops the repeats.
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            val state = NetworkStateUtils.getNetworkState(capabilities)
            mainHandler.post { postNetworkState(state) }
        }

        override fun onLost(network: Network) {
            mainHandler.post { postNetworkState(NetworkState.NONE) }
        }
    }

    fun init(application: Application) {
        this.application = application
        currentState = NetworkStateUtils.getNetworkState(application)
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Starts calling obj's [NetworkMonitor] methods (its own and inherited ones) on changes.
     */
    fun register(obj: Any) {
        val methods = LinkedHashMap<String, Method>()
        var clazz: Class<*>? = obj.javaClass
        // Scans from the object's own class up to, but not including, Object; subclasses come
        // first, so their methods claim each signature.
        while (clazz != null && clazz != Any::class.java) {
            for (method in clazz.declaredMethods) {
                if (!method.isAnnotationPresent(NetworkMonitor::class.java)) {
                    continue
                }
                // An override is called once, through virtual dispatch, even when the overridden
                // method is annotated as well.
                val signature = method.name + method.parameterTypes.joinToString(",") { it.name }
                if (!methods.containsKey(signature)) {
                    method.isAccessible = true
                    methods[signature] = method
                }
            }
            clazz = clazz.superclass
        }
        // Registering the same object again replaces its methods; the map keeps the object
        // reachable until unregister.
        monitorMethods[obj] = methods.values.toList()
    }

    fun unregister(obj: Any) {
        monitorMethods.remove(obj)
    }

    private fun postNetworkState(state: NetworkState) {
        if (state == currentState) {
            return
        }
        currentState = state
        // A copy, so a handler may register or unregister while the change is handed out.
        for ((obj, methods) in monitorMethods.entries.toList()) {
            // Skips an object that an earlier handler unregistered during this same pass.
            if (!monitorMethods.containsKey(obj)) {
                continue
            }
            for (method in methods) {
                try {
                    // Each method must take exactly one NetworkState parameter; any other shape
                    // makes invoke throw.
                    method.invoke(obj, state)
                } catch (e: InvocationTargetException) {
                    // The handler's own exception is rethrown unwrapped out of the posted task,
                    // and objects after it get nothing for this change.
                    throw e.targetException
                }
            }
        }
    }
}
