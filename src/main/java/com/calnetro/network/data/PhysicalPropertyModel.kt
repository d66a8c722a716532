/*
 * Carries two optional doubles and an optional timestamp and copies them through an Android
 * Parcel. Each field is written as a 0 or 1 flag, with the value following only when the flag is
 * 1. createFromParcel reads flags and values back in the same order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class PhysicalPropertyModel(
    var shadow: Double?,
    var value: Double?,
    var timestamp: Long?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, shadow = 2.5 writes 1 then 2.5, while null writes just 0.
        if (shadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(shadow!!)
        }
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value!!)
        }
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp!!)
        }
    }

    class Creator : Parcelable.Creator<PhysicalPropertyModel> {
        /**
         * Each readInt consumes a flag, and a value is read only after a nonzero flag, matching
         * the writes.
         */
        override fun createFromParcel(parcel: Parcel): PhysicalPropertyModel = PhysicalPropertyModel(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<PhysicalPropertyModel?> = arrayOfNulls(size)
    }

    // Named CREATOR so PlantDeviceTopMapModel can call PhysicalPropertyModel.createFromParcel.
    companion object CREATOR : Parcelable.Creator<PhysicalPropertyModel> by Creator()
}
