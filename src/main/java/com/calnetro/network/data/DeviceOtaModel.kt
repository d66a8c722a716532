/*
 * Holds an OTA upgrade id with an optional expiration and parcels them as a presence flag, then
 * the expiration if present, then upgradeId; createFromParcel must read in that same order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备-ota升级
 * */
data class DeviceOtaModel(
    var expiration: Int?,
    var upgradeId: String?,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null expiration writes a single 0, so the reader skips the value read.
        if (expiration == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(expiration!!);
        }
        parcel.writeString(upgradeId)
    }

    companion object CREATOR : Parcelable.Creator<DeviceOtaModel> {


        override fun createFromParcel(parcel: Parcel): DeviceOtaModel {
            return DeviceOtaModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceOtaModel?> {
            return arrayOfNulls(size)
        }
    }
}
