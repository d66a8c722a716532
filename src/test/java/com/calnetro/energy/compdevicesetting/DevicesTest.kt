/*
 * Drives the devices screens end to end against the Backend test server: tests open home, follow
 * the devices list to the inverter's detail, and act on its tabs, settings, dialogs and wheel
 * pickers. They then check both the screen and the properties Backend holds for the inverter.
 * Backend is started once per class and reset before each test, which then gets one account with
 * one plant and inverter. After each test MQTT is disconnected and the report period restored, so
 * no state leaks into the next test. The open* helpers build on one another, and the opened home
 * is kept for tests that come back to it.
 */
package com.calnetro.energy.compdevicesetting

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.findNavController
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.bindInverter
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsActivity
import com.calnetro.energy.compdevicesetting.details.DevicesMainActivity
import com.calnetro.energy.home.main.HomeMainActivity
import com.calnetro.energy.customview.CustomSettingItem
import com.calnetro.energy.utils.UnitConvertUtils
import com.github.mikephil.charting.charts.LineChart
import com.aigestudio.wheelpicker.WheelPicker
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class DevicesTest {
    private val email = "devices@example.com"
    /**
     * Serial of the inverter bound in fresh; the list assertions, the detail and every Backend
     * lookup key on it.
     */
    private val inverter = "INV5000S0077"

    companion object {
        /**
         * Backend is started once for the class; per-test state is cleared in fresh instead.
         */
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.start()
    }

    @Before
    fun fresh() {
        // The reset comes before the fixtures, so each test starts with only the account and plant
        // created here.
        Backend.reset()
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
    }

    /** The app of this test leaves MQTT (as at log-out), so it can't re-subscribe the next test's member; the
     *  stand-in's default report period again. */
    @After
    fun closeApp() {
        BaseApplication.mAppContext.disConnectMqtt()
        Backend.setReportPeriod(10_000)
    }

    /** Home → devices: the plant's devices as the stand-in lists them. */
    private var home: HomeMainActivity? = null

    /**
     * Keeps the opened home so renamedDeviceShowsInTheList can return to it after the detail is
     * finished.
     */
    private fun openDevices(): DevicesMainActivity = openDevicesFrom(AppFixtures.openHome().also { home = it })

    private fun openDevicesFrom(home: HomeMainActivity): DevicesMainActivity {
        // the plant is in (the devices button opens the devices of the plant home shows)
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(com.calnetro.energy.home.R.id.tvStationName).text.isNotEmpty() })
        home.findViewById<View>(com.calnetro.energy.home.R.id.rlDevices).performClick()
        // The pause lets the click's work run before the newly started activity is taken.
        AppDriver.idle(500)
        val devices = AppDriver.followNext() as DevicesMainActivity
        // The list fills asynchronously; waiting for a first row keeps getChildAt(0) in the tests
        // from returning null.
        assertTrue(AppFixtures.waitFor { devices.findViewById<RecyclerView>(R.id.rvDevices).childCount > 0 })
        return devices
    }

    @Test
    fun deviceListShowsThePlantsInverter() {
        val devices = openDevices()
        val row = devices.findViewById<RecyclerView>(R.id.rvDevices).getChildAt(0)
        println("device list: " + AppDriver.texts(row))
        assertEquals(inverter, row.findViewById<TextView>(R.id.tvDeviceSNContent).text.toString())
        assertEquals("LOG0042", row.findViewById<TextView>(R.id.tvConnectSNContent).text.toString())
        assertEquals(devices.getString(R.string.hn_common_online), row.findViewById<TextView>(R.id.tvDevStatus).text.toString())
        // overlappingTexts must find nothing on the whole window of the devices screen.
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(devices.window.decorView))
    }

    /** Devices → the inverter's row: its detail with the real-time tab. */
    private fun openDetail(): DeviceDetailsActivity {
        val devices = openDevices()
        // clMain is the row's clickable body; tapping the first row opens the only device's
        // detail.
        devices.findViewById<RecyclerView>(R.id.rvDevices).getChildAt(0).findViewById<View>(R.id.clMain).performClick()
        AppDriver.idle(500)
        return AppDriver.followNext() as DeviceDetailsActivity
    }

    @Test
    fun realTimeInfoShowsTheReportedValues() {
        // A 1000 ms report period makes several reports arrive during the waits below.
        Backend.setReportPeriod(1000)
        val detail = openDetail()
        // A label with its V unit shows that a first report has reached the screen.
        assertTrue(AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") })
        AppDriver.idle(2500) // the reports that came in meanwhile
        // The properties are read after the pause, so they are the latest report, which the screen
        // should also show.
        val report = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject
        println("real time: " + AppDriver.screenTexts(detail))
        // shown() takes the first run of digits and dots from a label as a Double, e.g. 230.5 from
        // a label reading 230.5V.
        fun shown(id: Int) = Regex("[0-9.]+").find(detail.findViewById<TextView>(id).text)!!.value.toDouble()
        // Voltages are compared within 1.0 and the current within 0.1, leaving room for values
        // shown with fewer decimals.
        assertEquals(report["Pv1Voltage"].asDouble, shown(R.id.tvPv1Vol), 1.0)
        assertEquals(report["Pv1Current"].asDouble, shown(R.id.tvPv1Cur), 0.1)
        assertEquals(report["RVoltage"].asDouble, shown(R.id.tvRVol), 1.0)
        // SOC is matched as an integer inside the battery label's text.
        assertTrue(AppDriver.screenTexts(detail).contains("Battery(SOC ${report["SOC"].asInt}%)"))
    }

    @Test
    fun switchingTheInverterOffSetsPowerEnable() {
        val detail = openDetail()
        AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") }
        // The toolbar's right icon opens the settings page where the inverter switch lives.
        detail.findViewById<View>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon).performClick()
        AppDriver.idle(500)
        // getSwitchBtn is nullable, hence the !!; the switch must exist once settings are shown.
        val switch = detail.findViewById<CustomSettingItem>(R.id.csiInverter).getSwitchBtn()!!
        // The switch starts checked for a running inverter; the test waits for that before
        // toggling it.
        assertTrue(AppFixtures.waitFor { switch.isChecked })
        switch.performClick()
        AppDriver.idle(300)
        println("dialog: " + AppDriver.dialog()?.window?.decorView?.let { AppDriver.texts(it) })
        // Turning off asks for confirmation; tvOk accepts it so the command is sent.
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        // power() reads PowerEnable from Backend, so 0.0 means the off command reached it.
        assertTrue(AppFixtures.waitFor { power() == 0.0 })
        // the echo and the next reports keep it off; switched on again, the echo turns it on
        assertTrue(AppFixtures.waitFor { !switch.isChecked })
        // Switching on needs no dialog: the click alone must bring PowerEnable to 1 and the switch
        // back on.
        switch.performClick()
        assertTrue(AppFixtures.waitFor { power() == 1.0 && switch.isChecked })
        println("device setting: " + AppDriver.screenTexts(detail))
    }

    /** The detail's settings page (the toolbar's gear), once the device's values are in. */
    private fun openSettings(): DeviceDetailsActivity {
        val detail = openDetail()
        AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") }
        detail.findViewById<View>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon).performClick()
        AppDriver.idle(500)
        return detail
    }

    /**
     * Taps the time row, sets the hour wheel to position hour and the minute wheel to 0, then
     * confirms; the position equals the hour, so 8 gives 08:00, which the refusal check looks for.
     */
    private fun pickTime(detail: DeviceDetailsActivity, row: Int, hour: Int) {
        detail.findViewById<View>(row).performClick()
        AppDriver.idle(300)
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<WheelPicker>(R.id.wpHour).setSelectedItemPosition(hour)
        dialog.findViewById<WheelPicker>(R.id.wpMinute).setSelectedItemPosition(0)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        AppDriver.idle(300)
    }

    /**
     * Adds one period from hour from to hour to through the period page and saves it.
     */
    private fun addPeriod(detail: DeviceDetailsActivity, from: Int, to: Int) {
        val add = detail.findViewById<View>(R.id.flAddPeriod)
        // The add button is waited for until both shown and enabled, since a click before then
        // would be lost.
        assertTrue(AppFixtures.waitFor { add.isShown && add.isEnabled })
        add.performClick()
        // The period page is open once its start-time row exists.
        assertTrue(AppFixtures.waitFor { detail.findViewById<View>(R.id.csiStartTime) != null })
        pickTime(detail, R.id.csiStartTime, from)
        pickTime(detail, R.id.csiEndTime, to)
        detail.findViewById<View>(R.id.btnSave).performClick()
        AppDriver.idle(500)
    }

    /**
     * Reads the period array Backend holds for the inverter; it throws if no CDPeriodTimes entry
     * is held.
     */
    private fun periods() = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject["CDPeriodTimes"].asJsonArray

    @Test
    fun overlappingTimePeriodIsRefused() {
        val detail = openSettings()
        // rbPeriodSet picks the period work mode; the wait below checks the mode change reached
        // Backend.
        detail.findViewById<View>(R.id.rbPeriodSet).performClick()
        assertTrue(AppFixtures.waitFor { Backend.propertiesOf(inverter)!!.contains("\"WorkModeSetting\":13") })
        // the app has the set's answer (a late one would close the period page)
        assertTrue(AppFixtures.waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString() == detail.getString(R.string.hn_device_setup_successful) })
        // 8 to 10 is the first, accepted period.
        addPeriod(detail, 8, 10)
        // the period list is there again once the app is back from the period page
        assertTrue(AppFixtures.waitFor { periods().size() == 1 && detail.findViewById<RecyclerView>(R.id.rvPeriod)?.childCount == 1 })
        // 9 to 11 overlaps 8 to 10, so the app must refuse it with a dialog naming the existing
        // period's start.
        addPeriod(detail, 9, 11)
        val refusal = AppDriver.dialog()!!.window!!.decorView.let { AppDriver.texts(it) }
        assertTrue(refusal.joinToString().contains("08:00"))
        AppDriver.idle(1000)
        // A second later Backend still holds one period, so the refused one was never sent.
        assertEquals(1, periods().size())
    }

    @Test
    fun advancedSettingsOpenWithTheCodeOnly() {
        val detail = openSettings()
        // A second tap on the gear, now on the settings page, asks for the advanced settings code.
        detail.findViewById<View>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon).performClick()
        AppDriver.idle(500)
        val code = detail.findViewById<ViewGroup>(R.id.verificationCode)
        // The first EditText child of the code view is the input field.
        val field = (0 until code.childCount).map { code.getChildAt(it) }.first { it is EditText } as EditText
        // A wrong code must make the error hint visible and keep the page where it is.
        field.setText("4321")
        AppDriver.idle(800)
        val hint = detail.findViewById<TextView>(R.id.tvErrorHint)
        assertEquals(View.VISIBLE, hint.visibility)
        println("wrong code: " + hint.text)
        field.setText("1234")
        AppDriver.idle(800)
        // The right code must move the nav host to advanceSettingFragment.
        val nav = detail.findNavController(R.id.devicesTabNavHost)
        assertEquals(R.id.advanceSettingFragment, nav.currentDestination?.id)
        println("advanced settings: " + AppDriver.screenTexts(detail))
    }

    @Test
    fun renamedDeviceShowsInTheList() {
        val detail = openDetail()
        val tabs = detail.findViewById<ViewGroup>(R.id.ctlDeviceTabContainerLayout)
        // The third tab (index 2) holds the device name row; renaming and removal both go through
        // it.
        tabs.getChildAt(2).performClick()
        AppDriver.idle(1000)
        detail.findViewById<View>(R.id.csiDeviceName).performClick()
        AppDriver.idle(500)
        detail.findViewById<EditText>(R.id.etDeviceName).setText("Garage inverter")
        detail.findViewById<View>(R.id.btnSave).performClick()
        val nav = detail.findNavController(R.id.devicesTabNavHost)
        // Saving returns the nav host to basicInfoFragment, which marks the rename as done.
        assertTrue(AppFixtures.waitFor { nav.currentDestination?.id == R.id.basicInfoFragment })
        println("basic info: " + AppDriver.screenTexts(detail))
        // Finishing the detail leaves the kept home on top again.
        detail.finish()
        // back on home, the devices again
        AppDriver.idle(500)
        // The list is opened again from the same home, so the new name must come from Backend and
        // not from the earlier list.
        val devices = openDevicesFrom(home!!)
        val row = devices.findViewById<RecyclerView>(R.id.rvDevices).getChildAt(0)
        assertEquals("Garage inverter", row.findViewById<TextView>(R.id.tvDeviceName).text.toString())
    }

    @Test
    fun dayChartHoldsTheStandInsPoints() {
        Backend.setInstalledDaysAgo(inverter, 3)
        val detail = openDetail()
        // The second tab (index 1) holds the yield line chart.
        detail.findViewById<ViewGroup>(R.id.ctlDeviceTabContainerLayout).getChildAt(1).performClick()
        AppDriver.idle(1000)
        val chart = detail.findViewById<LineChart>(R.id.yieldLineChartView)
        // points() stays 0 until the chart has data with a first data set.
        fun points() = chart.data?.getDataSetByIndex(0)?.entryCount ?: 0
        assertTrue(AppFixtures.waitFor { points() > 0 })
        val shown = (0 until points()).map { chart.data.getDataSetByIndex(0).getEntryForIndex(it).y.toDouble() }
        val now = System.currentTimeMillis()
        // The series spans the last 24 h (now minus 86 400 000 ms to now); each entry is a pair
        // whose second element is the value.
        val held = JsonParser.parseString(Backend.seriesOf(inverter, "GenerationPower", 0, now - 86_400_000L, now)).asJsonArray
            .map { it.asJsonArray[1].asDouble }
        println("day chart: ${shown.size} points, last ${shown.takeLast(3)}; stand-in ${held.size} points in 24 h, last ${held.takeLast(3)}")
        // local midnight to now, at 5-minute readings: about 12.5 h at the fixture's plant
        assertEquals(151.0, shown.size.toDouble(), 2.0)
        // the same readings in the same order, up to the last one (or the one before, if a new one came meanwhile)
        val at = java.util.Collections.indexOfSubList(held, shown.map { Math.round(it * 100) / 100.0 })
        // at >= 0 means the run was found; at + shown.size >= held.size - 1 means it reaches the
        // last held value or the one before it.
        assertTrue("chart $shown\nstand-in $held", at >= 0 && at + shown.size >= held.size - 1)
    }

    @Test
    fun removedDeviceLeavesThePlant() {
        val detail = openDetail()
        detail.findViewById<ViewGroup>(R.id.ctlDeviceTabContainerLayout).getChildAt(2).performClick()
        AppDriver.idle(1000)
        detail.findViewById<View>(R.id.btnRemove).performClick()
        AppDriver.idle(300)
        println("remove: " + AppDriver.dialog()?.window?.decorView?.let { AppDriver.texts(it) })
        // tvOk confirms the removal dialog.
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        assertTrue(AppFixtures.waitFor { detail.isFinishing })
        assertTrue(AppDriver.followNext() is HomeMainActivity)
        // Backend returning null properties shows the inverter was unbound from the plant.
        assertEquals(null, Backend.propertiesOf(inverter))
    }

    @Test
    fun auxContactSwitchedOnIsSaved() {
        val detail = openSettings()
        // csiAuxSetting opens the aux contact page.
        detail.findViewById<View>(R.id.csiAuxSetting).performClick()
        AppDriver.idle(1000)
        detail.findViewById<CustomSettingItem>(R.id.csiAUXSwitch1).getSwitchBtn()!!.performClick()
        AppDriver.idle(500)
        println("aux: " + AppDriver.screenTexts(detail))
        // btnUpdate sends the change; AuxContact1Enble of 1.0 in Backend shows the first switch
        // was saved.
        detail.findViewById<View>(R.id.btnUpdate).performClick()
        assertTrue(AppFixtures.waitFor {
            JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject["AuxContact1Enble"].asDouble == 1.0 })
    }

    /**
     * Reads PowerEnable as Double, so comparisons use 0.0 and 1.0.
     */
    private fun power() = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject["PowerEnable"].asDouble

    private fun held() = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject

    @Test
    fun aStartDelayCountsDownWhileTheDetailKeepsPassThroughOn() {
        Backend.setReportPeriod(1000)
        val detail = openSettings()
        // the open detail turns the inverter's pass-through on after 30 s, and again after each answer
        AppDriver.idle(31_000)
        // Pass-through must be on in Backend before the switch is cycled.
        assertTrue(AppFixtures.waitFor { held()["PowerMonitorPassThrouthSwitch"].asInt == 1 })
        // switched off and on again, the inverter waits before it joins the grid
        val switch = detail.findViewById<CustomSettingItem>(R.id.csiInverter).getSwitchBtn()!!
        switch.performClick()
        AppDriver.idle(300)
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        assertTrue(AppFixtures.waitFor { power() == 0.0 && !switch.isChecked })
        switch.performClick()
        assertTrue(AppFixtures.waitFor { power() == 1.0 })
        // Going back from settings returns to the real-time view, where the countdown is shown.
        detail.onBackPressedDispatcher.onBackPressed()
        val time = detail.findViewById<TextView>(R.id.tvTime)
        // seconds() parses a label like 45s into 45.
        fun seconds() = time.text.toString().removeSuffix("s").toInt()
        assertTrue(AppFixtures.waitFor { time.isShown })
        val first = seconds()
        println("start delay: " + AppDriver.screenTexts(detail))
        // The first countdown reading must lie between 1 and 60 seconds.
        assertTrue("$first", first in 1..60)
        assertEquals(detail.getString(R.string.hn_device_state_wait), detail.findViewById<TextView>(R.id.tvState).text.toString())
        // A later, smaller reading shows the countdown is running.
        assertTrue(AppFixtures.waitFor { seconds() < first })
        // Pass-through is still on after the off-and-on cycle.
        assertEquals(1, held()["PowerMonitorPassThrouthSwitch"].asInt)
    }

    @Test
    fun anOffGridModelShowsThePlainListInsteadOfTheDiagram() {
        // The account from fresh is replaced by one whose plant holds an off-grid model.
        Backend.reset()
        val plant = AppFixtures.accountWithPlant("offgrid@example.com", "Cabin")
        AppFixtures.bindInverter(plant, "OG6000S0001", "H6000-OG")
        Backend.setReportPeriod(1000)
        val devices = openDevices()
        devices.findViewById<RecyclerView>(R.id.rvDevices).getChildAt(0).findViewById<View>(R.id.clMain).performClick()
        AppDriver.idle(500)
        val detail = AppDriver.followNext() as DeviceDetailsActivity
        val solar = detail.findViewById<CustomSettingItem>(R.id.clSolarValue)
        // The solar row showing a W unit marks the first report on screen.
        assertTrue(AppFixtures.waitFor { solar.getRightText().contains("W") })
        println("off-grid real time: " + AppDriver.screenTexts(detail))
        assertTrue(detail.findViewById<View>(R.id.llShowData).isShown)
        // The off-grid layout shows the plain llShowData list and hides the animated diagram and
        // the device state block.
        assertTrue(!detail.findViewById<View>(R.id.clAnimData).isShown && !detail.findViewById<View>(R.id.flDeviceState).isShown)
        val report = JsonParser.parseString(Backend.propertiesOf("OG6000S0001")).asJsonObject
        // The SOC row must contain Backend's reported SOC as text.
        assertTrue(detail.findViewById<CustomSettingItem>(R.id.clSOCValue).getRightText().contains(report["SOC"].asString))
        // the load row keeps the load (260 W at least here), not the generator's 0 W, which has no row in the list
        val load = detail.findViewById<CustomSettingItem>(R.id.clHomeValue).getRightText()
        assertTrue(load, load.contains("W") && load != UnitConvertUtils.convertWUnit(0.0))
        // its settings (the toolbar's gear) show the off-grid model's discharge SOC row
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        // The screen's texts are the failure message, so a missing row shows what was there.
        assertTrue(AppDriver.screenTexts(detail).toString(), AppFixtures.waitFor { detail.findViewById<View>(R.id.clDisChargeSoc)?.isShown == true })
    }
}
