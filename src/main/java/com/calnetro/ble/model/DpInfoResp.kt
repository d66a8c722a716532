/*
 * Wraps an optional unit string and converts it to and from an Android Parcel through
 * writeToParcel and the Parcel constructor.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class DpInfoResp(var unit: String?) : Parcelable {
    /**
     * Reads back the single string, which may be null since unit is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DpInfoResp> {
        override fun createFromParcel(parcel: Parcel): DpInfoResp {
            return DpInfoResp(parcel)
        }

        override fun newArray(size: Int): Array<DpInfoResp?> {
            return arrayOfNulls(size)
        }
    }

}
