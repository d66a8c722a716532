/*
 * Packs a single Int result into a Parcel and unpacks it again. The parcel holds only that int,
 * written by writeToParcel and read by CREATOR.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class SetWifiResp (
    var result: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(result)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SetWifiResp> =
            object : Parcelable.Creator<SetWifiResp> {

                // Consumes exactly one int, matching the single writeInt in writeToParcel; adding
                // fields requires matching order on both sides.
                override fun createFromParcel(source: Parcel): SetWifiResp {
                    return SetWifiResp(source.readInt())
                }

                override fun newArray(size: Int): Array<SetWifiResp?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
