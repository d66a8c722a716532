/*
 * Wraps five nullable credential strings (key id, expiration, region, secret, session token) as a
 * Parcelable so they can be passed between Android components. writeToParcel writes the fields in
 * declaration order, and Creator reads them back positionally in that same order. Adding or
 * reordering a field must change both sides together.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class KvsStsTokenInfoModel(
    var accessKeyId: String?,
    var expiration: String?,
    var region: String?,
    var secretAccessKey: String?,
    var sessionToken: String?
) : Parcelable {

    /**
     * This write order is the wire format: readString in createFromParcel picks values by
     * position, so swapping two writes would silently swap those fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKeyId)
        parcel.writeString(expiration)
        parcel.writeString(region)
        parcel.writeString(secretAccessKey)
        parcel.writeString(sessionToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KvsStsTokenInfoModel> {
        override fun createFromParcel(parcel: Parcel): KvsStsTokenInfoModel {
            return KvsStsTokenInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KvsStsTokenInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KvsStsTokenInfoModel> = Creator()
    }

}
