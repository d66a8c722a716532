/*
 * Carries one page of message results across a Parcel: paging values as strings, a nullable
 * totalPage and a nullable list of MessageModel. The list is written as a presence flag, then its
 * size, then each element in its own parcel form. The Parcel constructor reads these back in the
 * same sequence, so its order must match writeToParcel exactly.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MessagePageModel(
    var current: String?,
    var list: List<MessageModel>?,
    var pageSize: String?,
    var totalCount: String?,
    var totalPage: Long?
) : Parcelable {
    constructor(source: Parcel) : this(
        current = source.readString(),
        list = if (source.readInt() == 0) null else ArrayList<MessageModel>().apply {
            // The size drives repeat; flag 1 with size 3 reads three records back to back, and
            // size 0 gives an empty list rather than null.
            source.readInt().also { repeat(it) { add(MessageModel.CREATOR.createFromParcel(source)) } }
        },
        pageSize = source.readString(),
        totalCount = source.readString(),
        totalPage = if (source.readInt() == 0) null else source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(current)
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list!!.size)
            list!!.forEach { it.writeToParcel(this, flags) }
        }
        writeString(pageSize)
        writeString(totalCount)
        if (totalPage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(totalPage!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessagePageModel> =
            object : Parcelable.Creator<MessagePageModel> {
                override fun createFromParcel(source: Parcel): MessagePageModel =
                    MessagePageModel(source)

                override fun newArray(size: Int): Array<MessagePageModel?> = arrayOfNulls(size)
            }
    }
}
