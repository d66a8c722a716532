/*
 * Drives StatisticActivity from the home screen and checks that its charts, labels and summary
 * texts match what Backend holds for the same plant, field and time range. Each check waits with
 * AppFixtures.waitFor, because the activity loads asynchronously. @Before resets Backend, creates
 * one account with a plant and inverter, and dates the inverter's binding back. openStatistics
 * must then run first in each test, since it copies the plant's offset into the shared zone that
 * monthStart and every day boundary read. Expected values come from standIn, through the same
 * repository the app uses. spin, tapAndDraw and frame build touches and draw frames by hand.
 */
package com.calnetro.energy.home

import android.view.View
import android.widget.TextView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.energy.home.statistic.StatisticActivity
import com.calnetro.network.manager.PlantNetworkSource
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.aigestudio.wheelpicker.WheelPicker
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/** Statistics opened from home for a plant whose inverter has reported for 75 days (so the whole of last month, on any day). */
@RunWith(AppTestRunner::class)
class StatisticsTest {
    /**
     * Serial used both to create the plant and to address the inverter in Backend, through
     * setDeviceBoundSince and propertiesOf.
     */
    private val inverter = "INV5000S0077"
    private var plantId = 0L
    /** The plant's time zone (its offset in seconds), as statistics gets it from home. */
    private val zone = TimeZone.getTimeZone("UTC")

    @Before
    fun plantWithHistory() {
        // Backend is started before each test here, then reset, so no accounts or device data
        // carry over from an earlier test.
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
        plantId = AppFixtures.accountWithPlant("stats@example.com", "Sunny Roof", inverter)
        // 75 × 86,400,000 ms = 6,480,000,000 ms before now. Even on the last day of a 31-day month
        // this reaches past the first of the previous month, so both the current and previous
        // month are fully covered.
        Backend.setDeviceBoundSince(inverter, System.currentTimeMillis() - 75 * 86_400_000L)
    }

