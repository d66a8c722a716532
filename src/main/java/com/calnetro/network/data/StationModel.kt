/*
 * Writes a plant record to a Parcel and rebuilds it in the same sequence. Nullable Int and Double
 * fields go through private helpers that write an int presence flag before the value. id is
 * written the same way inline, strings go in directly, and owner is sent as an Int. writeToParcel
 * and createFromParcel must list the fields in one order, because one missing or extra read shifts
 * every later field.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A plant (power station) as listed and edited by the plant endpoints: name and place, time zone
 * in seconds, capacity, operating date (integrationTime, epoch milliseconds as text), currency and
 * prices, type, the caller's role (owner) and counts/status for the home screen. createTime and
 * joinTime are epoch milliseconds as text. Parcelable so it can be passed between screens.
 */
data class StationModel(
    var id: Long?,
    var name: String?,
    var address: String?,
    var longitude: Double?,
    var latitude: Double?,
    var timeZone: Int?,
    var totalCapacity: Double?,
    var integrationTime: String?,
    var currencyUnit: String?,
    var currencySymbol: String?,
    var unitPrice: Double?,
    var totalCost: Double?,
    var type: Int?,
    var owner: Boolean?,
    var deviceCount: Int?,
    var status: Int?,
    var alertStatus: Int?,
    var createTime: String?,
    var joinTime: String?
) : Parcelable {

    /**
     * Nullable numbers and the Boolean are written as a presence flag (0 = null, 1 = value
     * follows); createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses the same flag format as the helpers, written inline because there is no Long helper
        // here; createFromParcel reads the flag, then readLong.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(address)
        // Coordinates go through writeDouble, so a missing position stays null rather than
        // becoming 0.0.
        writeDouble(parcel, longitude)
        writeDouble(parcel, latitude)
        writeInt(parcel, timeZone)
        writeDouble(parcel, totalCapacity)
        parcel.writeString(integrationTime)
        parcel.writeString(currencyUnit)
        parcel.writeString(currencySymbol)
        writeDouble(parcel, unitPrice)
        writeDouble(parcel, totalCost)
        writeInt(parcel, type)
        // Behind the flag, true becomes 1 and false becomes 0; null writes only the flag 0.
        writeInt(parcel, owner?.let { if (it) 1 else 0 })
        writeInt(parcel, deviceCount)
        writeInt(parcel, status)
        writeInt(parcel, alertStatus)
        parcel.writeString(createTime)
        parcel.writeString(joinTime)
    }

    override fun describeContents(): Int = 0

    private fun writeInt(parcel: Parcel, value: Int?) {
        // A present 0, such as a deviceCount of 0, still writes flag 1 then 0, so it is not read
        // back as null.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    private fun writeDouble(parcel: Parcel, value: Double?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            // The flag is an int even before a double: a unitPrice of 230.5 is written as 1 then
            // 230.5.
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<StationModel> {
        override fun createFromParcel(parcel: Parcel): StationModel {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val name = parcel.readString()
            val address = parcel.readString()
            // The flag comes first: 0 gives null without reading a double, and otherwise
            // readDouble takes the value.
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val timeZone = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalCapacity = if (parcel.readInt() == 0) null else parcel.readDouble()
            val integrationTime = parcel.readString()
            val currencyUnit = parcel.readString()
            val currencySymbol = parcel.readString()
            val unitPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalCost = if (parcel.readInt() == 0) null else parcel.readDouble()
            val type = if (parcel.readInt() == 0) null else parcel.readInt()
            // Reads the flag, then the int; any non-zero int becomes true.
            val owner = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val deviceCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val alertStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val createTime = parcel.readString()
            val joinTime = parcel.readString()
            // Constructor arguments follow the declaration order of the data class, which here is
            // also the parcel order.
            return StationModel(
                id, name, address, longitude, latitude, timeZone, totalCapacity, integrationTime,
                currencyUnit, currencySymbol, unitPrice, totalCost, type, owner, deviceCount, status,
                alertStatus, createTime, joinTime
            )
        }

        override fun newArray(size: Int): Array<StationModel?> = arrayOfNulls(size)
    }
}
