/*
 * Parcelable pair of mac and sn strings, written and read back in that fixed order; either may be
 * null.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class ScanBleDeviceModel(
    var mac: String?,
    var sn: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanBleDeviceModel> = object : Parcelable.Creator<ScanBleDeviceModel> {
            override fun createFromParcel(source: Parcel): ScanBleDeviceModel = ScanBleDeviceModel(
                source.readString(),
                source.readString()
            )

            // newArray only allocates the array, and every entry starts as null.
            override fun newArray(size: Int): Array<ScanBleDeviceModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mac)
        dest.writeString(sn)
    }
}
