/*
 * Supplies the image picker with an application context and an image loader. The loader is chosen
 * once by useGlideLoader and then reused. The Glide variant loads each picked image's uri into the
 * target view, while the other path uses the picker's DefaultImageLoader.
 */
package com.calnetro.energy.home.feedback

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePickerComponents
import com.esafirm.imagepicker.features.imageloader.DefaultImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageLoader
import com.esafirm.imagepicker.features.imageloader.ImageType
import com.esafirm.imagepicker.model.Image

/**
 * Picker components of the feedback screen: with [useGlideLoader] the picked images are drawn by
 * Glide (centre-cropped thumbnails), otherwise by the picker's default loader.
 */
class CustomPickerComponents(context: Context, private val useGlideLoader: Boolean) : ImagePickerComponents {
    /**
     * Keeps the application context, so holding these components does not keep an Activity passed
     * in alive.
     */
    override val appContext: Context = context.applicationContext

    /**
     * Built on first access and then reused for every image.
     */
    override val imageLoader: ImageLoader by lazy {
        if (useGlideLoader) {
            object : ImageLoader {
                override fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
                    // imageType is not consulted, so every image type loads the same way. Glide
                    // ties the request to the view and replaces any earlier request into it.
                    Glide.with(imageView).load(image.uri).centerCrop().into(imageView)
                }
            }
        } else {
            DefaultImageLoader()
        }
    }
}
