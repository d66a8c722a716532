/*
 * Parcels a wake-up message id and an optional status, writing the string first and the flagged
 * status after it, which is the order createFromParcel reads.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceWakeUpModel(
    var msgId:String?,

    var status:Int?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let { parcel ->

            parcel.writeString(msgId)
            // A null status writes flag 0 and no value, and any other status writes flag 1 then
            // the value, so a status of 0 is not mistaken for null.
            parcel.writeInt(if (status == null) 0 else 1)
            status?.let { status -> parcel.writeInt(status) }

        }
    }

    companion object CREATOR : Parcelable.Creator<DeviceWakeUpModel> {
        override fun createFromParcel(parcel: Parcel): DeviceWakeUpModel {
            return DeviceWakeUpModel(
                parcel.readString(),  // msgId
                if (parcel.readInt() == 0) null else parcel.readInt()//status
            )
        }

        override fun newArray(size: Int): Array<DeviceWakeUpModel?> {
            return arrayOfNulls(size)
        }
    }
}
