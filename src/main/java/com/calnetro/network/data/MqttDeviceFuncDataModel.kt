/*
 * Carries an identifier and an optional nested MqttDeviceFuncSubDataModel across a Parcel. It
 * writes the identifier, then a presence flag, then the nested fields, and reads them back in that
 * same order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备功能参数数据
 */
data class MqttDeviceFuncDataModel(
    var identifier: String?,
    var map: MqttDeviceFuncSubDataModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        // A null map writes only the int 0, so the reader sees 0, sets map to null and reads no
        // nested strings.
        if (map == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            map!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttDeviceFuncDataModel> {
        override fun createFromParcel(parcel: Parcel): MqttDeviceFuncDataModel {
            return MqttDeviceFuncDataModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MqttDeviceFuncSubDataModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MqttDeviceFuncDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
