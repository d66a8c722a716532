/*
 * Holds four nullable usage counters and carries them through an Android Parcel, each written as a
 * presence flag optionally followed by its value. The Parcel constructor reads the four fields in
 * the same order writeToParcel writes them, so reordering either side shifts every later field.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 电池信息
 */
data class DevicePowerUsageModel(
    var detectionTimes: Int?,
    var lastChargePercentage: Int?,
    var recordingTimes: Int?,
    var useDays: Int?
) : Parcelable {
    /**
     * Each argument reads a flag int, and only a nonzero flag causes a further read, so with all
     * fields null the parcel holds just four zeros.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        if (detectionTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(detectionTimes ?: 0)
        }
        if (lastChargePercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastChargePercentage ?: 0)
        }
        if (recordingTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recordingTimes ?: 0)
        }
        if (useDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(useDays ?: 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the name CREATOR to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<DevicePowerUsageModel> {
        override fun createFromParcel(parcel: Parcel): DevicePowerUsageModel {
            return DevicePowerUsageModel(parcel)
        }

        override fun newArray(size: Int): Array<DevicePowerUsageModel?> {
            return arrayOfNulls(size)
        }
    }
}
