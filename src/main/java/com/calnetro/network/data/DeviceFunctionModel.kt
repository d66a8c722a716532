/*
 * Holds a named function and its list of property specs, and writes them to a Parcel in the order
 * the Parcel constructor reads them back. That order is the identifier, the name, a 0/1 presence
 * marker, and then, when the list is present, the spec count followed by each spec written by
 * DevicePropertyModel.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceFunctionModel(
    var identifier:String?,
    var name: String?,
    var specs: List<DevicePropertyModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<DevicePropertyModel>().apply {
            repeat(parcel.readInt()) {
                add(DevicePropertyModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(name)
        if (specs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specs?.size ?: 0)
            specs?.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceFunctionModel> {
        override fun createFromParcel(parcel: Parcel): DeviceFunctionModel {
            return DeviceFunctionModel(parcel)
        }

        override fun newArray(size: Int): Array<DeviceFunctionModel?> {
            return arrayOfNulls(size)
        }
    }
}
