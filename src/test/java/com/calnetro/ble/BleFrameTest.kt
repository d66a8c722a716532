/*
 * Checks the BLE receive path end to end. Hex frames go into BleDataReaderManager, and whatever
 * BleDataParserManager reports reaches the listener that is registered around each test. Device
 * replies are built with the app's own frame builder through DeviceFrames. awaitResult turns the
 * asynchronous callback into a value, so each test takes exactly one result, oldest first.
 */
package com.calnetro.ble

import android.app.Application
import android.os.Looper
import com.calnetro.ble.data.BleCmdManager
import com.calnetro.ble.data.BleDataParserManager
import com.calnetro.ble.data.BleDataReaderManager
import com.calnetro.ble.data.command.BaseCommandImpl
import com.calnetro.ble.listener.OnParserListener
import com.calnetro.ble.model.GetWifiResp
import com.calnetro.ble.utils.BlueUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.calnetro.energy.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The inverter's side of a frame is built with the app's own frame builder. */
private object DeviceFrames : BaseCommandImpl() {
    /**
     * Makes loadCommandWithParams callable from the tests, so a reply carries the same framing and
     * check digits as the app's own commands.
     */
    fun frame(cmd: String, content: String) = loadCommandWithParams(cmd, content)
}

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class BleFrameTest {
    /**
     * Callbacks may arrive on a thread other than the test's, so the list allows adds and reads at
     * the same time.
     */
    private val results = CopyOnWriteArrayList<Pair<Int, Any?>>()
    private val listener = object : OnParserListener {
        override fun onParseResp(code: Int, value: Any?) {
            results.add(code to value)
        }
    }

    @Before fun register() = BleDataParserManager.registerParserCB(listener)
    @After fun unregister() = BleDataParserManager.unregisterParserCB(listener)

    /**
     * Each round runs pending main-looper work and then sleeps 20 ms, for up to 5 s of real time.
     * If nothing has arrived by then it fails with "no parse result"; otherwise it removes and
     * returns the oldest result.
     */
    private fun awaitResult(): Pair<Int, Any?> {
        val end = System.currentTimeMillis() + 5000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no parse result", results.isNotEmpty())
        return results.removeAt(0)
    }

    @Test
    fun wifiFrameIsReassembledAndParsed() {
        val command = BleCmdManager.setWifiCfgCmd("home", "12345678")!!
        assertTrue(command.startsWith("DD") && command.endsWith("FD"))
        // the device reports the Wi-Fi it holds (128-byte fields) in two notifications
        val field = { s: String -> BlueUtils.getDataAfterPadding(BlueUtils.stringToUTF8Hex(s), 128) }
        val reply = DeviceFrames.frame("8105", field("home") + field("12345678"))
        // Cutting the hex at 240 characters delivers one frame in two pieces, so the reader must
        // join them before the parser sees a whole frame.
        BleDataReaderManager.add(reply.substring(0, 240))
        BleDataReaderManager.add(reply.substring(240))
        val (code, value) = awaitResult()
        assertEquals(60166, code)
        assertEquals(GetWifiResp("home", "12345678"), value)
    }

    @Test
    fun frameWithBadCrcIsRefused() {
        val reply = DeviceFrames.frame("8104", "01")
        // The test treats index 2, just after the two-character start marker, as the first CRC
        // digit. Writing '1' over a '0' and '0' over anything else always changes it.
        val crcDigit = reply[2]
        val broken = reply.substring(0, 2) + (if (crcDigit == '0') '1' else '0') + reply.substring(3)
        BleDataReaderManager.add(broken)
        assertEquals(-60101, awaitResult().first)
    }
}
