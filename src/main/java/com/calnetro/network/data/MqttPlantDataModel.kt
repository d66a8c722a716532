/*
 * Holds a count string and an optional list of plant ids, and writes them to a Parcel and rebuilds
 * them from one. The list is encoded as a presence flag, then its size, then that many longs.
 * createFromParcel must read them in that same order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MqttPlantDataModel(
    var count: String?,
    var plantIds: List<Long>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(count)
        // A null list writes only the flag 0. An empty list writes 1 then size 0, so the two stay
        // distinct when read back. For example, [7, 9] writes 1, 2, 7L, 9L.
        if (plantIds == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(plantIds!!.size)
            plantIds!!.forEach {
                parcel.writeLong(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttPlantDataModel> {
        override fun createFromParcel(parcel: Parcel): MqttPlantDataModel {
            return MqttPlantDataModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val pId = arrayListOf<Long>()
                    // The size read here drives the loop, so a size of 0 yields an empty ArrayList
                    // rather than null.
                    parcel.readInt().apply {
                        (0 until this).forEach { _ ->
                            pId.add(parcel.readLong())
                        }
                    }
                    pId
                }
            )
        }

        override fun newArray(size: Int): Array<MqttPlantDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
