/*
 * Passes one product record between Android components by flattening its eleven strings and two
 * optional ints into a Parcel and rebuilding it through CREATOR. A Parcel is read by position, so
 * writeToParcel and createFromParcel must visit the fields in the same order. Each nullable int
 * travels as a presence flag followed by its value.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class ProductModel(
    var categoryId: String?,
    var categoryName: String?,
    var cloudStorageType: Int?,//云存储支持设备类型
    var id: String?,
    var imgUrl: String?,
    var modelCode: String?,
    var networkMethod: String?,
    var networkingType: String?,
    var productName: String?,
    var productType: Int?,//产品类型
    var remark: String?,
    var status: String?,
    var thingsModelsJson: String? //物模型内容
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> = object : Parcelable.Creator<ProductModel> {
            override fun createFromParcel(source: Parcel): ProductModel = ProductModel(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        // A present value writes flag 1 inside let and then the value, so 3 becomes [1, 3]. Null
        // writes only [0], which createFromParcel reads as null without consuming a second int.
        dest.writeInt(this.cloudStorageType?.let { dest.writeInt(1); it } ?: 0)
        dest.writeString(id)
        dest.writeString(imgUrl)
        dest.writeString(modelCode)
        dest.writeString(networkMethod)
        dest.writeString(networkingType)
        dest.writeString(productName)
        // This uses the same flag-then-value layout as cloudStorageType. A productType of 0 still
        // comes back as 0, because the flag marks null, not the value.
        dest.writeInt(this.productType?.let { dest.writeInt(1); it } ?: 0)
        dest.writeString(remark)
        dest.writeString(status)
        dest.writeString(thingsModelsJson)
    }

}
