/*
 * Carries one device-share record as nine nullable strings and flattens it into an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so both lists must change together or every later field lands in the
 * wrong property. A null field survives the round trip because Parcel writes and reads a null
 * string as null.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceShareModel(
    var clientId:String?,

    var createTime:String?,

    var createBy:String?,

    var deviceId:String?,

    var grantedType:String?,

    var id:String?,

    var status:String?,

    var updateTime:String?,

    var username:String?
): Parcelable {
    /**
     * No file descriptors or other special objects are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(this.clientId)
            it.writeString(this.createTime)
            it.writeString(this.createBy)
            it.writeString(this.deviceId)
            it.writeString(this.grantedType)
            it.writeString(this.id)
            it.writeString(this.status)
            it.writeString(this.updateTime)
            it.writeString(this.username)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceShareModel> {
        override fun createFromParcel(parcel: Parcel): DeviceShareModel {
            return DeviceShareModel(
                parcel.readString(),  // clientId
                parcel.readString(),  // createTime
                parcel.readString(),  // createBy
                parcel.readString(),  // deviceId
                parcel.readString(),  // grantedType
                parcel.readString(),  // id
                parcel.readString(),  // status
                parcel.readString(),  // updateTime
                parcel.readString()   // username
            )
        }

        /**
         * The framework calls this to size arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<DeviceShareModel?> {
            return arrayOfNulls(size)
        }
    }
}
