/*
 * Tests the add-inverter flow end to end with Inverter devices switched on near the phone. @Before
 * gives each test its own numbered inverter, fresh BLE singletons and a handler that collects
 * crashes. @After switches every device off and fails on any uncaught exception. openAddInverter
 * reaches the QR scan and scanQrCode feeds the scanner a generated code. toPlantChoice and
 * toWifiForm go on to the plant list and the Wi-Fi form, and waitForScreen polls the navigation
 * destination. Assertions read both the screens and what the devices received or hold afterwards.
 */
package com.calnetro.energy.adddevice

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnetro.base.storage.MKDataUtil
import com.calnetro.ble.connect.BleConnectManager
import com.calnetro.ble.connect.BleService
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.AppDriver
import com.calnetro.energy.AppFixtures
import com.calnetro.energy.AppTestRunner
import com.calnetro.energy.adddevice.changewifi.ChangeWifiActivity
import com.calnetro.energy.adddevice.main.AddDeviceActivity
import com.calnetro.energy.adddevice.main.AddDeviceViewModel
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.customview.CustomPasswordEditText
import com.calnetro.energy.customview.CustomSettingItem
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
    // a new device each test: the app's caches of the devices it saw outlive a test
    private val n = ++devices
    private val logger = "LOG%04d".format(n)
    /**
     * networks holds the SSID and password pairs the tests treat as correct. Any other password is
     * expected to end on the failure page.
     */
    private val inverter = Inverter("C0:FF:EE:00:00:%02X".format(n), logger, "INV5000S%04d".format(n), networks = mapOf("HomeNet" to "Sunshine2024", "NewNet" to "Evening2025"))

    /**
     * Exceptions arrive from any thread, so every addition is synchronized on the list.
     */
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
        // The binder that onBind returns is what the app's service connection receives when it
        // binds BleService.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(null))
        // The singletons are cleared before the device powers on, so this test's first scan goes
        // through new instances.
        freshBleSingletons()
        inverter.powerOn()
    }

    /** Each test is a new app process, but the JVM keeps the BLE singletons, and the scanner holds the client of the first test's Bluetooth adapter. */
    private fun freshBleSingletons() {
        for (cls in listOf(BleScanManager::class.java, BleConnectManager::class.java)) {
            // These are static fields, so null is the receiver. This relies on each class building
            // a new instance when the field is null.
            cls.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    private val others = mutableListOf<Inverter>()

    /** One more device switched on near the phone. */
    private fun another(tag: Int, joined: String = ""): Inverter =
        Inverter("C0:FF:EE:%02X:00:%02X".format(tag, n), "LOG%04dB%d".format(n, tag), "INV5000T%04d%d".format(n, tag),
            networks = inverter.networks, joined = joined).also { others += it; it.powerOn() }

    @After
    fun off() {
        // Devices go off before the crash check, so a failing check still leaves none of them
        // running.
        inverter.powerOff()
        others.forEach { it.powerOff() }
        assertTrue("uncaught: $crashes", crashes.isEmpty())
    }

    @Test
    fun addAnInverterFromItsQrCodeToAPlant() {
        val (home, add) = toWifiForm("add@example.com")
        sendWifi(add, "HomeNet", "Sunshine2024")
        assertTrue("result page", waitForScreen(add, R.id.addDeviceResultFragment))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.llSuccessView).visibility)
        // The device's ssid shows which network it joined. The wrong-password test below expects
        // it to stay "".
        assertEquals("HomeNet", inverter.ssid)
        // the result page closes itself; home reloads its devices, the plant comes online and the inverter's power arrives by MQTT
        assertTrue(AppFixtures.waitFor { add.isFinishing })
        // Home has to meet both conditions: the no-devices view gone and a solar power text with a
        // W unit.
        val listed = AppFixtures.waitFor { home.findViewById<View>(HomeR.id.llNoDevices).visibility == View.GONE &&
            home.findViewById<TextView>(HomeR.id.tvSolarPower).text.contains("W") }
        assertTrue(AppDriver.screenTexts(home).toString(), listed)
        assertEquals(home.getString(HomeR.string.hn_common_online), home.findViewById<TextView>(HomeR.id.tvPlantState).text.toString())
    }

    @Test
    fun aPasswordOfFiveCharactersIsRefused() {
        val (_, add) = toWifiForm("short@example.com")
        add.findViewById<EditText>(R.id.etWifiSSid).setText("HomeNet")
        add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.setText("Sun24")
        AppDriver.idle(100)
        // The idle lets the form react to the text before the button is checked.
        assertFalse(add.findViewById<View>(R.id.btnNext).isEnabled)
        add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.setText("Sunshine2024")
        // There is no idle here, so this assert expects the button to follow the text change at
        // once.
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

    @Test
    fun changeTheWifiOfABoundInverter() {
        AppFixtures.accountWithPlant("wifi@example.com", "Sunny Roof", inverter.inverterSerial, logger)
        val home = AppFixtures.openHome()
        // the devices button opens the devices of the plant home shows
        assertTrue(AppFixtures.waitFor { home.findViewById<TextView>(HomeR.id.tvStationName).text.isNotEmpty() })
        home.findViewById<View>(HomeR.id.rlDevices).performClick()
        val devices = AppDriver.followNext()!!
        // The toolbar's right icon on the devices screen opens ChangeWifiActivity for the bound
        // inverter.
        devices.findViewById<View>(HomeR.id.ivToolbarRightIcon).performClick()
        val change = AppDriver.followNext() as ChangeWifiActivity
        AppDriver.idle(500)
        click(change, R.id.btnNext)
        assertTrue("QR scan", waitForScreen(change, R.id.scanQRCodeFragment))
        // The QR code holds the logger serial here too, the same content as in the add flow.
        scanQrCode(change, logger)
        assertTrue("Wi-Fi form", waitForScreen(change, R.id.chooseWifiFragment))
        sendWifi(change, "NewNet", "Evening2025")
        assertTrue("result page", waitForScreen(change, R.id.addDeviceResultFragment))
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.llChangeWifiSuccessView).visibility)
        assertEquals(change.getString(R.string.hn_add_device_successfully_connected_to_wifi, "NewNet"),
            change.findViewById<TextView>(R.id.tvChangeWifiResultText).text.toString())
        assertEquals("NewNet", inverter.ssid)
        // back on the devices list, the inverter's basic info names the network its logger is on now
        click(change, R.id.btnWifiGotIt)
        val rows = devices.findViewById<RecyclerView>(R.id.rvDevices)
        // Row 0 is the only device of this account.
        assertTrue(AppFixtures.waitFor { rows.getChildAt(0) != null })
        AppDriver.click(rows.getChildAt(0).findViewById(R.id.clMain))
        val detail = AppDriver.followNext()!!
        // The detail's third tab (index 2) holds the Wi-Fi item. waitFor keeps reading its
        // right-hand text until it names the new network.
        AppDriver.click(detail.findViewById<ViewGroup>(R.id.ctlDeviceTabContainerLayout).getChildAt(2))
        assertTrue(AppDriver.screenTexts(detail).toString(), AppFixtures.waitFor {
            detail.findViewById<CustomSettingItem>(R.id.csiWifiName)?.findViewById<TextView>(R.id.tvRight)?.text.toString() == "NewNet" })
    }

    @Test
    fun theSearchListsEachAdvertisingDeviceOnceSearchesAgainAndConnectsFromARow() {
        // A second advertising device, so the search list has two entries and the tap must pick
        // the right one.
        val second = another(1)
        AppFixtures.accountWithPlant("search@example.com", "Sunny Roof")
        val add = openAddInverter(AppFixtures.openHome())
        click(add, R.id.llSearching)
        assertTrue("search page", waitForScreen(add, R.id.deviceSearchingFragment))
        val names = setOf(logger, second.loggerSerial)
        // listedDevices returns an empty set when a serial appears twice. So this equality checks
        // that both devices are listed and that neither is listed twice.
        assertTrue("both listed once: ${AppDriver.screenTexts(add)}", AppFixtures.waitFor { listedDevices(add) == names })
        // the search runs its countdown (shortened here from 120 s) and then offers "search again"
        viewModel(add).mSearchingTime = 2
        assertTrue(AppFixtures.waitFor { add.findViewById<View>(R.id.llSearchAgain).isEnabled })
        assertEquals(add.getString(R.string.hn_add_search_again_tips), add.findViewById<TextView>(R.id.tvScanDevice).text.toString())
        click(add, R.id.llSearchAgain)
        assertEquals(add.getString(R.string.hn_common_text_searching), add.findViewById<TextView>(R.id.tvScanDevice).text.toString())
        assertTrue("listed again", AppFixtures.waitFor { listedDevices(add) == names })
        // The row whose serial is the second device's is tapped, and first throws if no such row
        // is listed.
        val rows = add.findViewById<RecyclerView>(R.id.rvDevices)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvDeviceSn).text == second.loggerSerial }.performClick()
        assertTrue("plant choice", waitForScreen(add, R.id.selectPlantFragment))
        // Only the tapped device received 0103; the main inverter, also advertising, did not.
        assertTrue(second.received.contains("0103"))
        assertFalse(inverter.received.contains("0103"))
    }

    @Test
    fun aDeviceBoundToAnotherAccountShowsAlreadyAdded() {
        // The same inverter and logger are bound to another account first, so the second account's
        // add ends on the already-added result.
        AppFixtures.accountWithPlant("first@example.com", "First Roof", inverter.inverterSerial, logger)
        val (_, add) = toWifiForm("second@example.com")
        sendWifi(add, "HomeNet", "Sunshine2024")
        assertTrue("result page", waitForScreen(add, R.id.addDeviceResultFragment))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.llAddedView).visibility)
        assertEquals(View.GONE, add.findViewById<View>(R.id.llFailView).visibility)
        assertTrue(AppDriver.screenTexts(add).contains(add.getString(R.string.hn_add_device_already_added)))
        // The device never received 010A, which the keep-network test shows a successful bind does
        // send.
        assertFalse(inverter.received.contains("010A"))
    }

    @Test
    fun keepTheDevicesNetworkBindsIt() {
        // This device is already on HomeNet, so after the plant choice the app offers to keep or
        // change that network instead of the Wi-Fi form.
        val online = another(2, joined = "HomeNet")
        // The QR code carries this device's logger serial, so this is the device that gets
        // connected.
        val (_, add) = toPlantChoice("keep@example.com", online.loggerSerial)
        click(add, R.id.btnNext)
        assertTrue("keep or change network", waitForScreen(add, R.id.changeNetworkFragment))
        assertEquals(add.getString(R.string.hn_add_device_already_connect_network, "HomeNet"), add.findViewById<TextView>(R.id.tvWifiName).text.toString())
        click(add, R.id.btnKeepNet)
        assertTrue("result page", waitForScreen(add, R.id.addDeviceResultFragment))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.llSuccessView).visibility)
        assertEquals(add.getString(R.string.hn_add_device_successfully_connected_to_wifi, "HomeNet"), add.findViewById<TextView>(R.id.tvResultText).text.toString())
        assertTrue(online.received.contains("010A"))
    }

    @Test
    fun tryAgainFromTheFailurePageStartsOver() {
        val (_, add) = toWifiForm("again@example.com")
        sendWifi(add, "HomeNet", "Moonlight2024")
        assertTrue("result page", waitForScreen(add, R.id.addDeviceResultFragment))
        click(add, R.id.btnTryAgain)
        // Try again returns to the start of the flow, the insert-collector page, not to the Wi-Fi
        // form.
        assertTrue("insert the collector", waitForScreen(add, R.id.insertCollectorFragment))
        click(add, R.id.btnNext)
        assertTrue("QR scan", waitForScreen(add, R.id.scanQRCodeFragment))
        scanQrCode(add, logger)
        assertTrue("plant choice", waitForScreen(add, R.id.selectPlantFragment))
        assertTrue(AppFixtures.waitFor { AppDriver.screenTexts(add).contains("Sunny Roof") })
        click(add, R.id.btnNext)
        assertTrue("Wi-Fi form", waitForScreen(add, R.id.chooseWifiFragment))
        // the form again holds what was typed before
        assertEquals("HomeNet", add.findViewById<EditText>(R.id.etWifiSSid).text.toString())
        assertEquals("Moonlight2024", add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.text.toString())
    }

    @Test
    fun theWifiListOffersTheScannedNetworksAndFillsInTheStoredPassword() {
        // Fine location, together with the GPS provider switched on below, is in place before the
        // list is opened.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The password stored for HomeNet is expected to fill in when that network is picked.
        MKDataUtil.putWifiPwd("HomeNet", "Sunshine2024") // kept from an earlier add over this network
        val (_, add) = toWifiForm("list@example.com")
        // the phone's Wi-Fi scan finds three networks, one of them on 5 GHz, which the logger can't join
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(
            network("Neighbour", -70, 2412), network("HomeNet", -40, 2437), network("FastNet", -45, 5180)))
        // The broadcast tells the app that new scan results wait in the WifiManager.
        app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        AppDriver.idle(100)
        click(add, R.id.tvChooseWifi)
        // The list lives in the latest popup window. It is measured and laid out here at 1080 x
        // 1600 so that the RecyclerView creates its row views.
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvChooseWifi)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // FastNet at 5180 MHz is left out, and HomeNet at -40 dBm comes before Neighbour at -70.
        assertEquals(listOf("HomeNet", "Neighbour"), rows.map { it.findViewById<TextView>(R.id.tvSSID).text.toString() })
        rows[0].performClick()
        AppDriver.idle(100)
        assertEquals("HomeNet", add.findViewById<EditText>(R.id.etWifiSSid).text.toString())
        assertEquals("Sunshine2024", add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.text.toString())
    }

    @Test
    fun aPlantCreatedFromThePlantChoiceIsListedThere() {
        val (_, add) = toPlantChoice("newplant@example.com", logger)
        add.findViewById<View>(R.id.flAddPlant).performClick()
        AppDriver.idle(100)
        val form = AppDriver.followNext() as AddPlantActivity
        // The plant choice is paused by hand as the form covers it, so the resume call below acts
        // as a real return.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(add)
        val lm = form.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        // A fixed location lets the form fill in its address, which is waited for after Next.
        shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 48.1372; longitude = 11.5756 })
        form.findViewById<com.calnetro.energy.customview.CustomEditTextWithClear>(R.id.cetPlantName).editText.setText("Garden Array")
        click(form, R.id.tvNext)
        AppDriver.idle(1600)
        AppFixtures.waitFor { form.findViewById<TextView>(R.id.tvPlantAddress).text.isNotEmpty() }
        form.findViewById<View>(R.id.llTotalCapactiy).performClick()
        AppDriver.idle(1600)
        val input = AppDriver.dialog()!!
        // The capacity is typed into the dialog that opens from the capacity row, then confirmed
        // with OK.
        input.findViewById<com.calnetro.energy.customview.CustomEditTextWithClear>(R.id.twDialogContent).editText.setText("5.5")
        input.findViewById<View>(R.id.tvOk).performClick()
        AppDriver.idle(1600)
        click(form, R.id.tvCreatePlant)
        assertTrue("form closed", AppFixtures.waitFor { form.isFinishing })
        // the plant choice comes to the front again
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(add, "performResume",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(String::class.java, "back"))
        // The performResume call above runs the plant choice's resume with the reason "back". The
        // assert expects the list to show the new plant beside the old one afterwards.
        assertTrue(AppDriver.screenTexts(add).toString(), AppFixtures.waitFor { AppDriver.screenTexts(add).containsAll(listOf("Sunny Roof", "Garden Array")) })
        // The plant must also exist for the account in Backend, not only on screen.
        assertTrue(Backend.plantsOf("newplant@example.com").contains("Garden Array"))
    }

    /**
     * Sets ScanResult's public fields directly: SSID, signal level in dBm and frequency in MHz.
     */
    private fun network(ssid: String, level: Int, frequency: Int) = ScanResult().apply { SSID = ssid; this.level = level; this.frequency = frequency }

    /**
     * ViewModelProvider returns the instance the activity already holds for this class, so changes
     * reach the running screen.
     */
    private fun viewModel(add: AddDeviceActivity) = ViewModelProvider(add, InjectorUtil.getAddDeviceFactory())[AddDeviceViewModel::class.java]

    private fun listedDevices(add: Activity): Set<String> {
        val rows = add.findViewById<RecyclerView>(R.id.rvDevices)
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvDeviceSn).text.toString() }
        // For example, rows [A, B, A] give three names but a two-element set. The result is then
        // empty, and a caller waiting for {A, B} keeps waiting.
        return if (names.size == names.toSet().size) names.toSet() else emptySet()
    }

    /** An account with a plant, home opened, add an inverter: QR code scanned, device connected over BLE, plant chosen. */
    private fun toWifiForm(email: String): Pair<Activity, AddDeviceActivity> {
        // Next on the plant choice, with the plant listed, leads to the Wi-Fi form.
        val (home, add) = toPlantChoice(email, logger)
        click(add, R.id.btnNext)
        assertTrue("Wi-Fi form", waitForScreen(add, R.id.chooseWifiFragment))
        return home to add
    }

    private fun toPlantChoice(email: String, code: String): Pair<Activity, AddDeviceActivity> {
        // The account has a plant but no inverter, so the code scanned here is what gets added.
        AppFixtures.accountWithPlant(email, "Sunny Roof")
        val home = AppFixtures.openHome()
        val add = openAddInverter(home)
        scanQrCode(add, code)
        assertTrue("plant choice", waitForScreen(add, R.id.selectPlantFragment))
        // "Sunny Roof" is the plant name given to accountWithPlant. Seeing it means the plant list
        // has loaded.
        val listed = AppFixtures.waitFor { AppDriver.screenTexts(add).contains("Sunny Roof") }
        assertTrue("plant listed: ${AppDriver.screenTexts(add)}", listed)
        return home to add
    }

    private fun sendWifi(add: Activity, ssid: String, password: String) {
        add.findViewById<EditText>(R.id.etWifiSSid).setText(ssid)
        add.findViewById<CustomPasswordEditText>(R.id.etWifiPwd).editText.setText(password)
        click(add, R.id.btnNext)
    }

    companion object {
        /**
         * It is static across instances, which each test's n relies on.
         */
        private var devices = 0
    }

    private fun openAddInverter(home: Activity): AddDeviceActivity {
        home.findViewById<View>(HomeR.id.tvAddInverter).performClick()
        val add = AppDriver.followNext() as AddDeviceActivity
        AppDriver.idle(500)
        // The first Next leads on to the QR scan page, as it also does from the insert-collector
        // page in the try-again test.
        click(add, R.id.btnNext)
        assertTrue("QR scan", waitForScreen(add, R.id.scanQRCodeFragment))
        return add
    }

    /** The camera sees a QR code: an image made here, decoded by the scanner's own decoder and handed to its result handler. */
    private fun scanQrCode(activity: Activity, text: String) {
        // The text is encoded as a 240 x 240 module matrix.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Pixels are stored row by row: index it maps to x = it % width and y = it / width, so
        // with width 240 index 481 is (1, 2). Set modules become opaque black and the rest -1,
        // which is opaque white.
        val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) 0xFF000000.toInt() else -1 }
        val view: BarcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.bvScan).barcodeView
        // The scanner's own decoder factory reads the image. !! fails the test if it cannot decode
        // it.
        val result = view.decoderFactory.createDecoder(mutableMapOf<com.google.zxing.DecodeHintType, Any>()).decode(RGBLuminanceSource(matrix.width, matrix.height, pixels))!!
        // The private resultHandler is reached by reflection. It is sent a decode-succeeded
        // message that carries the result and no source image.
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(result, null)).sendToTarget()
        AppDriver.idle(100)
    }

    private fun click(activity: Activity, id: Int) {
        val v = activity.findViewById<View>(id)
        // Unlike AppDriver.click, only enabled is checked, not shown, and only 100 ms are idled.
        assertTrue("enabled", v.isEnabled)
        v.performClick()
        AppDriver.idle(100)
    }

    private fun waitForScreen(activity: Activity, destination: Int) = AppFixtures.waitFor {
        // The first NavHostFragment of the activity is taken, and its current destination id names
        // the page that is showing.
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
        host?.navController?.currentDestination?.id == destination
    }
}
