/*
 * Holds one member record, made of five strings, a nullable owner flag and a plant id, as an
 * Android Parcelable. writeToParcel and createFromParcel walk the seven fields in the same order.
 * The owner Boolean takes one or two ints, depending on whether it is null.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class StationMemberModel(
    var avatarUrl: String?,
    var createTime: String?,
    var email: String?,
    var memberId: String?,
    var nickName: String?,
    var owner: Boolean?,
    var plantId: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatarUrl)
        out.writeString(createTime)
        out.writeString(email)
        out.writeString(memberId)
        out.writeString(nickName)
        // Nullable boolean: presence flag, then the value when present
        val owner = owner
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, owner = true writes 1 then 1, owner = false writes 1 then 0, and owner
            // = null writes only 0.
            out.writeInt(if (owner) 1 else 0)
        }
        out.writeString(plantId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StationMemberModel> {
        override fun createFromParcel(parcel: Parcel): StationMemberModel {
            // The owner argument reads the presence int first and reads a second int only when the
            // first is nonzero, so a null owner never consumes plantId's slot.
            return StationMemberModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StationMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
