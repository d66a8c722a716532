/*
 * Mirrors MqttDeviceFuncDataModel for an identifier plus an optional MqttFunctionSpecsModel. The
 * identifier string is written first, then 0 when map is null, or 1 followed by the output of the
 * specs' own writeToParcel. createFromParcel reads them back in that order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MqttFunctionDataModel(
    var identifier: String?,
    var map: MqttFunctionSpecsModel?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        if (map == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            map!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MqttFunctionDataModel> {
        override fun createFromParcel(parcel: Parcel): MqttFunctionDataModel {
            // readInt consumes the flag before the specs' CREATOR reads, so both sides must keep
            // the flag between the identifier and the specs.
            return MqttFunctionDataModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else MqttFunctionSpecsModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MqttFunctionDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
