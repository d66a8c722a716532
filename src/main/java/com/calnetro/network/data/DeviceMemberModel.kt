/*
 * Holds one member's link to a device, including whether they own it, and flattens it to and from
 * a Parcel. writeToParcel writes six strings, the owner flag, then three strings; createFromParcel
 * reads them back in the same order, relying on Kotlin evaluating constructor arguments left to
 * right.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备-成员信息
 * */
data class DeviceMemberModel(
    var avatarUrl: String?,
    var createTime: String?,
    var deviceId: String?,
    var grantedType: String?,
    var memberId: String?,
    var nickName: String?,
    var owner: Boolean?,
    var remark: String?,
    var updateTime: String?,
    var username: String?,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        parcel.writeString(createTime)
        parcel.writeString(deviceId)
        parcel.writeString(grantedType)
        parcel.writeString(memberId)
        parcel.writeString(nickName)
        // owner becomes one or two ints: null writes 0, true writes 1 then 1, false writes 1 then
        // 0.
        if (owner == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (owner!!) 1 else 0);
        }
        parcel.writeString(remark)
        parcel.writeString(updateTime)
        parcel.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<DeviceMemberModel> {


        /**
         * A first int of 0 yields a null owner; otherwise the second int decides it, and any
         * nonzero value reads as true.
         */
        override fun createFromParcel(parcel: Parcel): DeviceMemberModel {
            return DeviceMemberModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
