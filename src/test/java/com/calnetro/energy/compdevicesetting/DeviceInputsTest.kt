package com.calnetro.energy.compdevicesetting

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.BaseApplication
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsActivity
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
import stubs.backend.Backend

/** The settings rows typed in through the range-checked input dialog: AC charging current, generator power, AUX delay. */
@RunWith(AppTestRunner::class)
class DeviceInputsTest {
    private val inverter = "INV5000S0079"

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
        AppFixtures.accountWithPlant("inputs@example.com", "Mill House", inverter)
    }

    @After
    fun closeApp() {
        BaseApplication.mAppContext.disConnectMqtt()
        Backend.setReportPeriod(10_000)
    }

    private fun held(): JsonObject = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject

    /** Home → devices → the inverter → the toolbar's gear: its settings page. */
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

    /** Taps the row's value, types [value] into the dialog and answers whether OK may be pressed (pressing it if so). */
    private fun enter(detail: DeviceDetailsActivity, row: Int, value: String, press: Boolean = true): Boolean {
        val input = detail.findViewById<CustomAdvanceInputView>(row)
        println("row: " + AppDriver.texts(input))
        AppDriver.click(input.findViewById(com.calnetro.energy.basicFrame.R.id.etValue))
        val dialog = AppDriver.dialog()!!
        dialog.findViewById<CustomEditTextWithClear>(R.id.twDialogContent).editText.setText(value)
        AppDriver.idle(200)
        println("dialog: " + AppDriver.texts(dialog.window!!.decorView))
        val ok = dialog.findViewById<TextView>(R.id.tvOk)
        if (!ok.isEnabled || !press) return ok.isEnabled
        ok.performClick()
        AppDriver.idle(300)
        return true
    }

    @Test
    fun acChargingCurrentInRangeIsSetAndOutOfRangeRefused() {
        val detail = openAdvanced()
        assertFalse(enter(detail, R.id.caivBatteryProtocol, "150", press = false))
        val error = AppDriver.dialog()!!.findViewById<TextView>(R.id.tvErrorHint)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("0~100", error.text.toString())
        AppDriver.dialog()!!.findViewById<View>(R.id.tvCancel).performClick()
        AppDriver.idle(200)
        assertEquals(20.0, held()["ACChargingCurrent"].asDouble, 0.0)
        assertTrue(enter(detail, R.id.caivBatteryProtocol, "32"))
        assertTrue(AppFixtures.waitFor { held()["ACChargingCurrent"].asDouble == 32.0 })
        assertEquals("32", detail.findViewById<CustomAdvanceInputView>(R.id.caivBatteryProtocol).getValue())
        println("advanced settings: " + AppDriver.screenTexts(detail))
    }

    @Test
    fun generatorInputPowerIsSaved() {
        val detail = openAdvanced()
        AppDriver.click(detail.findViewById(R.id.csiGeneratorSetting))
        AppDriver.click(detail.findViewById(R.id.csiInterfaceSetting))
        val choices = AppDriver.dialog()!!
        choices.findViewById<RecyclerView>(R.id.rvModeSelection).getChildAt(1).performClick()
        AppDriver.idle(300)
        choices.findViewById<View>(R.id.tvConfirm).performClick()
        AppDriver.idle(500)
        assertTrue(enter(detail, R.id.caiInputPower, "3500"))
        AppDriver.click(detail.findViewById(R.id.btnUpdate))
        assertTrue(AppFixtures.waitFor { held()["GeneratorPower"].asDouble == 3500.0 && held()["GENPortUseSet"].asDouble == 1.0 })
        println("generator: " + AppDriver.screenTexts(detail))
    }

    @Test
    fun auxDelayTimeIsSaved() {
        val detail = openSettings()
        AppDriver.click(detail.findViewById(R.id.csiAuxSetting))
        detail.findViewById<CustomSettingItem>(R.id.csiAUXSwitch1).getSwitchBtn()!!.performClick()
        AppDriver.idle(500)
        assertTrue(enter(detail, R.id.caiAux1DelayTime, "30"))
        AppDriver.click(detail.findViewById(R.id.btnUpdate))
        assertTrue(AppFixtures.waitFor { held()["AuxContact1DelyTime"].asDouble == 30.0 && held()["AuxContact1Enble"].asDouble == 1.0 })
        println("aux contacts: " + AppDriver.screenTexts(detail))
    }
}
