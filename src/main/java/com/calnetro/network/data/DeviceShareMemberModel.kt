/*
 * Holds one member entry linked to a device as a Parcelable; every field, timestamps included, is
 * a nullable String.
 */
package com.calnetro.network.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parcel layout follows the order of the constructor parameters.
 */
@Parcelize
data class DeviceShareMemberModel(
    var avatarUrl: String?,
    var clientId: String?,
    var createTime: String?,
    var deviceId: String?,
    var grantedType: String?,
    var id: String?,
    var memberId: String?,
    var nickName: String?,
    var status: String?,
    var updateTime: String?,
    var username: String?,
) : Parcelable
