/*
 * Writes an alarm detail to a Parcel and rebuilds it. Each nullable Int becomes a presence flag
 * plus a value, so null survives the round trip.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of AlertDetailModel.details: the alarm property (identifier, e.g. "AlarmMainCode" or
 * "AlarmSlaveCode") with its code and level. Parcelled inline by AlertDetailModel, so both methods
 * must keep the same field order.
 */
data class FaultDetailModel(
    var identifier: String?,
    var code: Int?,
    var level: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so identifier needs no flag.
        parcel.writeString(identifier)
        // Nullable Int: presence flag (0 = null, 1 = value follows), as in AlertDetailModel.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level!!)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FaultDetailModel> {
        override fun createFromParcel(parcel: Parcel): FaultDetailModel {
            val identifier = parcel.readString()
            // The flag is read before the value. A written 1, 5 gives code 5, while a lone 0 gives
            // null and the next read moves on to level.
            val code = if (parcel.readInt() == 0) null else parcel.readInt()
            val level = if (parcel.readInt() == 0) null else parcel.readInt()
            return FaultDetailModel(identifier, code, level)
        }

        /**
         * Arrays start filled with null for the framework to fill.
         */
        override fun newArray(size: Int): Array<FaultDetailModel?> = arrayOfNulls(size)
    }
}
