/*
 * Holds a nullable text and value string pair that can be written to an Android Parcel and rebuilt
 * from one.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class SmartModeModel(
    var text: String?,
    var value: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString gives null back, so either field can come out of
        // the round trip as null.
        out.writeString(text)
        out.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SmartModeModel> {
        override fun createFromParcel(parcel: Parcel): SmartModeModel {
            return SmartModeModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SmartModeModel?> {
            return arrayOfNulls(size)
        }
    }
}
