/*
 * Collects stateless helpers used across the app: length and character-mix checks for passwords,
 * user names and Wi-Fi passwords, version-string parsing and comparison, byte and string
 * conversions to hex or text, random strings, Base64 decoding, byte-size formatting, and Android
 * helpers for the version name, resource URIs, window brightness and saving a bitmap. The helpers
 * share no state. compareVersion delegates to compareVersion2, which falls back to keepDigital for
 * mixed segments, and saveBitmap relies on parseFileTimeName to build its file name.
 */
package com.calnetro.energy.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.Window
import android.view.WindowManager

import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.BaseApplication

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import java.util.Locale
import java.util.Random
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs

object NormalUtil {

    /**
     * Accepts only lengths 8 to 20 inclusive; the characters themselves are not inspected, so
     * eight spaces pass.
     */
    fun checkPwdCharacter(passwd: String): Boolean {
        if (passwd.isEmpty() || passwd.length < 8 || passwd.length > 20) {
            return false
        }
        return true
    }

    /**
     * Needs the same 8 to 20 length, then returns true only when the string is neither all ASCII
     * letters nor all digits: "abcd1234" and "!!!!!!!!" give true, while "abcdefgh" and "12345678"
     * give false.
     */
    fun isAllNumberOrChar(passwd: String): Boolean {
        if (passwd.isEmpty() || passwd.length < 8 || passwd.length > 20) {
            return false
        }

        //既不全是字母也不全是数字就true
        return !isChar(passwd) && !isNumeric(passwd)
    }

    /**
     * Char.isDigit also accepts non-ASCII Unicode digits, and an empty string counts as all
     * digits.
     */
    private fun isNumeric(strData: String): Boolean {
        val arrChar = strData.toCharArray()//将字符串转字符数组
        for (c in arrChar)//遍历字符数组
        {
            if (c.isDigit()) {//验证字符是否为数字
                continue//是数字（什么也不干）
            } else
                return false//不是就返回假
        }
        return true//全是数字就返回真
    }

    /**
     * Only ASCII letters count, so an accented letter makes this return false.
     */
    private fun isChar(strData: String): Boolean {
        val arrChar = strData.toCharArray()//将字符串转字符数组
        for (c in arrChar)//遍历字符数组
        {
            if (c in 'a'..'z' || c in 'A'..'Z') {//验证字符是小写或大写英文字母
                continue//是字符（什么也不干）
            } else
                return false//不是就返回假
        }
        return true//全是字母就返回真
    }

    /**
     * Logs the first len bytes as signed decimals, each followed by a comma, e.g. bytes 1 and -1
     * with len 2 give "[1,-1,]"; nothing is logged when data is null, empty or shorter than len.
     */
    fun printBuffer(data: ByteArray?, len: Int) {
        if (data == null || data.isEmpty() || data.size < len)
            return
        val stringBuilder = StringBuilder()
        stringBuilder.append("[")
        for (i in 0 until len) {
            stringBuilder.append(data[i]).append(",")
        }
        stringBuilder.append("]")
        ViseLog.i(stringBuilder.toString())
    }

    /**
     * Lowercases the text and drops everything up to and including the last "v", so "V1.2.3" gives
     * "1.2.3" and "dev-v2" gives "2"; null or empty input gives an empty string.
     */
    fun getNewVersion(ver: String?): String {
        if (ver == null || TextUtils.isEmpty(ver)) {
            return ""
        }
        var version = ver.lowercase(Locale.getDefault())
        if (version.lastIndexOf("v") >= 0) {
            version = version.substring(version.lastIndexOf("v") + 1, version.length)
        }
        return version
    }

    /**
     * 比较两个版本号 newVer > oldVer 返回true;存在V为开头的忽略掉
     * *
     *
     * @param newVersion
     * @param oldVersion
     */
    fun compareVersion(newVersion: String?, oldVersion: String?): Boolean {
        // A null oldVersion skips the let block and leaves null, which is not 1, so the result is
        // false; the result is true only when compareVersion2 reports 1.
        if (oldVersion?.lowercase(Locale.getDefault())
                ?.let { compareVersion2(newVersion?.lowercase(Locale.getDefault()), it) } == 1) {
            return true
        }
        return false
    }

