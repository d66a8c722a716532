/*
 * Carries a product's warranty details between Android components by flattening them into a Parcel
 * and rebuilding them from it. writeToParcel and CREATOR.createFromParcel work as a pair: each
 * nullable number is sent as a presence flag followed by its value, and the three strings are
 * written directly. The reader must consume the fields in exactly the order the writer produced
 * them.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 质保信息
 */
data class WarrantInfoModel(

    var duration : Int?, // 质保时长

    var type : Int?,         // 质保类型

    var endDate : Long?,      // 质保结束时间

    var startDate : Long?,    // 质保开始时间

    var modelCode : String?, // 产品型号

    var productName : String?, // 产品名字

    var serialNumber : String?, // 序列号

    var productType : Int?  // 产品类型
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    // 可空字段先写入 0/1 标记，再写入实际值
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (duration == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(duration!!)
        }

        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(type!!)
        }

        if (endDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(endDate!!)
        }

        if (startDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(startDate!!)
        }

        // Strings need no presence flag here because Parcel.writeString accepts null and
        // readString gives it back.
        writeString(modelCode)
        writeString(productName)
        writeString(serialNumber)

        if (productType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(productType!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarrantInfoModel> = object : Parcelable.Creator<WarrantInfoModel> {
            override fun createFromParcel(source: Parcel): WarrantInfoModel = source.run {
                // Constructor arguments are evaluated left to right, so the reads happen in the
                // same order as the writes. For duration 12 and a null type, the parcel starts 1,
                // 12, 0, and this yields duration 12 and type null.
                WarrantInfoModel(
                    if(readInt() == 0){
                        null
                    }else{
                        readInt()
                    },

                    if(readInt() == 0){
                        null
                    }else{
                        readInt()
                    },

                    if(readInt() == 0){
                        null
                    }else{
                        readLong()
                    },

                    if(readInt() == 0){
                        null
                    }else{
                        readLong()
                    },

                    readString(),
                    readString(),
                    readString(),

                    if(readInt() == 0){
                        null
                    }else{
                        readInt()
                    },

                    )
            }

            override fun newArray(size: Int): Array<WarrantInfoModel?> = arrayOfNulls(size)
        }
    }
}
