/*
 * Holds one record of identifiers, version strings, timestamps and three optional counters, and
 * copies it into an Android Parcel and back. writeToParcel writes the fields in declaration order,
 * and Creator.createFromParcel reads them in that same order, so the two methods must change
 * together. Each nullable Int goes out as a presence flag, 0 or 1, followed by the value only when
 * present.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class OtaLogModel(
    var deviceId: String?,
    var firmwareId: String?,
    var firmwareVersion: String?,
    var id: String?,
    var originalVersion: String?,
    var progress: Int?,
    var serialNumber: String?,
    var status: Int?,
    var times: Int?,
    var updateTime: String?,
    var upgradeTime: String?,
    var version: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(deviceId)
            writeString(firmwareId)
            writeString(firmwareVersion)
            writeString(id)
            writeString(originalVersion)
            // For example, progress = 42 writes 1 then 42, while null writes only 0, so the reader
            // must skip the second readInt.
            if (progress == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(progress!!)
            }
            writeString(serialNumber)
            if (status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(status!!)
            }
            if (times == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(times!!)
            }
            writeString(updateTime)
            writeString(upgradeTime)
            writeString(version)
        }
    }

    class Creator : Parcelable.Creator<OtaLogModel> {
        /**
         * Argument order mirrors writeToParcel exactly; one swapped or missing read shifts every
         * later field onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): OtaLogModel = OtaLogModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OtaLogModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtaLogModel> = Creator()
    }
}
