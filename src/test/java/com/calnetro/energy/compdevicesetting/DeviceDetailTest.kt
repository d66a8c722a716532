/*
 * Drives the device list and device detail screens from home under Robolectric, checking what they
 * show against the Backend, which is started once per class and reset before each test. The
 * helpers build on each other. openDevices waits for home to show the plant before tapping the
 * devices button. openDetail goes on from there to the first row and one tab. Each test then
 * compares the drawn values with what Backend reports holding. Gestures are built from raw
 * MotionEvents, and charts are drawn onto a bitmap on demand. Every test relies on fresh having
 * run first, and closeApp drops MQTT afterwards.
 */
package com.calnetro.energy.compdevicesetting

import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsActivity
import com.calnetro.energy.compdevicesetting.details.DevicesMainActivity
import com.calnetro.energy.customview.CustomSettingItem
import com.calnetro.energy.utils.DateFormatUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@RunWith(AppTestRunner::class)
class DeviceDetailTest {
    /**
     * Account used by every test here. plantZone reads the plant through this value, so
     * accountWithPlant must have been called with it before plantZone runs.
     */
    private val email = "detail@example.com"
    /**
     * Serial of the single inverter on the plant. The copy test expects exactly this text on the
     * clipboard, and the basic-info test expects it in the SN row.
     */
    private val inverter = "INV5000S0123"

    companion object {
        /**
         * Backend is started only once for the class; per-test state is cleared in fresh instead
         * of by restarting it.
         */
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.start()
    }

    @Before
    fun fresh() {
        // Reset comes first so that device state and reachability changed by an earlier test
        // (setDeviceOnline, setReachable) do not carry over.
        Backend.reset()
        AppFixtures.startedBefore()
    }

    /** The app leaves MQTT (as at log-out), so the next test's member subscribes afresh. */
    @After
    fun closeApp() = BaseApplication.mAppContext.disConnectMqtt()

