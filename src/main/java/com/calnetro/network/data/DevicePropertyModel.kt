/*
 * Carries a device property's string descriptors plus untyped value and shadow fields through an
 * Android Parcel, in a fixed field order shared by writeToParcel and the Parcel constructor.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备属性
 */
data class DevicePropertyModel(
    var datatype: String?,
    var identifier: String?,
    var name: String?,
    var readWriteType: String?,
    var value: Any?,
    var shadow: Any?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(DevicePropertyModel::class.java.classLoader),
        parcel.readValue(DevicePropertyModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(datatype)
        parcel.writeString(identifier)
        parcel.writeString(name)
        parcel.writeString(readWriteType)
        // writeValue throws at runtime if value holds a type Parcel cannot marshal.
        parcel.writeValue(value)
        parcel.writeValue(shadow)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DevicePropertyModel> {
        override fun createFromParcel(parcel: Parcel): DevicePropertyModel {
            return DevicePropertyModel(parcel)
        }

        override fun newArray(size: Int): Array<DevicePropertyModel?> {
            return arrayOfNulls(size)
        }
    }
}
