/*
 * Drives the plant screens end to end against a stub backend: creating a plant from home's "+"
 * pop-up, renaming it and clearing its cost fields from plant settings, picking an address on the
 * map screen and taking over the phone's time zone. Each test clicks real views and lets the app
 * settle through AppDriver. It then checks what the screens show and what the backend holds for
 * the account. The setup leaves home open on an account that already has one plant, which the edit
 * tests open and the duplicate-name test collides with.
 */
package com.calnetro.energy.adddevice

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.customview.CustomEditTextWithClear
import com.calnetro.energy.customview.CustomEdittextSearchRegion
import com.calnetro.energy.home.main.HomeMainActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class AddPlantTest {
    private val email = "plants@example.com"
    private lateinit var home: HomeMainActivity

    @Before
    fun homeWithAPlant() {
        // Starting and then resetting the backend means each test begins with no accounts or
        // plants left over from an earlier one.
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Coarse location is granted before home opens, so the create form may read the simulated
        // position and look up the address from it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        home = AppFixtures.openHome()
        AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvStationName).text.isNotEmpty() }
    }

    private fun click(v: View) {
        v.performClick()
        // Every click is followed by idling, so the screens, dialogs and backend answers it sets
        // off are in place before the next step looks for them.
        AppDriver.idle(1600)
    }

    /** Clicks the row of a list that shows [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
        // After rows appear, each of up to 40 passes scans the visible rows and clicks the first
        // whose texts include the given text. Otherwise it scrolls by half the list's height and
        // idles so new rows get bound. A list that never shows the text ends in an AssertionError
        // naming all the texts it did show.
        AppFixtures.waitFor { list.childCount > 0 }
        repeat(40) {
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                if (AppDriver.texts(row).contains(text)) return click(row)
            }
            list.scrollBy(0, list.height / 2)
            AppDriver.idle()
        }
        throw AssertionError("no row $text in ${AppDriver.texts(list)}")
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Home's "+", then "add plant" in its pop-up: the plant screens, which start at the name when creating. */
    private fun openCreateForm(): AddPlantActivity {
        click(home.findViewById(R.id.ivAddDev))
        // The pop-up is its own window, not part of home's views, so every window root is
        // searched; firstNotNullOf throws if none holds the add-plant entry.
        val addPlant = WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { it.findViewById<View>(R.id.llAddPlant) }
        click(addPlant)
        return AppDriver.followNext() as AddPlantActivity
    }

    /** On the name screen (creating starts there). */
    private fun enterName(form: AddPlantActivity, name: String) {
        // The text goes into the inner EditText of the custom field; the next button then decides
        // whether the name is accepted.
        form.findViewById<CustomEditTextWithClear>(R.id.cetPlantName).editText.setText(name)
        click(form.findViewById(R.id.tvNext))
    }

    @Test
    fun createPlantWithNameCapacityTimeZoneAndCurrency() {
        val form = openCreateForm()
        // where the phone is: the address is looked up from its position
        val lm = form.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The position is simulated before the name is entered, so it is already in place when the
        // form fills the address after the name screen.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.1372; longitude = 11.5756 })
        enterName(form, "Garden Array")
        AppFixtures.waitFor { text(form, R.id.tvPlantAddress).isNotEmpty() }
        assertEquals("Marienplatz 8, 80331 München, Germany", text(form, R.id.tvPlantAddress))
        click(form.findViewById(R.id.llTotalCapactiy))
        val input = AppDriver.dialog()!!
        input.findViewById<CustomEditTextWithClear>(R.id.twDialogContent).editText.setText("5.5")
        click(input.findViewById(R.id.tvOk))
        click(form.findViewById(R.id.llTimeZone))
        // Picking "UTC+05:30" is later expected in the backend as 19800, that is 5.5 hours times
        // 3600 seconds; likewise 5.5 kWp becomes 55000.0.
        clickRow(form.findViewById(R.id.rvCurrency), "UTC+05:30")
        click(form.findViewById(R.id.llCurrency))
        AppFixtures.waitFor { form.findViewById<RecyclerView>(R.id.rvCurrency).childCount > 1 }
        // Typing "eur" must filter the currency list down to a single row before that row is
        // clicked.
        form.findViewById<CustomEdittextSearchRegion>(R.id.cesSearch).editText.setText("eur")
        AppDriver.idle()
        assertEquals(listOf("EUR(€)"), AppDriver.texts(form.findViewById(R.id.rvCurrency)))
        clickRow(form.findViewById(R.id.rvCurrency), "EUR(€)")
        assertEquals(listOf("Garden Array", "5.5", "UTC+05:30", "EUR"), listOf(text(form, R.id.tvPlantName),
            text(form, R.id.tvPlantTotalCapacity), text(form, R.id.tvPlantTimeZone), text(form, R.id.tvPlantCurrency)))
        click(form.findViewById(R.id.tvCreatePlant))

        // The plant counts as created once some screen text shows the new name and the name row is
        // gone from the form.
        AppFixtures.waitFor { AppDriver.screenTexts(form).any { it.contains("Garden Array") } && form.findViewById<View>(R.id.tvPlantName) == null }
        val held = JsonParser.parseString(Backend.plantsOf(email)).asJsonArray.map { it.asJsonObject }.single { it["name"].asString == "Garden Array" }
        assertEquals(55000.0, held["totalCapacity"].asDouble, 0.0) // the app stores kWp x 10000
        assertEquals(19800, held["timeZone"].asInt)
        assertEquals("EUR", held["currencyUnit"].asString)
        assertEquals("Marienplatz 8, 80331 München, Germany", held["address"].asString)
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvStationName) == "Garden Array" })
        assertTrue(text(home, R.id.tvSolarCapValue), text(home, R.id.tvSolarCapValue).contains("5.5 kWp"))
        // the created page's "add inverter" goes on to the add-inverter flow for this plant
        click(form.findViewById(R.id.btnAddInverter))
        // Robolectric records started activities instead of showing them, so the intent is read
        // back to check its target and the plant name it carries.
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(com.calnetro.energy.adddevice.main.AddDeviceActivity::class.java.name, next.component?.className)
        assertEquals("Garden Array", next.getStringExtra("com.calnetro.energy.common.IntentKey.ACTION_CURR_PLANT_NAME"))
        assertTrue(form.isFinishing)
    }

    @Test
    fun aNameTheAccountAlreadyUsesIsRefused() {
        val form = openCreateForm()
        enterName(form, "Sunny Roof")
        // A name the account already uses is refused with a toast carrying the repeat hint. The
        // form stays on the name screen, without the address row.
        assertEquals(form.getString(com.calnetro.energy.basicFrame.R.string.hn_plant_dialog_input_name_repeat_hint), 
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString())
        assertTrue(form.findViewById<View>(R.id.cetPlantName) != null && form.findViewById<View>(R.id.tvPlantAddress) == null)
    }

    @Test
    fun editTheNameFromPlantSettings() {
        click(home.findViewById(R.id.rlSetting))
        val settings = AppDriver.followNext()!!
        // Settings has come in front of home, so home is paused by hand, as a device would do.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home)
        click(settings.findViewById(R.id.clPlantInfo))
        val form = AppDriver.followNext() as AddPlantActivity
        assertEquals("Sunny Roof", text(form, R.id.tvPlantName))
        click(form.findViewById(R.id.llPlantName))
        enterName(form, "Roof East")
        assertEquals("Roof East", text(form, R.id.tvPlantName))
        form.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertTrue(form.isFinishing)
        // Settings is finished by hand so that home is the top screen again before performResume
        // is called on it.
        settings.finish()
        // home comes to the front again
        ReflectionHelpers.callInstanceMethod<Any>(home, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false), ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        // The backend and home are polled with waitFor rather than checked once, because the
        // stored rename and home's refresh can come after this idle.
        AppDriver.idle()
        assertTrue(AppFixtures.waitFor { JsonParser.parseString(Backend.plantsOf(email)).asJsonArray.single().asJsonObject["name"].asString == "Roof East" })
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvStationName) == "Roof East" })
    }

    @Test
    fun anEmptiedTotalCostOrUnitPriceMeansNoneAndTheAppGoesOn() {
        click(home.findViewById(R.id.rlSetting))
        click(AppDriver.followNext()!!.findViewById(R.id.clPlantInfo))
        val form = AppDriver.followNext() as AddPlantActivity
        // Both money rows go through the same steps, and an emptied input must show as "0" at
        // once.
        for ((row, field) in listOf(R.id.llTotalCost to R.id.tvPlantTotalCost, R.id.llUnitPrice to R.id.tvPlantUnitPrice)) {
            click(form.findViewById(row))
            val input = AppDriver.dialog()!!
            input.findViewById<CustomEditTextWithClear>(R.id.twDialogContent).editText.setText("")
            click(input.findViewById(R.id.tvOk))
            assertEquals("0", text(form, field))
        }
        form.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        // The plant is polled until both fields hold 0.0; a missing key or a JSON null gives null
        // here and counts as not yet saved.
        assertTrue(AppFixtures.waitFor { JsonParser.parseString(Backend.plantsOf(email)).asJsonArray.single().asJsonObject
            .let { plant -> listOf("totalCost", "unitPrice").all { plant[it]?.takeIf { v -> !v.isJsonNull }?.asDouble == 0.0 } } })
    }

    @Test
    fun anAddressPickedOnTheMapScreenFillsTheForm() {
        val form = openCreateForm()
        enterName(form, "Garden Array")
        click(form.findViewById(R.id.llMapLayout))
        // Robolectric does not start the map screen itself, so the test starts the intent the form
        // asked a result for. The map's result is later handed back through receiveResult.
        val asked = shadowOf(form).nextStartedActivityForResult.intent
        val map = AppDriver.start(asked) as GoogleMapActivity
        map.findViewById<EditText>(R.id.etLocation).setText("Damrak")
        click(map.findViewById(R.id.ivSearchIcon))
        // Clicking a search hit must finish the map screen with the picked address as its result.
        clickRow(map.findViewById(R.id.recyclerView), "Damrak 1")
        assertTrue(map.isFinishing)
        shadowOf(form).receiveResult(asked, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        AppDriver.idle()
        assertEquals("Damrak 1, 1012 LM Amsterdam, Netherlands", text(form, R.id.tvPlantAddress))
    }

    @Test
    fun syncThePhonesTimeZoneInEditMode() {
        click(home.findViewById(R.id.rlSetting))
        val settings = AppDriver.followNext()!!
        click(settings.findViewById(R.id.clPlantInfo))
        val form = AppDriver.followNext() as AddPlantActivity
        val shownBefore = text(form, R.id.tvPlantTimeZone)
        // The default time zone is JVM-wide, so it is restored in finally to keep later tests from
        // seeing the change.
        val before = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kathmandu")) // the phone is moved to UTC+05:45
        try {
            click(form.findViewById(R.id.llUpTimeZone))
            click(AppDriver.dialog()!!.findViewById(R.id.tvOk))
            // The shown zone must differ from UTC+05:45 beforehand, or the wait would pass without
            // any sync; it also serves as the failure message.
            assertTrue(shownBefore, shownBefore != "UTC+05:45" && AppFixtures.waitFor { text(form, R.id.tvPlantTimeZone) == "UTC+05:45" })
            // 20700 is 5 hours 45 minutes in seconds: 5 × 3600 + 45 × 60.
            assertEquals(20700, JsonParser.parseString(Backend.plantsOf(email)).asJsonArray.single().asJsonObject["timeZone"].asInt)
        } finally {
            java.util.TimeZone.setDefault(before)
        }
    }
}
