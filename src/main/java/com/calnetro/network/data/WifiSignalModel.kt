/*
 * Holds a Wi-Fi signal reading as two ints and parcels them as shadow, then value.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class WifiSignalModel(
    // 阴影
    var shadow:Int,
    // wifi 信号值
    var value:Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Both fields are non-null ints, so no presence flags are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(shadow)
        writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiSignalModel> = object : Parcelable.Creator<WifiSignalModel> {
            // Reads shadow before value, matching writeToParcel, because argument expressions run
            // left to right.
            override fun createFromParcel(source: Parcel): WifiSignalModel = WifiSignalModel(source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<WifiSignalModel?> = arrayOfNulls(size)
        }
    }
}
