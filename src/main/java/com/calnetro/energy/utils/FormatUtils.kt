/*
 * Stateless helpers for validating input, ordering version strings, converting bytes to hex, text
 * or readable sizes, and reading app or resource data through a Context. Validators compile their
 * regex on each call and return a plain Boolean. compareVersion builds on compareVersion2, which
 * drops everything up to the last 'v' and compares the dotted parts numerically. When a part is
 * not numeric, it falls back first to the part's digits and then to string order.
 */
package com.calnetro.energy.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.calnetro.base.vlog.ViseLog
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.sign

object FormatUtils {
    private const val CHECK_EMAIL_PATTERN =
        "^(?=.{1,254}$)[^\\s@]{1,64}@(?=.{1,253}$)[^\\s@.]+(\\.[^\\s.@]+)*(\\.[^\\s.@]{2,})+$"

    /**
     * Requires a lowercase letter, an uppercase letter and a digit somewhere, in 8 to 20
     * characters of any kind.
     */
    private const val CHECK_PWD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,20}$"
    private const val CHECK_IPV4_PATTERN =
        "^((25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d\\d?)$"

    private const val CHECK_NICKNAME_PATTERN = "[0-9a-zA-Z_]+"
    fun checkPwdCharacter(passwd: String): Boolean {
        val pattern = Pattern.compile(CHECK_PWD_PATTERN)
        val matcher = pattern.matcher(passwd)
        return matcher.matches()
    }

    fun checkIPV4Legal(ipAddress: String): Boolean {
        val pattern = Pattern.compile(CHECK_IPV4_PATTERN)
        val matcher = pattern.matcher(ipAddress)
        return matcher.matches()
    }

    /**
     * True for 8 to 20 characters that are neither only ASCII letters nor only digits: "abc12345"
     * passes, "abcdefgh" and "12345678" do not.
     */
    fun isAllNumberOrChar(passwd: String): Boolean {
        if (passwd.isEmpty()) {
            return false
        }
        if (passwd.length < 8 || passwd.length > 20) {
            return false
        }
        return (!isChar(passwd) && !isNumeric(passwd))
    }

    private fun isNumeric(str: String): Boolean {
        return str.chars().allMatch { Character.isDigit(it) }
    }

    private fun isChar(strData: String): Boolean {
        return strData.all { it in 'a'..'z' || it in 'A'..'Z' }
    }

    /**
     * Logs the first len bytes as signed decimals, each followed by a comma, so {1, -1} with len 2
     * logs "[1,-1,]"; it logs nothing when data is null, empty or shorter than len.
     */
    fun printBuffer(data: ByteArray?, len: Int) {
        if (data == null || data.isEmpty()) {
            return
        }
        if (data.size < len) {
            return
        }
        val sb = StringBuilder()
        sb.append("[")
        for (i in 0 until len) {
            sb.append(data[i]).append(",")
        }
        sb.append("]")

        ViseLog.i(sb.toString())
    }

    /**
     * Returns the lowercased text after the last 'v', so "V1.0.3" gives "1.0.3"; input without a
     * 'v' comes back lowercased whole, and null or empty input gives "".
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
     * True only when newVersion is strictly greater; equal, smaller, null or empty inputs give
     * false.
     */
    fun compareVersion(newVersion: String?, oldVersion: String?): Boolean {
        var newVersion = newVersion?.lowercase(Locale.getDefault())
        var oldVersion = oldVersion?.lowercase(Locale.getDefault())
        return compareVersion2(newVersion, oldVersion) == 1
    }


    /**
     * 比较版本号的大小
     *
     * @version1V 版本号1
     * @version2V 版本号2
     * @return 0：相等，1：version1V>version2V，-1：version1V<version2V
     */
    @JvmStatic
    fun compareVersion2(version1V: String?, version2V: String?): Int {
        // Yields -1 when either input is null or empty, even when both are.
        if (TextUtils.isEmpty(version1V) || TextUtils.isEmpty(version2V)) return -1


        // 提取 "v" 后面的版本号
        val version1 = version1V!!.lowercase(Locale.getDefault()).substringAfterLast("v")
        val version2 = version2V!!.lowercase(Locale.getDefault()).substringAfterLast("v")

        if (version1 == version2) return 0

        val version1Array = version1.trim().split(".")
        val version2Array = version2.trim().split(".")

        val minSize = minOf(version1Array.size, version2Array.size)
        var diff = 0
        var i = 0

        while (i < minSize) {
            // Compares each part as an integer first, then by its digits alone, so "2a" against
            // "10" compares 2 with 10 and gives -1. A part with no digits at all falls back to
            // lexicographic order.
            diff = try {
                try {
                    version1Array[i].toInt() - version2Array[i].toInt() // 直接比较整数
                } catch (e: NumberFormatException) {
                    // 如果转换失败,可能包含字符，比较保留的数字部分
                    version1Array[i].keepDigital().toInt() - version2Array[i].keepDigital()
                        .toInt() // 比较保留的数字部分
                }
            } catch (e: NumberFormatException) {
                // 如果数字部分仍转换失败，则使用字符串比较
                version1Array[i].compareTo(version2Array[i]) // 按字符串字典顺序比较
            }

            // The first differing part decides, as in "1.2.10" against "1.2.9", where 10 - 9 > 0
            // gives 1.
            if (diff != 0) {
                return if (diff > 0) 1 else -1 // 如果差异不为0，直接返回结果
            }
            i++
        }

        // 版本号相同前面部分，比较后面部分
        if (diff == 0) {
            // Extra trailing parts count only if non-blank and either nonzero or non-numeric:
            // "1.2.0" against "1.2" gives 0, while "1.2.1" or "1.2.beta" gives 1. The else branch
            // also covers equal lengths, where its loop never runs.
            if (version1Array.size > minSize) {
                // 如果 version1 的数组长度大于 version2
                for (j in i until version1Array.size) {
                    try {
                        if (version1Array[j].isNotBlank() && version1Array[j].toInt() > 0) {
                            return 1 // 如果当前版本高于传入，则返回1
                        }
                    } catch (e: NumberFormatException) {
                        // 如果转换失败，则任何不为空的字符都意味着版本1更高
                        return 1
                    }
                }
            } else {
                // 如果 version2 的数组长度大于 version1 数组，继续判断多出的部分
                for (j in i until version2Array.size) {
                    try {
                        if (version2Array[j].isNotBlank() && version2Array[j].toInt() > 0) {
                            return -1 // 如果传入版本高于当前，则返回-1
                        }
                    } catch (e: NumberFormatException) {
                        // 如果转换失败，则任何不为空的字符都意味着版本2更高
                        return -1
                    }
                }
            }
        }

        return 0
    }


    /**
     * Keeps only digit characters, so "rc12" becomes "12". A part without digits becomes "", whose
     * toInt throws and triggers the string fallback.
     */
    private fun String.keepDigital(): String {
        val regex = Regex("\\d")
        return regex.findAll(this).map { it.value }.joinToString("")
    }

    /**
     * Stops at the first zero byte, so a zero-terminated buffer yields only the text before the
     * terminator.
     */
    fun byteToString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            if (b.toInt() == 0) break
            sb.append(b.toInt().toChar()) // 将每个 ASCII 字节转换为字符
        }
        return sb.toString()
    }

    /**
     * Turns spaces and colons into dashes so the label fits in a file name, e.g. "10 12:30"
     * becomes "10-12-30".
     */
    fun parseFileTimeName(timeName: String): String {
        if (TextUtils.isEmpty(timeName)) {
            return ""
        }
        var timeName = timeName
        timeName = timeName.replace(" ", "-").replace(":", "-")
        return timeName
    }

    /**
     * Returns null both for null input and when Base64.decode rejects the text, so callers see the
     * two cases alike.
     */
    fun getFromBASE64(s: String?): ByteArray? {
        if (s == null) return null
        return try {
            Base64.decode(s, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds len random uppercase digits 0 to F, e.g. "3FA0" for len 4; len 0 or below gives "".
     */
    fun randomHexString(len: Int): String? {
        try {
            val buffer = StringBuffer()
            for (i in 0..<len) {
                buffer.append(Integer.toHexString(Random().nextInt(16)))
            }
            return buffer.toString().uppercase(Locale.getDefault())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Uses binary units and prints value/1024 with one decimal: 1536 gives "1.5 KB", and
     * magnitudes under 1024 print as plain bytes, such as "512 B".
     */
    fun humanReadableByteCountBin(bytes: Long): String {
        /* Byte */
        val absB = if (bytes == Long.MIN_VALUE) Long.Companion.MAX_VALUE else abs(bytes)
        if (absB < 1024) {
            return "$bytes B"
        }

        /* Kilobyte */
        var value = absB
        val ci: CharacterIterator = StringCharacterIterator("KMGTPE")
        var i = 40
        // Each pass divides by 1024 with a 10-bit shift and advances the unit letter, leaving
        // value one unit below the printed one; the final /1024.0 supplies that last step.
        while (i >= 0 && absB > (0xfffccccccccccccL shr i)) {
            value = value shr 10
            ci.next()
            i -= 10
        }
        // Restores the sign, so -1536 gives "-1.5 KB". String.format uses the default locale, so
        // the decimal separator may be a comma.
        value *= bytes.sign.toLong()
        return String.format("%.1f %cB", value / 1024.0, ci.current())
    }

    /**
     * Appends each UTF-16 code in hex without padding or separator, so "Aé" gives "41e9".
     */
    fun string2Unicode(string: String): String {
        val unicode = StringBuilder()
        for (c in string.toCharArray()) {
            // 转换为unicode
            unicode.append(Integer.toHexString(c.code))
        }
        return unicode.toString()
    }

    /**
     * Writes two uppercase hex digits per byte, so {0x0A, 0xFF} gives "0AFF"; masking with 0xFF
     * keeps -1 from becoming "ffffffff".
     */
    fun bytes2HexString(b: ByteArray): String? {
        var ret: String? = ""
        for (aB in b) {
            val hex: String = Integer.toHexString(aB.toInt() and 0xFF)
            ret += if (hex.length == 1) {
                "0$hex"
            } else {
                hex
            }
            ret = ret.uppercase()
        }
        return ret
    }

    /**
     * Returns this app's installed versionName, or "--" when the package lookup fails.
     */
    fun getVersionName(context: Context): String {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo?
        var versionCode = "--"
        try {
            packageInfo = packageManager.getPackageInfo(context.applicationContext.packageName, 0)
            versionCode = packageInfo!!.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return versionCode
    }

    /**
     * Accepts any characters as long as there are 1 to 30 of them; null or empty input gives
     * false.
     */
    fun checkSignUserNameCharacter(name: String?): Boolean {
        return if (name.isNullOrEmpty()) {
            false
        } else if (name.length in 0..30) {
            true
        } else {
            false
        }
    }

    fun checkWifiPWDCharacter(pwd: String?): Boolean {
        if (pwd.isNullOrEmpty()) {
            return false
        }
        return pwd.length in 8..32
    }

    fun getMipmapToUri(resId: Int, context: Context): String {
        val r = context.resources
        val uri = Uri
            .parse(
                (ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + r.getResourcePackageName(resId)
                        + "/" + r.getResourceTypeName(resId)) + "/"
                        + r.getResourceEntryName(resId)
            )
        return uri.toString()
    }

    /**
     * Writing the attributes back to the window is what applies the new brightness; per
     * WindowManager.LayoutParams, 0 to 1 sets the level and a negative value follows the system
     * setting.
     */
    @JvmStatic
    fun setWindowBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness
        window.attributes = lp
    }


    fun isEmail(email: String): Boolean {
        return Pattern.compile(CHECK_EMAIL_PATTERN)
            .matcher(email)
            .matches()
    }

    /**
     * 判断邮箱地址长度
     *
     * @return 符合返回: false 不符合：true
     */
    fun isEmailLength(email: String): Boolean {
        // True means too long: a local part over 64 characters, or over 255 characters from the
        // '@' onward, '@' included.
        val s = email.indexOf('@')
        //@前缀
        val emailPrefix = email.substring(0, s)
        //@后缀
        if (emailPrefix.length > 64) {
            return true
        }
        val emailSuffix = email.substring(email.indexOf('@'), email.length)
        if (emailSuffix.length > 255) {
            return true
        }
        return false
    }

    /**
     * Matches one or more ASCII letters, digits or underscores across the whole string; an empty
     * string fails.
     */
    fun isNickname(nickname: String): Boolean {
        val pattern = Pattern.compile(CHECK_NICKNAME_PATTERN)
        val matcher = pattern.matcher(nickname)

        return matcher.matches()
    }
}
