/*
 * On success the list holds one file Uri of the finished JPEG in the app's cache.
 */
package com.calnetro.energy.base.wiget.takephoto.manager

import android.net.Uri
import com.calnetro.energy.base.wiget.takephoto.exception.TakeException

/** The end of a take: the finished images, a failure, or the user turning back. */
interface ITakePhotoResult {
    fun takeSuccess(uriList: MutableList<out Uri>?)

    fun takeFailure(ex: TakeException?)

    fun takeCancel()
}
