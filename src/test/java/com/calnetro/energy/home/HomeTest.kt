package com.calnetro.energy.home

import android.widget.TextView
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.home.main.HomeMainActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.Backend
import kotlin.math.abs

@RunWith(AppTestRunner::class)
class HomeTest {
    private val email = "home@example.com"
    private val inverter = "INV5000S0042"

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
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)

        val home = AppFixtures.openHome()
        AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvSolarPower).text.contains("W") }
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
