package com.calnetro.energy.home

import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.base.utils.AppUtil
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppTestRunner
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
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Instant
import kotlin.math.abs

@RunWith(AppTestRunner::class)
class HomeTest {
    private val email = "home@example.com"
    private val inverter = "INV5000S0042"

    /** Local time offset (s) that puts the plant at about 12:30, so the sun shines whenever the test runs. */
    private fun noonOffset(): Int {
        val utc = Instant.now().epochSecond % 86400
        var tz = (12 * 3600 + 1800 - utc).toInt()
        if (tz > 14 * 3600) tz -= 86400
        return tz
    }

    /** The account, its plant and a bound inverter, made as the app's own sign-up, plant and binding screens do. */
    private fun accountWithPlantAndDevice(plantName: String) = runBlocking {
        val users = UserCenterRepository.getInstance(UserCenterNetworkSource.getInstance())
        users.getSesCode(JSONObject(mapOf("bizType" to "100", "email" to email, "countryCode" to "DE")).toString())
        val credential = users.checkSesCode(JSONObject(mapOf("bizType" to "100", "email" to email, "countryCode" to "DE",
            "code" to Backend.lastCode(email))).toString()).data!!
        users.registerMember(JSONObject(mapOf("email" to email, "password" to MD5.getMD5("Secret123"), "countryCode" to "DE",
            "nickName" to "Ann", "verifyCredential" to credential, "timeZone" to 3600)).toString())
        val auth = users.authLogin(linkedMapOf("grant_type" to "password", "password" to MD5.getMD5("Secret123"), "username" to email,
            "country_code" to "DE", "udid" to AppUtil.getUUID(ApplicationProvider.getApplicationContext()), "platform" to "0"))
        assertTrue(auth.msg, auth.data != null)
        // what the login screen stores
        CoreHttpUtil.storeAccountInfo(auth.data)
        MKDataUtil.putEmail(email)
        MKDataUtil.putCountryCode("DE")
        val plant = PlantRepository.getInstance(PlantNetworkSource.getInstance()).createPlant(JSONObject(mapOf("name" to plantName,
            "address" to "Hauptstr. 1", "currencyUnit" to "EUR", "timeZone" to noonOffset(), "type" to 0, "totalCapacity" to 5.0))
            .toString()).data!!
        val session = AddDeviceRepository.getInstance(AddDeviceNetSource.getInstance()).requestSessionId(JSONObject(mapOf(
            "countryCode" to "DE", "modelCode" to "A5000S", "plantId" to plant.id, "networkingType" to 2,
            "subDeviceModelCode" to "A5000S", "subDeviceSn" to inverter, "timeZone" to noonOffset())).toString()).data!!
        Backend.deviceJoin(session.sessionKey, "LOG0042", false)
    }

    /** Lets the app's main thread run while the stand-in's HTTP and MQTT answers come in (real time, at most 25 s). */
    private fun waitFor(done: () -> Boolean) {
        val end = Instant.now().plusSeconds(25)
        while (Instant.now().isBefore(end)) {
            AppDriver.idle(100)
            if (done()) return
            Thread.sleep(100)
        }
    }

    private fun watts(text: CharSequence): Double {
        val m = Regex("([0-9.]+)\\s*(kW|MW|W)").find(text)!!
        val v = m.groupValues[1].toDouble()
        return when (m.groupValues[2]) { "kW" -> v * 1000; "MW" -> v * 1e6; else -> v }
    }

    private fun assertShows(home: HomeMainActivity, id: Int, published: Double) {
        val shown = watts(home.findViewById<TextView>(id).text)
        assertTrue("screen $shown W, published $published W", abs(shown - abs(published)) <= 0.05 * abs(published) + 15)
    }

    @Test
    fun homeShowsThePlantAndThePowerTheStandInPublished() {
        Backend.start()
        Backend.reset()
        // a crash on a background thread fails this test instead of the app's crash handler ending the whole run
        val crashes = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); synchronized(crashes) { crashes += e } }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        // an earlier start: opened once, licence agreed, guide seen
        MySharedPreferences.setFirstOpenApp(false)
        MKDataUtil.putAppVersionCode(PackageUtil.getVersionInt())
        MKDataUtil.putGuidePage(true)
        accountWithPlantAndDevice("Sunny Roof")

        AppDriver.launch()
        AppDriver.idle(1500)
        val home = AppDriver.land(AppDriver.followNext()!!)
        assertTrue("landed on $home", home is HomeMainActivity)
        home as HomeMainActivity
        waitFor { home.findViewById<TextView>(R.id.tvSolarPower).text.contains("W") }
        assertEquals("Sunny Roof", home.findViewById<TextView>(R.id.tvStationName).text.toString())
        assertEquals(home.getString(R.string.hn_common_online), home.findViewById<TextView>(R.id.tvPlantState).text.toString())
        val report = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject
        assertShows(home, R.id.tvSolarPower, report["GenerationPower"].asDouble)
        assertShows(home, R.id.tvLoadPower, report["TotalLoadPower"].asDouble)
        assertShows(home, R.id.tvBatteryPower, report["BatteryPower"].asDouble)
        assertTrue(home.findViewById<TextView>(R.id.tvBattery).text.contains("SOC ${report["SOC"].asInt}%"))
        Thread.setDefaultUncaughtExceptionHandler(previous)
        assertTrue("uncaught: $crashes", crashes.isEmpty())
    }
}
