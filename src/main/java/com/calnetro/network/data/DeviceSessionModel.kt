/*
 * Holds one device session record as a Parcelable, so Android components can pass it in a Bundle;
 * every field is nullable and mutable.
 */
package com.calnetro.network.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parcelize plugin generates the parcel code from the constructor properties, in their order.
 */
@Parcelize
data class DeviceSessionModel(
    var countryCode: String?,
    var deviceId: Long?,
    var failReason: Int?,
    var id: String?,//唯一ID
    var memberId: String?,//用户ID
    var memberName: String?,//用户昵称
    var networkingType: Int?,//设备配网的模式
    var productId: String?,
    var productName: String?,
    var status: Int?,
    var tenantId: String?,//租户ID
    var tenantName: String?,//租户昵称
) : Parcelable
