/*
 * Holds six nullable string attributes, a picture URL and several ids, so they can be passed
 * between Android components via Parcels. writeToParcel writes the fields in constructor order and
 * Creator reads them back in that same order. Because every field is a String, no presence flags
 * are needed, and nulls round-trip through writeString and readString.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class ExtendAttrsModel(
    var picUrl: String?,
    var deviceId: String?,
    var familyId: String?,
    var memberId: String?,
    var eventId: String?,
    var eId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(picUrl)
            writeString(deviceId)
            writeString(familyId)
            writeString(memberId)
            writeString(eventId)
            writeString(eId)
        }
    }

    class Creator : Parcelable.Creator<ExtendAttrsModel> {
        override fun createFromParcel(parcel: Parcel): ExtendAttrsModel {
            // Reads must stay in the order picUrl, deviceId, familyId, memberId, eventId, eId, or
            // values land in the wrong fields.
            return ExtendAttrsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtendAttrsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a static field for the framework to find.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendAttrsModel> = Creator()
    }
}
