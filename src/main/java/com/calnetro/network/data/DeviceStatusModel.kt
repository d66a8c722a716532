/*
 * Packs a device id and a status code into a Parcel so that a null value stays distinct from a
 * real zero.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceStatusModel(
    var deviceId:Long?,

    var status:Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            // Each nullable number is preceded by an int flag: 0 means null and nothing follows, 1
            // means the value follows. For example, status 3 writes 1 then 3, and a null status
            // writes only 0.
            it.writeInt(if (deviceId == null) 0 else 1)
            deviceId?.let { deviceId -> it.writeLong(deviceId) }

            it.writeInt(if (status == null) 0 else 1)
            status?.let { status -> it.writeInt(status) }
        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceStatusModel> {
        override fun createFromParcel(parcel: Parcel): DeviceStatusModel {
            return DeviceStatusModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeviceStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
