/*
 * Computes MD5 digests as lowercase hex, either of a string's bytes or of a file's contents.
 * getMD5 formats the digest with its own nibble table, while getFileMD5 streams the file in
 * 1024-byte chunks and formats through bytesToHexString. On failure getMD5 returns its input
 * unchanged, and getFileMD5 returns null.
 */
package com.calnetro.energy.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale

object MD5 {
    private val hexDigits: CharArray =
        "0123456789ABCDEF".toCharArray()

    /**
     * @param src source
     * @return String
     */
    fun getMD5(src: String): String {
        var result = src
        try {
            val md5Bytes: ByteArray
            val digest = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes with UTF-8.
            digest.update(src.toByteArray())
            md5Bytes = digest.digest()
            val buf = CharArray(md5Bytes.size * 2)
            var index = 0
            for (i in md5Bytes.indices) {
                val byte0 = md5Bytes[i]
                // Masking after ushr drops the sign-extended bits: byte 0xA3 is -93 as an Int, and
                // shifting and masking gives 10, so 'A'; the low nibble 3 gives '3'.
                buf[index++] = hexDigits[(byte0.toInt() ushr 4) and 0x0f]
                buf[index++] = hexDigits[byte0.toInt() and 0x0f]
            }
            // The 16 digest bytes yield 32 characters, lowercased, so "A3" becomes "a3".
            result = String(buf).lowercase(Locale.getDefault())
        } catch (ignored: Exception) {
        }
        // If hashing throws, the original src comes back unchanged.
        return result
    }

    /**
     * @param file Source as File
     * @return String
     */
    fun getFileMD5(file: File): String? {
        // Directories and missing paths return null before any reading.
        if (!file.isFile) {
            return null
        }
        val digest: MessageDigest
        var inputStream: FileInputStream
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            inputStream = FileInputStream(file)
            // read returns up to 1024 bytes or -1 at the end, and only the len bytes actually read
            // are hashed.
            while (inputStream.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            inputStream.close()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            // Any open or read error yields null.
            return null
        }
        return bytesToHexString(digest.digest())
    }

    private fun bytesToHexString(src: ByteArray?): String? {
        val stringBuilder = StringBuilder("")
        // Null or empty input gives null; an MD5 digest is always 16 bytes, so getFileMD5 always
        // reaches the loop.
        if (src == null || src.isEmpty()) {
            return null
        }
        for (element in src) {
            val v: Int = element.toInt() and 0xFF
            val hv = Integer.toHexString(v)
            // toHexString drops a leading zero, so 0x05 gives "5", which is padded to "05" to keep
            // every byte at two characters.
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }
}
