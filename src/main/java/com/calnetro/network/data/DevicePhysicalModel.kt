/*
 * Groups a device model's events, functions and properties lists and parcels them for Android.
 * Each list goes out as a marker and a count, then every element written by that element's own
 * writeToParcel. createFromParcel rebuilds the lists in the same events, functions, properties
 * order using each element type's CREATOR, so the two sides must change together.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 设物模型-获取
 * */
data class DevicePhysicalModel(
    var events: List<DeviceFunctionModel>?,
    var functions: List<DeviceFunctionModel>?,
    var properties: List<DevicePropertyModel>?,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null and empty stay distinct: null writes 0, an empty list writes 1 then 0, and two
        // events write 1, 2, then both elements.
        if (events == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(events!!.size)
            for (v in events!!) {
                // Elements get no per-item marker, so reading depends on each element's
                // createFromParcel consuming exactly what its writeToParcel wrote.
                v.writeToParcel(parcel,flags)
            }
        }
        if (functions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(functions!!.size)
            for (v in functions!!) {
                v.writeToParcel(parcel,flags)
            }
        }
        if (properties == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(properties!!.size)
            for (v in properties!!) {
                v.writeToParcel(parcel,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DevicePhysicalModel> {


        override fun createFromParcel(parcel: Parcel): DevicePhysicalModel {
            // Each list is preceded by a presence flag and then its size
            var events: ArrayList<DeviceFunctionModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // A size of 0 still yields an empty list, not null.
                events = ArrayList(size)
                for (index in 0 until size) {
                    events.add(DeviceFunctionModel.CREATOR.createFromParcel(parcel))
                }
            }
            var functions: ArrayList<DeviceFunctionModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                functions = ArrayList(size)
                for (index in 0 until size) {
                    functions.add(DeviceFunctionModel.CREATOR.createFromParcel(parcel))
                }
            }
            var properties: ArrayList<DevicePropertyModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                properties = ArrayList(size)
                for (index in 0 until size) {
                    // properties use the DevicePropertyModel creator, matching the type written
                    // for that list.
                    properties.add(DevicePropertyModel.CREATOR.createFromParcel(parcel))
                }
            }
            return DevicePhysicalModel(events, functions, properties)
        }

        override fun newArray(size: Int): Array<DevicePhysicalModel?> {
            return arrayOfNulls(size)
        }
    }
}
