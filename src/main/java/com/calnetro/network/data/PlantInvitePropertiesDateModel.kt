/*
 * Holds one timestamped numeric value and parcels it. Each nullable primitive is encoded as an int
 * flag (0 absent, 1 present), followed by the value only when present.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class PlantInvitePropertiesDateModel(
    var value: Double?,//属性值
    var time: Long?,//属性变化时间戳
) : Parcelable {
    /**
     * With value null and time 5, this writes int 0, int 1, long 5. A null field adds no payload,
     * so readers must consume the flag before reading any value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        val time = this.time
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlantInvitePropertiesDateModel> {
        /**
         * Arguments are evaluated left to right, so the double's flag and value are read before
         * the time's flag.
         */
        override fun createFromParcel(parcel: Parcel): PlantInvitePropertiesDateModel {
            return PlantInvitePropertiesDateModel(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<PlantInvitePropertiesDateModel?> {
            return arrayOfNulls(size)
        }
    }

}
