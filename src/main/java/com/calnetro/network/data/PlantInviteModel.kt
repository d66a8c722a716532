/*
 * Carries an invitation another member sent, through a Parcel. Seven fields are nullable strings
 * passed with writeString/readString. The Long plantId is written with a presence flag because
 * Parcel has no nullable long write.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class PlantInviteModel(
    var createId: String?,//邀请人id
    var createNickname: String?,//邀请人昵称
    var createUsername: String?,//邀请人用户名
    var id: String?,//模型id
    var inviteDateTime: String?,//邀请时间
    var plantId: Long?,
    var plantName: String?,
    var status: String?,//邀请状态
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createId)
        parcel.writeString(createNickname)
        parcel.writeString(createUsername)
        parcel.writeString(id)
        parcel.writeString(inviteDateTime)
        // Copying to a local lets Kotlin smart-cast to a non-null Long, which a var property would
        // not allow.
        val plantId = this.plantId
        // Writes int 0 for null, or int 1 followed by the long. For example, plantId 42 becomes
        // int 1 then long 42.
        if (plantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(plantId)
        }
        parcel.writeString(plantName)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlantInviteModel> {
        /**
         * Reads in the exact order writeToParcel wrote: five strings, the flag-guarded Long, then
         * two strings. The flag is read first and decides whether a long follows.
         */
        override fun createFromParcel(parcel: Parcel): PlantInviteModel {
            return PlantInviteModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlantInviteModel?> {
            return arrayOfNulls(size)
        }
    }

}
