/*
 * Returns a new TakePhotoManager bound to the given fragment on every call, and nothing is cached
 * between calls.
 */
package com.calnetro.energy.base.wiget.takephoto.manager

import androidx.fragment.app.Fragment

/** Entry point: a take-photo session for a screen. */
object UTakePhoto {
    @JvmStatic
    fun with(fragment: Fragment): TakePhotoManager = TakePhotoManager(fragment)
}
