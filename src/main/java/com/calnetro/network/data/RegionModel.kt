/*
 * Makes a region record of id, code and name parcelable, writing the three nullable strings in
 * declaration order and reading them back in the same order through CREATOR.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 区域models
 */
data class RegionModel(
    var id: String?,
    var code: String?,
    var name: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionModel> = object : Parcelable.Creator<RegionModel> {
            override fun createFromParcel(source: Parcel): RegionModel = RegionModel(
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<RegionModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings carry no names in a Parcel. Reordering these writes without reordering
     * createFromParcel would silently swap fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(name)
    }

}
