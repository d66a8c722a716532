/*
 * Packs a device function message into a Parcel and rebuilds it: id, time, method, bizType and an
 * optional MqttDeviceFuncDataModel. The four strings go first in declaration order, then a 0/1
 * flag and, when the flag is 1, the nested data's own fields. The parcel therefore nests three
 * levels deep, down to MqttDeviceFuncSubDataModel.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备功能数据
 */
data class MqttDeviceFuncModel(
    var id: String?,
    var time: String?,
    var method: String?,
    var bizType: String?,
    var data: MqttDeviceFuncDataModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(time)
        parcel.writeString(method)
        parcel.writeString(bizType)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttDeviceFuncModel> {
        override fun createFromParcel(parcel: Parcel): MqttDeviceFuncModel {
            // Arguments are positional, so the reads must match the write order in writeToParcel
            // exactly; swapping two writes would swap those fields without any error.
            return MqttDeviceFuncModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MqttDeviceFuncDataModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MqttDeviceFuncModel?> {
            return arrayOfNulls(size)
        }
    }

}
