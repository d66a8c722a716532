/*
 * Carries a currency's id, code and symbol, all nullable strings, through an Android Parcel by
 * writing and reading them in one fixed order.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class CurrenciesModel(
    var id: String?,
    var code: String?,
    var symbol: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrenciesModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Each readString takes the next value, so this order must match the writes in
                // writeToParcel.
                CurrenciesModel(
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<CurrenciesModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(symbol)
    }
}
