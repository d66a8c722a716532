/*
 * Wraps one Int result so it can pass through a Parcel. Its parcel form is that single int and
 * nothing else.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class RcCfgResp (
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
        val CREATOR: Parcelable.Creator<RcCfgResp> =
            object : Parcelable.Creator<RcCfgResp> {

                // Reads back the one int that writeToParcel wrote, so both sides must keep exactly
                // one field.
                override fun createFromParcel(source: Parcel): RcCfgResp {
                    return RcCfgResp(source.readInt())
                }

                override fun newArray(size: Int): Array<RcCfgResp?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
