/*
 * Event payload for a device upgrade: step is a string compared against these constants, negative
 * ones for failures such as timeout or low battery, "100" for completion.
 */
package com.cymetro.smarthome.eventbus

 class EbDeviceOtaUpgrade {

    var deviceId: String? = null
    var step: String? = null


    companion object{
        const val TIME_OUT = "-5"//超时
        const val LOW_BATTERY = "-6"
        const val BURN_WRITE_DELETE = "-4"
        const val CHECK_FAIL = "-3"//校验失败
        const val DOWNLOAD_FAIL = "-2"//下载失败
        const val UPGRADE_FAIL = "-1"//升级失败
        const val UPGRADE_COMPLETE = "100"//升级完成
    }

}
