package com.calnetro.energy.compdevicesetting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.compdevicesetting.details.DevicesMainActivity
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
}