    /** Home → the devices button, once home shows the plant. */
    private fun openDevices(beforeTap: () -> Unit = {}): DevicesMainActivity {
        val home = AppFixtures.openHome()
        // Tapping only once the station name is non-empty means the plant has come back before the
        // device list is asked for.
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(com.calnetro.energy.home.R.id.tvStationName).text.isNotEmpty() })
        // Hook run after home has loaded but before the tap, so a test can change Backend for the
        // device listing alone without breaking home's own loading.
        beforeTap()
        home.findViewById<View>(com.calnetro.energy.home.R.id.rlDevices).performClick()
        // The idle lets the started activity be queued before followNext takes it. The cast fails
        // the test if anything other than the device list opened.
        AppDriver.idle(500)
        return AppDriver.followNext() as DevicesMainActivity
    }

    /**
     * Only the first child is inspected because each test plants at most one inverter. The result
     * is null until the adapter has bound a row, which callers poll for.
     */
    private fun row(devices: DevicesMainActivity): View? = devices.findViewById<RecyclerView>(R.id.rvDevices).getChildAt(0)

    /** Devices → the inverter's row → its detail, on the given tab (0 real time, 1 history, 2 basic info). */
    private fun openDetail(tab: Int): DeviceDetailsActivity {
        val devices = openDevices()
        assertTrue(AppFixtures.waitFor { row(devices) != null })
        row(devices)!!.findViewById<View>(R.id.clMain).performClick()
        AppDriver.idle(500)
        val detail = AppDriver.followNext() as DeviceDetailsActivity
        // The tab is chosen by child position in the tab container, so the mapping 0, 1, 2 holds
        // only while the layout keeps that child order.
        detail.findViewById<ViewGroup>(R.id.ctlDeviceTabContainerLayout).getChildAt(tab).performClick()
        // A full second of idling lets the chosen tab's fragment start its first request before
        // the caller begins waiting.
        AppDriver.idle(1000)
        return detail
    }

    /**
     * Offset of the first plant in Backend's plant list, whose timeZone field is read as seconds;
     * for example 28800 gives +08:00. The tests use it so their day and month boundaries fall
     * where the app's do.
     */
    private fun plantZone() = ZoneOffset.ofTotalSeconds(JsonParser.parseString(Backend.plantsOf(email)).asJsonArray[0].asJsonObject["timeZone"].asInt)

    /** A finger pulls the list down from its top and lets go. */
    private fun pull(view: View) {
        // One shared downTime ties every event into a single gesture; each event's eventTime is
        // the clock at the moment it is sent.
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        send(MotionEvent.ACTION_DOWN, 50f)
        // Twenty moves from y=60 to y=630 in 30-pixel steps (650 is not reached by the step), then
        // the lift at 650: a long downward drag starting near the top.
        for (y in 60..650 step 30) send(MotionEvent.ACTION_MOVE, y.toFloat())
        send(MotionEvent.ACTION_UP, 650f)
        AppDriver.idle(1000)
        // the spinner's settle animation ends in a drawn frame, which Robolectric doesn't draw: end it as the frame would
        val group = view as ViewGroup
        // Finds the spinner among the refresh layout's direct children by simple class name.
        // single fails the test unless there is exactly one.
        val spinner = (0 until group.childCount).map { group.getChildAt(it) }.single { it.javaClass.simpleName == "CircleImageView" }
        // onAnimationEnd is not public, so it is invoked through reflection on the spinner view
        // itself.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        AppDriver.idle(500)
    }

    @Test
    fun deviceListCopiesTheSerialAndPullToRefreshShowsTheNewState() {
        // One inverter gives the list exactly one row, which is the row that row() reads.
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
        val devices = openDevices()
        assertTrue(AppFixtures.waitFor { row(devices) != null })
        row(devices)!!.findViewById<View>(R.id.ivCopy).performClick()
        val clipboard = devices.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button must put the serial as the text of the clipboard's first item.
        assertEquals(inverter, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the inverter goes offline; the list shows it once pulled
        Backend.setDeviceOnline(inverter, false)
        fun status() = row(devices)!!.findViewById<TextView>(R.id.tvDevStatus).text.toString()
        // The row still reads online at this point: the Backend change alone does not reach the
        // list until it reloads.
        assertEquals(devices.getString(R.string.hn_common_online), status())
        // sflDeviceList is the refresh layout around the list; the pull asks for the listing
        // again.
        pull(devices.findViewById(R.id.sflDeviceList))
        assertTrue(AppFixtures.waitFor { status() == devices.getString(R.string.hn_common_offline) })
        println("refreshed row: " + AppDriver.texts(row(devices)!!))
        // Once offline, the yield field shows the no-data text instead of a number.
        assertEquals(devices.getString(R.string.hn_common_unit_no_data), row(devices)!!.findViewById<TextView>(R.id.tvYieldPowerContent).text.toString())
    }

    @Test
    fun aFailedListingShowsRetryAndRetryShowsThePlantHasNoDevices() {
        // No serial is given, so the plant has no devices at all.
        AppFixtures.accountWithPlant(email, "Empty Roof")
        // Backend becomes unreachable only between home loading and the tap, so only the device
        // listing fails.
        val devices = openDevices { Backend.setReachable(false) }
        assertTrue(AppFixtures.waitFor { devices.findViewById<View>(R.id.clNoNet).isShown })
        println("no net: " + AppDriver.screenTexts(devices))
        Backend.setReachable(true)
        // Retry, pressed after reachability is restored, must send the listing request again.
        devices.findViewById<View>(R.id.btnTryAgain).performClick()
        assertTrue(AppFixtures.waitFor { devices.findViewById<View>(R.id.llNoData).isShown })
        // An empty answer hides both the error panel and the list, leaving only the empty-state
        // view.
        assertTrue(!devices.findViewById<View>(R.id.clNoNet).isShown && !devices.findViewById<View>(R.id.rvDevices).isShown)
    }

    @Test
    fun realTimeInfoShowsTheInverterGoneOffline() {
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
        val detail = openDetail(0)
        // A "V" in the PV1 voltage text is taken as the sign that real-time values have arrived.
        assertTrue(AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") })
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(detail.window.decorView))
        // Nothing is tapped after this: the open screen has to pick up the offline state by
        // itself, which the wait below relies on.
        Backend.setDeviceOnline(inverter, false)
        val state = detail.findViewById<TextView>(R.id.tvOfflineOrCloseState)
        assertTrue(AppFixtures.waitFor { state.isShown })
        println("offline: " + AppDriver.screenTexts(detail))
        assertEquals(detail.getString(R.string.hn_device_inv_offline_tips), state.text.toString())
        // Offline, the PV1 voltage loses its reading and shows the no-data text.
        assertEquals(detail.getString(R.string.hn_common_unit_no_data), detail.findViewById<TextView>(R.id.tvPv1Vol).text.toString())
    }

    @Test
    fun basicInfoShowsTheDeviceAndTheUpdateDot() {
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
        val detail = openDetail(2)
        // Each setting row's value lives in its tvRight view. compoundDrawables[2] is the
        // right-hand drawable (left, top, right, bottom order), which is where the update dot is
        // checked.
        fun item(id: Int) = detail.findViewById<CustomSettingItem>(id).findViewById<TextView>(R.id.tvRight)
        // the inverter's and the logger's firmware checks are answered apart: both dots are waited for
        assertTrue(AppFixtures.waitFor { item(R.id.csiSN).text == inverter && item(R.id.csiConnectFirmVersion).compoundDrawables[2] != null &&
            item(R.id.csiFirmwareVersion).compoundDrawables[2] != null })
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(detail.window.decorView))
        println("basic info: " + AppDriver.screenTexts(detail))
        // The order of ids here lines up item by item with the expected list below: plant, type,
        // device name, model, logger serial, inverter firmware, logger firmware.
        val shown = listOf(R.id.csiPlantName, R.id.csiDeviceType, R.id.csiDeviceName, R.id.csiModel, R.id.csiConnectSN,
            R.id.csiFirmwareVersion, R.id.csiConnectFirmVersion).map { item(it).text.toString() }
        assertEquals(listOf("Garden Roof", detail.getString(R.string.hn_device_inverter_tips), "A5000S hybrid inverter 0123", "A5000S",
            "LOG0042", "V1.0.0", "V1.0.0"), shown)
        // the stand-in offers V1.1.0 for the model (inverter and logger alike): both rows carry the red dot
        assertNotNull(item(R.id.csiFirmwareVersion).compoundDrawables[2])
        assertNotNull(item(R.id.csiConnectFirmVersion).compoundDrawables[2])
    }

    @Test
    fun yieldBarsHoldTheStandInsMonthYearAndTotalAndTurnLandscape() {
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
        // Bound 400 days ago (86,400,000 ms a day), so the device's history always reaches into
        // the previous calendar year.
        Backend.setDeviceBoundSince(inverter, System.currentTimeMillis() - 400 * 86_400_000L)
        val zone = plantZone()
        val detail = openDetail(1)
        val chart = detail.findViewById<BarChart>(R.id.barChartView)
        // Bar heights of the first data set as doubles. The list is empty while the chart has no
        // data, so waitFor simply keeps polling.
        fun bars() = chart.data?.getDataSetByIndex(0)?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y.toDouble() } } ?: emptyList()
        // Backend's series for one field, with the window shrunk by an hour at each end so a point
        // on the neighbouring period's boundary is left out; only each pair's value at index 1 is
        // kept.
        fun held(field: String, unit: Int, from: ZonedDateTime, to: ZonedDateTime) = JsonParser.parseString(Backend.seriesOf(
            inverter, field, unit, from.plusHours(1).toInstant().toEpochMilli(), to.minusHours(1).toInstant().toEpochMilli())).asJsonArray.map { it.asJsonArray[1].asDouble }
        // month and year bars start at the first day or month; the total's bars end at this year
        fun sameBars(expected: List<Double>, last: Boolean = false) = bars().size >= expected.size &&
            (if (last) bars().takeLast(expected.size) else bars().take(expected.size)).zip(expected).all { (a, b) -> Math.abs(a - b) < 0.01 }
        // Midnight on the first of this month in the plant's zone. toLocalDate().atStartOfDay
        // drops the time of day, so windows start exactly at 00:00.
        val month = ZonedDateTime.ofInstant(Instant.now(), zone).withDayOfMonth(1).toLocalDate().atStartOfDay(zone)
        val date = detail.findViewById<TextView>(R.id.tvYieldDate)

        detail.findViewById<View>(R.id.tvMonthTab).performClick()
        val thisMonth = held("DailyProductionActive", 2, month, month.plusMonths(1))
        assertTrue(AppFixtures.waitFor { sameBars(thisMonth) })
        // The date label must show this month formatted with DateFormatUtils.YMFormatStr.
        assertEquals(month.format(DateTimeFormatter.ofPattern(DateFormatUtils.YMFormatStr)), date.text.toString())
        // the month before: its label, and its days reloaded
        detail.findViewById<View>(R.id.ivYieldLastDate).performClick()
        val before = held("DailyProductionActive", 2, month.minusMonths(1), month)
        assertTrue(AppFixtures.waitFor { sameBars(before) })
        // For a finished month the bar count must match the value count exactly, not merely cover
        // it.
        assertEquals(before.size, bars().size)
        assertEquals(month.minusMonths(1).format(DateTimeFormatter.ofPattern(DateFormatUtils.YMFormatStr)), date.text.toString())
        println("month bars ${date.text}: ${bars()}")

        detail.findViewById<View>(R.id.tvYearTab).performClick()
        // January 1st of this year at midnight, the start of the year view's window.
        val year = month.withMonth(1)
        assertTrue(AppFixtures.waitFor { sameBars(held("MonthlyProductActive", 3, year, year.plusYears(1))) })
        detail.findViewById<View>(R.id.tvTotalTab).performClick()
        // The total view is compared from its end against the yearly values from two years back
        // through this year, since the chart may begin with earlier years.
        val total = held("YearlyProductActive", 4, year.minusYears(2), year.plusYears(1))
        assertTrue(AppFixtures.waitFor { sameBars(total, last = true) })
        println("total bars: ${bars()} stand-in $total")

        // landscape: the yield chart alone, with its data
        detail.findViewById<View>(R.id.ivYieldOrientation).performClick()
        AppDriver.idle(300)
        // The tap only requests landscape; this checks the request and not an actual rotation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.requestedOrientation)
        // The test applies the landscape qualifier and delivers the new configuration to the
        // activity itself, as a rotation would.
        RuntimeEnvironment.setQualifiers("+land")
        detail.onConfigurationChanged(detail.resources.configuration)
        AppDriver.idle(300)
        // In landscape, the voltage/current/power section and the tab bar are both hidden.
        assertTrue(!detail.findViewById<View>(R.id.llVoltCurrentPower).isShown && !detail.findViewById<View>(R.id.ctlDeviceTabContainerLayout).isShown)
        // The same total bars must still be held after the configuration change.
        assertTrue(chart.isShown && sameBars(total, last = true))
    }

    @Test
    fun voltageAndPowerChartsFollowTheStandInsReadingsDayByDay() {
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
        // Installed three days ago, so yesterday lies entirely after installation.
        Backend.setInstalledDaysAgo(inverter, 3)
        val zone = plantZone()
        val detail = openDetail(1)
        val chart = detail.findViewById<LineChart>(R.id.vAlineChartView)
        // Points of the data set with this label, rounded to two decimals: 231.456 becomes
        // Math.round(23145.6) / 100.0 = 231.46.
        fun set(label: String) = chart.data?.dataSets?.firstOrNull { it.label == label }
            ?.let { set -> (0 until set.entryCount).map { Math.round(set.getEntryForIndex(it).y * 100.0) / 100.0 } } ?: emptyList()
        // Readings for one day, from midnight up to 1 ms before the next midnight, fetched with
        // unit argument 0.
        fun held(field: String, day: ZonedDateTime) = JsonParser.parseString(Backend.seriesOf(inverter, field, 0,
            day.toInstant().toEpochMilli(), day.plusDays(1).toInstant().toEpochMilli() - 1)).asJsonArray.map { it.asJsonArray[1].asDouble }
        // the chart's readings are the stand-in's of the day, up to the last one (or the one before, if one came meanwhile)
        fun holds(label: String, field: String, day: ZonedDateTime): Boolean {
            val shown = set(label)
            val held = held(field, day)
            // indexOfSubList == 0 means the shown points are exactly the first points Backend
            // holds, in order. The size check allows at most one newer reading: with 100 held, 99
            // or 100 shown pass and 98 fails.
            return shown.isNotEmpty() && java.util.Collections.indexOfSubList(held, shown) == 0 && shown.size >= held.size - 1
        }
        // Today's midnight in the plant's zone, the start of the day the chart opens on.
        val today = ZonedDateTime.ofInstant(Instant.now(), zone).toLocalDate().atStartOfDay(zone)
        // Both the PV1 voltage set and the grid R-phase voltage set must match before the view is
        // accepted.
        assertTrue(AppFixtures.waitFor { holds("pv1SetV", "Pv1Voltage", today) && holds("gridSet_RV", "RVoltage", today) })
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(detail.window.decorView))
        detail.findViewById<View>(R.id.tvPowerTab).performClick()
        assertTrue(AppFixtures.waitFor { holds("activeSet", "TotalActivePower", today) })
        println("power today: ${set("activeSet").size} points, last ${set("activeSet").takeLast(3)}")
        // the day before: its date, and all its readings
        detail.findViewById<View>(R.id.ivLastDate).performClick()
        val yesterday = today.minusDays(1)
        assertTrue(AppFixtures.waitFor { holds("activeSet", "TotalActivePower", yesterday) })
        // A past day is complete, so the count must equal 288 exactly, not one fewer.
        assertEquals(288, set("activeSet").size)
        // The date label moves to yesterday in DateFormatUtils.YMDFormatStr.
        assertEquals(yesterday.format(DateTimeFormatter.ofPattern(DateFormatUtils.YMDFormatStr)),
            detail.findViewById<TextView>(R.id.tvDate).text.toString())
    }

    /** The next frame drawing the chart (Robolectric draws none itself). */
    private fun frame(chart: View) = chart.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)))

    @Test
    fun tappingADayOfTheMonthBarsShowsItsDateAndYieldInTheMarker() {
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
        // Bound 40 days ago, so the whole current month lies after binding.
        Backend.setDeviceBoundSince(inverter, System.currentTimeMillis() - 40 * 86_400_000L)
        val zone = plantZone()
        val detail = openDetail(1)
        val chart = detail.findViewById<BarChart>(R.id.barChartView)
        detail.findViewById<View>(R.id.tvMonthTab).performClick()
        val month = ZonedDateTime.ofInstant(Instant.now(), zone).withDayOfMonth(1).toLocalDate().atStartOfDay(zone)
        // Pairs of timestamp (index 0) and kWh (index 1) for each day of this month, with the
        // window shrunk by an hour at each end.
        val days = JsonParser.parseString(Backend.seriesOf(inverter, "DailyProductionActive", 2, month.plusHours(1).toInstant().toEpochMilli(),
            month.plusMonths(1).minusHours(1).toInstant().toEpochMilli())).asJsonArray.map { it.asJsonArray[0].asLong to it.asJsonArray[1].asDouble }
        // a day before today where the month has one: today's total still grows
        val today = ZonedDateTime.ofInstant(Instant.now(), zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
        // Takes the largest value among the days before today, falling back to every day when only
        // today exists, which gives the tallest bar to aim at. The !! fails the test if the month
        // has no values at all.
        val (time, kwh) = days.filter { it.first < today }.ifEmpty { days }.maxByOrNull { it.second }!!
        val day = ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), zone)
        // Entries are indexed by dayOfMonth - 1, so the 15th is entry 14; the wait ends once that
        // entry's y equals the chosen kWh as a Float.
        assertTrue(AppFixtures.waitFor { chart.data?.dataSets?.firstOrNull()?.values?.getOrNull(day.dayOfMonth - 1)?.y == kwh.toFloat() })
        // the chart shows the month (a frame); the page scrolls to it and a finger taps that day's bar
        frame(chart)
        // Aims at the middle of the chosen bar: x is its entry index and y is half its value.
        // pointValuesToPixel turns the pair into pixels within the chart, in place.
        val px = floatArrayOf(day.dayOfMonth - 1f, kwh.toFloat() / 2)
        chart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT).pointValuesToPixel(px)
        // Scrolls the page until the whole chart rectangle is on screen, so the tap point is not
        // off-screen.
        chart.requestRectangleOnScreen(android.graphics.Rect(0, 0, chart.width, chart.height), true)
        AppDriver.idle()
        // The chart's position in the window is added to its own pixels because the touches are
        // sent to the decor view.
        val at = IntArray(2).also { chart.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN and UP share one time and one point, so they form a tap rather than a drag.
            detail.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + px[0], at[1] + px[1], 0))
        AppDriver.idle()
        // A second drawn frame lets the marker take on the highlighted entry's texts.
        frame(chart)
        // The "#.#" pattern with RoundingMode.DOWN truncates to one decimal: 12.38 becomes "12.3"
        // and 12.0 becomes "12".
        val value = java.text.DecimalFormat("#.#").apply { roundingMode = java.math.RoundingMode.DOWN }.format(kwh)
        assertEquals(listOf(day.format(DateTimeFormatter.ofPattern(DateFormatUtils.YMDFormatStr)), value + " " + detail.getString(R.string.hn_common_unit_kwh)),
            AppDriver.texts(chart.marker as View))
    }
}
