/*
 * Calls the app's network sources directly, without screens, and checks the session handling
 * behind them. logIn walks registration and password login through UserCenterNetworkSource and
 * stores the returned tokens, so later calls carry them. The token tests shorten Backend's
 * lifetimes and sleep past them before the next call. The MQTT test extends the logged-in session
 * with a plant and a bound device, connects the app's MQTT client and waits for that device's
 * property report on EventBus. Backend is reset before each test.
 */
package com.calnetro.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.utils.MD5
import com.calnetro.net.data.AuthModel
import com.calnetro.net.utils.CoreHttpUtil
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.eventbus.EbMqttPropertyBean
import com.calnetro.energy.utils.DevicePhysicHandleUtils
import com.calnetro.network.manager.AddDeviceNetSource
import com.calnetro.network.manager.PlantNetworkSource
import com.calnetro.network.manager.ProfilesNetSource
import com.calnetro.network.manager.UserCenterNetworkSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The app's own HTTP client against the backend stand-in: login, token refresh, refused refresh. */
@RunWith(AppTestRunner::class)
class BackendSessionTest {
    /**
     * The shared source instance; its later calls carry the token that logIn stores.
     */
    private val source = UserCenterNetworkSource.getInstance()
    private val email = "owner@example.com"

    @Before
    fun backend() = Backend.reset()

    /**
     * Builds a JSON request body from the pairs; every source call here takes its fields this way.
     */
    private fun body(vararg pairs: Pair<String, Any?>) =
        JSONObject(pairs.toMap()).toString().toRequestBody("application/json".toMediaType())

    /** Sign up with the code the stand-in issued, log in as the login screen does, and store the answer. */
    private fun logIn(): AuthModel = runBlocking {
        // The code Backend issued for this email is read back and checked. The check's data is the
        // credential that registration requires alongside the code.
        source.getSesCode(body("bizType" to "100", "email" to email, "countryCode" to "DE"))
        val code = Backend.lastCode(email)
        val credential = source.checkSesCode(body("bizType" to "100", "email" to email, "code" to code)).data
        // Registration and login send the same MD5 of the password, so the login matches what was
        // registered.
        source.registerMember(body("email" to email, "password" to MD5.getMD5("secret12"), "code" to code,
            "countryCode" to "DE", "verifyCredential" to credential, "timeZone" to 3600))
        val login = mapOf("grant_type" to "password", "password" to MD5.getMD5("secret12"), "username" to email,
            "country_code" to "DE", "udid" to "test-phone", "platform" to "0")
        val auth = source.authLogin(login).data!!
        // Storing the auth result and the email is what authenticates later calls, as the tests
        // check through MKDataUtil.
        CoreHttpUtil.storeAccountInfo(auth)
        MKDataUtil.putEmail(email)
        auth
    }

    @Test
    fun loginStoresTheTokenThatLaterCallsCarry() {
        val auth = logIn()
        assertEquals(auth.accessToken, MKDataUtil.getAccessToken())
        val me = runBlocking { source.getMemberInfo() }
        assertEquals("00000", me.code)
        assertEquals(email, me.data!!.username)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        // With lifetimes 1000 and 60_000, the 1500 ms sleep outlasts only the first. The call then
        // succeeds after a refresh, and the stored access token differs from the one logIn got.
        Backend.setTokenLifetimes(1000, 60_000)
        val auth = logIn()
        Thread.sleep(1500)
        val me = runBlocking { source.getMemberInfo() }
        assertEquals("00000", me.code)
        assertNotEquals(auth.accessToken, MKDataUtil.getAccessToken())
    }

    @Test
    fun aRefusedRefreshSendsTheLogoutBroadcast() {
        // Both lifetimes are 1000, so after 1500 ms the refresh is refused as well. The call may
        // then fail, which runCatching absorbs; the check is only that the exit-to-login broadcast
        // was sent.
        Backend.setTokenLifetimes(1000, 1000)
        logIn()
        Thread.sleep(1500)
        runCatching { runBlocking { source.getMemberInfo() } }
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.calnetro.energy.exit_to_login" })
    }

    class PropertyReports {
        /**
         * Copy-on-write, so the test thread can scan the list while EventBus appends from the
         * thread that posts the report.
         */
        val received = CopyOnWriteArrayList<EbMqttPropertyBean>()

        @Subscribe
        fun on(bean: EbMqttPropertyBean) {
            received += bean
        }
    }

    @Test
    fun aPropertyReportOfABoundDeviceReachesTheAppOverMqtt() {
        logIn()
        // A plant and a session key for it are needed before Backend can join the device;
        // deviceJoin returns the id the report will carry.
        val plantId = runBlocking { PlantNetworkSource.getInstance().createPlant(body("name" to "Roof")).data!!.id!! }
        val session = runBlocking {
            AddDeviceNetSource.getInstance().requestSessionId(body("plantId" to plantId.toString(), "subDeviceSn" to "INV0001")).data!!
        }
        val deviceId = Backend.deviceJoin(session.sessionKey, "LOG0001", true)
        // The app's stored device list is refreshed so that it includes the joined device before
        // any report arrives.
        runBlocking { MKDataUtil.putAllDeviceList(ProfilesNetSource.getInstance().getAllDeviceList().data) }
        val reports = PropertyReports()
        // Registered before the client connects, so a report sent right after connecting is not
        // missed.
        EventBus.getDefault().register(reports)

        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        app.createMqttObj(MKDataUtil.getMqttUrl()!!)
        val end = System.currentTimeMillis() + 20_000
        // Idles the main looper on each pass for up to 20 s, stopping as soon as a report for this
        // device is in; reports for other devices are ignored.
        while (reports.received.none { it.deviceId == deviceId } && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Unregistered and disconnected before asserting, so the subscriber and the connection are
        // released even when the checks below fail.
        EventBus.getDefault().unregister(reports)
        app.disConnectMqtt()

        val report = reports.received.first { it.deviceId == deviceId }.propertyDataModel!!
        // The stored property map for the device must hold the reported values; BatteryPower is
        // compared as a Double to match the map's entry.
        val map = DevicePhysicHandleUtils.getPropertyMapById(deviceId)
        assertEquals(report.SOC, map["SOC"])
        assertEquals(report.BatteryPower?.toDouble(), map["BatteryPower"])
        assertTrue(report.SOC != null)
    }
}
