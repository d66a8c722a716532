/*
 * Goes from home to the inverter's settings and advanced settings pages, changes settings through
 * their rows, dialogs, wheels and sliders, then checks the property Backend ends up holding and,
 * where asked, what the app's view model holds from the inverter's reports. openSettings and
 * openAdvanced chain the navigation. pick, pickTime, enter and drag operate the widgets. held and
 * reported read the two sides the assertions compare. Each test starts with Backend reset, a 1000
 * ms report period and one account owning the inverter. closeApp drops MQTT and restores the
 * 10,000 ms period afterwards.
 */
package com.calnetro.energy.compdevicesetting

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsActivity
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsViewModel
import com.calnetro.energy.compdevicesetting.details.util.GenUtil
import com.calnetro.energy.customview.CustomAdvanceInputView
import com.calnetro.energy.customview.CustomEditTextWithClear
import com.calnetro.energy.customview.CustomSettingItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend

/** The inverter's settings pages, from home: each setting goes through property_set and is read back from the reports. */
@RunWith(AppTestRunner::class)
class DeviceSettingsTest {
    /**
     * Serial of the one inverter every test configures.
     */
    private val inverter = "INV5000S0078"

    companion object {
        /**
         * Backend is started once for the class; fresh resets it before each test.
         */
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.start()
    }

    @Before
    fun fresh() {
        Backend.reset()
        // A one-second report period lets reported values follow a setting within the waits.
        // closeApp puts back 10,000 ms.
        Backend.setReportPeriod(1000)
        AppFixtures.startedBefore()
        // Each test gets the same account, with one plant holding the inverter.
        AppFixtures.accountWithPlant("settings@example.com", "Barn Roof", inverter)
    }

    @After
    fun closeApp() {
        BaseApplication.mAppContext.disConnectMqtt()
        // Runs after the MQTT disconnect so the longer period applies to whatever test class comes
        // next.
        Backend.setReportPeriod(10_000)
    }

    /**
     * Backend's current properties of the inverter, re-parsed on each call. A missing key returns
     * null, so asDouble on it throws.
     */
    private fun held(): JsonObject = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject

