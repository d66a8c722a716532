/*
 * Carries the command that a reply answers plus an optional status code, and converts them to and
 * from an Android Parcel.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class CommonBleResp(
    /**
     * 对应的请求cmd
     */
    var respCmd: String?,
    var status: Int?
) : Parcelable {
    // status is written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(respCmd)
        // With status 5 this writes 1 then 5; with null it writes only 0, so the reading
        // constructor pulls a second int only when the flag is nonzero.
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonBleResp> {
        override fun createFromParcel(parcel: Parcel): CommonBleResp {
            return CommonBleResp(parcel)
        }

        override fun newArray(size: Int): Array<CommonBleResp?> {
            return arrayOfNulls(size)
        }
    }

}
