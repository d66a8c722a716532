/*
 * Converts little-endian hex strings from BLE data into numbers. hexStringToUInt reverses the byte
 * order through the private hex/byte helpers and parses the result, while hexStringToShort reads
 * the bytes through a little-endian ByteBuffer. Both return zero when parsing fails.
 */
package com.calnetro.ble.utils

import com.calnetro.base.vlog.ViseLog
import java.nio.ByteBuffer
import java.nio.ByteOrder

object BleParseUtils {
    /**
     * @param hexString 小端序hex数据
     * */
    fun hexStringToUInt(hexString: String): UInt {
        // For "78563412" the bytes are reversed to "12345678", parsed as a Long, then cut to 32
        // bits, so 9 to 16 hex digits keep only their low 32 bits.
        return try {
            //把ble byte传来的字节序列，转成byte，因为byte返回的是小端序，转大端用这个方法
            val bigEndian = bigEndianToLittleEndian(hexString)
            //再把hex转成UInt
            bigEndian.toLong(16).toInt().toUInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0u
        }
    }

    /**
     * @param hexStr 小端序hex数据
     * */
    fun hexStringToShort(hexStr: String): Short {
        return try {
            //把ble byte传来的字节序列，转成byte，因为byte返回的是小端序，转大端用这个方法
            val buffer = ByteBuffer.wrap(BlueUtils.hexStringToBytes(hexStr))
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            // Reads only the first two bytes of the buffer; a shorter buffer throws, and the catch
            // returns 0.
            buffer.short
        } catch (e: Exception) {
            e.printStackTrace()
            ViseLog.i(e.toString())
            0
        }
    }

    /**
     * An odd-length string leaves a one-character last chunk, which still parses as a byte;
     * non-hex characters throw.
     */
    private fun hexStringToBytes(hexString: String): ByteArray {
        return hexString
            .chunked(2)
            .map { it.toUByte(16).toByte() }
            .toByteArray()
    }

    private fun bytesToHexString(bytes: ByteArray): String {
        return bytes.joinToString("") { byte ->
            "%02X".format(byte)
        }
    }

    private fun bigEndianToLittleEndian(hexString: String): String {
        val bytes = hexStringToBytes(hexString)

        val littleEndianBytes = bytes.reversedArray()

        return bytesToHexString(littleEndianBytes)
    }
}
