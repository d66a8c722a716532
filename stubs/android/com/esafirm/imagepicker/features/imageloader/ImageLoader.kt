// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.features.imageloader): how picked images are drawn.
package com.esafirm.imagepicker.features.imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.model.Image

interface ImageLoader {
    fun loadImage(image: Image, imageView: ImageView, imageType: ImageType)
}

/** Draws the image from its uri through Glide, centre-cropped, off the main thread (as the picker's own loader does). */
class DefaultImageLoader : ImageLoader {
    /**
     * Ignores imageType, which picks the real loader's placeholder.
     */
    override fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
        Glide.with(imageView.context).load(image.uri).centerCrop().into(imageView)
    }
}