    private fun openStatistics(): StatisticActivity {
        val home = AppFixtures.openHome()
        // Waits for the station name so the statistics row is tapped only after home has loaded
        // the plant.
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvStationName).text == "Sunny Roof" })
        home.findViewById<View>(R.id.rlStatistics).performClick()
        // followNext returns the activity the tap started; the cast throws if any other screen
        // opened.
        val stats = AppDriver.followNext() as StatisticActivity
        // The station model holds the offset in seconds, so ×1000 gives what rawOffset expects:
        // 3600 becomes 3,600,000 ms, i.e. UTC+1. This mutates the shared zone, so every later
        // Calendar.getInstance(zone) in the test cuts days and months in the plant's time.
        zone.rawOffset = stats.mStationModel!!.timeZone!!.toInt() * 1000
        // the tabs take no tap while the day is still loading
        assertTrue(AppFixtures.waitFor { entries(stats.findViewById<LineChart>(R.id.lineChartView), "yield").isNotEmpty() })
        return stats
    }

    /** What the stand-in answers for one field of the plant over [start, stop]: time to value. */
    private fun standIn(field: String, unit: Int, start: Long, stop: Long): Map<Long, Double> = runBlocking {
        // runBlocking calls the suspend repository method directly. single() throws unless the
        // answer has exactly one data entry, each !! throws on a missing list, time or value, and
        // associate keeps the last value when a time repeats.
        PlantRepository.getInstance(PlantNetworkSource.getInstance()).getStationDataList(field, unit, plantId, start, stop)
            .data!!.single().list!!.associate { it.time!! to it.value!! }
    }

    /**
     * first throws NoSuchElementException when no data set has that label, so tests that expect a
     * series to be absent check dataSets.none instead.
     */
    private fun entries(chart: com.github.mikephil.charting.charts.Chart<*>, label: String): List<Entry> =
        chart.data!!.dataSets.first { it.label == label }.values

    /**
     * Gives midnight on the 1st, monthsBack months before now, in zone. From the 15th of March,
     * monthStart(1) is 1 February 00:00. The month is moved before the day is set to 1, so a
     * clamped day such as the 31st never matters.
     */
    private fun monthStart(monthsBack: Int) = Calendar.getInstance(zone).apply {
        add(Calendar.MONTH, -monthsBack); set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    @Test
    fun dayChartHoldsTheStandInsPointsOfToday() {
        val stats = openStatistics()
        val chart = stats.findViewById<LineChart>(R.id.lineChartView)
        // More than 100 yield points must arrive before comparing, so the day series is compared
        // only after it has filled in.
        assertTrue(AppFixtures.waitFor { entries(chart, "yield").size > 100 })
        val dayStart = Calendar.getInstance(zone).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // The range runs from midnight to midnight + 86,399,999 ms, one whole day with an
        // inclusive end. Keys become minutes since midnight, the chart's x: a point at 12:30 maps
        // to 750f.
        val points = standIn("GenerationPower", 0, dayStart.timeInMillis, dayStart.timeInMillis + 86_400_000L - 1)
            .mapKeys { ((it.key - dayStart.timeInMillis) / 60_000).toFloat() }
        val shown = entries(chart, "yield")
        // Sizes may differ by one, since a newer minute can be present in only one of the two
        // reads.
        assertTrue("shown ${shown.size}, stand-in ${points.size}", abs(shown.size - points.size) <= 1)
        // Every shown point must have a Backend value at the same minute (!! fails otherwise) that
        // agrees within 0.01.
        shown.forEach { e -> assertEquals("minute ${e.x}", points[e.x]!!, e.y.toDouble(), 0.01) }
        // Rules out a day of all zeros, which would pass the comparisons above trivially.
        assertTrue(shown.any { it.y > 100 })
        // Calendar.MONTH is zero-based, hence +1: March (2) prints as 03 in the MM/dd/yyyy label.
        assertTrue(AppDriver.screenTexts(stats).contains(String.format("%02d/%02d/%d", dayStart.get(Calendar.MONTH) + 1,
            dayStart.get(Calendar.DAY_OF_MONTH), dayStart.get(Calendar.YEAR))))
    }

    @Test
    fun monthChartHoldsTheDailyTotals() {
        val stats = openStatistics()
        stats.findViewById<View>(R.id.tvMonthTab).performClick()
        val chart = stats.findViewById<BarChart>(R.id.barChartView)
        // Waits for a positive bar, not just for the set, so a half-loaded month doesn't pass.
        assertTrue(AppFixtures.waitFor { chart.data!!.dataSets.any { it.label == "yield" && it.values.any { e -> e.y > 0 } } })
        val start = monthStart(0)
        // apply mutates start itself: afterwards it is the 1st of next month, and 1 ms earlier is
        // the end of this month.
        val days = standIn("DailyProductionActive", 2, start.timeInMillis, start.apply { add(Calendar.MONTH, 1) }.timeInMillis - 1)
        val shown = entries(chart, "yield")
        // Adding -1 month moves start back to this month, so the bar count equals its day count,
        // e.g. 30 for a 30-day month.
        assertEquals(start.apply { add(Calendar.MONTH, -1) }.getActualMaximum(Calendar.DAY_OF_MONTH), shown.size)
        // today's total still grows between the app's answer and this later one
        days.values.forEachIndexed { i, kwh -> assertEquals("day ${i + 1}", kwh, shown[i].y.toDouble(), if (i == days.size - 1) 0.5 else 0.01) }
    }

    @Test
    fun steppingBackAMonthAsksForAndShowsThatMonth() {
        val stats = openStatistics()
        stats.findViewById<View>(R.id.tvMonthTab).performClick()
        val chart = stats.findViewById<BarChart>(R.id.barChartView)
        assertTrue(AppFixtures.waitFor { chart.data!!.dataSets.any { it.label == "yield" } })
        // Steps the month view back to the previous month.
        stats.findViewById<View>(R.id.ivLastDate).performClick()
        val start = monthStart(1)
        // Cloned so start stays on the 1st of last month for the day count and the label below.
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }.timeInMillis - 1
        val days = standIn("DailyProductionActive", 2, start.timeInMillis, end).values.toList()
        // The inverter is bound 75 days back, so Backend answers every day of last month, e.g. 28
        // for a non-leap February.
        assertEquals(start.getActualMaximum(Calendar.DAY_OF_MONTH), days.size)
        // Waited on because the chart still shows the current month until the new load lands; zip
        // only compares as many bars as both lists have.
        assertTrue(AppFixtures.waitFor { entries(chart, "yield").map { it.y.toDouble() }.zip(days).all { abs(it.first - it.second) < 0.01 } })
        // The month view's label reads MM/yyyy.
        assertTrue(AppDriver.screenTexts(stats).contains(String.format("%02d/%d", start.get(Calendar.MONTH) + 1, start.get(Calendar.YEAR))))
    }

    @Test
    fun summaryShowsTheStandInsYield() {
        // The unit price is set through the repository before the screen opens, so the summary's
        // revenue is computed with 0.3.
        runBlocking { PlantRepository.getInstance(PlantNetworkSource.getInstance()).modifyPlantInfo(plantId.toString(), "{\"unitPrice\":0.3}") }
        val stats = openStatistics()
        val today = stats.findViewById<TextView>(R.id.tvYieldTodayKw)
        // Waits until today's yield parses as a positive number, i.e. the summary has loaded.
        assertTrue(AppFixtures.waitFor { today.text.toString().toDoubleOrNull()?.let { it > 0 } == true })
        // The inverter's reported properties are the expected values for all four totals.
        val report = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject
        // Strips thousands separators and scales by the shown unit to kWh: "1.25" with "MWh"
        // becomes 1250, "0.002" with "GWh" becomes 2000.
        fun kwh(id: Int, unit: Int): Double {
            val v = stats.findViewById<TextView>(id).text.toString().replace(",", "").toDouble()
            return when (stats.findViewById<TextView>(unit).text.toString()) { "MWh" -> v * 1000; "GWh" -> v * 1e6; else -> v }
        }
        // Tolerance is 1% of the expected value plus 0.1: for 2000 kWh that is ±20.1, enough for a
        // value rounded to two decimals in MWh.
        fun shows(id: Int, unit: Int, field: String) =
            assertEquals(field, report[field].asDouble, kwh(id, unit), 0.01 * report[field].asDouble + 0.1)
        shows(R.id.tvYieldTodayKw, R.id.tvYieldTodayKwUnit, "DailyProductionActive")
        shows(R.id.tvEnergyPurchasedThisMonth, R.id.tvEnergyPurchasedThisMonthUnit, "MonthlyProductActive")
        shows(R.id.tvEnergyPurchasedThisYear, R.id.tvEnergyPurchasedThisYearUnit, "YearlyProductActive")
        shows(R.id.tvEnergyPurchasedTotal, R.id.tvEnergyPurchasedTotalUnit, "CumulativeProductionActive")
        // Revenue is today's production × 0.3: 12 kWh gives 3.6, accepted within 0.05.
        assertEquals(report["DailyProductionActive"].asDouble * 0.3, stats.findViewById<TextView>(R.id.tvEnergyPurchasedKw).text.toString().toDouble(), 0.05)
        assertEquals("€", stats.findViewById<TextView>(R.id.tvEnergyPurchasedKwUnit).text.toString())
    }

    @Test
    fun yearChartHoldsTheMonthlyTotals() {
        val stats = openStatistics()
        stats.findViewById<View>(R.id.tvYearTab).performClick()
        val chart = stats.findViewById<BarChart>(R.id.barChartView)
        assertTrue(AppFixtures.waitFor { chart.data!!.dataSets.any { it.label == "yield" && it.values.any { e -> e.y > 0 } } })
        // Midnight on 1 January of the current year in zone.
        val start = monthStart(0).apply { set(Calendar.MONTH, 0) }
        val end = (start.clone() as Calendar).apply { add(Calendar.YEAR, 1) }.timeInMillis - 1
        val months = standIn("MonthlyProductActive", 3, start.timeInMillis, end)
        val shown = entries(chart, "yield")
        // The year chart always has 12 bars, however many months Backend returns.
        assertEquals(12, shown.size)
        months.forEach { (time, kwh) ->
            val month = Calendar.getInstance(zone).apply { timeInMillis = time }.get(Calendar.MONTH)
            assertEquals("month ${month + 1}", kwh, shown[month].y.toDouble(), if (time == months.keys.last()) 0.5 else 0.01)
        }
        // The year view's label is just the year.
        assertTrue(AppDriver.screenTexts(stats).contains(start.get(Calendar.YEAR).toString()))
    }

    @Test
    fun tappingASeriesHidesItAndTappingAgainShowsIt() {
        val stats = openStatistics()
        val chart = stats.findViewById<LineChart>(R.id.lineChartView)
        // llYieldPower toggles the yield series. This is checked right away, without waitFor,
        // since it only changes the chart's existing data.
        stats.findViewById<View>(R.id.llYieldPower).performClick()
        assertTrue(chart.data!!.dataSets.none { it.label == "yield" })
        assertTrue(chart.data!!.dataSets.any { it.label == "electric" })
        stats.findViewById<View>(R.id.llYieldPower).performClick()
        assertTrue(chart.data!!.dataSets.any { it.label == "yield" })
    }

    @Test
    fun profitStatementPopUpExplainsTheRevenue() {
        val stats = openStatistics()
        stats.findViewById<View>(R.id.ivProfitStatement).performClick()
        val popup = org.robolectric.Shadows.shadowOf(stats.application).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        // The popup holds exactly one text, the profit statement string.
        assertEquals(listOf(stats.getString(R.string.hn_pop_profit_statement)), AppDriver.texts(popup!!.contentView))
    }

    /** Drags a wheel of the date dialog by whole items (negative: back to earlier values), as a finger would. */
    private fun spin(wheel: WheelPicker, items: Int) {
        // The wheel is pressed at y = 500 and moved 1 px per event: down (y rises) to reach
        // earlier items, up to reach later ones. It stops once the wheel reaches the target
        // position or after 2000 px, so the loop always ends. The finger is released where it
        // stopped.
        val target = wheel.currentItemPosition + items
        val t = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 10f, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 500f)
        var y = 500f
        while (wheel.currentItemPosition != target && abs(y - 500f) < 2000f) touch(android.view.MotionEvent.ACTION_MOVE, if (items < 0) ++y else --y)
        touch(android.view.MotionEvent.ACTION_UP, y)
    }

    @Test
    fun theDayDialogPicksADayNoMoreThanAYearBack() {
        val stats = openStatistics()
        stats.findViewById<View>(R.id.tvDate).performClick()
        val dialog = AppDriver.dialog()!!
        // On the 1st the month wheel is stepped instead of the day wheel, so that the -1 step
        // below still moves the picked date earlier than the same day a year ago.
        val firstOfMonth = Calendar.getInstance(zone).get(Calendar.DAY_OF_MONTH) == 1
        val dayOrMonth = dialog.findViewById<WheelPicker>(if (firstOfMonth) R.id.wpMonth else R.id.wpDay)
        // Going back one year, then one more day or month, picks a date just beyond the one-year
        // limit.
        spin(dialog.findViewById<WheelPicker>(R.id.wpYear), -1)
        spin(dayOrMonth, -1)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Lets the click and the toast it posts run before checking them.
        AppDriver.idle()
        // Too far back: the dialog stays open and a toast explains the one-year limit.
        assertTrue(dialog.isShowing)
        assertEquals(listOf(stats.getString(R.string.hn_device_only_select_one_year)), AppDriver.texts(ShadowToast.getLatestToast().view!!))
        // One step forward again lands exactly one year back, which the dialog accepts and closes
        // on.
        spin(dayOrMonth, 1)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        AppDriver.idle()
        assertTrue(!dialog.isShowing)
        val yearAgo = Calendar.getInstance(zone).apply { add(Calendar.YEAR, -1) }
        // The day label expected for the same day a year ago, in MM/dd/yyyy.
        val shown = String.format("%02d/%02d/%d", yearAgo.get(Calendar.MONTH) + 1, yearAgo.get(Calendar.DAY_OF_MONTH), yearAgo.get(Calendar.YEAR))
        assertTrue(AppDriver.screenTexts(stats).toString(), AppDriver.screenTexts(stats).contains(shown))
        // the inverter reports only since 75 days ago, so that day has no points
        assertTrue(AppFixtures.waitFor { stats.findViewById<View>(R.id.llNoData).isShown })
        // entries still finds an empty yield set, so the set exists with no points.
        assertTrue(entries(stats.findViewById<LineChart>(R.id.lineChartView), "yield").isEmpty())
    }

    @Test
    fun totalChartHoldsTheYearlyTotals() {
        // Binding the inverter on 1 June of last year (UTC) gives Backend part of last year plus
        // this year.
        val lastYear = java.time.LocalDate.now(java.time.ZoneOffset.UTC).year - 1
        Backend.setDeviceBoundSince(inverter, java.time.LocalDate.of(lastYear, 6, 1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli())
        val stats = openStatistics()
        stats.findViewById<View>(R.id.tvTotalTab).performClick()
        val chart = stats.findViewById<BarChart>(R.id.barChartView)
        assertTrue(AppFixtures.waitFor { chart.data!!.dataSets.any { it.label == "yield" && it.values.any { e -> e.y > 0 } } })
        val thisYear = Calendar.getInstance(zone).get(Calendar.YEAR)
        // Midnight on 1 January of last year in zone, the start of the yearly query.
        val start = monthStart(0).apply { set(Calendar.YEAR, thisYear - 1); set(Calendar.MONTH, 0) }
        // Values come in Backend's order, last year first, then this year.
        val years = standIn("YearlyProductActive", 4, start.timeInMillis, System.currentTimeMillis()).values.toList()
        // four bars at least: two empty years before the plant, then last year and this year
        val shown = entries(chart, "yield").map { it.y.toDouble() }
        // Exactly four bars: two zero years, last year matched within 0.01, and this year within
        // 0.5 since its total still grows.
        assertEquals(4, shown.size)
        assertEquals(listOf(0.0, 0.0), shown.take(2))
        assertEquals(years[0], shown[2], 0.01)
        assertEquals(years[1], shown[3], 0.5)
    }

    @Test
    fun pullingDownLoadsTheSummaryAgain() {
        val stats = openStatistics()
        val today = stats.findViewById<TextView>(R.id.tvYieldTodayKw)
        assertTrue(AppFixtures.waitFor { today.text.toString().toDoubleOrNull()?.let { it > 0 } == true })
        // Cleared so the wait below passes only once the refresh writes the text again.
        today.text = ""
        val layout = stats.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srHomeSmartRefreshLayout)
        // A finger pressed at y = 100, moved in ten 60 px steps to 700 and released there: a 600
        // px pull down.
        val t = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 100f, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 100f)
        for (y in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, 100f + y * 60)
        touch(android.view.MotionEvent.ACTION_UP, 700f)
        // The refresh must already be running right after the release.
        assertTrue(layout.isRefreshing)
        assertTrue(AppFixtures.waitFor { !layout.isRefreshing && today.text.isNotEmpty() })
        val report = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject
        // The reloaded value must match the inverter's current daily production within 0.1.
        assertEquals(report["DailyProductionActive"].asDouble, today.text.toString().toDouble(), 0.1)
    }

    @Test
    fun landscapeShowsTheChartWithSeriesChips() {
        val stats = openStatistics()
        // The orientation button only requests landscape; the screen is then turned by hand below.
        stats.findViewById<View>(R.id.ivOrientation).performClick()
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, stats.requestedOrientation)
        // the system turns the screen; the activity takes the change itself (configChanges in the manifest)
        org.robolectric.RuntimeEnvironment.setQualifiers("+land")
        stats.onConfigurationChanged(stats.resources.configuration)
        AppDriver.idle()
        // In landscape the today block is hidden and a list of seven series chips shows instead.
        assertTrue(!stats.findViewById<View>(R.id.llTodayData).isShown)
        val chips = stats.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.llPower3)
        assertTrue(chips.isShown)
        assertEquals(7, chips.adapter!!.itemCount)
        // The first chip hides the yield series, as llYieldPower does in portrait.
        chips.getChildAt(0).findViewById<View>(R.id.llItem).performClick()
        val chart = stats.findViewById<LineChart>(R.id.lineChartView)
        assertTrue(chart.data!!.dataSets.none { it.label == "yield" })
        assertTrue(chart.data!!.dataSets.any { it.label == "electric" })
    }

    /** The next frame drawing the chart (Robolectric draws none itself). */
    private fun frame(chart: View) = chart.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.width, chart.height, android.graphics.Bitmap.Config.ARGB_8888)))

    /** The page scrolled to the chart and a finger tapping the screen at the chart's pixel (x, y), then a frame. */
    private fun tapAndDraw(chart: View, x: Float, y: Float) {
        // Brings the whole chart on screen so the tap coordinates land on it; idle lets the scroll
        // settle.
        chart.requestRectangleOnScreen(android.graphics.Rect(0, 0, chart.width, chart.height), true)
        AppDriver.idle()
        // The chart's offset in its window turns chart-local x, y into window coordinates. The
        // events go to the root view so they pass through normal touch dispatch.
        val at = IntArray(2).also { chart.getLocationInWindow(it) }
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            chart.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + x, at[1] + y, 0))
        AppDriver.idle()
        // The marker only updates when the chart draws, hence a frame after the tap.
        frame(chart)
    }

    @Test
    fun tappingTheDayChartShowsThatMinutesValuesInTheMarker() {
        val stats = openStatistics()
        val chart = stats.findViewById<LineChart>(R.id.lineChartView)
        val dayStart = Calendar.getInstance(zone).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        fun series(field: String) = standIn(field, 0, dayStart.timeInMillis, dayStart.timeInMillis + 86_400_000L - 1)
        val (gen, load, battery, grid, generator) = listOf("GenerationPower", "TotalLoadPower", "BatteryPower", "GridTotalPower", "GENPower").map { series(it) }
        // The minute of peak generation is tapped, so the marker's values are clearly non-zero.
        val time = gen.maxByOrNull { it.value }!!.key
        // the chart shows the day, then the finger taps that point
        frame(chart)
        // (minute, watts) in chart values; pointValuesToPixel rewrites the array in place with
        // pixels on the left axis. This depends on the frame above having laid out the chart.
        val px = floatArrayOf(((time - dayStart.timeInMillis) / 60_000).toFloat(), gen[time]!!.toFloat())
        chart.getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT).pointValuesToPixel(px)
        tapAndDraw(chart, px[0], px[1])
        val w = stats.getString(R.string.hn_common_unit_w)
        // "#.#" with RoundingMode.DOWN truncates to one decimal: 1234.56 becomes "1234.5" followed
        // by a space and the W unit.
        fun shown(v: Double) = java.text.DecimalFormat("#.#").apply { roundingMode = java.math.RoundingMode.DOWN }.format(v) + " " + w
        val b = battery[time]!!; val g = grid[time]!!
        // Battery and grid power are split by sign into two rows each. b = -800 gives 0 in the
        // third row and 800 in the fourth. A positive g goes to the sixth row, a negative one,
        // negated, to the fifth.
        val rows = listOf(gen[time]!!, load[time]!!, maxOf(b, 0.0), if (b > 0) 0.0 else -b, if (g > 0) 0.0 else -g, maxOf(g, 0.0), generator[time]!!).map { shown(it) }
        val clock = Calendar.getInstance(zone).apply { timeInMillis = time }
        // In 12-hour form, (HOUR + 11) % 12 + 1 maps 0 to 12 and leaves 1–11 as they are: noon and
        // midnight read 12.
        val hhmm = if (android.text.format.DateFormat.is24HourFormat(stats)) String.format("%02d:%02d", clock.get(Calendar.HOUR_OF_DAY), clock.get(Calendar.MINUTE))
            else String.format("%02d:%02d %s", (clock.get(Calendar.HOUR) + 11) % 12 + 1, clock.get(Calendar.MINUTE), if (clock.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM")
        // The marker lists the time first, then the seven rows in the order above.
        assertEquals(listOf(hhmm) + rows, AppDriver.texts(chart.marker as View))
    }
}
