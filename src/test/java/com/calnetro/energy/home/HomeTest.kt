/*
 * Drives the home screen under Robolectric against the Backend, which each test starts and
 * empties. The tests check what the screen shows as plants, inverter reports, invites, messages
 * and app versions change. Each test prepares accounts and plants through AppFixtures and the
 * plant repository, then opens the home activity. It then polls the views with AppFixtures.waitFor
 * until the asynchronous loads land. Small helpers read view texts and visibility, the latest
 * pop-up window and toast, and lay out the plant pop-up's list so its rows exist. Power readings
 * are parsed with their unit and compared with the inverter's published properties within a
 * tolerance.
 */
package com.calnetro.energy.home

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.gif.GifDrawable
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnetro.energy.AppDriver
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.adddevice.AddPlantActivity
import com.calnetro.energy.home.repository.PlantRepository
import com.calnetro.energy.login
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.calnetro.network.manager.PlantNetworkSource
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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
    /**
     * These are the fixture account's email and the inverter serial; the serial keys the
     * properties read back through Backend.propertiesOf.
     */
    private val email = "home@example.com"
    private val inverter = "INV5000S0042"

    /**
     * Parses the first number followed by a unit into watts, multiplying kW by 1000 and MW by a
     * million; for example "1.25 kW" gives 1250.0. Text with no such match throws on the !!, so
     * callers first wait until a unit is shown.
     */
    private fun watts(text: CharSequence): Double {
        val m = Regex("([0-9.]+)\\s*(kW|MW|W)").find(text)!!
        val v = m.groupValues[1].toDouble()
        return when (m.groupValues[2]) { "kW" -> v * 1000; "MW" -> v * 1e6; else -> v }
    }

    /**
     * Passes when the screen value lies within 5 % of the published magnitude plus 15 W. The
     * published sign is dropped, so a negative reading compares by size. Example: published -1200
     * W allows 1125 to 1275 W, so a shown "1.2 kW" passes.
     */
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
        // The previous handler is kept so it can be put back at the end of the test.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Crashes arrive on whichever thread failed, so the list is appended under a lock; each
        // stack trace is also printed for the log.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); synchronized(crashes) { crashes += e } }
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)

        val home = AppFixtures.openHome()
        // The solar text gains a "W" only once a power value has arrived, which lets watts() below
        // find its match.
        AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvSolarPower).text.contains("W") }
        assertEquals("Sunny Roof", home.findViewById<TextView>(R.id.tvStationName).text.toString())
        assertEquals(home.getString(R.string.hn_common_online), home.findViewById<TextView>(R.id.tvPlantState).text.toString())
        // Parses the inverter's most recently published properties as a JSON object, the values
        // the screen is compared with.
        val report = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject
        assertShows(home, R.id.tvSolarPower, report["GenerationPower"].asDouble)
        assertShows(home, R.id.tvLoadPower, report["TotalLoadPower"].asDouble)
        assertShows(home, R.id.tvBatteryPower, report["BatteryPower"].asDouble)
        // The battery line must contain the state of charge as an integer, for example "SOC 87%".
        assertTrue(home.findViewById<TextView>(R.id.tvBattery).text.contains("SOC ${report["SOC"].asInt}%"))
        // the power-flow animations of the solar and the home load, which Glide decodes on its own threads, are shown
        assertTrue(AppFixtures.waitFor { listOf(R.id.ivGifSolar, R.id.ivGifHome).all { home.findViewById<ImageView>(it).drawable is GifDrawable } })
        // AppDriver must find no texts drawn over one another anywhere in the window; any it finds
        // are listed by the failing assertion.
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(home.window.decorView))
        // The handler is restored before the crash check, so a failure there does not leave the
        // collecting handler installed.
        Thread.setDefaultUncaughtExceptionHandler(previous)
        assertTrue("uncaught: $crashes", crashes.isEmpty())
    }

    @Before
    fun freshBackend() {
        Backend.start()
        Backend.reset()
    }

    /**
     * Fetched anew through getInstance with the plant network source on every access.
     */
    private val plants get() = PlantRepository.getInstance(PlantNetworkSource.getInstance())
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Creates a plant for the signed-in account and returns its id; the !! make a failed creation
     * throw here rather than later. The time zone comes from AppFixtures.noonOffset.
     */
    private fun createPlant(name: String): Long = runBlocking {
        plants.createPlant(JSONObject(mapOf("name" to name, "address" to "Gartenweg 2", "currencyUnit" to "EUR",
            "timeZone" to AppFixtures.noonOffset(), "type" to 0, "totalCapacity" to 30000.0)).toString()).data!!.id!!
    }

    /**
     * True only for View.VISIBLE, so an INVISIBLE or GONE view counts as not shown.
     */
    private fun shown(home: HomeMainActivity, id: Int) = home.findViewById<View>(id).visibility == View.VISIBLE
    private fun text(home: HomeMainActivity, id: Int) = home.findViewById<TextView>(id).text.toString()
    /**
     * Returns the texts of the latest pop-up window only while it is still showing. A dismissed or
     * absent pop-up yields an empty list, which keeps a waitFor polling.
     */
    private fun popupTexts(): List<String> = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { AppDriver.texts(it) } ?: emptyList()
    /**
     * Joins the texts of the latest toast's view; throws when no toast has been shown or it has no
     * view.
     */
    private fun toast(): String = AppDriver.texts(ShadowToast.getLatestToast().view!!).joinToString()

    /** The rows of the plant pop-up (its list laid out as the screen would). */
    private fun stationRows(): List<TextView> {
        // Requires the plant pop-up to be the latest pop-up window.
        val list = shadowOf(app).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvHomePupFamilyItems)
        // Nothing lays the pop-up out here, so the list is measured and laid out at 480 by 800
        // pixels to create its row views. Only rows that fit that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.tvStationName) }
    }

    /**
     * Opens home and returns it once the solar power shows a unit, the sign that the plant's data
     * has loaded.
     */
    private fun homeWithPower(): HomeMainActivity {
        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvSolarPower).contains("W") })
        return home
    }

    @Test
    fun aNewReportOfTheInverterReachesTheScreen() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        val home = homeWithPower()
        // The account's first device id, which setProperty needs to address the inverter.
        val deviceId = runBlocking { plants.getUserDeviceList().data!!.first().id }
        // the owner raises the battery's discharge stop on the inverter: its next report carries another SOC
        runBlocking { plants.setProperty(JSONObject(mapOf("deviceId" to "$deviceId", "map" to mapOf("DischargStopSOC" to 60))).toString()) }
        // Re-reads the published SOC on every call, so the wait below compares against the latest
        // report.
        fun soc() = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject["SOC"].asInt
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvBattery).contains("SOC ${soc()}%") })
        // Confirms the new report moved the SOC to at least the raised discharge stop of 60.
        assertTrue(soc() >= 60)
    }

    @Test
    fun anInverterGoingOfflineTurnsTheBadgeOffline() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        val home = homeWithPower()
        // the app is on MQTT and has asked for its plant's data (a message sent before that is lost, as on a phone)
        assertTrue(AppFixtures.waitFor { !BaseApplication.mAppContext.mqttDontConnect() })
        // Two seconds of wall-clock time are allowed after connecting for the subscription to be
        // in place. The wait's result is ignored because it serves only as a delay.
        val subscribed = System.currentTimeMillis() + 2000
        AppFixtures.waitFor { System.currentTimeMillis() > subscribed }
        // Marks the inverter offline in the Backend; the app must learn of this and show it.
        Backend.setDeviceOnline(inverter, false)
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvPlantState) == home.getString(R.string.hn_common_offline) })
    }

    @Test
    fun switchingPlantShowsTheOtherPlantWithItsNoDevicesView() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        // The second plant has no inverter, unlike "Sunny Roof".
        createPlant("Garden Shed")
        val home = homeWithPower()
        home.findViewById<View>(R.id.tvStationName).performClick()
        val rows = stationRows()
        // Row order is not fixed, so the names are sorted and reversed; "Sunny Roof" sorts after
        // "Garden Shed", which gives this order.
        assertEquals(listOf("Sunny Roof", "Garden Shed"), rows.map { it.text.toString() }.sorted().reversed())
        // Whichever plant home opened on, the other one is picked, and its row view (the name's
        // parent) takes the click.
        val other = if (text(home, R.id.tvStationName) == "Sunny Roof") "Garden Shed" else "Sunny Roof"
        (rows.first { it.text.toString() == other }.parent as View).performClick()
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvStationName) == other })
        // A plant without devices shows the no-devices view in place of the data view.
        if (other == "Garden Shed") assertTrue(AppFixtures.waitFor { shown(home, R.id.llNoDevices) && !shown(home, R.id.llDataView) })
        else assertTrue(AppFixtures.waitFor { shown(home, R.id.llDataView) })
    }

    @Test
    fun withoutPlantsHomeOffersToCreateOne() {
        AppFixtures.startedBefore()
        // The account's only plant is deleted again, leaving the account with no plants.
        val plantId = AppFixtures.accountWithPlant(email, "Old Roof")
        runBlocking { plants.deleteStation(plantId) }
        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { shown(home, R.id.llNoPlant) })
        assertFalse(shown(home, R.id.tvStationName))
        home.findViewById<View>(R.id.tvNoPlantCreate).performClick()
        // The create link must start the add-plant activity, read from the component of the next
        // started intent.
        assertEquals(AddPlantActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Ann shares "Sunny Roof" with a guest who has "Guest Flat"; the guest's home, once it shows the invite. */
    private fun invitedGuestsHome(): HomeMainActivity {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant("guest@example.com", "Guest Flat")
        val shared = AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        // The owner's plant is shared with the guest's email through the repository before the
        // guest signs in.
        runBlocking { plants.invitePlant(JSONObject(mapOf("plantId" to "$shared", "username" to "guest@example.com")).toString()) }
        AppFixtures.login("guest@example.com")
        val home = AppFixtures.openHome()
        // Home is returned only once a dialog, the invite, is up.
        assertTrue(AppFixtures.waitFor { AppDriver.dialog() != null })
        return home
    }

    @Test
    fun acceptingAShareInviteShowsTheSharedPlant() {
        val home = invitedGuestsHome()
        val dialog = AppDriver.dialog()!!
        // The invite text is the app's string filled with the owner's display name and the shared
        // plant's name.
        assertEquals(home.getString(R.string.hn_home_invited_family, "Ann", "Sunny Roof"),
            dialog.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvDialogContent).text.toString())
        dialog.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvOk).performClick()
        // Accepting moves home to the shared plant, whose inverter power then loads.
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvStationName) == "Sunny Roof" })
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvSolarPower).contains("W") })
    }

    @Test
    fun refusingAShareInviteKeepsOnlyTheOwnPlant() {
        val home = invitedGuestsHome()
        AppDriver.dialog()!!.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvCancel).performClick()
        // Waits until the invite query for the guest returns an empty list, which shows the
        // refusal reached the Backend.
        assertTrue(AppFixtures.waitFor { runBlocking { plants.getPlantInvite("0").data!!.isEmpty() } })
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvStationName) == "Guest Flat" })
        home.findViewById<View>(R.id.tvStationName).performClick()
        // Only the guest's own plant remains in the plant pop-up.
        assertEquals(listOf("Guest Flat"), stationRows().map { it.text.toString() })
    }

    @Test
    fun aNewerAppVersionIsOffered() {
        // A much higher version with its release note is published before the app starts, so home
        // offers it as soon as it opens.
        Backend.publishAppVersion("99.0.0", 2, "Faster charts")
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { AppDriver.dialog() != null })
        val dialog = AppDriver.dialog()!!
        assertEquals("Faster charts", dialog.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvDialogContent).text.toString())
        // The upgrade button must open the store page for this app's package, read from the next
        // started intent after a short idle.
        dialog.findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvUpgrade).performClick()
        AppDriver.idle(200)
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun anUnreadMessageShowsTheDotAndTheDrawerTheAccount() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        // A device fault reported for the inverter becomes an unread message for the account.
        Backend.deviceFault(inverter, "GridOverVoltage", "Grid overvoltage", 101, 2)
        val home = homeWithPower()
        val message = home.findViewById<View>(R.id.csiMessage).findViewById<TextView>(com.calnetro.energy.basicFrame.R.id.tvRight)
        // Index 2 of compoundDrawables is the right-hand drawable, which appears once an unread
        // message exists.
        assertTrue(AppFixtures.waitFor { message.compoundDrawables[2] != null })
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvName) == "Ann" })
        assertTrue(AppDriver.texts(home.findViewById(R.id.csiRegion)).contains("Germany"))
        home.findViewById<View>(R.id.ivMainHead).performClick()
        // the drawer slides open frame by frame (what drawing the screen does)
        val drawer = home.findViewById<View>(R.id.vSlidingMenu)
        // Each poll calls computeScroll to advance the drawer by one step. The content backdrop
        // becomes clickable once the drawer is open.
        assertTrue(AppFixtures.waitFor { drawer.computeScroll(); home.findViewById<View>(R.id.vContentBg).isClickable })
    }

    @Test
    fun pullingDownReloadsThePlants() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        val home = homeWithPower()
        // The second plant is created after home has loaded, so only a reload can list it.
        createPlant("Garden Shed")
        val layout = home.findViewById<View>(R.id.srHomeSmartRefreshLayout)
        home.findViewById<View>(R.id.llDataView).scrollTo(0, 0) // a pull starts at the top of the page
        // Sends one touch event at x 100 and the given y straight to the refresh layout.
        fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        // The sequence is down at 100, a short first move, a long drag to 700 and a release: a
        // 600-pixel pull.
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_MOVE, 140f)
        touch(MotionEvent.ACTION_MOVE, 700f)
        touch(MotionEvent.ACTION_UP, 700f)
        // If no refresh started, the message shows the layout's state, its height and its first
        // child.
        assertTrue("${(layout as SmartRefreshLayout).state} ${layout.height} ${(layout as android.view.ViewGroup).getChildAt(0)}", layout.isRefreshing)
        home.findViewById<View>(R.id.tvStationName).performClick()
        // After the reload the plant pop-up lists both plants.
        assertTrue(AppFixtures.waitFor { stationRows().size == 2 })
    }

    @Test
    fun backTwiceLeavesTheApp() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        val home = AppFixtures.openHome()
        // The first back press shows only the exit hint toast and keeps the activity.
        home.onBackPressed()
        assertEquals(home.getString(R.string.hn_home_exit_app_tips), toast())
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theAddMenuRefusesAnEleventhPlant() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Plant 1")
        // With the first plant this makes ten plants.
        for (i in 2..10) createPlant("Plant $i")
        val home = AppFixtures.openHome()
        // Waits until home shows one of the plants.
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvStationName).startsWith("Plant") })
        home.findViewById<View>(R.id.ivAddDev).performClick()
        // Add plant is an entry in the pop-up that the add button opens.
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(R.id.llAddPlant).performClick()
        AppDriver.idle(200)
        // An eleventh plant is refused with the hint toast, and no activity is started.
        assertEquals(home.getString(R.string.hn_home_add_plant_hint), toast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theDetailPopUpsShowTheEnergyOfTheDayMonthYearAndTotal() {
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Sunny Roof", inverter)
        val home = homeWithPower()
        // Each of the four power figures opens its own energy pop-up.
        for (id in listOf(R.id.llHomeKW, R.id.llSolarKW, R.id.llCalnetroKW, R.id.llGridKW)) {
            // Lets 1.6 seconds pass before each click.
            AppDriver.idle(1600)
            home.findViewById<View>(id).performClick()
            // the loading ring gives way to the day, month, year and total values with their units
            val loaded = AppFixtures.waitFor { popupTexts().count { it.matches(Regex("[0-9.,]+")) } >= 4 }
            assertTrue(popupTexts().toString(), loaded)
            assertTrue(popupTexts().toString(), popupTexts().count { it.endsWith("Wh") } >= 4)
            println("pop-up: ${popupTexts()}")
            // Dismissing the pop-up makes the next iteration's pop-up the latest one, which
            // popupTexts reads.
            shadowOf(app).latestPopupWindow!!.dismiss()
        }
    }
}
