/*
 * end() tears down in a fixed order. Activities go first, so their own cleanup runs while the rest
 * still exists. Then come MQTT, the coroutine dispatcher, the activity stack's static fields and
 * the HTTP calls, and the Rx schedulers go last. Most steps reach private fields by reflection, so
 * a renamed field makes end() throw; AppTestRunner still finishes the test through its finally.
 */
package com.calnetro.energy

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.calnetro.net.CalnetroHttpClient
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import okhttp3.OkHttpClient
import kotlin.coroutines.ContinuationInterceptor

/**
 * One test is one run of the app's process. Robolectric makes a new Application for each test but keeps the
 * classes (and so their static state) of all tests in one JVM, and leaves the test's activities, timers and
 * connections running; on a device the process would have ended. AppTestRunner calls [end] after each test.
 */
object AppProcess {
    /** Ends what would have ended with the process: the activities still open (their timers, EventBus and
     *  broadcast registrations end in their onDestroy), the app's MQTT connection and its reconnect timer (left
     *  on, an old test's app keeps connecting, pinging and handling messages beside the next test's), the
     *  activity stack's binding to this app's lifecycle callbacks (the stack binds only to the first app it sees),
     *  its HTTP calls in flight, its Rx timers and its MQTT parse thread. */
    @JvmStatic
    fun end() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (a in ActivityStackManager.getAllActivity()) {
            // Activities that are already destroyed are skipped. Each teardown is wrapped in
            // runCatching, so one throwing activity doesn't stop the rest.
            if (a.isDestroyed) continue
            runCatching {
                a.finish()
                instrumentation.callActivityOnPause(a)
                instrumentation.callActivityOnStop(a)
                instrumentation.callActivityOnDestroy(a)
            }
        }
        val app = ApplicationProvider.getApplicationContext<Application>() as? BaseApplication
        // The client is read before disConnectMqtt, so the calls below reach the same object
        // whatever that method does to the field.
        val client = app?.mMqttClient
        runCatching { app?.disConnectMqtt() }
        // also a client that is connecting or lost its connection: nothing more reaches the app (whose connectionLost
        // would start the reconnect timer again), and its connection ends
        client?.unregisterResources()
        client?.disconnect()
        // the thread it parses MQTT messages on ends too
        (app?.let { BaseApplication::class.java.getDeclaredField("applicationScope").apply { isAccessible = true }.get(it) as CoroutineScope }
            ?.coroutineContext?.get(ContinuationInterceptor) as ExecutorCoroutineDispatcher?)?.close()
        val stack = ActivityStackManager::class.java
        // Nulling application and clearing the stack leave both static fields as a fresh process
        // would find them.
        stack.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
        (stack.getDeclaredField("activityStack").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // its HTTP calls still in flight end too, and are waited for: the app's await does not cancel a call with its
        // screen, and one answered after the next test's Backend.reset came back "signed in on another device", a
        // broadcast the next test's first screen then showed as a dialog. Every client an app of this JVM built counts,
        // since the network sources keep the one of the app that first used them.
        (CalnetroHttpClient::class.java.getDeclaredField("mOkHttpClient").apply { isAccessible = true }
            .get(CalnetroHttpClient.getInstance()) as OkHttpClient?)?.let { httpClients += it }
        // cancelAll cancels queued and running calls. The loop below then waits up to 10 s of real
        // time for running calls to finish.
        httpClients.forEach { it.dispatcher.cancelAll() }
        val until = System.currentTimeMillis() + 10_000
        while (httpClients.any { it.dispatcher.runningCallsCount() > 0 } && System.currentTimeMillis() < until) Thread.sleep(20)
        // and so do the timers its Rx schedulers run (the MQTT reconnect timer among them)
        Schedulers.shutdown()
        // start() follows shutdown() at once so that the next test's app can schedule on the Rx
        // schedulers again.
        Schedulers.start()
    }

    /**
     * This lives as long as the JVM's copy of this object, so it collects the client of every
     * test's app. Being a set, a client seen twice is kept once.
     */
    private val httpClients = mutableSetOf<OkHttpClient>()
}
