/*
 * Carries one message record between Android components by flattening its twelve nullable fields
 * into a Parcel and rebuilding them in the same order. String fields rely on writeString and
 * readString to carry null themselves. The nullable Long and Int and the two nested attribute
 * objects are each preceded by an int flag: 0 for null, 1 for present. The Parcel constructor
 * mirrors writeToParcel field by field, so the two must change together, and CREATOR routes
 * Android's unparcelling to that constructor.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class MessageModel(
    var body: String?,
    var createBy: String?,
    var createTime: Long?,
    var extendAttributes: MsgExtendAttribute?,
    var id: String?,
    var memberId: String?,
    var status: Int?,
    var templateAttributes: MsgTemplateAttribute?,
    var title: String?,
    var type: String?,
    var updateBy: String?,
    var updateTime: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a flag of 0 yields null without reading a
     * value, so any reordered or dropped step shifts every later field.
     */
    constructor(source: Parcel) : this(
        body = source.readString(),
        createBy = source.readString(),
        createTime = if (source.readInt() == 0) null else source.readLong(),
        extendAttributes = if (source.readInt() == 0) null else MsgExtendAttribute.CREATOR.createFromParcel(
            source
        ),
        id = source.readString(),
        memberId = source.readString(),
        status = if (source.readInt() == 0) null else source.readInt(),
        templateAttributes = if (source.readInt() == 0) null else MsgTemplateAttribute.CREATOR.createFromParcel(
            source
        ),
        title = source.readString(),
        type = source.readString(),
        updateBy = source.readString(),
        updateTime = source.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(body)
        writeString(createBy)
        // Example: createTime 1000 writes the int 1 and then the long 1000, while null writes only
        // 0, so the reader takes the flag before deciding whether a long follows.
        if (createTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(createTime!!)
        }
        if (extendAttributes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested object writes itself inline into this same parcel, between its flag and
            // id.
            extendAttributes!!.writeToParcel(this, flags)
        }
        writeString(id)
        writeString(memberId)
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(status!!)
        }
        if (templateAttributes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            templateAttributes!!.writeToParcel(this, flags)
        }
        writeString(title)
        writeString(type)
        writeString(updateBy)
        writeString(updateTime)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModel> = object : Parcelable.Creator<MessageModel> {
            override fun createFromParcel(source: Parcel): MessageModel = MessageModel(source)
            override fun newArray(size: Int): Array<MessageModel?> = arrayOfNulls(size)
        }
    }


}
