/*
 * Holds temporary storage access keys, a session token, bucket and region names, an expiration
 * string and a list of object keys as an Android Parcelable. The seven values are written and read
 * back in one fixed order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class StsTokenInfoModel(
    var accessKeyId: String?,
    var bucketName: String?,
    var expiration: String?,
    var objectKeys: List<String>?,
    var region: String?,
    var secretAccessKey: String?,
    var sessionToken: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessKeyId)
        out.writeString(bucketName)
        out.writeString(expiration)
        // writeStringList writes -1 for a null list, and createStringArrayList then returns null.
        // An empty list comes back as an empty ArrayList.
        out.writeStringList(objectKeys)
        out.writeString(region)
        out.writeString(secretAccessKey)
        out.writeString(sessionToken)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StsTokenInfoModel> {
        override fun createFromParcel(parcel: Parcel): StsTokenInfoModel {
            return StsTokenInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StsTokenInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
