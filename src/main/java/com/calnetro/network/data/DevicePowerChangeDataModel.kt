/*
 * Holds a date string and a nullable electricity value and moves them through an Android Parcel;
 * the constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备电量变化
 */
data class DevicePowerChangeDataModel(
    var date: String?,
    var electricity: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )


    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(date)
        // A null value writes only flag 0, while 80 writes 1 then 80, so the reader consumes a
        // second int only after a nonzero flag.
        if (electricity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(electricity ?: 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DevicePowerChangeDataModel> {
        override fun createFromParcel(parcel: Parcel): DevicePowerChangeDataModel {
            return DevicePowerChangeDataModel(parcel)
        }

        override fun newArray(size: Int): Array<DevicePowerChangeDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
