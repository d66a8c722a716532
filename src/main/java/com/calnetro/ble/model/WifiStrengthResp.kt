/*
 * Sends one Int result across a Parcel as a single int. createFromParcel reverses writeToParcel,
 * so any new field needs matching write and read steps.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class WifiStrengthResp (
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
        val CREATOR: Parcelable.Creator<WifiStrengthResp> =
            object : Parcelable.Creator<WifiStrengthResp> {

                // Takes exactly one int from the parcel, mirroring writeToParcel; extra or
                // reordered reads would shift every value after it.
                override fun createFromParcel(source: Parcel): WifiStrengthResp {
                    return WifiStrengthResp(source.readInt())
                }

                override fun newArray(size: Int): Array<WifiStrengthResp?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
