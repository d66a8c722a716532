/*
 * Holds a device id, a family id and a body string, and moves them through an Android Parcel as
 * three strings.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class UnShareHomeOrDeviceModel(
    var deviceId: String?,
    var familyId: String?,
    var body: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UnShareHomeOrDeviceModel> {
        override fun createFromParcel(parcel: Parcel): UnShareHomeOrDeviceModel {
            // The three strings are read in the order writeToParcel writes them. Changing either
            // order would put deviceId into familyId.
            return UnShareHomeOrDeviceModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UnShareHomeOrDeviceModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(familyId)
        out.writeString(body)
    }
}
