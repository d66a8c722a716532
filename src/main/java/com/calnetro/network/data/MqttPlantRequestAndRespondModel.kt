/*
 * Models a request or response message with an id, timestamp, method name, nested plant data and
 * result code, and parcels it field by field. Each nullable non-string field is preceded by a 0/1
 * presence flag. The nested MqttPlantDataModel is written inline through its own writeToParcel.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MqttPlantRequestAndRespondModel(
    var id: String?,
    var time: Long?,
    var method: String?,
    var data: MqttPlantDataModel?,
    var code: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (time == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(time!!)
        }
        parcel.writeString(method)
        if (data == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested body follows flag 1 directly, so the reader must hand the same parcel to
            // MqttPlantDataModel.CREATOR at exactly this point, before it reads code.
            data?.writeToParcel(parcel, flags)
        }
        if (code == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(code!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttPlantRequestAndRespondModel> {
        override fun createFromParcel(parcel: Parcel): MqttPlantRequestAndRespondModel {
            // Fields are read in write order. A null time consumes one int, while a present time
            // consumes an int plus a long.
            return MqttPlantRequestAndRespondModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MqttPlantDataModel.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt()
                    == 0
                ) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MqttPlantRequestAndRespondModel?> {
            return arrayOfNulls(size)
        }
    }
}
