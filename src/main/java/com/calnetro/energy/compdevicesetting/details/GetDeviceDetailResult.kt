/*
 * Fetches a device's details and caches them on success, then looks up its gateway's logger
 * detail.
 */
package com.calnetro.energy.compdevicesetting.details

import android.util.Log
import com.calnetro.energy.utils.WriterLogUtil
import com.calnetro.net.data.success

internal suspend fun DeviceDetailsViewModel.getDeviceDetailResult(deviceId: Long) {
    repository.getDeviceDetail(deviceId).apply {
        if (success) {
            Log.e("liu","请求设备详情失败，在请求一次 请求成功了")
            WriterLogUtil.log("请求设备详情失败，在请求一次 请求成功了")
            mInvDeviceDetailModel = data
            // The logger lookup runs only when the cached detail has a gatewayId.
            mInvDeviceDetailModel?.gatewayId?.let { getLoggerDeviceDetail(deviceId, it) }
        }
        // Published on success and on failure alike.
        mGetDeviceDetailMD.value = this
    }
}
