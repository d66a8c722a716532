package com.calnetro.energy.adddevice

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.WindowManagerGlobal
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class AddPlantTest {
    private val email = "plants@example.com"
    private lateinit var home: HomeMainActivity

    @Before
    fun homeWithAPlant() {
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        home = AppFixtures.openHome()
        AppFixtures.waitFor { home.findViewById<TextView>(R.id.tvStationName).text.isNotEmpty() }
    }

    private fun click(v: View) {
        v.performClick()
        AppDriver.idle(1600)
    }

    /** Clicks the row of a list that shows [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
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

    /** Home's "+", then "add plant" in its pop-up: the create form. */
    private fun openCreateForm(): AddPlantActivity {
        click(home.findViewById(R.id.ivAddDev))
        val addPlant = WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { it.findViewById<View>(R.id.llAddPlant) }
        click(addPlant)
        return AppDriver.followNext() as AddPlantActivity
    }

    /** On the name screen (creating starts there). */
    private fun enterName(form: AddPlantActivity, name: String) {
        form.findViewById<CustomEditTextWithClear>(R.id.cetPlantName).editText.setText(name)
        click(form.findViewById(R.id.tvNext))
    }

    @Test
    fun createPlantWithNameCapacityTimeZoneAndCurrency() {
        val form = openCreateForm()
        // where the phone is: the address is looked up from its position
        val lm = form.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.1372; longitude = 11.5756 })
        enterName(form, "Garden Array")
        AppFixtures.waitFor { text(form, R.id.tvPlantAddress).isNotEmpty() }
        assertEquals("Marienplatz 8, 80331 München, Germany", text(form, R.id.tvPlantAddress))
        click(form.findViewById(R.id.llTotalCapactiy))
        val input = AppDriver.dialog()!!
        input.findViewById<CustomEditTextWithClear>(R.id.twDialogContent).editText.setText("5.5")
        click(input.findViewById(R.id.tvOk))
        click(form.findViewById(R.id.llTimeZone))
        clickRow(form.findViewById(R.id.rvCurrency), "UTC+05:30")
        click(form.findViewById(R.id.llCurrency))
        AppFixtures.waitFor { form.findViewById<RecyclerView>(R.id.rvCurrency).childCount > 1 }
        form.findViewById<CustomEdittextSearchRegion>(R.id.cesSearch).editText.setText("eur")
        AppDriver.idle()
        assertEquals(listOf("EUR(€)"), AppDriver.texts(form.findViewById(R.id.rvCurrency)))
        clickRow(form.findViewById(R.id.rvCurrency), "EUR(€)")
        assertEquals(listOf("Garden Array", "5.5", "UTC+05:30", "EUR"), listOf(text(form, R.id.tvPlantName),
            text(form, R.id.tvPlantTotalCapacity), text(form, R.id.tvPlantTimeZone), text(form, R.id.tvPlantCurrency)))
        click(form.findViewById(R.id.tvCreatePlant))

        AppFixtures.waitFor { AppDriver.screenTexts(form).any { it.contains("Garden Array") } && form.findViewById<View>(R.id.tvPlantName) == null }
        val held = JsonParser.parseString(Backend.plantsOf(email)).asJsonArray.map { it.asJsonObject }.single { it["name"].asString == "Garden Array" }
        assertEquals(19800, held["timeZone"].asInt)
        assertEquals("EUR", held["currencyUnit"].asString)
        assertEquals("Marienplatz 8, 80331 München, Germany", held["address"].asString)
        assertTrue(AppFixtures.waitFor { text(home, R.id.tvStationName) == "Garden Array" })
    }
}
