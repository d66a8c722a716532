package com.calnetro.energy.compdevicesetting

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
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
import com.calnetro.energy.customview.CustomSettingItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val inverter = "INV5000S0078"

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.start()
    }

    @Before
    fun fresh() {
        Backend.reset()
        Backend.setReportPeriod(1000)
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant("settings@example.com", "Barn Roof", inverter)
    }

    @After
    fun closeApp() {
        BaseApplication.mAppContext.disConnectMqtt()
        Backend.setReportPeriod(10_000)
    }

    private fun held(): JsonObject = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject

    /** Home → devices → the inverter → the toolbar's gear: its settings page, once its values are in. */
    private fun openSettings(): DeviceDetailsActivity {
        val home = AppFixtures.openHome()
        val plant = home.findViewById<TextView>(com.calnetro.energy.home.R.id.tvStationName)
        val devicesButton = home.findViewById<View>(com.calnetro.energy.home.R.id.rlDevices)
        assertTrue(AppFixtures.waitFor { plant.text.isNotEmpty() && devicesButton.isShown })
        AppDriver.click(devicesButton)
        val devices = AppDriver.followNext()!!
        val rows = devices.findViewById<RecyclerView>(R.id.rvDevices)
        assertTrue(AppFixtures.waitFor { rows.childCount > 0 })
        rows.getChildAt(0).findViewById<View>(R.id.clMain).performClick()
        AppDriver.idle(500)
        val detail = AppDriver.followNext() as DeviceDetailsActivity
        assertTrue(AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") })
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        return detail
    }

    /** Settings → the gear again → the code 1234: advanced settings. */
    private fun openAdvanced(): DeviceDetailsActivity {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        val code = detail.findViewById<ViewGroup>(R.id.verificationCode)
        ((0 until code.childCount).map { code.getChildAt(it) }.first { it is EditText } as EditText).setText("1234")
        AppDriver.idle(800)
        assertEquals(R.id.advanceSettingFragment, detail.findNavController(R.id.devicesTabNavHost).currentDestination?.id)
        return detail
    }

    /** Picks a row of the bottom list dialog that shows and confirms it. */
    private fun pick(row: Int) {
        val dialog = AppDriver.dialog()!!
        println("choices: " + AppDriver.texts(dialog.window!!.decorView))
        dialog.findViewById<RecyclerView>(R.id.rvModeSelection).getChildAt(row).performClick()
        AppDriver.idle(300)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        AppDriver.idle(500)
    }

    @Test
    fun generatorPortSavedFromTheUnsavedChangesDialog() {
        val detail = openAdvanced()
        AppDriver.click(detail.findViewById(R.id.csiGeneratorSetting))
        AppDriver.click(detail.findViewById(R.id.csiInterfaceSetting))
        pick(1)
        println("generator: " + AppDriver.screenTexts(detail))
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(300)
        println("leaving: " + AppDriver.screenTexts(detail))
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        assertTrue(AppFixtures.waitFor { held()["GENPortUseSet"].asDouble == 1.0 })
        val nav = detail.findNavController(R.id.devicesTabNavHost)
        assertTrue(AppFixtures.waitFor { nav.currentDestination?.id == R.id.advanceSettingFragment })
        val row = detail.findViewById<CustomSettingItem>(R.id.csiGeneratorSetting)
        assertTrue(AppFixtures.waitFor { row.getRightText() == GenUtil.getGenModelList(detail)[1] })
        println("advanced settings: " + AppDriver.screenTexts(detail))
    }

    /** What the app holds from the inverter's MQTT reports. */
    private fun reported(detail: DeviceDetailsActivity, key: String) =
        (ViewModelProvider(detail)[DeviceDetailsViewModel::class.java].mInvMqttPropertyMap?.get(key) as? Number)?.toDouble()

    @Test
    fun backupModeUpsReachesTheInverter() {
        val detail = openAdvanced()
        AppDriver.click(detail.findViewById(R.id.rbUps))
        assertTrue(AppFixtures.waitFor { held()["BackUpMode"].asDouble == 1.0 && reported(detail, "BackUpMode") == 1.0 })
        AppDriver.idle(500)
        assertTrue(detail.findViewById<RadioButton>(R.id.rbUps).isChecked)
        println("advanced settings: " + AppDriver.screenTexts(detail))
    }

    @Test
    fun sourcePriorityIsSetAndReadBack() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.csiSourcePriority))
        pick(3)
        assertTrue(AppFixtures.waitFor { held()["SourcePriority"].asDouble == 3.0 && reported(detail, "SourcePriority") == 3.0 })
        // the settings page again, drawn from the reports
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(500)
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        println("device settings: " + AppDriver.screenTexts(detail))
        assertEquals("SBU", detail.findViewById<CustomSettingItem>(R.id.csiSourcePriority).getRightText())
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString()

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
        AppDriver.click(detail.findViewById(R.id.rbPeriodSet))
        // the app has the answer (else it would close the period page on it)
        assertTrue(AppFixtures.waitFor { toast() == detail.getString(R.string.hn_device_setup_successful) })
        assertEquals(13.0, held()["WorkModeSetting"].asDouble, 0.0)
        AppDriver.click(detail.findViewById(R.id.flAddPeriod))
        assertTrue(AppFixtures.waitFor { detail.findViewById<View>(R.id.csiStartTime) != null })
        pickTime(detail, R.id.csiStartTime, 6)
        pickTime(detail, R.id.csiEndTime, 6)
        AppDriver.click(detail.findViewById(R.id.btnSave))
        val refusal = AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)
        println("refused: $refusal")
        assertTrue(refusal.contains(detail.getString(R.string.hn_device_time_equality_tips)))
        AppDriver.dialog()!!.findViewById<View>(R.id.tvCancelDialog).performClick()
        pickTime(detail, R.id.csiEndTime, 7)
        AppDriver.click(detail.findViewById(R.id.btnSave))
        val rows = { detail.findViewById<RecyclerView>(R.id.rvPeriod) }
        assertTrue(AppFixtures.waitFor { held()["CDPeriodTimes"].asJsonArray.size() == 1 && rows()?.childCount == 1 })
        println("periods: " + AppDriver.texts(rows()))
        // the period again, deleted with the toolbar's bin
        rows().getChildAt(0).performClick()
        AppDriver.idle(500)
        AppDriver.click(detail.findViewById(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon))
        println("delete: " + AppDriver.texts(AppDriver.dialog()!!.window!!.decorView))
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        assertTrue(AppFixtures.waitFor { held()["CDPeriodTimes"].asJsonArray.size() == 0 && rows()?.childCount == 0 })
    }

    @Test
    fun leavingAuxContactsWithChangesAsksFirst() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.csiAuxSetting))
        detail.findViewById<CustomSettingItem>(R.id.csiAUXSwitch1).getSwitchBtn()!!.performClick()
        AppDriver.idle(500)
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(300)
        val asked = AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)
        println("leaving aux: $asked")
        assertTrue(asked.contains(detail.getString(R.string.hn_common_do_not_save)))
        AppDriver.dialog()!!.findViewById<View>(R.id.tvCancel).performClick()
        AppDriver.idle(500)
        val nav = detail.findNavController(R.id.devicesTabNavHost)
        assertEquals(R.id.deviceSettingFragment, nav.currentDestination?.id)
        assertEquals(0.0, held()["AuxContact1Enble"].asDouble, 0.0)
        // unchanged, the page is left without asking
        AppDriver.click(detail.findViewById(R.id.csiAuxSetting))
        detail.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(300)
        assertEquals(R.id.deviceSettingFragment, nav.currentDestination?.id)
    }
}
