/*
 * Builds the state many tests begin from, through the app's own repositories and storage rather
 * than its screens. startedBefore marks the first start as done, and accountWithPlant signs up,
 * logs in, creates a plant and can bind an inverter. openHome then launches the app and follows it
 * until it asserts home. Tests here call them in that order, and waitFor lets answers from other
 * threads arrive before they assert.
 */
package com.calnetro.energy

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.energy.adddevice.repository.AddDeviceRepository
import com.calnetro.energy.base.utils.PackageUtil
import com.calnetro.energy.home.main.HomeMainActivity
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.energy.usercenter.repository.UserCenterRepository
import com.calnetro.energy.utils.MD5
import com.calnetro.energy.utils.MySharedPreferences
import com.calnetro.net.utils.CoreHttpUtil
import com.calnetro.network.manager.AddDeviceNetSource
import com.calnetro.network.manager.PlantNetworkSource
import com.calnetro.network.manager.UserCenterNetworkSource
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Instant

/** What several tests start from: an earlier start of the app, an account with a plant and a bound inverter, home opened. */
object AppFixtures {
    /** Local time offset (s) that puts the plant at about 12:30, so the sun shines whenever the test runs. */
    fun noonOffset(): Int {
        // Seconds since midnight UTC, from 0 to 86399.
        val utc = Instant.now().epochSecond % 86400
        // 45000 s is 12:30, so tz is the offset that moves the current UTC moment to that local
        // time. At 20:00 UTC, utc is 72000 and tz is -27000, which is UTC-7:30 and gives 12:30
        // local. Results lie between -41399 and 45000.
        var tz = (12 * 3600 + 1800 - utc).toInt()
        if (tz > 14 * 3600) tz -= 86400
        return tz
    }