    /**
     * 比较两个版本号 version1V > version2V 返回1，相等返回0，其他返回-1
     *
     * @param version1V
     * @param version2V
     * @return 1|0|-1
     */
    @JvmStatic
    fun compareVersion2(version1V: String?, version2V: String?): Int {
        // If either side is null or empty the result is -1, so an empty string never compares as
        // equal or newer.
        if (version1V.isNullOrEmpty() || version2V.isNullOrEmpty()) return -1

        // substringAfterLast returns the whole string when there is no "v", so "v1.2" and "1.2"
        // both become "1.2".
        val version1 = version1V.lowercase(Locale.getDefault()).substringAfterLast("v")
        val version2 = version2V.lowercase(Locale.getDefault()).substringAfterLast("v")

        // This check runs before trimming, so "1.2 " and "1.2" skip the shortcut but still come
        // out equal from the segment loop.
        if (version1 == version2) {
            return 0
        }
        val v1: List<String> = version1.trim().split(".")
        val v2: List<String> = version2.trim().split(".")

        val v1Length: Int = v1.count()
        val v2Length: Int = v2.count()

        var cur = 0
        val minL = minOf(v1Length, v2Length)
        var ret = 0
        // Walks the shared segments and stops at the first one that differs, e.g. "1.2.10" vs
        // "1.2.9" gives 1-1, then 2-2, then 10-9 = 1.
        while (cur < minL) {
            try {
                try {
                    ret = v1[cur].toInt() - v2[cur].toInt()//使用这个前提v1中和v2中非数字也是纯数字，即若v1是"500ddd"就不能使用 ret = v1[i].toInt() - v2[i].toInt()
                } catch (e: NumberFormatException) {
                    // A mixed segment such as "500ddd" is reduced to its digits "500"; if it has
                    // no digits, toInt of the empty string throws again and the outer catch
                    // compares the raw segments as strings.
                    ret = keepDigital(v1[cur]).toInt() - keepDigital(v2[cur]).toInt()
                }
            } catch (e: NumberFormatException) {
                // Lexicographic fallback: "a" vs "b" gives a negative value, so the final result
                // is -1.
                ret = v1[cur].compareTo(v2[cur])
            }
            if (ret != 0) {
                break
            }
            cur++
        }

        // When the shared segments are equal, leftover segments decide: "1.2.0" vs "1.2" stays 0
        // because 0 is not positive, while "1.2.1" or the non-numeric "1.2.a" vs "1.2" gives 1;
        // blank leftovers, such as the empty one from "1.2.", are skipped.
        if (ret == 0) {
            if (v1Length > minL) {
                for (i in minL until v1Length) {
                    try {
                        if (v1[i].isBlank()) {
                            continue
                        } else if (v1[i].toInt() > 0) {
                            return 1
                        }
                    } catch (e: NumberFormatException) {
                        return 1
                    }
                }
            } else {
                // Also reached when both lengths are equal; the range is then empty and the result
                // is 0. Otherwise, extra positive or non-numeric segments in version2 make the
                // result -1.
                for (i in minL until v2Length) {
                    try {
                        if (v2[i].isBlank()) {
                            continue
                        } else if (v2[i].toInt() > 0) {
                            return -1
                        }
                    } catch (e: NumberFormatException) {
                        return -1
                    }
                }
            }
            return 0
        }

        return if (ret > 0) {
            1
        } else {
            -1
        }
    }

    /**
     * 保留剩下的字符串中的数字
     *
     * @param oldString
     * @return
     */
    fun keepDigital(oldString: String): String {
        // Concatenates every digit in order, so "a1b2c3" gives "123" and text with no digits gives
        // an empty string.
        val numberBuffer = StringBuffer()
        val m: Matcher = Pattern.compile("\\d").matcher(oldString)
        while (m.find()) {
            numberBuffer.append(m.group())
        }
        return numberBuffer.toString()
    }


    /**
     * Reads the bytes as a zero-terminated string, stopping at the first zero byte: 0x41, 0x42,
     * 0x00, 0x43 gives "AB". A negative byte sign-extends through toUShort, so -1 becomes the char
     * U+FFFF rather than U+00FF.
     */
    fun byteToString(bytes: ByteArray): String {
        val builder = StringBuilder()
        for (b in bytes) {
            if (b.toInt() == 0) {
                break
            }
            builder.append(Char(b.toUShort()))
        }
        return builder.toString()
    }

    /**
     * Makes a time string usable as a file name by turning spaces and colons into underscores,
     * e.g. "12 30:45" becomes "12_30_45".
     */
    fun parseFileTimeName(timeName: String): String {
        return if (TextUtils.isEmpty(timeName)) {
            ""
        } else timeName.replace(" ", "_").replace(":", "_")
    }

