/*
 * Holds a member's device record and makes it Parcelable by hand. String fields go through
 * writeString/readString, which preserve null. The four nullable non-string fields (grantedType,
 * networkingType, owner, status) are each written as a presence flag followed by the value.
 * writeToParcel and createFromParcel both walk all thirteen fields in constructor order and must
 * stay in step.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MemberDeviceModel(
    var deviceName: String?,
    var firmwareVersion: String?,
    var grantedType: Int?,
    var id: String?,
    var imgUrl: String?,
    var macAddress: String?,
    var networkingType: Int?,
    var owner: Boolean?,
    var productId: String?,
    var productName: String?,
    var serialNumber: String?,
    var status: Int?,
    var uid: String?
) : Parcelable {

    // Nullable values are preceded by a flag int: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeString(firmwareVersion)
        // The value is copied into a local so the null check smart-casts. Kotlin won't smart-cast
        // a var property, since it could change between the check and the write.
        val grantedType = this.grantedType
        if (grantedType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(grantedType)
        }
        parcel.writeString(id)
        parcel.writeString(imgUrl)
        parcel.writeString(macAddress)
        val networkingType = this.networkingType
        if (networkingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(networkingType)
        }
        // owner becomes ints: null writes just 0, true writes 1 then 1, and false writes 1 then 0.
        val owner = this.owner
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (owner) 1 else 0)
        }
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(serialNumber)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MemberDeviceModel> {
        /**
         * Kotlin evaluates constructor arguments left to right, so these reads follow the write
         * order exactly. For example, a null grantedType consumes a single 0 and the next
         * readString yields id. status tests its flag with != 0, which matches the 0-for-null flag
         * used for the other fields.
         */
        override fun createFromParcel(parcel: Parcel): MemberDeviceModel {
            return MemberDeviceModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        /**
         * The framework calls this for typed arrays. The slots start null and are filled by
         * createFromParcel.
         */
        override fun newArray(size: Int): Array<MemberDeviceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberDeviceModel> = Creator()
    }
}
