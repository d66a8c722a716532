/*
 * Holds one device's detail record and lets Android pass it between components through a Parcel.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a property means changing both in step. Each nullable number, the owner
 * flag and the property list is preceded by an int marker, 0 for null and 1 for present; strings
 * use Parcel's own nullable string methods.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class DeviceDetailModel(
    var countryCode: String?,
    var deviceName: String?,
    var familyId: String?,
    var firmwareVersion: String?,
    var grantedType :Int?,
    var id: String?,
    var gatewayId: Long?,
    var isShadow :Int?,
    var locationWay : Int?,
    var memberId:String?,
    var modelCode: String?,
    var networkingType : Int?,
    var owner :Boolean?,
    var ownerUsername:String?,
    var p2pRegion: String?,
    var productId:String?,
    var productName: String?,
    var properties: List<DevicePropertyModel>?,
    var serialNumber: String?,// 设备的SN号
    var status :Int?,
    var timeZone: String?,
    var uid:String?

) : Parcelable {
    /**
     * Each read must mirror the write at the same position: a null gatewayId was written as a lone
     * 0, so the marker read here yields null and no long is consumed, while 42 was written as 1
     * and then the long 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<DevicePropertyModel>().apply {
            // The element count follows the presence marker, so an empty list comes back as an
            // empty ArrayList rather than null.
            repeat(parcel.readInt()) {
                // DevicePropertyModel's creator must consume exactly what its writeToParcel
                // produced, or every later field in this record is read from the wrong offset.
                add(DevicePropertyModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(deviceName)
        parcel.writeString(familyId)
        parcel.writeString(firmwareVersion)
        if (grantedType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(grantedType!!)
        }
        parcel.writeString(id)
        if (gatewayId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gatewayId!!)
        }
        if (isShadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isShadow!!)
        }
        if (locationWay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationWay!!)
        }
        parcel.writeString(memberId)
        parcel.writeString(modelCode)
        if (networkingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(networkingType!!)
        }
        // The Boolean takes two ints, the marker and then 1 for true or 0 for false, matching the
        // readInt() != 0 check in the constructor.
        if (owner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (owner!!) 1 else 0)
        }
        parcel.writeString(ownerUsername)
        parcel.writeString(p2pRegion)
        parcel.writeString(productId)
        parcel.writeString(productName)
        // Writes the marker, then the size, then each element in list order, so the constructor
        // rebuilds the list with the same count and order.
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(properties!!.size)
            properties!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(serialNumber)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(timeZone)
        parcel.writeString(uid)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when recreating instances from a Parcel;
     * newArray returns an all-null array for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<DeviceDetailModel> {
        override fun createFromParcel(parcel: Parcel): DeviceDetailModel {
            return DeviceDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<DeviceDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
