/*
 * Writes a fixed message about a failed repeated device detail request to Logcat and
 * WriterLogUtil.
 */
package com.calnetro.energy.compdevicesetting.details

import android.util.Log
import com.calnetro.energy.utils.WriterLogUtil

internal suspend fun logGetDeviceDetailError(e:Throwable){
    val mesg = "请求设备详情失败，在请求一次 再次也请求失败了，不在进行请求"
    Log.e("liu",mesg)
    WriterLogUtil.log(mesg)
}
