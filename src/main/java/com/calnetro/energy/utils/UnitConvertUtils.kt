/*
 * Formats numeric readings as display strings, optionally followed by a unit label read from app
 * string resources, and returns the no-data string for null input. The public DecimalFormat
 * helpers truncate toward zero and drop trailing zeros. The private two-argument formatNumber
 * rounds and keeps a fixed number of decimals. The convertXUnit methods chain these: some first
 * pick a scale by the value's magnitude, then format it, then append the matching label after a
 * space.
 */
package com.calnetro.energy.utils

import com.calnetro.energy.BaseApplication
import com.calnetro.energy.basicFrame.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

object UnitConvertUtils {
    /**
     * 格式化数字
     */
    fun formatNumber(number: Double): String {
        // Each call builds its own DecimalFormat, so no formatter state is shared between callers;
        // it uses the default locale's symbols.
        val format = DecimalFormat("#.###")
        // DOWN truncates toward zero instead of rounding, e.g. 1.23456 gives "1.234", -1.2349
        // gives "-1.234", and 2.0 gives "2".
        format.roundingMode = RoundingMode.DOWN
        return format.format(number)
    }

    /**
     * Same as formatNumber but keeps up to four decimals, e.g. 0.123456 gives "0.1234".
     */
    fun formatNumber4(number: Double): String {
        val format = DecimalFormat("#.####")
        format.roundingMode = RoundingMode.DOWN
        return format.format(number)
    }

    /**
     * 格式化数字
     */
    fun formatCapNumber(number: Double): String {
        // Truncates to at most six decimals; formatVarNumber below behaves the same.
        val format = DecimalFormat("#.######")
        format.roundingMode = RoundingMode.DOWN
        return format.format(number)
    }

    /**
     * Unlike the DecimalFormat helpers, this rounds and keeps trailing zeros, and Locale.US fixes
     * the decimal point as "." on every device, e.g. 123.4 with 2 places gives "123.40".
     */
    private fun formatNumber(number: Double, decimalPlaces: Int): String {
        // 使用String.format()方法，指定保留的小数位数，并且转换为字符串输出
        return String.format(Locale.US, "%." + decimalPlaces + "f", number)
    }

    /**
     * The integer is scaled by multi before formatting, e.g. 1234 with the defaults gives 123.4
     * and then "123.4"; null gives the no-data string.
     */
    fun keepDecimalUnit(data: Int?, multi: Double = 0.1, digit: Int = 1): String {
        if (data != null) {
            val num = data.toDouble() * multi
            return formatNumber(num, digit)
        }
        return BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * Formats the value without scaling, rounding to digit decimals.
     */
    fun keepDecimalUnit(data: Double?, digit: Int = 1): String {
        if (data != null) {
            return formatNumber(data, digit)
        }
        return BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 格式化数字
     */
    fun formatVarNumber(number: Double): String {
        val format = DecimalFormat("#.######")
        format.roundingMode = RoundingMode.DOWN
        return format.format(number)
    }

    /**
     * 格式化数字
     */
    fun formatNumberByDown(number: Double): String {
        // Truncates to at most two decimals, e.g. 15.678 gives "15.67".
        val format = DecimalFormat("#.##")
        format.roundingMode = RoundingMode.DOWN
        return format.format(number)
    }

    /**
     * 转换瓦单位
     */
    fun convertWUnit(data: Double?): String {
        // Scale is chosen by absolute value, so negative values get the same unit as positive
        // ones: at least 1,000,000 is divided by a million and keeps three decimals, at least 1000
        // is divided by a thousand and keeps two, otherwise it stays unscaled with three. E.g.
        // 2,345,678 gives "2.345" with the mw label, and 15,678 gives "15.67" with the kw label.
        return if (data != null && (data >= 1000000 || data <= -1000000)) {
            val num = data * 0.001 * 0.001
            val convertData = formatNumber(num)
            "$convertData ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_mw)}"
        } else if (data != null && (data >= 1000 || data <= -1000)) {
            val num = data * 0.001
            val convertData = formatNumberByDown(num)
            "$convertData ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_kw)}"
        } else {
            if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_w)}"
            else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
        }
    }

    /**
     * 转换var单位
     */
    fun convertVarUnit(data: Double?): String {
        // Only one scale step exists here, so even very large values stay in the kvar label, with
        // up to six decimals; e.g. 2500 gives "2.5" with the kvar label.
        return if (data != null && (data >= 1000 || data <= -1000)) {
            val num = data * 0.001
            val convertData = formatVarNumber(num)
            "$convertData ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_kvar)}"
        } else {
            if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_var)}"
            else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
        }
    }

    /**
     * 转换kwh单位
     */
    fun convertKWHUnit(data: Double?): String {
        // Same thresholds and decimal rules as convertWUnit, with the gwh, mwh and kwh labels;
        // e.g. 12,500 gives "12.5" with the mwh label.
        return if (data != null && (data >= 1000000 || data <= -1000000)) {
            val num = data * 0.001 * 0.001
            val convertData = formatNumber(num)
            "$convertData ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_gwh)}"
        } else if (data != null && (data >= 1000 || data <= -1000)) {
            val num = data * 0.001
            val convertData = formatNumberByDown(num)
            "$convertData ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_mwh)}"
        } else {
            if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_kwh)}"
            else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
        }
    }

    /**
     * 转换a单位
     */
    fun convertAUnit(data: Double?): String {
        return if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_a)}"
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 转换a单位 小数点4位
     */
    fun convertAUnit4(data: Double?): String {
        // Appends no label and keeps up to four decimals.
        return if (data != null) formatNumber4(data)
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 转换no单位
     */
    fun convertNoUnit(data: Double?): String {
        // Formats with up to three decimals and appends no label.
        return if (data != null) formatNumber(data)
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 转换v单位
     */
    fun convertVUnit(data: Double?): String {
        return if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_v)}"
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 转换%单位
     */
    fun convert5Unit(data: Double?): String {
        return if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_5)}"
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 转换℃单位
     */
    fun convertCUnit(data: Double?): String {
        return if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_c)}"
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 转换ko单位
     */
    fun convertKOUnit(data: Double?): String {
        return if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_ko)}"
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

    /**
     * 转换hz单位
     */
    fun convertHZUnit(data: Double?): String {
        return if (data != null) "${formatNumber(data)} ${BaseApplication.mAppContext.getString(R.string.hn_common_unit_hz)}"
        else BaseApplication.mAppContext.getString(R.string.hn_common_unit_no_data)
    }

}
