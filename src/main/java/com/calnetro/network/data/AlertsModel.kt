/*
 * Holds one alert record as nullable text and number fields and lets Android pass it between
 * components inside a Parcel. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together. The two nullable Ints, offsetSecond and status, travel as a presence flag followed by
 * the value.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class AlertsModel(
    var name: String?,
    var i18nKey: String?,
    var id: String?,
    var identifier: String?,
    var code: String?,
    var subCode: String?,
    var level: String?,
    var modelCode: String?,
    var productId: String?,
    var productName: String?,
    var serialNumber: String?,
    var deviceId: String?,
    var deviceName: String?,
    var tenantId: String?,
    var msgId: String?,
    var offsetSecond: Int?,
    var tenantName: String?,
    var status: Int?,
    var remark: String?,
    var createBy: String?,
    var createTime: String?,
    var updateBy: String?,
    var updateTime: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertsModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are positional: each readString or flagged readInt must sit in the
                // same slot as its write in writeToParcel, or every later field shifts into the
                // wrong property.
                AlertsModel(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        // A zero flag means offsetSecond was null when written, so no value
                        // follows and the next read is tenantName's string.
                        null
                    } else {
                        readInt()
                    },
                    readString(),
                    if (readInt() == 0) {
                        // Status uses the same flag rule, and the remark string comes next either
                        // way.
                        null
                    } else {
                        readInt()
                    },
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<AlertsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares that the written data holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(i18nKey)
            writeString(id)
            writeString(identifier)
            writeString(code)
            writeString(subCode)
            writeString(level)
            writeString(modelCode)
            writeString(productId)
            writeString(productName)
            writeString(serialNumber)
            writeString(deviceId)
            writeString(deviceName)
            writeString(tenantId)
            writeString(msgId)
            // A nullable Int is written as a flag plus a value: offsetSecond = 30 writes 1 then
            // 30, while null writes only 0, which matches the reader that checks the flag before
            // reading a value.
            if (offsetSecond == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(offsetSecond!!)
            }
            writeString(tenantName)
            // Status uses the same encoding and comes after tenantName, exactly where the reader
            // expects it.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status!!)
            }
            writeString(remark)
            writeString(createBy)
            writeString(createTime)
            writeString(updateBy)
            writeString(updateTime)
        }
    }
}
