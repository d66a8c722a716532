/*
 * Runs the device settings screens against a stub backend: the alert list and its detail, the
 * empty alert view, and firmware updates for an inverter, its logger and a battery. Faults,
 * firmware and accessories are put into the backend first. The screens are then opened from home,
 * or by routing straight to the update screen with device data fetched through the repository. The
 * update tests click update and follow the progress figure the screen shows until success or
 * failure.
 */
package com.calnetro.energy.compdevicesetting

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.compdevicesetting.alerts.AlertsActivity
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsActivity
import com.calnetro.energy.compdevicesetting.details.DevicesMainActivity
import com.calnetro.energy.compdevicesetting.firmwareupdate.FirmwareUpdateActivity
import com.calnetro.energy.compdevicesetting.repository.DeviceSettingRepository
import com.calnetro.energy.customview.CustomSettingItem
import com.calnetro.network.manager.DeviceSettingNetSource
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class AlertsFirmwareTest {
    /**
     * Serial number of the inverter the setup binds to the plant; faults, firmware updates and the
     * repository lookups all find the device by it.
     */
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
        // One fault is recorded before home opens and the other after, so the later battery fault
        // is expected at the top of the list.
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
        // Row 1 is the older grid fault; its detail must show code 1012 with the main warning code
        // label and the plant name.
        list.getChildAt(1).performClick()
        assertTrue(AppFixtures.waitFor { AppDriver.screenTexts(alerts).contains("1012") })
        val texts = AppDriver.screenTexts(alerts)
        assertTrue(texts.toString(), texts.contains(alerts.getString(R.string.hn_alert_main_warning_code)) && texts.contains("Barn Roof"))
    }

    /** The firmware screen as basic info opens it for the online inverter, with a newer firmware published for its model. */
    private fun openInverterFirmware(): FirmwareUpdateActivity {
        Backend.publishFirmware("A5000S", 0, "V1.2.0", "Faster MPPT tracking\nQuieter fan")
        AppFixtures.openHome()
        // runBlocking waits for the repository's answers, so the screen gets the device detail
        // fetched by the device's id. single fails unless exactly one device has this serial.
        val detail = runBlocking {
            val repository = DeviceSettingRepository.getInstance(DeviceSettingNetSource.getInstance())
            val id = repository.getAllDeviceList().data!!.single { it.serialNumber == inverter }.id!!
            repository.getDeviceDetail(id).data!!
        }
        // The update screen is reached by its route, with the detail passed under the inverter
        // model key.
        ARouter.getInstance().build("/setting/firmware/update")
            .withParcelable("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_MODEL", detail).navigation()
        val screen = AppDriver.followNext() as FirmwareUpdateActivity
        // The screen counts as ready once the update button is shown; if it never is, the screen's
        // texts become the failure message.
        assertTrue(AppDriver.screenTexts(screen).toString(), AppFixtures.waitFor {
            screen.findViewById<View>(R.id.btnUpdate)?.isShown == true })
        return screen
    }

    /**
     * Reads the first "N%" in the progress text, minus sign included, so "45%" gives 45. A missing
     * view, or text without a percentage, gives -1, which none of the progress checks below
     * accept.
     */
    private fun progress(screen: FirmwareUpdateActivity) =
        screen.findViewById<TextView>(R.id.tvProgress)?.text?.let { Regex("(-?\\d+)%").find(it)?.groupValues?.get(1)?.toInt() } ?: -1

    @Test
    fun inverterFirmwareUpdateRunsToSuccess() {
        val screen = openInverterFirmware()
        val texts = AppDriver.screenTexts(screen)
        // The release notes must appear one bullet per line, split at the newlines they were
        // published with.
        assertTrue(texts.toString(), texts.contains("Latest version: V1.2.0\nCurrent version: V1.0.0") && texts.contains("• Faster MPPT tracking\n• Quieter fan"))
        screen.findViewById<View>(R.id.btnUpdate).performClick()
        // Requiring a value between 10 and 90 before 100 shows that the progress moves through the
        // middle rather than jumping straight to done.
        assertTrue(AppFixtures.waitFor { progress(screen) in 10..90 })
        assertTrue(AppFixtures.waitFor { progress(screen) == 100 })
        assertTrue(AppFixtures.waitFor { AppDriver.screenTexts(screen).contains(screen.getString(R.string.hn_ota_the_current_version)) })
        // After success, the backend's device properties must carry the new version.
        assertTrue(Backend.propertiesOf(inverter)!!.contains("\"version\":\"V1.2.0\""))
    }

    @Test
    fun aFailedUpgradeShowsTheFailure() {
        val screen = openInverterFirmware()
        screen.findViewById<View>(R.id.btnUpdate).performClick()
        // The failure is injected only once progress has reached 10, so it hits an update already
        // under way.
        assertTrue(AppFixtures.waitFor { progress(screen) >= 10 })
        Backend.deviceOtaFailed(inverter, -2)
        assertTrue(AppFixtures.waitFor { AppDriver.dialog() != null })
        val texts = AppDriver.screenTexts(screen)
        // The failure text is the hint followed by the code in brackets, so -2 gives the hint plus
        // "(-2)".
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.hn_device_ota_upgrade_down_fail_hint) + "(-2)"))
    }

    @Test
    fun loggerFirmwareUpdateFromBasicInfoShowsTheNewVersion() {
        Backend.publishFirmware("A5000S", 0, "V1.2.0", "Steadier Wi-Fi reconnects") // the logger's model, as it bound
        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(com.calnetro.energy.home.R.id.tvStationName).text.isNotEmpty() })
        home.findViewById<View>(com.calnetro.energy.home.R.id.rlDevices).performClick()
        AppDriver.idle(500)
        val devices = AppDriver.followNext() as DevicesMainActivity
        val list = devices.findViewById<RecyclerView>(R.id.rvDevices)
        assertTrue(AppFixtures.waitFor { list.childCount > 0 })
        list.getChildAt(0).findViewById<View>(R.id.clMain).performClick()
        AppDriver.idle(500)
        val detail = AppDriver.followNext() as DeviceDetailsActivity
        // Tab 2 of the detail's tab row holds the connection firmware row checked below.
        detail.findViewById<ViewGroup>(R.id.ctlDeviceTabContainerLayout).getChildAt(2).performClick()
        fun row() = detail.findViewById<CustomSettingItem>(R.id.csiConnectFirmVersion)
        assertTrue(AppFixtures.waitFor { row()?.getRightText() == "V1.0.0" })
        // the row opens the update once the logger's own detail is in (before, it answers that the device is offline)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The click is repeated inside waitFor until an activity start has been recorded.
        assertTrue(AppFixtures.waitFor { row().performClick(); shadowOf(app).peekNextStartedActivity() != null })
        val screen = AppDriver.followNext() as FirmwareUpdateActivity
        // The detail is paused by hand now that the update screen is in front, so the later
        // performResume brings it back as a return from that screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail)
        assertTrue(AppDriver.screenTexts(screen).toString(), AppFixtures.waitFor { screen.findViewById<View>(R.id.btnUpdate)?.isShown == true })
        assertTrue(AppDriver.screenTexts(screen).contains("Latest version: V1.2.0\nCurrent version: V1.0.0"))
        screen.findViewById<View>(R.id.btnUpdate).performClick()
        assertTrue(AppFixtures.waitFor { progress(screen) in 10..90 })
        assertTrue(AppFixtures.waitFor { AppDriver.screenTexts(screen).contains(screen.getString(R.string.hn_ota_the_current_version)) })
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        // the detail comes to the front again
        ReflectionHelpers.callInstanceMethod<Any>(detail, "performResume",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false), ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        // After the resume, the row is polled until it shows the version the update installed.
        assertTrue(AppFixtures.waitFor { row().getRightText() == "V1.2.0" })
    }

    @Test
    fun aPlantWithoutAlertsShowsTheEmptyView() {
        val home = AppFixtures.openHome()
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(com.calnetro.energy.home.R.id.tvStationName).text == "Barn Roof" })
        home.findViewById<View>(com.calnetro.energy.home.R.id.rlAlerts).performClick()
        val alerts = AppDriver.followNext() as AlertsActivity
        // With no faults recorded, the empty view must be shown and the list must hold no rows.
        assertTrue(AppFixtures.waitFor { alerts.findViewById<View>(R.id.llNoData).isShown })
        assertEquals(0, alerts.findViewById<RecyclerView>(R.id.rvAlerts).childCount)
    }

    @Test
    fun batteryFirmwareUpdateStartsForTheBatteryOfTheInverter() {
        // The battery is attached to the inverter and firmware is published for its model, so
        // getAccessoriesList must return exactly this one entry.
        Backend.attachAccessory(inverter, "BAT10K0001", "B10K")
        Backend.publishFirmware("B10K", 1, "V1.1.0", "Longer cell life")
        AppFixtures.openHome()
        val (inverterId, battery) = runBlocking {
            val repository = DeviceSettingRepository.getInstance(DeviceSettingNetSource.getInstance())
            // The inverter id is passed as a string extra, next to the battery and a flag saying
            // the battery is not on the latest version.
            repository.getAllDeviceList().data!!.single { it.serialNumber == inverter }.id.toString() to
                repository.getAccessoriesList(inverter).data!!.single()
        }
        ARouter.getInstance().build("/setting/firmware/update")
            .withParcelable("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTER_MODEL", battery)
            .withString("com.calnetro.installer.basicframe.common.IntentKey.ACTION_INVERTER_ID", inverterId)
            .withBoolean("com.calnetro.installer.basicframe.common.IntentKey.ACTION_BATTERY_IS_LAST_VERSION", false).navigation()
        val screen = AppDriver.followNext() as FirmwareUpdateActivity
        assertTrue(AppDriver.screenTexts(screen).toString(), AppFixtures.waitFor { screen.findViewById<View>(R.id.btnUpdate)?.isShown == true })
        assertTrue(AppDriver.screenTexts(screen).contains("Latest version: V1.1.0\nCurrent version: V1.0.0"))
        screen.findViewById<View>(R.id.btnUpdate).performClick()
        // For the battery it is enough that progress reaches 10; the test does not wait for
        // completion.
        assertTrue(AppFixtures.waitFor { progress(screen) >= 10 })
    }
}
