/*
 * Writes the six profile strings to a Parcel and reads them back in the same order to rebuild the
 * profile.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in member's profile (GET member info); Parcelable because it is cached with
 * MKDataUtil.putUserInfo.
 */
data class PersonalInfoModel(
    var id: String?,
    var username: String?,
    var nickName: String?,
    var avatarUrl: String?,
    var countryCode: String?,
    var countryName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because Parcel.writeString stores null and readString
        // returns it.
        parcel.writeString(id)
        parcel.writeString(username)
        parcel.writeString(nickName)
        parcel.writeString(avatarUrl)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PersonalInfoModel> {
        override fun createFromParcel(parcel: Parcel): PersonalInfoModel {
            // Arguments are read by position, so their order must match writeToParcel exactly.
            // Swapping two writes would silently swap fields such as nickName and username.
            return PersonalInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PersonalInfoModel?> = arrayOfNulls(size)
    }
}
