/*
 * Holds one firmware record, including a nested list of sub-firmware entries, and lets Android
 * pass it between components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back in that same order. Any added, removed or
 * reordered field must change both places, or every later read shifts. Nullable Int and Boolean
 * fields are sent as a presence flag followed by the value.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class FirmwareInfoModel(
    var createBy: String?,
    var createTime: String?,
    var deleted: Boolean?,
    var fileName: String?,
    var filePath: String?,
    var descEn: String?,
    var descZh: String?,
    var desc: String?,
    var fileSize: String?,
    var firmwareName: String?,
    var id: String?,
    var otaStatus: Int?,
    var productId: String?,
    var productName: String?,
    var publishStatus: Int?,
    var remark: String?,
    var subFirmwareList: MutableList<SubFirmwareModel>?,
    var timeout: Int?,
    var updateBy: String?,
    var updateTime: String?,
    var upgradeType: Int?,
    var version: String?,
) : Parcelable {
    /**
     * Each nullable number reads a flag first and reads a value only when the flag is non-zero:
     * flag 1 then 3 gives 3, while flag 0 gives null and reads nothing more.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Elements are written back to back after the size, without per-item null markers
            val size = parcel.readInt()
            // A size of 0 gives an empty list that is not null, which is distinct from the null
            // case.
            val list = ArrayList<SubFirmwareModel>(size)
            for (i in 0 until size) {
                // SubFirmwareModel's creator must read exactly what its own writeToParcel wrote,
                // or every field after the list is misread.
                list.add(SubFirmwareModel.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        // The local copy lets the null check smart-cast the mutable property to a non-null
        // Boolean.
        val deleted = deleted
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag, true is written as 1 and false as 0.
            parcel.writeInt(if (deleted) 1 else 0)
        }
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeString(descEn)
        parcel.writeString(descZh)
        parcel.writeString(desc)
        parcel.writeString(fileSize)
        parcel.writeString(firmwareName)
        parcel.writeString(id)
        val otaStatus = otaStatus
        if (otaStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otaStatus)
        }
        parcel.writeString(productId)
        parcel.writeString(productName)
        val publishStatus = publishStatus
        if (publishStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(publishStatus)
        }
        parcel.writeString(remark)
        val subFirmwareList = subFirmwareList
        if (subFirmwareList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many sub-firmware
            // entries to parse.
            parcel.writeInt(subFirmwareList.size)
            subFirmwareList.forEach {
                // The caller's flags are passed on unchanged to each nested entry.
                it.writeToParcel(parcel, flags)
            }
        }
        val timeout = timeout
        if (timeout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeout)
        }
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        val upgradeType = upgradeType
        if (upgradeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upgradeType)
        }
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        // The model writes no file descriptors, so no special content flags are reported.
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FirmwareInfoModel> {
        override fun createFromParcel(parcel: Parcel): FirmwareInfoModel {
            return FirmwareInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<FirmwareInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
