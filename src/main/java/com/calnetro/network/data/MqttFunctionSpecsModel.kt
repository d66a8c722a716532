/*
 * Holds a progress value, a type code and the PtzDirection string, and writes them to an Android
 * Parcel and reads them back.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MqttFunctionSpecsModel(
    var Progress: Int?,
    var Type: Int?,
    var PtzDirection: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a 0/1 presence flag, followed by the value only when it
        // is present. For example, null writes 0, and 5 writes 1 then 5.
        if (Progress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(Progress!!)
        }
        if (Type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(Type!!)
        }
        parcel.writeString(PtzDirection)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttFunctionSpecsModel> {
        override fun createFromParcel(parcel: Parcel): MqttFunctionSpecsModel {
            // Reads must follow the order in writeToParcel exactly: first Progress, then Type,
            // then the string.
            return MqttFunctionSpecsModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MqttFunctionSpecsModel?> {
            return arrayOfNulls(size)
        }
    }

}
