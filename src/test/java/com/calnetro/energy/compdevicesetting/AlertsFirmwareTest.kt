package com.calnetro.energy.compdevicesetting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.compdevicesetting.alerts.AlertsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class AlertsFirmwareTest {
    private val inverter = "INV5000S0091"

    @Before
    fun plantWithInverter() {
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant("alerts@example.com", "Barn Roof", inverter)
    }

    @Test
    fun alertsAreListedNewestFirstAndTheDetailNamesTheCodeKind() {
        Backend.deviceFault(inverter, "AlarmMainCode", "Grid overvoltage", 1012, 1)
        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(com.calnetro.energy.home.R.id.tvStationName).text == "Barn Roof" })
        Backend.deviceFault(inverter, "BatteryFault", "Battery over temperature", 112, 2)
        home.findViewById<View>(com.calnetro.energy.home.R.id.rlAlerts).performClick()
        val alerts = AppDriver.followNext() as AlertsActivity
        val list = alerts.findViewById<RecyclerView>(R.id.rvAlerts)
        assertTrue(AppDriver.screenTexts(alerts).toString(), AppFixtures.waitFor { list.childCount == 2 })
        val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tvAlertNameContent).text.toString() }
        assertEquals(listOf("Battery over temperature", "Grid overvoltage"), names)
        list.getChildAt(1).performClick()
        assertTrue(AppFixtures.waitFor { AppDriver.screenTexts(alerts).contains("1012") })
        val texts = AppDriver.screenTexts(alerts)
        assertTrue(texts.toString(), texts.contains(alerts.getString(R.string.hn_alert_main_warning_code)) && texts.contains("Barn Roof"))
    }
}
