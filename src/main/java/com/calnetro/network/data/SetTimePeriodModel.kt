/*
 * Holds the five integer settings of one time period and makes them an Android Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class SetTimePeriodModel(
    var periodEnable: Int = 1,
    var periodTimeStart: Int = 0,
    var periodTimeEnd: Int = 0,
    var periodTimeRate: Int = 0,
    var periodTimeStopSoc: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel stores values without names, so this write order must match the constructor
        // argument order that createFromParcel reads back.
        out.writeInt(periodEnable)
        out.writeInt(periodTimeStart)
        out.writeInt(periodTimeEnd)
        out.writeInt(periodTimeRate)
        out.writeInt(periodTimeStopSoc)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SetTimePeriodModel> {
        override fun createFromParcel(parcel: Parcel): SetTimePeriodModel {
            return SetTimePeriodModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SetTimePeriodModel?> {
            return arrayOfNulls(size)
        }
    }
}
