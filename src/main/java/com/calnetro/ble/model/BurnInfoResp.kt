/*
 * Holds the serial number, key, model code and reserved text of an inverter and of a DCU, and
 * flattens them to an Android Parcel through writeToParcel and back through the Parcel constructor
 * that CREATOR calls.
 */
package com.calnetro.ble.model

import android.os.Parcel
import android.os.Parcelable

data class BurnInfoResp(
    /**
     * 逆变器sn
     */
    var invSn: String, /**
     * 逆变器密钥
     */
    var invKey: String, /**
     * 逆变器型号
     */
    var invModelCode: String, /**
     * 逆变器备注
     */
    var invReserved: String,
    /**
     * dcu的sn
     */
    var dcuSn: String, /**
     * dcu的密钥
     */
    var dcuKey: String,
    /**
     * dcu型号
     */
    var dcuModelCode: String,
    /**
     * dcu的备注
     */
    var dcuReserved: String
) : Parcelable {
    /**
     * Reads the eight strings in the exact order writeToParcel wrote them; any reordering swaps
     * fields, and a null string throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invSn)
        parcel.writeString(invKey)
        parcel.writeString(invModelCode)
        parcel.writeString(invReserved)
        parcel.writeString(dcuSn)
        parcel.writeString(dcuKey)
        parcel.writeString(dcuModelCode)
        parcel.writeString(dcuReserved)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcel framework can rebuild instances and arrays of this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<BurnInfoResp> {
        override fun createFromParcel(parcel: Parcel): BurnInfoResp {
            return BurnInfoResp(parcel)
        }

        override fun newArray(size: Int): Array<BurnInfoResp?> {
            return arrayOfNulls(size)
        }
    }
}
