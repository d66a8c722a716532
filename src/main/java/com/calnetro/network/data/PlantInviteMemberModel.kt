/*
 * Carries one invited member's profile and invite details through an Android Parcel. writeToParcel
 * writes all eleven nullable strings in declaration order, and CREATOR reads them back in that
 * same order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class PlantInviteMemberModel(
    var avatarUrl: String?,//用户头像_url
    var clientId: String?,//客户端标识
    var coverUrl: String?,//封面_url
    var plantId: String?,
    var plantName: String?,
    var id: String?,//模型id
    var inviteDateTime: String?,//邀请时间
    var memberId: String?,//用户id
    var nickName: String?,//昵称
    var status: String?,//邀请状态
    var username: String?,//用户名
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel. Every field is a string
     * and the parcel does not tag which field a value belongs to, so swapping two writes would
     * silently put one value into another field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        parcel.writeString(clientId)
        parcel.writeString(coverUrl)
        parcel.writeString(plantId)
        parcel.writeString(plantName)
        parcel.writeString(id)
        parcel.writeString(inviteDateTime)
        parcel.writeString(memberId)
        parcel.writeString(nickName)
        parcel.writeString(status)
        parcel.writeString(username)
    }

    /**
     * It is named CREATOR because the Android framework looks up that name as the Parcelable
     * factory when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PlantInviteMemberModel> {
        override fun createFromParcel(parcel: Parcel): PlantInviteMemberModel {
            return PlantInviteMemberModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used when unparcelling typed arrays, so every slot starts as null.
         */
        override fun newArray(size: Int): Array<PlantInviteMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
