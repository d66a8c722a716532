/*
 * Parcelable session record holding an optional expiration int and two nullable strings, written
 * in declaration order and rebuilt through CREATOR.
 */
package com.calnetro.network.data

import android.os.Parcel
import android.os.Parcelable

data class SessionBOModel(
    var expiration: Int?,
    var sessionId: String?,
    var sessionKey: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionBOModel> = object : Parcelable.Creator<SessionBOModel> {
            override fun createFromParcel(source: Parcel): SessionBOModel = SessionBOModel(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<SessionBOModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int is prefixed by a presence flag. Expiration 3600 writes [1, 3600], null writes
        // just [0], and createFromParcel reads the second int only when the flag is nonzero.
        dest.writeInt(this.expiration?.let { dest.writeInt(1); it } ?: 0)
        dest.writeString(sessionId)
        dest.writeString(sessionKey)
    }

}
