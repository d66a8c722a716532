/*
 * Carries one sub-firmware record of nullable fields and moves it through an Android Parcel.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order, so both must change together.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class SubFirmwareModel(
    var createBy: String?,
    var createTime: String?,
    var deleted: Boolean?,
    var firmwareId: String?,
    var id: String?,
    var remark: String?,
    var type: Int?,
    var updateBy: String?,
    var updateTime: String?,
    var version: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubFirmwareModel> {
        override fun createFromParcel(parcel: Parcel): SubFirmwareModel {
            // Arguments are read in constructor order. Each nullable Boolean or Int takes two
            // reads, a presence flag and then the value, matching writeToParcel.
            return SubFirmwareModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubFirmwareModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(createBy)
        out.writeString(createTime)

        // Null is written as a single 0. Otherwise 1 is written, then the value, so deleted =
        // false writes 1, 0.
        if (deleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (deleted!!) 1 else 0)
        }

        out.writeString(firmwareId)
        out.writeString(id)
        out.writeString(remark)

        // The same presence flag applies here: type = 5 writes 1, 5, and null writes only 0.
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type!!)
        }

        out.writeString(updateBy)
        out.writeString(updateTime)
        out.writeString(version)
    }
}
