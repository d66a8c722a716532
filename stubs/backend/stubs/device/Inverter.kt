// Stand-in for a hybrid inverter with its Wi-Fi logger (the device the app adds over BLE): advertises, answers the app's BLE frames, joins Wi-Fi and the backend stand-in.
package stubs.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothGatt
import stubs.backend.Backend
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The radio is Robolectric's Bluetooth: while powered on and not connected the device advertises
 * every 300 ms ("HN-" + logger serial, service 0xFEE3) to the phone's active LE scans; a GATT
 * connection to its address gets the service with the write (0xFEB3) and notify (0xFEA6)
 * characteristics. Frames are DD, CRC-16/MODBUS, command, content, FD, multi-byte fields little
 * endian, with DD/FD/DE stuffed as DE 01/02/03; requests 01xx and 030B get 81xx and 830B replies,
 * Wi-Fi and cloud progress goes out as 0004 / 0006 reports.
 *
 * Wi-Fi: `networks` are the access points in reach (SSID to password). Given a network and a
 * session key (010A), the logger joins the network and, with the right password, reports in to
 * the backend stand-in with that key (Backend.deviceJoin), which binds the inverter; a wrong
 * password is reported as 0004 status 2, a network out of reach as status 3. 0104 changes the
 * network of a bound device the same way.
 */
