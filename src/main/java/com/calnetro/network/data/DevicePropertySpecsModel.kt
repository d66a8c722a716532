/*
 * Describes a property's unit and nullable integer min, max and step, and serializes them through
 * an Android Parcel. Strings are written directly, while each Int is preceded by a presence flag,
 * and the constructor and writeToParcel must keep the same field order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备属性范围
 */
data class DevicePropertySpecsModel(
    var unit: String?,//单位
    var min: Int?,//最小值
    var max: Int?,//最大值
    var step: Int?//步长
) : Parcelable {
    /**
     * Reading consumes unit, then for min, max and step a flag and, only if it is nonzero, the
     * value; for example min=null, max=10, step=1 reads 0, 1, 10, 1, 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(unit)
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min?:0)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max?:0)
        }
        if (step == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(step?:0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DevicePropertySpecsModel> {
        override fun createFromParcel(parcel: Parcel): DevicePropertySpecsModel {
            return DevicePropertySpecsModel(parcel)
        }

        override fun newArray(size: Int): Array<DevicePropertySpecsModel?> {
            return arrayOfNulls(size)
        }
    }
}
