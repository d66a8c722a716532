/*
 * Holds nullable file authorization values, including a presigned URL, so they can travel between
 * Android components as a Parcelable.
 */
package com.calnetro.network.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the four constructor properties.
 */
@Parcelize
data class FileAuthModel(
    var expiration: String?,
    var objectKey: String?,
    var presignedUrl: String?,
    var url: String?
) :
    Parcelable
