/*
 * Parcels a count string and a nullable list of long ids. The list is written as a flag, its size,
 * then raw longs, and the constructor that CREATOR calls reads them back in that order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MqttDataModel(
    var count: String?,
    var deviceIds: List<Long>?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else ArrayList<Long>().apply {
            // Example: [7, 9] is written as 1, 2, 7, 9; an empty list writes 1, 0 and comes back
            // empty, not null.
            source.readInt().also { repeat(it) { add(source.readLong()) } }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(count)
        if (deviceIds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(deviceIds!!.size)
            deviceIds!!.forEach { writeLong(it) }
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MqttDataModel> = object : Parcelable.Creator<MqttDataModel> {
            override fun createFromParcel(source: Parcel): MqttDataModel = MqttDataModel(source)
            override fun newArray(size: Int): Array<MqttDataModel?> = arrayOfNulls(size)
        }
    }
}
