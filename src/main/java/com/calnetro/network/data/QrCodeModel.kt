/*
 * Parcelable holder for three strings s, p and i, written and read back in that order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class QrCodeModel(
    var s: String?,
    var p: String?,
    var i: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeModel> = object : Parcelable.Creator<QrCodeModel> {
            // The !! assumes i was written non-null. That holds for parcels from writeToParcel,
            // since i is a non-null String; a parcel with null in that slot throws here.
            override fun createFromParcel(source: Parcel): QrCodeModel = QrCodeModel(
                source.readString(),
                source.readString(),
                source.readString()!!
        )

        override fun newArray(size: Int): Array<QrCodeModel?> = arrayOfNulls(size)
    }
}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(s)
        dest.writeString(p)
        dest.writeString(i)
    }

}
