/*
 * Builds locale-ordered date patterns and swaps the Chinese 上午/下午 markers with AM/PM. For a date
 * skeleton it takes the device's best pattern, keeps only the year, month and day fields, and
 * joins them with "/". Each pattern getter recomputes on every call, so it follows locale changes,
 * and the properties only forward to those getters.
 */
package com.calnetro.energy.utils

import android.os.LocaleList
import android.text.format.DateFormat
import java.util.Locale

object DateFormatUtils {
    fun getYMDFormatStr(): String {
        return extractDateField("yyyyMMdd").replaceExcessiveMs() // 示例格式：yyyyMMdd
    }

    /**
     * Property forms of the patterns above, for callers that read them as values.
     */
    @get:JvmName("YMDFormatStr")
    val YMDFormatStr: String get() = getYMDFormatStr()

    /**
     * Without the explicit getter names, these properties would compile to getYMDFormatStr and
     * getYMFormatStr and clash with the functions that have the same JVM signature.
     */
    @get:JvmName("yMDFormatStr")
    val yMDFormatStr: String get() = getYMDFormatStr()

    @get:JvmName("YMFormatStr")
    val YMFormatStr: String get() = getYMFormatStr()

    fun getYMFormatStr(): String {
        return extractDateField("yyyyMM").replaceExcessiveMs() // 示例格式：yyyyMM
    }

    fun getMDFormatStr(): String {
        return extractDateField("MMdd").replaceExcessiveMs() // 示例格式：MMdd
    }

    private fun isChineseLocale(): Boolean {
        val country = Locale.getDefault().country
        return country == "CN" || country == "HK" || country == "MO" || country == "TW"
    }

    /**
     * Replaces 上午 and 下午 only when the default locale's country is CN, HK, MO or TW; other text
     * passes through unchanged.
     */
    fun convertToAMPM(timeString: String): String {
        return if (isChineseLocale()) {
            timeString.replace("上午", "AM")
                .replace("下午", "PM")
        } else {
            timeString
        }
    }

    fun noConvertToAMPM(timeString: String): String {
        return if (isChineseLocale()) {
            timeString.replace("AM", "上午")
                .replace("PM", "下午")
        } else {
            timeString // 如果非中文地区，直接返回原始字符串
        }
    }

    /**
     * Replaces regardless of locale when hasAMPM is true. A one-argument call resolves to the
     * overload above, since Kotlin prefers the candidate that needs no default value.
     */
    fun noConvertToAMPM(timeString: String, hasAMPM: Boolean = false): String {
        return if (hasAMPM) {
            timeString.replace("AM", "上午")
                .replace("PM", "下午")
        } else {
            timeString // 不进行替换，直接返回原始字符串
        }
    }

    /**
     * Reads language and country from the first preferred locale, with fallbacks, so the field
     * order follows the user's setting.
     */
    private fun extractDateField(skeleton: String): String {
        // 获取用户系统的语言和地区信息
        val language = LocaleList.getDefault().get(0)?.language
            ?: Locale.getDefault().language
        val country = LocaleList.getDefault().get(0)?.country
            ?: ""

        // 使用 Android 提供的工具类获取最佳的日期格式
        val pattern = DateFormat.getBestDateTimePattern(Locale(language, country), skeleton)

        // 解析 pattern 格式，提取字段顺序并以 "/" 连接
        val regex = Regex("[yMdL]+")
        // Each run of y, M, d or L becomes one field, and separators, weekday letters and other
        // text are dropped, so a pattern "MMM d, y" yields "MMM/d/y".
        val matchResult = regex.findAll(pattern) // 使用 pattern 而不是原始格式
        val fieldOrder = matchResult.joinToString("/") { it.value }

        return fieldOrder
    }

    /**
     * Shortens text-month runs such as MMM or MMMM to MM, so "MMM/d/y" becomes "MM/d/y"; runs of L
     * are left as they are.
     */
    private fun String.replaceExcessiveMs(): String {
        return this.replace(Regex("M{3,}"), "MM")
    }
}