class Inverter(
    val mac: String,
    val loggerSerial: String,
    val inverterSerial: String,
    val inverterModel: String = "A5000S",
    val loggerModel: String = "DCU01",
    /** Logger firmware as major.minor.patch in the low three bytes (0x010103 = 1.1.3, the newer session flow). */
    val loggerFirmware: Int = 0x010103,
    val networks: Map<String, String> = emptyMap(),
    /** The network (one of `networks`) the logger is already on when switched on; empty: none. */
    joined: String = "",
) {
    var ssid: String = joined
        private set
    var password: String = networks[joined] ?: ""
        private set
    /** Every command code the device received, in order. */
    val received = mutableListOf<String>()

    private val name = "HN-$loggerSerial"
    private var radio: ScheduledExecutorService? = null
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private val incoming = ByteArrayOutputStream()
    private val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val write = BluetoothGattCharacteristic(WRITE,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
        BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val notify = BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_READ)

    init {
        notify.addDescriptor(BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ))
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
    }

    /** Switched on near the phone: advertises and accepts a GATT connection. */
    fun powerOn() {
        val device = adapter().getRemoteDevice(mac)
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { accept(it) }
        radio = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "inverter-$loggerSerial").apply { isDaemon = true } }
        radio!!.scheduleWithFixedDelay({ advertise(device) }, 0, 300, TimeUnit.MILLISECONDS)
    }

    fun powerOff() {
        radio?.shutdownNow()
        radio = null
        gatt?.let { shadowOf(it).notifyDisconnection(mac) }
        gatt = null
    }

    private fun adapter(): BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    private fun advertise(device: BluetoothDevice) {
        // the phone closing its GATT client ends the link without a callback: advertise again
        gatt?.let { if (shadowOf(it).isClosed) gatt = null }
        if (gatt != null) return
        val scanner = adapter().bluetoothLeScanner ?: return
        val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement()), RSSI, SystemClock.elapsedRealtimeNanos())
        val scans = try {
            shadowOf(scanner).activeScans.toList()
        } catch (e: ConcurrentModificationException) {
            return
        }
        for (scan in scans) {
            val callback: ScanCallback = scan.scanCallback() ?: continue
            if (scan.scanFilters().isEmpty() || scan.scanFilters().any { it.matches(result) }) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
            }
        }
    }

    /** Flags, the complete list of 16-bit service UUIDs (0xFEE3) and the complete local name. */
    private fun advertisement(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(2, 0x01, 0x06))
        out.write(byteArrayOf(3, 0x03, 0xE3.toByte(), 0xFE.toByte()))
        val n = name.toByteArray(Charsets.US_ASCII)
        out.write(n.size + 1)
        out.write(0x09)
        out.write(n)
        return out.toByteArray()
    }

    /** The phone opened a GATT client to this address: offer the service, then connect a moment later. */
    private fun accept(g: BluetoothGatt) {
        val shadow: ShadowBluetoothGatt = shadowOf(g)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        val phone = shadow.gattCallback
        app = phone
        // Sits between the phone's GATT client and its callback: every write the client makes reaches the device.
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) this@Inverter.gatt = null
                phone.onConnectionStateChange(gatt, status, newState)
            }
            override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = phone.onServicesDiscovered(gatt, status)
            override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) = phone.onMtuChanged(gatt, mtu, status)
            override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
                phone.onDescriptorWrite(gatt, descriptor, status)
            override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) =
                phone.onCharacteristicRead(gatt, c, status)
            override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val bytes = c.value.copyOf()
                phone.onCharacteristicWrite(gatt, c, status)
                radio?.execute { receive(bytes) }
            }
            override fun onCharacteristicChanged(gatt: BluetoothGatt, c: BluetoothGattCharacteristic) =
                phone.onCharacteristicChanged(gatt, c)
        })
        gatt = g
        radio?.schedule({ shadow.notifyConnection(mac) }, 100, TimeUnit.MILLISECONDS)
    }

    // ------------------------------------------------------------------ frames

    /** Bytes the phone wrote; a frame may come in several writes and ends with the bare tail FD. */
    private fun receive(bytes: ByteArray) {
        for (b in bytes) {
            if (b == HEAD) incoming.reset()
            incoming.write(b.toInt())
            if (b == TAIL) {
                val frame = unstuff(incoming.toByteArray().let { it.copyOfRange(1, it.size - 1) })
                incoming.reset()
                handle(frame)
            }
        }
    }

    private fun handle(frame: ByteArray) {
        if (frame.size < 4) return
        val crc = (frame[0].toInt() and 0xFF) or ((frame[1].toInt() and 0xFF) shl 8)
        val body = frame.copyOfRange(2, frame.size)
        if (crc != crc16(body)) return
        val cmd = "%02X%02X".format(body[1], body[0])
        val content = body.copyOfRange(2, body.size)
        received += cmd
        when (cmd) {
            "0105" -> reply("8105", field(ssid.toByteArray(), 128) + field(password.toByteArray(), 128))
            "030B" -> reply("830B", versions())
            "0103" -> reply("8103", field(inverterSerial.toByteArray(), 64) + field(key(inverterSerial), 64) +
                field(inverterModel.toByteArray(), 24) + ByteArray(48) + field(loggerSerial.toByteArray(), 64) +
                field(key(loggerSerial), 64) + field(loggerModel.toByteArray(), 24))
            "010A" -> {
                val newSsid = text(content, 0, 128)
                val newPassword = text(content, 128, 256)
                val sessionKey = text(content, 256, 272)
                reply("810A", byteArrayOf(0))
                radio?.schedule({ joinWifi(newSsid, newPassword, sessionKey) }, 1, TimeUnit.SECONDS)
            }
            "0104" -> {
                val newSsid = text(content, 0, 128)
                val newPassword = text(content, 128, 256)
                reply("8104", byteArrayOf(0))
                radio?.schedule({ joinWifi(newSsid, newPassword, null) }, 1, TimeUnit.SECONDS)
            }
            "0106" -> reply("8106", byteArrayOf(if (ssid.isEmpty()) 0 else 4))
            "010B", "010C", "0107" -> reply("8" + cmd.substring(1), byteArrayOf(0))
        }
    }

    /** Tries the network; with a session key it then reports in to the cloud with it. */
    private fun joinWifi(newSsid: String, newPassword: String, sessionKey: String?) {
        val known = networks[newSsid]
        when {
            known == null -> report("0004", 3)
            known != newPassword -> report("0004", 2)
            else -> {
                ssid = newSsid
                password = newPassword
                report("0004", 4)
                if (sessionKey != null) {
                    radio?.schedule({
                        try {
                            Backend.deviceJoin(sessionKey, loggerSerial, loggerFirmware >= 0x010103)
                            Backend.setLoggerWifi(loggerSerial, newSsid)
                            report("0006", 2)
                        } catch (e: RuntimeException) {
                            report("0006", 1)
                        }
                    }, 1, TimeUnit.SECONDS)
                } else {
                    Backend.setDeviceOnline(inverterSerial, true)
                    Backend.setLoggerWifi(loggerSerial, newSsid)
                }
            }
        }
    }

    /** 830B: SN, boot/core/rc/upgrade/factory/boot-app versions, core app (logger firmware), hardware, random code, signature. */
    private fun versions(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(le(loggerSerial.hashCode(), 4))
        repeat(6) { out.write(le(0x0100, 2)) }
        out.write(le(loggerFirmware, 4))
        out.write(le(0x0201, 4))
        out.write("A1B2C3".toByteArray())
        out.write(field("SIG".toByteArray(), 18))
        return out.toByteArray()
    }

    private fun report(cmd: String, status: Int) = reply(cmd, byteArrayOf(status.toByte()))

    /** Sends a frame as notifications of at most 180 bytes (the phone reassembles up to the tail). */
    private fun reply(cmd: String, content: ByteArray) {
        val g = gatt ?: return
        val phone = app ?: return
        val code = cmd.toInt(16)
        val body = byteArrayOf((code and 0xFF).toByte(), (code shr 8).toByte()) + content
        val frame = ByteArrayOutputStream()
        frame.write(HEAD.toInt())
        frame.write(stuff(le(crc16(body), 2) + body))
        frame.write(TAIL.toInt())
        val bytes = frame.toByteArray()
        var i = 0
        while (i < bytes.size) {
            val part = bytes.copyOfRange(i, minOf(bytes.size, i + 180))
            synchronized(notify) {
                notify.value = part
                phone.onCharacteristicChanged(g, notify)
            }
            i += 180
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("0000feb3-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("0000fea6-0000-1000-8000-00805f9b34fb")
        val CCC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val RSSI = -42
        private const val HEAD = 0xDD.toByte()
        private const val TAIL = 0xFD.toByte()
        private const val ESC = 0xDE.toByte()

        fun crc16(data: ByteArray): Int {
            var crc = 0xFFFF
            for (b in data) {
                crc = crc xor (b.toInt() and 0xFF)
                repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1 }
            }
            return crc and 0xFFFF
        }

        private fun stuff(data: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            for (b in data) when (b) {
                HEAD -> out.write(byteArrayOf(ESC, 1))
                TAIL -> out.write(byteArrayOf(ESC, 2))
                ESC -> out.write(byteArrayOf(ESC, 3))
                else -> out.write(b.toInt())
            }
            return out.toByteArray()
        }

        private fun unstuff(data: ByteArray): ByteArray {
            val out = ByteArrayOutputStream()
            var i = 0
            while (i < data.size) {
                if (data[i] == ESC && i + 1 < data.size && data[i + 1] in 1..3) {
                    out.write(when (data[i + 1].toInt()) { 1 -> HEAD; 2 -> TAIL; else -> ESC }.toInt())
                    i += 2
                } else {
                    out.write(data[i].toInt())
                    i++
                }
            }
            return out.toByteArray()
        }

        private fun le(value: Int, size: Int) = ByteArray(size) { (value ushr (8 * it)).toByte() }

        private fun field(data: ByteArray, size: Int) = data.copyOf(size)

        private fun text(content: ByteArray, from: Int, to: Int): String {
            val f = content.copyOfRange(minOf(from, content.size), minOf(to, content.size))
            var n = f.size
            while (n > 0 && f[n - 1].toInt() == 0) n--
            return String(f, 0, n, Charsets.UTF_8)
        }

        /** The device key burnt in at the factory, made from its serial number. */
        private fun key(serial: String) = ("K" + Integer.toHexString(serial.hashCode()).uppercase()).toByteArray()
    }
}
