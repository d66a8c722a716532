/*
 * Carries upgrade details and moves them through an Android Parcel; createFromParcel reads the
 * fields back in the exact order writeToParcel writes them. The details are description, file
 * path, new version, an update flag, mode and type.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class UpgradeInfoModel(
    var desc: String?,
    var filePath: String?,
    var newVersion: String?,
    var update: Boolean,
    var upgradeMode: Int?,
    var upgradeType: Int?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UpgradeInfoModel> {
        override fun createFromParcel(parcel: Parcel): UpgradeInfoModel {
            return UpgradeInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpgradeInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(desc)
        out.writeString(filePath)
        out.writeString(newVersion)
        // update is non-null, so it takes one int with no presence flag: true writes 1 and false
        // writes 0.
        out.writeInt(if (update) 1 else 0)
        // Each nullable int is written as 0 for null, or as 1 followed by its value. So
        // upgradeMode = 2 with upgradeType = null writes 1, 2, 0.
        if (upgradeMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(upgradeMode!!)
        }

        if (upgradeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(upgradeType!!)
        }
    }
}
