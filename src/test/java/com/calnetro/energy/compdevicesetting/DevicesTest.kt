package com.calnetro.energy.compdevicesetting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.compdevicesetting.details.DeviceDetailsActivity
import com.calnetro.energy.compdevicesetting.details.DevicesMainActivity
import com.calnetro.energy.customview.CustomSettingItem
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.Backend

@RunWith(AppTestRunner::class)
class DevicesTest {
    private val email = "devices@example.com"
    private val inverter = "INV5000S0077"

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Backend.start()
    }

    @Before
    fun fresh() {
        Backend.reset()
        AppFixtures.startedBefore()
        AppFixtures.accountWithPlant(email, "Garden Roof", inverter)
    }

    /** Home → devices: the plant's devices as the stand-in lists them. */
    private fun openDevices(): DevicesMainActivity {
        val home = AppFixtures.openHome()
        home.findViewById<View>(com.calnetro.energy.home.R.id.rlDevices).performClick()
        AppDriver.idle(500)
        val devices = AppDriver.followNext() as DevicesMainActivity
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
    }

    /** Devices → the inverter's row: its detail with the real-time tab. */
    private fun openDetail(): DeviceDetailsActivity {
        val devices = openDevices()
        devices.findViewById<RecyclerView>(R.id.rvDevices).getChildAt(0).findViewById<View>(R.id.clMain).performClick()
        AppDriver.idle(500)
        return AppDriver.followNext() as DeviceDetailsActivity
    }

    @Test
    fun realTimeInfoShowsTheReportedValues() {
        Backend.setReportPeriod(1000)
        val detail = openDetail()
        assertTrue(AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") })
        AppDriver.idle(2500) // the reports that came in meanwhile
        val report = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject
        println("real time: " + AppDriver.screenTexts(detail))
        fun shown(id: Int) = Regex("[0-9.]+").find(detail.findViewById<TextView>(id).text)!!.value.toDouble()
        assertEquals(report["Pv1Voltage"].asDouble, shown(R.id.tvPv1Vol), 1.0)
        assertEquals(report["Pv1Current"].asDouble, shown(R.id.tvPv1Cur), 0.1)
        assertEquals(report["RVoltage"].asDouble, shown(R.id.tvRVol), 1.0)
        assertTrue(AppDriver.screenTexts(detail).contains("Battery(SOC ${report["SOC"].asInt}%)"))
    }

    @Test
    fun switchingTheInverterOffSetsPowerEnable() {
        val detail = openDetail()
        AppFixtures.waitFor { detail.findViewById<TextView>(R.id.tvPv1Vol).text.contains("V") }
        detail.findViewById<View>(com.calnetro.energy.basicFrame.R.id.ivToolbarRightIcon).performClick()
        AppDriver.idle(500)
        val switch = detail.findViewById<CustomSettingItem>(R.id.csiInverter).getSwitchBtn()!!
        assertTrue(AppFixtures.waitFor { switch.isChecked })
        switch.performClick()
        AppDriver.idle(300)
        println("dialog: " + AppDriver.dialog()?.window?.decorView?.let { AppDriver.texts(it) })
        AppDriver.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        assertTrue(AppFixtures.waitFor { power() == 0.0 })
        // the echo and the next reports keep it off; switched on again, the echo turns it on
        assertTrue(AppFixtures.waitFor { !switch.isChecked })
        switch.performClick()
        assertTrue(AppFixtures.waitFor { power() == 1.0 && switch.isChecked })
        println("device setting: " + AppDriver.screenTexts(detail))
    }

    private fun power() = JsonParser.parseString(Backend.propertiesOf(inverter)).asJsonObject["PowerEnable"].asDouble
}
