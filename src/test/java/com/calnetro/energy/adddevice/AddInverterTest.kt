package com.calnetro.energy.adddevice

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.calnetro.ble.connect.BleConnectManager
import com.calnetro.ble.connect.BleService
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.adddevice.main.AddDeviceActivity
import com.calnetro.energy.customview.CustomPasswordEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.device.Inverter
import com.calnetro.energy.home.R as HomeR

@RunWith(AppTestRunner::class)
class AddInverterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val inverter = Inverter("C0:FF:EE:00:00:42", "LOG0042", "INV5000S0042", networks = mapOf("HomeNet" to "Sunshine2024"))

    private val crashes = mutableListOf<Throwable>()

    @Before
    fun phoneAndDevice() {
        // a crash on a background thread fails the test instead of the app's crash handler ending the whole run
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); synchronized(crashes) { crashes += e } }
        Backend.start()
        Backend.reset()
        AppFixtures.startedBefore()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Robolectric binds a service with a null binder unless told which one: the app's own BleService's.
        val service = Robolectric.setupService(BleService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(null))
        freshBleSingletons()
        inverter.powerOn()
    }

    /** Each test is a new app process, but the JVM keeps the BLE singletons, and the scanner holds the client of the first test's Bluetooth adapter. */
    private fun freshBleSingletons() {
        for (cls in listOf(BleScanManager::class.java, BleConnectManager::class.java)) {
            cls.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun off() {
        inverter.powerOff()
        assertTrue("uncaught: $crashes", crashes.isEmpty())
    }

    @Test
    fun addAnInverterFromItsQrCodeToAPlant() {
        val (home, add) = toWifiForm("add@example.com")
        sendWifi(add, "HomeNet", "Sunshine2024")
        assertTrue("result page", waitForScreen(add, R.id.addDeviceResultFragment))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.llSuccessView).visibility)
        assertEquals("HomeNet", inverter.ssid)
        // the result page closes itself; home reloads its devices and shows the inverter's power
        assertTrue(AppFixtures.waitFor { add.isFinishing })
        val listed = AppFixtures.waitFor { home.findViewById<View>(HomeR.id.llNoDevices).visibility == View.GONE }
        assertTrue(AppDriver.screenTexts(home).toString(), listed)
    }

    @Test
    fun aPasswordOfFiveCharactersIsRefused() {
        val (_, add) = toWifiForm("short@example.com")
        add.findViewById<EditText>(R.id.etWifiSSid).setText("HomeNet")
        add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.setText("Sun24")
        AppDriver.idle(100)
        assertFalse(add.findViewById<View>(R.id.btnNext).isEnabled)
        add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.setText("Sunshine2024")
        assertTrue(add.findViewById<View>(R.id.btnNext).isEnabled)
    }

    @Test
    fun aWrongWifiPasswordEndsOnTheFailurePage() {
        val (_, add) = toWifiForm("wrong@example.com")
        sendWifi(add, "HomeNet", "Moonlight2024")
        assertTrue("result page", waitForScreen(add, R.id.addDeviceResultFragment))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.llFailView).visibility)
        // the logger reports 0004 status 2 (wrong password), which the app turns into fail reason 100
        assertEquals(add.getString(R.string.hn_add_failed_session_failure), add.findViewById<TextView>(R.id.tvConnectFailContent).text.toString())
        assertEquals("", inverter.ssid)
    }

    /** An account with a plant, home opened, add an inverter: QR code scanned, device connected over BLE, plant chosen. */
    private fun toWifiForm(email: String): Pair<Activity, AddDeviceActivity> {
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        val home = AppFixtures.openHome()
        val add = openAddInverter(home)
        scanQrCode(add, "LOG0042")
        assertTrue("plant choice", waitForScreen(add, R.id.selectPlantFragment))
        assertTrue(AppFixtures.waitFor { AppDriver.screenTexts(add).contains("Sunny Roof") })
        click(add, R.id.btnNext)
        assertTrue("Wi-Fi form", waitForScreen(add, R.id.chooseWifiFragment))
        return home to add
    }

    private fun sendWifi(add: Activity, ssid: String, password: String) {
        add.findViewById<EditText>(R.id.etWifiSSid).setText(ssid)
        add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.setText(password)
        click(add, R.id.btnNext)
    }

    private fun openAddInverter(home: Activity): AddDeviceActivity {
        home.findViewById<View>(HomeR.id.tvAddInverter).performClick()
        val add = AppDriver.followNext() as AddDeviceActivity
        AppDriver.idle(500)
        click(add, R.id.btnNext)
        assertTrue("QR scan", waitForScreen(add, R.id.scanQRCodeFragment))
        return add
    }

    /** The camera sees a QR code: an image made here, decoded by the scanner's own decoder and handed to its result handler. */
    private fun scanQrCode(activity: Activity, text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) 0xFF000000.toInt() else -1 }
        val view: BarcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.bvScan).barcodeView
        val result = view.decoderFactory.createDecoder(mutableMapOf<com.google.zxing.DecodeHintType, Any>()).decode(RGBLuminanceSource(matrix.width, matrix.height, pixels))!!
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(result, null)).sendToTarget()
        AppDriver.idle(100)
    }

    private fun click(activity: Activity, id: Int) {
        val v = activity.findViewById<View>(id)
        assertTrue("enabled", v.isEnabled)
        v.performClick()
        AppDriver.idle(100)
    }

    private fun waitForScreen(activity: Activity, destination: Int) = AppFixtures.waitFor {
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        host?.navController?.currentDestination?.id == destination
    }
}
