/*
 * Holds the user, device and home names as a Parcelable. writeToParcel and CREATOR read and write
 * the three strings by position alone, so both sides must keep the same order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MsgTemplateAttribute(
    var userName: String?,
    var deviceName: String?,
    var homeName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Plain writeString calls need no null flags, since Parcel stores null strings itself.
        dest.writeString(userName)
        dest.writeString(deviceName)
        dest.writeString(homeName)
    }

    companion object CREATOR : Parcelable.Creator<MsgTemplateAttribute> {
        override fun createFromParcel(parcel: Parcel): MsgTemplateAttribute {
            // The argument order must mirror writeToParcel: userName, deviceName, homeName.
            return MsgTemplateAttribute(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MsgTemplateAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
