/*
 * Holds a location entry and lets Android pass it between components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel are a matched pair: deviceCount goes first as a
 * presence flag plus value, then the four strings in declaration order, so a field change must be
 * made on both sides in the same slot.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备-位置
 * */
data class DeviceLocationModel(
    var deviceCount: Int?,
    var familyId: String?,
    var id: String?,
    var locationName: String?,
    var memberId: String?,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel ints have no null, so a flag comes first: null writes only 0, while 5 writes 1
        // then 5.
        if (deviceCount == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(deviceCount!!);
        }
        parcel.writeString(familyId)
        parcel.writeString(id)
        parcel.writeString(locationName)
        parcel.writeString(memberId)
    }

    companion object CREATOR : Parcelable.Creator<DeviceLocationModel> {


        override fun createFromParcel(parcel: Parcel): DeviceLocationModel {
            return DeviceLocationModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
