package com.calnetro.energy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.ref.WeakReference

/**
 * One test is one run of the app's process. Robolectric makes a new Application for each test but keeps the
 * classes (and so their static state) of all tests in one JVM; on a device the process would have ended.
 * AppTestRunner calls [begin] once the test's app has started and [end] before the next test's app starts.
 */
object AppProcess {
    private var app: WeakReference<Application>? = null

    @JvmStatic
    fun begin() {
        app = WeakReference(ApplicationProvider.getApplicationContext())
    }

    /** What a process death ends and a new process would not have: the last app's MQTT connection (its client id
     *  names the member, so the broker would drop the next test's client for it), its reconnect timer, and the
     *  activity stack bound to that app's lifecycle callbacks (the stack only binds to the first app it sees). */
    @JvmStatic
    fun end() {
        (app?.get() as? BaseApplication)?.disConnectMqtt()
        app = null
        val stack = ActivityStackManager::class.java
        stack.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        (stack.getDeclaredField("activityStack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }
}
