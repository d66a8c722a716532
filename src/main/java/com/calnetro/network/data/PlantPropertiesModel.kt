/*
 * Describes one identified property value with its change time. It parcels the fields in the order
 * value, identifier, timestamp, with both numeric fields flag-prefixed and the string written
 * directly.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class PlantPropertiesModel(
    var value: Double?,//属性值
    var identifier: String?,//属性id
    var timestamp: Long?,//属性变化时间戳
) : Parcelable {

    /**
     * The order must mirror createFromParcel. The identifier needs no flag because writeString
     * already encodes null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        parcel.writeString(identifier)
        val timestamp = this.timestamp
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlantPropertiesModel> {
        override fun createFromParcel(parcel: Parcel): PlantPropertiesModel {
            // Left-to-right evaluation lets each readInt consume the flag written before its
            // field. For example, value 3.5, identifier null and timestamp null read as flag 1,
            // double 3.5, a null string, then flag 0.
            return PlantPropertiesModel(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PlantPropertiesModel?> {
            return arrayOfNulls(size)
        }
    }

}
