// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.features): the replaceable parts of the picker.
package com.esafirm.imagepicker.features

import android.content.Context
import com.esafirm.imagepicker.features.imageloader.DefaultImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageLoader

interface ImagePickerComponents {
    val appContext: Context
    val imageLoader: ImageLoader
}

/**
 * Holds the components in use; an app puts its own in with [setInternalComponent]. Until then
 * images are drawn by [DefaultImageLoader].
 */
object ImagePickerComponentsHolder {
    private var components: ImagePickerComponents? = null
    private val defaultLoader: ImageLoader by lazy { DefaultImageLoader() }

    val imageLoader: ImageLoader
        get() = components?.imageLoader ?: defaultLoader

    fun setInternalComponent(components: ImagePickerComponents) {
        this.components = components
    }
}