    /** Opened once, licence agreed, guide seen, the permissions the app asks for granted. */
    fun startedBefore() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        MySharedPreferences.setFirstOpenApp(false)
        // The stored version code equals the installed one.
        MKDataUtil.putAppVersionCode(PackageUtil.getVersionInt())
        MKDataUtil.putGuidePage(true)
    }

    /** The account (logged in as the login screen stores it), its plant and, with an inverter serial, a bound inverter;
     *  made as the app's own sign-up, plant and binding screens do. Returns the plant's id. */
    fun accountWithPlant(email: String, plantName: String, inverter: String? = null, logger: String = "LOG0042"): Long = runBlocking {
        // Each .data!! turns a refused request into a NullPointerException, which fails the test
        // at that step.
        val users = UserCenterRepository.getInstance(UserCenterNetworkSource.getInstance())
        // Asks for a code by e-mail. The next call reads it back with Backend.lastCode and trades
        // it for the credential that registerMember needs.
        users.getSesCode(JSONObject(mapOf("bizType" to "100", "email" to email, "countryCode" to "DE")).toString())
        val credential = users.checkSesCode(JSONObject(mapOf("bizType" to "100", "email" to email, "countryCode" to "DE",
            "code" to Backend.lastCode(email))).toString()).data!!
        // The password is sent as its MD5 hash. login below and AppFixtures.login send the same
        // hash, so they work only for accounts made here.
        users.registerMember(JSONObject(mapOf("email" to email, "password" to MD5.getMD5("Secret123"), "countryCode" to "DE",
            "nickName" to "Ann", "verifyCredential" to credential, "timeZone" to 3600)).toString())
        val auth = users.authLogin(linkedMapOf("grant_type" to "password", "password" to MD5.getMD5("Secret123"), "username" to email,
            "country_code" to "DE", "udid" to AppUtil.getUUID(ApplicationProvider.getApplicationContext()), "platform" to "0"))
        assertTrue(auth.msg, auth.data != null)
        CoreHttpUtil.storeAccountInfo(auth.data)
        MKDataUtil.putEmail(email)
        MKDataUtil.putCountryCode("DE")
        // The plant's time zone comes from noonOffset, so its local time is around midday whenever
        // the test runs.
        val plant = PlantRepository.getInstance(PlantNetworkSource.getInstance()).createPlant(JSONObject(mapOf("name" to plantName,
            "address" to "Hauptstr. 1", "currencyUnit" to "EUR", "timeZone" to noonOffset(), "type" to 0, "totalCapacity" to 50000.0)) // 5 kWp, as the add-plant screen sends it (kWp x 10000)
            .toString()).data!!
        // Binding asks for a session for model A5000S with networking type 2 and the inverter
        // serial. It then calls Backend.deviceJoin with that session key and the logger serial.
        if (inverter != null) {
            val session = AddDeviceRepository.getInstance(AddDeviceNetSource.getInstance()).requestSessionId(JSONObject(mapOf(
                "countryCode" to "DE", "modelCode" to "A5000S", "plantId" to plant.id, "networkingType" to 2,
                "subDeviceModelCode" to "A5000S", "subDeviceSn" to inverter, "timeZone" to noonOffset())).toString()).data!!
            Backend.deviceJoin(session.sessionKey, logger, false)
        }
        plant.id!!
    }

    /** Starts the app from its launcher and follows it to home. */
    fun openHome(): HomeMainActivity {
        AppDriver.launch()
        AppDriver.idle(1500)
        // followNext!! requires the launcher screen to start an app screen. land follows on from
        // there, and the assert needs the chain to end on home.
        val home = AppDriver.land(AppDriver.followNext()!!)
        assertTrue("landed on $home", home is HomeMainActivity)
        return home as HomeMainActivity
    }

    /** Lets the app's main thread run while the stand-in's HTTP and MQTT answers come in (real time, at most 25 s). */
    fun waitFor(done: () -> Boolean): Boolean {
        // Each round advances the looper by 100 ms and sleeps 100 ms of real time, so other
        // threads also get time to answer. On timeout it returns false rather than failing, and
        // callers assert on the result.
        val end = Instant.now().plusSeconds(25)
        while (Instant.now().isBefore(end)) {
            AppDriver.idle(100)
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }
    /** Follows the app's next start as a device does with FLAG_ACTIVITY_CLEAR_TASK (log-out and the like): the app's
     *  activities end first, which Robolectric would otherwise leave running behind the new one. */
    fun followNextClearingTask(): android.app.Activity? {
        // peek leaves the intent queued, so followNext below still starts it.
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity()
        // Infix and binds tighter than !=, so this tests the single flag bit.
        if (next != null && next.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
            // The loop walks a copy of the stack, so changes to the stack during the destroy calls
            // don't disturb it.
            for (a in com.calnetro.energy.ActivityStackManager.getAllActivity().toList()) {
                a.finish()
                instrumentation.callActivityOnPause(a)
                instrumentation.callActivityOnStop(a)
                instrumentation.callActivityOnDestroy(a)
            }
        }
        return AppDriver.followNext()
    }
}

/** Logs in again (as the login screen stores it) as an account that accountWithPlant made, e.g. after another account's steps. */
fun AppFixtures.login(email: String) = runBlocking {
    // Sends the same login request as accountWithPlant and stores its answer the same way, but
    // does not store the country code again.
    val users = UserCenterRepository.getInstance(UserCenterNetworkSource.getInstance())
    val auth = users.authLogin(linkedMapOf("grant_type" to "password", "password" to MD5.getMD5("Secret123"), "username" to email,
        "country_code" to "DE", "udid" to AppUtil.getUUID(ApplicationProvider.getApplicationContext()), "platform" to "0"))
    assertTrue(auth.msg, auth.data != null)
    CoreHttpUtil.storeAccountInfo(auth.data)
    MKDataUtil.putEmail(email)
}

/** Binds an inverter of another model than accountWithPlant's to the plant, as the app's binding screens do. */
fun AppFixtures.bindInverter(plantId: Long, inverter: String, model: String, logger: String = "LOG0043"): Long = runBlocking {
    // This is the same session request and join as accountWithPlant's binding, with the model as a
    // parameter and the plant id passed in.
    val session = AddDeviceRepository.getInstance(AddDeviceNetSource.getInstance()).requestSessionId(JSONObject(mapOf(
        "countryCode" to "DE", "modelCode" to model, "plantId" to plantId, "networkingType" to 2,
        "subDeviceModelCode" to model, "subDeviceSn" to inverter, "timeZone" to noonOffset())).toString()).data!!
    Backend.deviceJoin(session.sessionKey, logger, false)
}
