package com.calnetro.energy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry

/**
 * One test is one run of the app's process. Robolectric makes a new Application for each test but keeps the
 * classes (and so their static state) of all tests in one JVM, and leaves the test's activities, timers and
 * connections running; on a device the process would have ended. AppTestRunner calls [end] after each test.
 */
object AppProcess {
    /** Ends what would have ended with the process: the activities still open (their timers, EventBus and
     *  broadcast registrations end in their onDestroy), the app's MQTT connection and its reconnect timer (left
     *  on, an old test's app keeps connecting, pinging and handling messages beside the next test's), and the
     *  activity stack's binding to this app's lifecycle callbacks (the stack binds only to the first app it sees). */
    @JvmStatic
    fun end() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (a in ActivityStackManager.getAllActivity()) {
            if (a.isDestroyed) continue
            runCatching {
                a.finish()
                instrumentation.callActivityOnPause(a)
                instrumentation.callActivityOnStop(a)
                instrumentation.callActivityOnDestroy(a)
            }
        }
        val app = ApplicationProvider.getApplicationContext<Application>() as? BaseApplication
        val client = app?.mMqttClient
        runCatching { app?.disConnectMqtt() }
        // also a client that is connecting or lost its connection: nothing more reaches the app (whose connectionLost
        // would start the reconnect timer again), and its connection ends
        client?.unregisterResources()
        client?.disconnect()
        val stack = ActivityStackManager::class.java
        stack.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        (stack.getDeclaredField("activityStack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }
}