    // 用于随机选的数字和字母
    private const val NUMBERS_AND_LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    /**
     * Draws each of the length characters independently and uniformly from the 62 digits and ASCII
     * letters; a length of 0 gives an empty string.
     */
    fun getRandomNumbersAndLetters(length: Int): String {

        // length表示生成字符串的长度
        val source = NUMBERS_AND_LETTERS.toCharArray()
        val sb = StringBuilder(length)
        val random = Random()
        for (i in 0 until length) {
            //这个方法是生成一个可以在限定范围内产生随机数的方法
            val rand: Int = random.nextInt(source.size)
            sb.append(source[rand])
        }
        return sb.toString()
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, which is turned into null,
     * the same result as for null input.
     */
    fun getFromBASE64(s: String?): ByteArray? {
        if (s == null) return null
        return try {
            Base64.decode(s, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    //生成len长度的16进制字符串
    fun randomHexString(len: Int): String? {
        // Each of the len characters is one random value from 0 to 15 written in hex and
        // uppercased, so len 4 gives a string such as "3FA0"; len 0 or less gives an empty string.
        return try {
            var result = StringBuffer()
            for (i in 0 until len) {
                result.append(Integer.toHexString(Random().nextInt(16)))
            }
            result.toString().uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Formats with 1024-based units; when the magnitude is below 1024 the raw count is printed,
     * e.g. "512 B". Long.MIN_VALUE is mapped to MAX_VALUE because abs would overflow on it.
     */
    fun humanReadableByteCountBin(bytes: Long): String {
        val absB: Long = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
        if (absB < 1024) {
            return "$bytes B"
        }
        var value: Long = absB
        // The iterator starts on 'K', and each loop pass divides by 1024 and moves to the next
        // unit letter. For 1536 the loop does not run, so 1536 / 1024.0 prints "1.5 KB".
        val ci: CharacterIterator = StringCharacterIterator("KMGTPE")
        var i = 40
        while (i >= 0 && absB > 0xfffccccccccccccL shr i) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // Restores the sign, so -1536 prints "-1.5 KB"; String.format uses the default locale, so
        // the decimal separator can differ.
        value *= java.lang.Long.signum(bytes).toLong()
        return String.format("%.1f %cB", value / 1024.0, ci.current())
    }

    /**
     * 字符串转换unicode
     */
    fun string2Unicode(string: String): String {
        // Appends the code of each UTF-16 unit as hex with no padding or separator, e.g. "A中"
        // gives "414e2d".
        val unicode = StringBuffer()
        val strLen: Int = string.length

        for (i in 0 until strLen) {
            unicode.append(Integer.toHexString(string[i].code))
        }
        return unicode.toString()
    }

    /**
     * byte字节数组转16进制字符串
     */
    fun bytes2HexString(b: ByteArray): String {
        // Masks with 0xFF so negative bytes become two digits, pads single digits with a leading
        // zero and uppercases, e.g. 0x0A and -1 give "0AFF".
        var ret = ""
        for (aB in b) {
            var hex = Integer.toHexString(aB.toInt() and 0xFF)
            if (hex.length == 1) {
                hex = '0' + hex
            }
            ret += hex.uppercase(Locale.getDefault())
        }
        return ret
    }

    /**
     * Returns "--" when the package cannot be found, and may return null when the package has no
     * version name.
     */
    fun getVersionName(context: Context): String? {
        val packageManager = context.packageManager
        val packageInfo: PackageInfo?
        var versionName: String? = "--"
        try {
            packageInfo = packageManager.getPackageInfo(context.applicationContext.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionName
    }

    /**
     * Accepts 1 to 30 characters; null or empty input is rejected.
     */
    fun checkSignUserNameCharacter(name: String?): Boolean {
        if (name == null || name.isEmpty() || name.length < 0 || name.length > 30) return false
        return true
    }

    /**
     * Accepts 8 to 32 characters; null input is rejected.
     */
    fun checkWifiPWDCharacter(pwd: String?): Boolean {
        if (pwd == null || pwd.isEmpty() || pwd.length < 8 || pwd.length > 32) return false
        return true
    }

    fun getMipmapToUri(resId:Int, context: Context):String{
        val resources: Resources = context.resources
        val uri: Uri = Uri.parse("android.resource://" + resources.getResourcePackageName(resId)
                + "/" + resources.getResourceTypeName(resId) + "/"
                + resources.getResourceEntryName(resId))
        return uri.toString()
    }

    /**
     * 更改屏幕亮度
     */
    @JvmStatic
    fun setWindowBrightness(activity: Activity, brightness: Float) {
        // screenBrightness runs from 0 to 1 and applies to this window only, while a negative
        // value hands control back to the system setting; the attributes must be assigned back for
        // the window to apply the change.
        val window: Window = activity.window
        val lp: WindowManager.LayoutParams = window.attributes
        lp.screenBrightness = brightness
        //0 到 1.0
        window.attributes = lp
    }

    /**
     * 保存bitmap到文件
     * @param bitmap
     * @return
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmap(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        // Writes the bitmap as a JPEG at quality 100 into the cache directory under a
        // timestamp-based name, passes the file to GalleryStorageManager.saveBitmapFile, then
        // deletes the cache file; any exception is printed and gives null.
        val path = try {
            val filePath: String = GalleryStorageManager.getCachePath()+
                            parseFileTimeName(DateUtils.getYmdhms(System.currentTimeMillis())+".jpg")
            val file = File(filePath)
            val foS = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,foS)
            foS.flush()
            foS.close()
            GalleryStorageManager.saveBitmapFile(BaseApplication.mAppContext, file)
            FileUtil.deleteFile(filePath)
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return path
    }
}
