/*
 * Holds a nullable string and an optional list of PlantInvitePropertiesDateModel entries, and
 * moves both through an Android Parcel. The string is written first, then the list, and
 * createFromParcel reads them back in that same order. Each list element is handed to the element
 * type's own parcel methods.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class PlantInviteDateModel(
    var field: String?,
    var list: ArrayList<PlantInvitePropertiesDateModel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The list is written as a presence flag, then its size and elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, and readString in createFromParcel gives it back as null.
        dest.writeString(field)
        if (list == null) {
            dest.writeInt(0)
        } else {
            // For example, an empty list writes 1 then 0 and reads back as an empty list, which
            // keeps it distinct from null, because null writes only 0.
            dest.writeInt(1)
            dest.writeInt(list!!.size)
            list!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PlantInviteDateModel> {
        override fun createFromParcel(parcel: Parcel): PlantInviteDateModel {
            val field = parcel.readString()
            val listFile: Boolean = parcel.readInt() != 0
            val list = if (listFile) {
                val len = parcel.readInt()
                // The list is presized to the stored count, and each element must read exactly the
                // data it wrote, or every later element reads from the wrong position.
                val list = ArrayList<PlantInvitePropertiesDateModel>(len)
                for (it in 0 until len) {
                    list.add(PlantInvitePropertiesDateModel.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return PlantInviteDateModel(field, list)
        }

        override fun newArray(size: Int): Array<PlantInviteDateModel?> {
            return arrayOfNulls(size)
        }
    }


}
