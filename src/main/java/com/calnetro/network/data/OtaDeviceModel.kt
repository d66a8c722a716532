/*
 * Holds a device's OTA upgrade state as a Parcelable. This state covers current and latest
 * versions, per-index sub-device versions, status, progress and task id. writeToParcel flattens
 * each field in a fixed order, and CREATOR.createFromParcel reads it back in that same order. Each
 * nullable map or Int is preceded by an int flag, 0 for null and 1 for present; strings are
 * written bare.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class OtaDeviceModel(
    var currentVersion: String?, //当前版本号
    var latestVersion: String?,  //最新版本号
    var currentSubVersion: HashMap<Int, String>?, //当前子设备版本号
    var latestSubVersion: HashMap<Int, String>?, //最新子设备版本号
    var otaStatus: Int?,  // 升级状态
    var progress: Int?,   //升级进度
    var upgradeId: String?  //ota 升级任务 Id

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentVersion)
        dest.writeString(latestVersion)
        // A map is written as flag, size, then key/value pairs; {1:"1.2", 2:"3.0"} becomes 1, 2,
        // 1, "1.2", 2, "3.0". Entry order follows HashMap iteration, which the reader does not
        // depend on.
        if (currentSubVersion == null) {
            dest.writeInt(0) //赋值 HashMap 为null
        } else {
            dest.writeInt(1) //赋值 HashMap 不为null 则写入数据
            dest.writeInt(currentSubVersion!!.size)
            for (entry in currentSubVersion!!.entries) {
                dest.writeInt(entry.key)
                dest.writeString(entry.value)
            }
        }

        // Same flag, size and pairs layout as currentSubVersion, and it must come after it.
        if (latestSubVersion == null) {
            dest.writeInt(0) //赋值 HashMap 为null
        } else {
            dest.writeInt(1) //赋值 HashMap 不为null 则写入数据
            dest.writeInt(latestSubVersion!!.size)
            for (entry in latestSubVersion!!.entries) {
                dest.writeInt(entry.key)
                dest.writeString(entry.value)
            }
        }

        // Status and progress each use the flag-then-value layout, so a null never occupies a
        // value slot.
        if (otaStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(otaStatus!!)
        }

        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(progress!!)
        }

        // upgradeId is last on both sides, so any new field must be added in the same position in
        // both methods.
        dest.writeString(upgradeId)
    }

    companion object CREATOR : Parcelable.Creator<OtaDeviceModel> {
        override fun createFromParcel(parcel: Parcel): OtaDeviceModel {
            val currentVersion = parcel.readString()
            val latestVersion = parcel.readString()

            val isNullCurrentSubVersion = parcel.readInt()
            var currentSubVersion: HashMap<Int, String>? = null
            // A non-zero flag means the size and pairs follow; with a zero flag nothing more is
            // read, and the map stays null.
            if (isNullCurrentSubVersion != 0) {

                val size = parcel.readInt()
                // A size of 0 yields an empty map rather than null, which keeps an empty map
                // distinct from a null one across the round trip.
                currentSubVersion = HashMap<Int, String>(size)
                for (index in 0 until size) {
                    currentSubVersion.put(parcel.readInt(), parcel.readString())
                }
            }

            val isNullLatestSubVersion = parcel.readInt()
            var latestSubVersion: HashMap<Int, String>? = null
            if (isNullLatestSubVersion != 0) {
                val size = parcel.readInt()
                latestSubVersion = HashMap<Int, String>(size)
                for (index in 0 until size) {
                    latestSubVersion.put(parcel.readInt(), parcel.readString())
                }
            }

            // The flag is read first; only when it is non-zero is the next int taken as the
            // status.
            val otaStatus = if (parcel.readInt() == 0) null else parcel.readInt()

            val progress = if (parcel.readInt() == 0) null else parcel.readInt()

            val upgradeId = parcel.readString()
            return OtaDeviceModel(
                currentVersion,
                latestVersion,
                currentSubVersion,
                latestSubVersion,
                otaStatus,
                progress,
                upgradeId
            )
        }

        override fun newArray(size: Int): Array<OtaDeviceModel?> {
            return arrayOfNulls(size)
        }
    }
}
