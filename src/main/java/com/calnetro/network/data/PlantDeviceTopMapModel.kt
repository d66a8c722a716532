/*
 * Carries eleven optional device readings, each a PhysicalPropertyModel, across Android Parcel
 * boundaries. writeToParcel and the CREATOR's createFromParcel walk the properties in the same
 * fixed order: each property becomes an int flag followed, when set, by the nested model's own
 * parcel data. The reader depends on that order and on each nested model reading back exactly what
 * it wrote. Adding, removing or reordering a property therefore needs the same change in both
 * methods. Because this is a data class, its equals, hashCode and copy cover all eleven
 * constructor properties.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and nullable, and a null reading survives a parcel round trip as null.
 */
data class PlantDeviceTopMapModel(
    var DailyProductionActive: PhysicalPropertyModel?,
    var GenerationPower: PhysicalPropertyModel?,
    var GENPower: PhysicalPropertyModel?,
    var WifiSignal: PhysicalPropertyModel?,
    var SOC: PhysicalPropertyModel?,
    var BatCapacity: PhysicalPropertyModel?,
    var GridTotalPower: PhysicalPropertyModel?,
    var TotalLoadPower: PhysicalPropertyModel?,
    var BatteryPower: PhysicalPropertyModel?,
    var ParallelNum: PhysicalPropertyModel?,
    var GENPortUseSet: PhysicalPropertyModel?
) : Parcelable {
    /**
     * Reports no special contents such as file descriptors, because the nested models are written
     * inline as ordinary parcel data.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, with only SOC set the parcel holds four 0 ints, then 1 followed by SOC's
        // data, then six 0 ints.
        if (DailyProductionActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check, and the nested model gets the same flags this method was given.
            DailyProductionActive!!.writeToParcel(dest,flags)
        }
        if (GenerationPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            GenerationPower!!.writeToParcel(dest,flags)
        }
        if (GENPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            GENPower!!.writeToParcel(dest,flags)
        }
        if (WifiSignal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            WifiSignal!!.writeToParcel(dest,flags)
        }
        if (SOC == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            SOC!!.writeToParcel(dest,flags)
        }
        if (BatCapacity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            BatCapacity!!.writeToParcel(dest,flags)
        }
        if (GridTotalPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            GridTotalPower!!.writeToParcel(dest,flags)
        }
        if (TotalLoadPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            TotalLoadPower!!.writeToParcel(dest,flags)
        }
        if (BatteryPower == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            BatteryPower!!.writeToParcel(dest,flags)
        }
        if (ParallelNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            ParallelNum!!.writeToParcel(dest,flags)
        }
        if (GENPortUseSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            GENPortUseSet!!.writeToParcel(dest,flags)
        }
    }

    /**
     * Named CREATOR so the Android framework finds it as the Parcelable creator, and it rebuilds
     * instances by reading in exactly the order writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<PlantDeviceTopMapModel> {
        override fun createFromParcel(parcel: Parcel): PlantDeviceTopMapModel {
            // Any nonzero int counts as present, so only a 0 yields null, and reading a flag out
            // of order would shift every later property.
            val DailyProductionActiveFile: Boolean = parcel.readInt() != 0
            val DailyProductionActive = if (DailyProductionActiveFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val GenerationPowerFile: Boolean = parcel.readInt() != 0
            val GenerationPower = if (GenerationPowerFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val GENPowerFile: Boolean = parcel.readInt() != 0
            val GENPower = if (GENPowerFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val WifiSignalFile: Boolean = parcel.readInt() != 0
            val WifiSignal = if (WifiSignalFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val SOCFile: Boolean = parcel.readInt() != 0
            val SOC = if (SOCFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val BatCapacityFile: Boolean = parcel.readInt() != 0
            val BatCapacity = if (BatCapacityFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val GridTotalPowerFile: Boolean = parcel.readInt() != 0
            val GridTotalPower = if (GridTotalPowerFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val TotalLoadPowerFile: Boolean = parcel.readInt() != 0
            val TotalLoadPower = if (TotalLoadPowerFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val BatteryPowerFile: Boolean = parcel.readInt() != 0
            val BatteryPower = if (BatteryPowerFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val ParallelNumFile: Boolean = parcel.readInt() != 0
            val ParallelNum = if (ParallelNumFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            val GENPortUseSetFile: Boolean = parcel.readInt() != 0
            val GENPortUseSet = if (GENPortUseSetFile) PhysicalPropertyModel.createFromParcel(parcel) else null
            // Arguments follow the constructor's parameter order, which matches the read order
            // above.
            return PlantDeviceTopMapModel(
                DailyProductionActive,
                GenerationPower,
                GENPower,
                WifiSignal,
                SOC,
                BatCapacity,
                GridTotalPower,
                TotalLoadPower,
                BatteryPower,
                ParallelNum,
                GENPortUseSet
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed array reads.
         */
        override fun newArray(size: Int): Array<PlantDeviceTopMapModel?> {
            return arrayOfNulls(size)
        }
    }
}
