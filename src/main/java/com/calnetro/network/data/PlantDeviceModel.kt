/*
 * Writes a device record to a Parcel field by field and rebuilds it in the same sequence. Nullable
 * numbers and the Boolean go through the private writeInt and writeLong helpers, which put an int
 * flag before the value. Strings go straight in, and the nested topMap writes itself behind its
 * own flag. Adding or reordering a field means changing writeToParcel and createFromParcel
 * together, or every later field is read from the wrong bytes.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A device of a plant as listed by the device-list endpoints and cached by MKDataUtil: identity
 * (id, serialNumber, gatewayId of its Wi-Fi logger), product (productType 2 = inverter, modelCode,
 * productName, imgUrl), plant membership (plantId, familyId, owner), state (status 0 = offline,
 * alertStatus, otaStatus, firmwareVersion), the plant's time zone in seconds and the latest
 * readings in topMap. Parcelable so it can be passed to the device screens.
 */
data class PlantDeviceModel(
    var id: Long?,
    var plantId: Long?,
    var gatewayId: Long?,
    var productType: Int?,
    var modelCode: String?,
    var productName: String?,
    var imgUrl: String?,
    var serialNumber: String?,
    var deviceName: String?,
    var status: Int?,
    var alertStatus: Int?,
    var otaStatus: Int?,
    var firmwareVersion: String?,
    var timeZone: Int?,
    var familyId: String?,
    var owner: Boolean?,
    var topMap: PlantDeviceTopMapModel?
) : Parcelable {

    /**
     * Nullable numbers and the Boolean are written as a presence flag (0 = null, 1 = value
     * follows); createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeLong(parcel, id)
        writeLong(parcel, plantId)
        writeLong(parcel, gatewayId)
        writeInt(parcel, productType)
        parcel.writeString(modelCode)
        parcel.writeString(productName)
        parcel.writeString(imgUrl)
        parcel.writeString(serialNumber)
        parcel.writeString(deviceName)
        writeInt(parcel, status)
        writeInt(parcel, alertStatus)
        writeInt(parcel, otaStatus)
        parcel.writeString(firmwareVersion)
        writeInt(parcel, timeZone)
        parcel.writeString(familyId)
        // owner is sent as an Int: true becomes 1 and false becomes 0, while null makes writeInt
        // write only the 0 flag.
        writeInt(parcel, owner?.let { if (it) 1 else 0 })
        if (topMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // topMap appends its own fields here. Its createFromParcel must read exactly what its
            // writeToParcel writes, or any data after this device in the parcel is misread.
            topMap!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    private fun writeInt(parcel: Parcel, value: Int?) {
        // The flag is written even for a value of 0, so a present 0 is told apart from null.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    private fun writeLong(parcel: Parcel, value: Long?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            // The flag is an int even here, so the reader calls readInt before readLong.
            parcel.writeInt(1)
            parcel.writeLong(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<PlantDeviceModel> {
        override fun createFromParcel(parcel: Parcel): PlantDeviceModel {
            // Each pair evaluates the flag first; a flag of 0 means nothing else was written for
            // that field.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val plantId = if (parcel.readInt() == 0) null else parcel.readLong()
            val gatewayId = if (parcel.readInt() == 0) null else parcel.readLong()
            val productType = if (parcel.readInt() == 0) null else parcel.readInt()
            val modelCode = parcel.readString()
            val productName = parcel.readString()
            val imgUrl = parcel.readString()
            val serialNumber = parcel.readString()
            val deviceName = parcel.readString()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val alertStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val otaStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val firmwareVersion = parcel.readString()
            val timeZone = if (parcel.readInt() == 0) null else parcel.readInt()
            val familyId = parcel.readString()
            // A present owner takes two ints: 1 then 0 gives false, and 1 then 1 gives true. A
            // single 0 gives null.
            val owner = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val topMap = if (parcel.readInt() == 0) null else PlantDeviceTopMapModel.createFromParcel(parcel)
            return PlantDeviceModel(
                id, plantId, gatewayId, productType, modelCode, productName, imgUrl, serialNumber,
                deviceName, status, alertStatus, otaStatus, firmwareVersion, timeZone, familyId,
                owner, topMap
            )
        }

        override fun newArray(size: Int): Array<PlantDeviceModel?> = arrayOfNulls(size)
    }
}
