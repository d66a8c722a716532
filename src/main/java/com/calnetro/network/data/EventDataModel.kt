/*
 * Parcels one page of event results: the current page, the events on it, the page size, the total
 * count and the total page count. writeToParcel and createFromParcel walk these five fields in the
 * same order, and each field is led by an int flag of 0 for null or 1 for present. The event list
 * is nested by handing each element to EventModel's own parceling.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class EventDataModel(

    var current: Long?,
    var list: List<EventModel>?,
    var pageSize: Long?,
    var totalCount: Long?,
   var totalPage: Long?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let { parcel ->

            parcel.writeInt(if (current == null) 0 else 1)
            current?.let { current -> parcel.writeLong(current) }

            parcel.writeInt(if (list == null) 0 else 1)

            if (list != null) {
                // The count goes before the items so the reader knows how many EventModel records
                // to pull. An empty list writes flag 1 and count 0, which reads back as an empty
                // list rather than null.
                parcel.writeInt(list?.size ?: 0)
                for (eventModel in list!!) {
                    // EventModel.CREATOR must consume exactly what this call writes, or the
                    // pageSize, totalCount and totalPage fields that follow are read from the
                    // wrong position.
                    eventModel.writeToParcel(parcel, flags)
                }
            }

            parcel.writeInt(if (pageSize == null) 0 else 1)
            pageSize?.let { pageSize -> parcel.writeLong(pageSize) }

            parcel.writeInt(if (totalCount == null) 0 else 1)
            totalCount?.let { totalCount -> parcel.writeLong(totalCount) }

            parcel.writeInt(if (totalPage == null) 0 else 1)
            totalPage?.let { totalPage -> parcel.writeLong(totalPage) }
        }
    }

    companion object CREATOR : Parcelable.Creator<EventDataModel> {
        override fun createFromParcel(parcel: Parcel): EventDataModel {
            return EventDataModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),//current
                if (parcel.readInt() == 0) null else {
                    // items are written without per-item markers
                    val size = parcel.readInt()
                    val items = ArrayList<EventModel>(size)
                    for (i in 0 until size) {
                        items.add(EventModel.CREATOR.createFromParcel(parcel))
                    }
                    items
                },//list
                if (parcel.readInt() == 0) null else parcel.readLong(),//pageSize
                if (parcel.readInt() == 0) null else parcel.readLong(),//totalCount
                if (parcel.readInt() == 0) null else parcel.readLong(),//totalPage
            )
        }

        override fun newArray(size: Int): Array<EventDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
