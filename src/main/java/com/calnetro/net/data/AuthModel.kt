/*
 * Carries ten nullable strings and one Int, and lets them move between Android components through
 * a Parcel. writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel
 * rebuilds an instance by reading them back in that same order.
 */
package com.calnetro.net.data

import android.os.Parcel
import android.os.Parcelable

data class AuthModel(
    var accessToken: String?,
    var accessTokenExpiration: String?,
    var tokenType: String?,
    var host: String?,
    var mqttServer: String?,
    var refreshToken: String?,
    var refreshTokenExpiration: String?,
    var expiresIn: Int,
    var webResourceServer: String?,
    var memberId: String?,
    var jti: String?,
) : Parcelable {

    /**
     * The write order must match createFromParcel exactly; expiresIn is the eighth value and the
     * only Int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(accessTokenExpiration)
        parcel.writeString(tokenType)
        parcel.writeString(host)
        parcel.writeString(mqttServer)
        parcel.writeString(refreshToken)
        parcel.writeString(refreshTokenExpiration)
        parcel.writeInt(expiresIn)
        parcel.writeString(webResourceServer)
        parcel.writeString(memberId)
        parcel.writeString(jti)
    }

    /**
     * Zero means no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<AuthModel> {
        override fun createFromParcel(parcel: Parcel): AuthModel {
            // Reads are positional, and a null string written earlier comes back as null.
            return AuthModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AuthModel?> {
            return arrayOfNulls(size)
        }
    }
}
