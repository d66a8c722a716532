/*
 * Holds the outer envelope of an MQTT message (id, time, method, data payload, code) and makes it
 * Parcelable. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order,
 * because a Parcel has no field names and is read back strictly in sequence.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * mqtt 上报、服务订阅数据外层结构 ，服务下发 的数据与上报数据基本类似
 */
data class MqttRequestAndRespondModel(
    var id: String?,
    var time: Long?,
    var method: String?,
    var data: MqttDataModel?,
    var code: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Each nullable non-string field gets an int flag first, 0 for null and 1 for present; a
        // time of 1000 is written as 1 then 1000.
        if (time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(time!!)
        }
        dest.writeString(method)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The payload is written inline into the same parcel, so the reader must call
            // MqttDataModel.CREATOR straight after its flag.
            data!!.writeToParcel(dest, flags)
        }
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<MqttRequestAndRespondModel> {
        override fun createFromParcel(parcel: Parcel): MqttRequestAndRespondModel {
            // Reads id, time flag and value, method, data flag and payload, then code flag and
            // value, matching writeToParcel exactly.
            return MqttRequestAndRespondModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MqttDataModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MqttRequestAndRespondModel?> {
            return arrayOfNulls(size)
        }
    }

}