    /** Home → devices → the inverter → the toolbar's gear: its settings page, once its values are in. */
    private fun openSettings(): DeviceDetailsActivity {
        val home = AppFixtures.openHome()
        val plant = home.findViewById<TextView>(com.calnetro.energy.home.R.id.tvStationName)
        val devicesButton = home.findViewById<View>(com.calnetro.energy.home.R.id.rlDevices)
        // Both the plant name and a visible devices button are required before the tap.
        assertTrue(AppFixtures.waitFor { plant.text.isNotEmpty() && devicesButton.isShown })
        AppDriver.click(devicesButton)
        val devices = AppDriver.followNext()!!
        val rows = devices.findViewById<RecyclerView>(R.id.rvDevices)
        // Waits until the list has bound at least one row; only the first row is opened.
        assertTrue(AppFixtures.waitFor { rows.childCount > 0 })
        rows.getChildAt(0).findViewById<View>(R.id.clMain).performClick()
        AppDriver.idle(500)
        val detail = AppDriver.followNext() as DeviceDetailsActivity
        // Settings are opened only after real-time values (a "V" in PV1 voltage) are shown.
        assertTrue(AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") })
        // The toolbar's right icon on the detail screen leads to the settings page.
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        return detail
    }

    /** Settings → the gear again → the code 1234: advanced settings. */
    private fun openAdvanced(): DeviceDetailsActivity {
        val detail = openSettings()
        // On the settings page the same toolbar icon asks for a code before advanced settings.
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        val code = detail.findViewById<ViewGroup>(R.id.verificationCode)
        ((0 until code.childCount).map { code.getChildAt(it) }.first { it is EditText } as EditText).setText("1234")
        AppDriver.idle(800)
        // The code entry must end on the advanced settings destination of the nav host.
        assertEquals(R.id.advanceSettingFragment, detail.findNavController(R.id.devicesTabNavHost).currentDestination?.id)
        return detail
    }

    /** Picks a row of the bottom list dialog that shows and confirms it. */
    private fun pick(row: Int) {
        val dialog = AppDriver.dialog()!!
        println("choices: " + AppDriver.texts(dialog.window!!.decorView))
        // Rows are taken by position in the dialog's list, so each index depends on the order the
        // dialog lists its choices in.
        dialog.findViewById<RecyclerView>(R.id.rvModeSelection).getChildAt(row).performClick()
        AppDriver.idle(300)
        // Confirm applies the picked row; the dialog closes after the idle.
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        AppDriver.idle(500)
    }

    @Test
    fun generatorPortSavedFromTheUnsavedChangesDialog() {
        val detail = openAdvanced()
        // Opens the generator page, then its port dialog, where row 1 is picked.
        AppDriver.click(detail.findViewById(R.id.csiGeneratorSetting))
        AppDriver.click(detail.findViewById(R.id.csiInterfaceSetting))
        pick(1)
        println("generator: " + AppDriver.screenTexts(detail))
        // Going back with an unsaved port change brings up a dialog rather than leaving.
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(300)
        println("leaving: " + AppDriver.screenTexts(detail))
        // tvOk in that dialog saves the change before leaving.
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        // Picking row 1 must end with GENPortUseSet held as 1.0.
        assertTrue(AppFixtures.waitFor { held()["GENPortUseSet"].asDouble == 1.0 })
        val nav = detail.findNavController(R.id.devicesTabNavHost)
        assertTrue(AppFixtures.waitFor { nav.currentDestination?.id == R.id.advanceSettingFragment })
        val row = detail.findViewById<CustomSettingItem>(R.id.csiGeneratorSetting)
        // The generator row then shows entry 1 of GenUtil.getGenModelList, matching the saved
        // port.
        assertTrue(AppFixtures.waitFor { row.getRightText() == GenUtil.getGenModelList(detail)[1] })
        println("advanced settings: " + AppDriver.screenTexts(detail))
        // opened again, the port dialog marks the saved port; confirming it untouched keeps that port
        AppDriver.click(row)
        AppDriver.click(detail.findViewById(R.id.csiInterfaceSetting))
        // Confirm is pressed without picking anything: the preselected row must be the saved one.
        AppDriver.dialog()!!.findViewById<View>(R.id.tvConfirm).performClick()
        AppDriver.idle(500)
        assertEquals(GenUtil.getGenModelList(detail)[1], detail.findViewById<CustomSettingItem>(R.id.csiInterfaceSetting).getRightText())
    }

    /** What the app holds from the inverter's MQTT reports. */
    private fun reported(detail: DeviceDetailsActivity, key: String) =
        (ViewModelProvider(detail)[DeviceDetailsViewModel::class.java].mInvMqttPropertyMap?.get(key) as? Number)?.toDouble()

    @Test
    fun backupModeUpsReachesTheInverter() {
        val detail = openAdvanced()
        AppDriver.click(detail.findViewById(R.id.rbUps))
        // Backend must hold the value and the app must also have it back from a report.
        assertTrue(AppFixtures.waitFor { held()["BackUpMode"].asDouble == 1.0 && reported(detail, "BackUpMode") == 1.0 })
        AppDriver.idle(500)
        // After a further idle the UPS button must still be checked, not reset by an incoming
        // report.
        assertTrue(detail.findViewById<RadioButton>(R.id.rbUps).isChecked)
        println("advanced settings: " + AppDriver.screenTexts(detail))
    }

    @Test
    fun sourcePriorityIsSetAndReadBack() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.csiSourcePriority))
        // The fourth row (index 3) of the source priority choices.
        pick(3)
        assertTrue(AppFixtures.waitFor { held()["SourcePriority"].asDouble == 3.0 && reported(detail, "SourcePriority") == 3.0 })
        // the settings page again, drawn from the reports
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(500)
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        println("device settings: " + AppDriver.screenTexts(detail))
        // Reopened from the reports, the row must label value 3 as "SBU".
        assertEquals("SBU", detail.findViewById<CustomSettingItem>(R.id.csiSourcePriority).getRightText())
    }

    /**
     * Text of the most recent toast's tvMsg, or null when there is no toast or its view lacks that
     * id.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString()

    /**
     * Opens the time row's wheel dialog, sets the hour wheel to a position and the minute wheel to
     * position 0, then confirms. auxStartTimePickedIsShown shows position 8 reading "08:00".
     */
    private fun pickTime(detail: DeviceDetailsActivity, row: Int, hour: Int) {
        AppDriver.click(detail.findViewById(row))
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<WheelPicker>(R.id.wpHour).setSelectedItemPosition(hour)
        dialog.findViewById<WheelPicker>(R.id.wpMinute).setSelectedItemPosition(0)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        AppDriver.idle(300)
    }

    @Test
    fun zeroLengthPeriodIsRefusedAndADeletedPeriodLeaves() {
        val detail = openSettings()
        // Choosing the period mode sends a work mode setting whose success toast is awaited below.
        AppDriver.click(detail.findViewById(R.id.rbPeriodSet))
        // the app has the answer (else it would close the period page on it)
        assertTrue(AppFixtures.waitFor { toast() == detail.getString(R.string.hn_device_setup_successful) })
        // After the period mode is chosen, WorkModeSetting is held as 13.
        assertEquals(13.0, held()["WorkModeSetting"].asDouble, 0.0)
        AppDriver.click(detail.findViewById(R.id.flAddPeriod))
        assertTrue(AppFixtures.waitFor { detail.findViewById<View>(R.id.csiStartTime) != null })
        pickTime(detail, R.id.csiStartTime, 6)
        // Start and end both at 6:00, a period of zero length.
        pickTime(detail, R.id.csiEndTime, 6)
        AppDriver.click(detail.findViewById(R.id.btnSave))
        // Saving that period brings up a dialog instead of sending anything.
        val refusal = AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)
        println("refused: $refusal")
        assertTrue(refusal.contains(detail.getString(R.string.hn_device_time_equality_tips)))
        // Cancelling the refusal leaves the period page open for another try.
        AppDriver.dialog()!!.findViewById<View>(R.id.tvCancelDialog).performClick()
        // 6:00 to 7:00, so the saved period now has a length.
        pickTime(detail, R.id.csiEndTime, 7)
        AppDriver.click(detail.findViewById(R.id.btnSave))
        val rows = { detail.findViewById<RecyclerView>(R.id.rvPeriod) }
        // Backend must hold exactly one period and the list must show exactly one row.
        assertTrue(AppFixtures.waitFor { held()["CDPeriodTimes"].asJsonArray.size() == 1 && rows()?.childCount == 1 })
        println("periods: " + AppDriver.texts(rows()))
        // the period again, deleted with the toolbar's bin
        rows().getChildAt(0).performClick()
        AppDriver.idle(500)
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        println("delete: " + AppDriver.texts(AppDriver.dialog()!!.window!!.decorView))
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        // After deletion, both Backend's period list and the shown rows are empty.
        assertTrue(AppFixtures.waitFor { held()["CDPeriodTimes"].asJsonArray.size() == 0 && rows()?.childCount == 0 })
    }

    @Test
    fun leavingAuxContactsWithChangesAsksFirst() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.csiAuxSetting))
        // Toggling switch 1 counts as an unsaved change.
        detail.findViewById<CustomSettingItem>(R.id.csiAUXSwitch1).getSwitchBtn()!!.performClick()
        AppDriver.idle(500)
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(300)
        val asked = AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)
        println("leaving aux: $asked")
        // The question offers leaving without saving.
        assertTrue(asked.contains(detail.getString(R.string.hn_common_do_not_save)))
        // After tvCancel, the app must be back on the settings page with nothing sent:
        // AuxContact1Enble is still 0.
        AppDriver.dialog()!!.findViewById<View>(R.id.tvCancel).performClick()
        AppDriver.idle(500)
        val nav = detail.findNavController(R.id.devicesTabNavHost)
        assertEquals(R.id.deviceSettingFragment, nav.currentDestination?.id)
        assertEquals(0.0, held()["AuxContact1Enble"].asDouble, 0.0)
        // unchanged, the page is left without asking
        AppDriver.click(detail.findViewById(R.id.csiAuxSetting))
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(300)
        // With no change, a single back press leaves the aux page straight away.
        assertEquals(R.id.deviceSettingFragment, nav.currentDestination?.id)
    }

    /** A finger on the slider's thumb drags it to [progress] and lets go (the app sends the value when the finger lifts). */
    private fun drag(bar: SeekBar, progress: Int) {
        // Usable track width in pixels, the view's width without its side padding.
        val track = bar.width - bar.paddingLeft - bar.paddingRight
        // Linear map from progress to x. With width 1000, padding 20 each side, min 10, max 100
        // and p 25: 20 + 960 × 15 / 90 = 180. The division is by a Float, so nothing is truncated.
        fun x(p: Int) = bar.paddingLeft + track * (p - bar.min) / (bar.max - bar.min).toFloat()
        // The drag starts on the thumb's current position, so the touch lands on the thumb.
        val from = x(bar.progress)
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, at: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, at, bar.height / 2f, 0))
        send(MotionEvent.ACTION_DOWN, from)
        // Five equal steps toward the target before lifting.
        for (i in 1..5) send(MotionEvent.ACTION_MOVE, from + (x(progress) - from) * i / 5)
        send(MotionEvent.ACTION_UP, x(progress))
        AppDriver.idle(300)
    }

    /**
     * Integer shown in the label without its "%", or null if the text isn't a number.
     */
    private fun percent(detail: DeviceDetailsActivity, label: Int) = detail.findViewById<TextView>(label).text.toString().removeSuffix("%").toIntOrNull()

    @Test
    fun socSlidersSetTheStopSocsAndShowTheReadBack() {
        val detail = openSettings()
        // Progress 25 on the minimum SOC slider, held below as 35.
        drag(detail.findViewById(R.id.sbMinSoc), 25)
        drag(detail.findViewById(R.id.sbEpsSoc), 40)
        println("dragged: min SOC ${percent(detail, R.id.tvMinSocValue)}%, EPS SOC ${percent(detail, R.id.tvEpsSeekbarValue)}%")
        // the slider's range starts at 10%
        assertTrue(AppFixtures.waitFor { held()["LoadFirstStopSOC"]?.asInt == 35 && held()["DischargStopSOC"]?.asInt == 50 })
        // the settings page again, its sliders drawn from the reports
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(500)
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        assertTrue(AppFixtures.waitFor { reported(detail, "DischargStopSOC") == 50.0 &&
            percent(detail, R.id.tvMinSocValue) == 35 && percent(detail, R.id.tvEpsSeekbarValue) == 50 })
        println("device settings: " + AppDriver.screenTexts(detail))
        // Progress 40 on the EPS slider, whose label and held value both read 50.
        assertEquals(40, detail.findViewById<SeekBar>(R.id.sbEpsSoc).progress)
        // each slider says what it sets, and no text lies on another
        assertEquals(detail.getString(R.string.hn_device_discharging_minimum_soc), detail.findViewById<CustomSettingItem>(R.id.csiSoc).getLeftText())
        assertEquals(detail.getString(R.string.hn_device_eps_minimum_soc), detail.findViewById<CustomSettingItem>(R.id.csiEpsSoc).getLeftText())
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(detail.window.decorView))
    }

    @Test
    fun chargeAndDischargeRateSlidersReachTheInverter() {
        val detail = openAdvanced()
        // Unlike the SOC sliders, these two are held and shown at the progress they were dragged
        // to.
        drag(detail.findViewById(R.id.sbCppSoc), 60)
        drag(detail.findViewById(R.id.sbDppSoc), 30)
        assertTrue(AppFixtures.waitFor { held()["LoadFirstChargeRate"].asInt == 60 && held()["LoadFirstDischargeRate"].asInt == 30 &&
            reported(detail, "LoadFirstChargeRate") == 60.0 && reported(detail, "LoadFirstDischargeRate") == 30.0 &&
            percent(detail, R.id.tvCppSeekbarValue) == 60 && percent(detail, R.id.tvDppSeekbarValue) == 30 })
        println("advanced settings: " + AppDriver.screenTexts(detail))
    }

    @Test
    fun aVppPlatformsModeIsShownInsteadOfTheWorkModes() {
        // The inverter joins a VPP before the settings page opens.
        Backend.joinVpp(inverter, 1, 3, 2500.0, 0.0, 60)
        val detail = openSettings()
        val panel = detail.findViewById<View>(R.id.llVppInfo)
        assertTrue(AppFixtures.waitFor { panel.isShown })
        println("vpp: " + AppDriver.texts(panel))
        // The first two panel texts are the platform name and the platform's work mode.
        assertEquals(listOf(detail.getString(R.string.hn_device_vpp_platform_evergen),
            detail.getString(R.string.hn_device_vpp_work_mode_direct_charge_at_specified_power_level)),
            AppDriver.texts(panel).take(2))
        assertTrue(AppDriver.texts(panel)[2].startsWith("2.5"))
        // no work mode can be picked while the platform runs the inverter
        assertTrue(listOf(R.id.rgOperatingMode, R.id.rbSpontaneousUse, R.id.rbPeriodSet).none { detail.findViewById<View>(it).isShown })
        // The held WorkModeSetting stays at 10 while the VPP runs the inverter.
        assertEquals(10.0, held()["WorkModeSetting"].asDouble, 0.0)
    }

    @Test
    fun aFourthPeriodCannotBeAdded() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.rbPeriodSet))
        assertTrue(AppFixtures.waitFor { toast() == detail.getString(R.string.hn_device_setup_successful) })
        val rows = { detail.findViewById<RecyclerView>(R.id.rvPeriod) }
        // Three periods: 6–8, 9–11 and 12–14.
        for ((i, hour) in listOf(6, 9, 12).withIndex()) {
            // Each round waits for the add row to be shown and enabled again.
            assertTrue(AppFixtures.waitFor { detail.findViewById<View>(R.id.flAddPeriod)?.let { it.isShown && it.isEnabled } == true })
            AppDriver.click(detail.findViewById(R.id.flAddPeriod))
            assertTrue(AppFixtures.waitFor { detail.findViewById<View>(R.id.csiStartTime) != null })
            pickTime(detail, R.id.csiStartTime, hour)
            pickTime(detail, R.id.csiEndTime, hour + 2)
            AppDriver.click(detail.findViewById(R.id.btnSave))
            // After save number i + 1, Backend and the list both hold i + 1 periods.
            assertTrue(AppFixtures.waitFor { held()["CDPeriodTimes"].asJsonArray.size() == i + 1 && rows()?.childCount == i + 1 })
        }
        println("periods: " + AppDriver.texts(rows()))
        // the add row stays, but greyed out and deaf to taps
        val addRow = detail.findViewById<View>(R.id.flAddPeriod)
        assertTrue(AppFixtures.waitFor { addRow.isShown && !addRow.isEnabled })
        // Raw touch events are used because performClick calls the click listener even on a
        // disabled view; only a real tap tests the disabled state.
        addRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        addRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        AppDriver.idle(500)
        // The tap opens nothing: the settings page stays the current destination.
        assertEquals(R.id.deviceSettingFragment, detail.findNavController(R.id.devicesTabNavHost).currentDestination?.id)
    }

    /** Taps the row's value, types [value] into the dialog and answers whether OK may be pressed (pressing it if so). */
    private fun enter(detail: DeviceDetailsActivity, row: Int, value: String, press: Boolean = true): Boolean {
        val input = detail.findViewById<CustomAdvanceInputView>(row)
        println("row: " + AppDriver.texts(input))
        // Tapping the row's value field opens the input dialog.
        AppDriver.click(input.findViewById(com.calnetro.energy.basicFrame.R.id.etValue))
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<CustomEditTextWithClear>(R.id.twDialogContent).editText.setText(value)
        AppDriver.idle(200)
        println("dialog: " + AppDriver.texts(dialog.window!!.decorView))
        val ok = dialog.findViewById<TextView>(R.id.tvOk)
        // When OK is disabled or press is false, the dialog is left open and the caller must close
        // it.
        if (!ok.isEnabled || !press) return ok.isEnabled
        ok.performClick()
        AppDriver.idle(300)
        return true
    }

    @Test
    fun acChargingCurrentInRangeIsSetAndOutOfRangeRefused() {
        val detail = openAdvanced()
        // 150 lies outside the 0~100 range the dialog shows, so OK stays disabled.
        assertFalse(enter(detail, R.id.caivBatteryProtocol, "150", press = false))
        val error = AppDriver.dialog()!!.findViewById<TextView>(R.id.tvErrorHint)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("0~100", error.text.toString())
        AppDriver.dialog()!!.findViewById<View>(R.id.tvCancel).performClick()
        AppDriver.idle(200)
        // Cancelling sends nothing: the held value stays at 20.
        assertEquals(20.0, held()["ACChargingCurrent"].asDouble, 0.0)
        assertTrue(enter(detail, R.id.caivBatteryProtocol, "32"))
        assertTrue(AppFixtures.waitFor { held()["ACChargingCurrent"].asDouble == 32.0 })
        // The row shows the new value as entered.
        assertEquals("32", detail.findViewById<CustomAdvanceInputView>(R.id.caivBatteryProtocol).getValue())
        println("advanced settings: " + AppDriver.screenTexts(detail))
    }

    @Test
    fun generatorInputPowerIsSaved() {
        val detail = openAdvanced()
        AppDriver.click(detail.findViewById(R.id.csiGeneratorSetting))
        AppDriver.click(detail.findViewById(R.id.csiInterfaceSetting))
        pick(1)
        // Input power is only entered here; nothing is sent until btnUpdate.
        assertTrue(enter(detail, R.id.caiInputPower, "3500"))
        AppDriver.click(detail.findViewById(R.id.btnUpdate))
        // A single update sends both the input power and the port picked before it.
        assertTrue(AppFixtures.waitFor { held()["GeneratorPower"].asDouble == 3500.0 && held()["GENPortUseSet"].asDouble == 1.0 })
        println("generator: " + AppDriver.screenTexts(detail))
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(detail.window.decorView))
    }

    @Test
    fun auxStartTimePickedIsShown() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.csiAuxSetting))
        detail.findViewById<CustomSettingItem>(R.id.csiAUXSwitch1).getSwitchBtn()!!.performClick()
        AppDriver.idle(500)
        // Hour position 8 with minutes at 0 on the first start time of aux contact 1.
        pickTime(detail, R.id.llAux1StartTime1, 8)
        assertEquals("08:00", detail.findViewById<TextView>(R.id.tvAux1StartTimeAux1).text.toString())
    }

    @Test
    fun auxDelayTimeIsSaved() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.csiAuxSetting))
        detail.findViewById<CustomSettingItem>(R.id.csiAUXSwitch1).getSwitchBtn()!!.performClick()
        AppDriver.idle(500)
        // Switch 1 is turned on first, then the delay for contact 1 is entered as 30.
        assertTrue(enter(detail, R.id.caiAux1DelayTime, "30"))
        AppDriver.click(detail.findViewById(R.id.btnUpdate))
        // The update must save the delay and switch 1's enabled state together.
        assertTrue(AppFixtures.waitFor { held()["AuxContact1DelyTime"].asDouble == 30.0 && held()["AuxContact1Enble"].asDouble == 1.0 })
        println("aux contacts: " + AppDriver.screenTexts(detail))
        assertEquals(emptyList<String>(), AppDriver.overlappingTexts(detail.window.decorView))
    }
}
