/*
 * Wraps a single nullable inverter id so it can be passed between Android components as a
 * Parcelable. The id is the only value written and read.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 逆变器
 */
data class InverterModel(
    var id: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild the model from the one string that was written.
     */
    companion object CREATOR : Parcelable.Creator<InverterModel> {
        override fun createFromParcel(parcel: Parcel): InverterModel {
            return InverterModel(parcel)
        }

        override fun newArray(size: Int): Array<InverterModel?> {
            return arrayOfNulls(size)
        }
    }
}
