/*
 * Reports the device's current UTC offset in seconds, daylight saving included, e.g. 28800 for
 * UTC+8.
 */
package com.calnetro.energy.utils

import java.util.TimeZone

object TimeZoneUtil {
    fun getTimeZone():Int{
        //获取本地时区
        val zone = TimeZone.getDefault()
        return zone.getOffset(System.currentTimeMillis()) / 1000
    }
}
