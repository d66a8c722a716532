/*
 * Carries one event record (begin time, storage and cover URLs, status codes, device, member and
 * tenant ids, extra file names) across Android Parcels. writeToParcel writes all twenty fields in
 * constructor order, and Creator.createFromParcel reads them back in exactly that order, so
 * adding, removing or reordering a field means changing both places together. Strings and the
 * string list go in directly, while nullable ints carry a presence flag. The CREATOR field hands
 * the Creator to the platform.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class EventModel(
    var beginTime: String?,
    var cloudStorageUrl: String?,
    var cloudVideoStatus: Int?,
    var coverUrl: String?,
    var deviceId: String?,
    var deviceLogId: String?,
    var duration: Int?,
    var extendFiles: List<String>?,
    var id: String?,
    var identifier: String?,
    var localVideoStatus: Int?,
    var memberId: String?,
    var name: String?,
    var offsetSecond: Int?,
    var readType: String?,
    var storageType: Int?,
    var streamName: String?,
    var tenantId: String?,
    var tenantName: String?,
    var times: Int?
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(beginTime)
            writeString(cloudStorageUrl)
            // Nullable ints are written as a presence flag followed by the value
            if (cloudVideoStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cloudVideoStatus!!)
            }
            writeString(coverUrl)
            writeString(deviceId)
            writeString(deviceLogId)
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration!!)
            }
            // A null list is written as a length of -1, which createStringArrayList turns back
            // into null, so null and empty lists stay distinct.
            writeStringList(extendFiles)
            writeString(id)
            writeString(identifier)
            if (localVideoStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(localVideoStatus!!)
            }
            writeString(memberId)
            writeString(name)
            if (offsetSecond == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(offsetSecond!!)
            }
            writeString(readType)
            if (storageType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(storageType!!)
            }
            writeString(streamName)
            writeString(tenantId)
            writeString(tenantName)
            if (times == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(times!!)
            }
        }
    }

    /**
     * Each of the six nullable ints takes two reads: the flag, then the value only when the flag
     * is non-zero.
     */
    class Creator : Parcelable.Creator<EventModel> {
        override fun createFromParcel(parcel: Parcel): EventModel {
            // Arguments run in constructor order, matching the write order. For example,
            // cloudVideoStatus = 7 was written as 1 then 7, so the flag check passes and the
            // second readInt yields 7. A null duration was written as a single 0, so the next read
            // is already the extendFiles list.
            return EventModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Used by the platform to allocate arrays when unparceling lists of events; slots start
         * null.
         */
        override fun newArray(size: Int): Array<EventModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventModel> = Creator()
    }
}
