/*
 * Carries four optional identifiers (invite, device, member, share) across a Parcel. The writer
 * and CREATOR must keep the same field order, because values are read back by position only.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MsgExtendAttribute(
    var inviteId: String?,
    var deviceId: String?,
    var memberId: String?,
    var shareId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only strings are written here, so no null flags are needed; writeString records a null
        // on its own.
        dest.writeString(inviteId)
        dest.writeString(deviceId)
        dest.writeString(memberId)
        dest.writeString(shareId)
    }

    companion object CREATOR : Parcelable.Creator<MsgExtendAttribute> {
        /**
         * Reads the four strings back in inviteId, deviceId, memberId, shareId order.
         */
        override fun createFromParcel(parcel: Parcel): MsgExtendAttribute {
            return MsgExtendAttribute(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MsgExtendAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
