/*
 * Holds a Wi-Fi SSID and password and converts them to and from an Android Parcel, writing ssid
 * before pwd.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class GetWifiResp(var ssid: String, var pwd: String) : Parcelable {
    /**
     * Reads ssid then pwd in the order they were written; a null string in the parcel throws at
     * the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(pwd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetWifiResp> {
        override fun createFromParcel(parcel: Parcel): GetWifiResp {
            return GetWifiResp(parcel)
        }

        override fun newArray(size: Int): Array<GetWifiResp?> {
            return arrayOfNulls(size)
        }
    }

}
