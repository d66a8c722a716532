/*
 * Carries one contact's email and phone details through an Android Parcel, with all four fields as
 * nullable strings written and read in one fixed order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class ContactInfoModel(
    var email: String?,
    var phoneCode: String?,
    var phoneNumber: String?,
    var regionCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactInfoModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads in declaration order to match writeToParcel, so email comes first and
                // regionCode last.
                ContactInfoModel(
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<ContactInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field needs its write here and its read in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phoneCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(regionCode)
    }
}
