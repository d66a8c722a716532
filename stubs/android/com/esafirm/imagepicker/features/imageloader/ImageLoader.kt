// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.features.imageloader): how picked images are drawn.
package com.esafirm.imagepicker.features.imageloader

import android.widget.ImageView
import com.esafirm.imagepicker.model.Image

interface ImageLoader {
    fun loadImage(image: Image, imageView: ImageView, imageType: ImageType)
}

/** Draws the image straight from its uri. */
class DefaultImageLoader : ImageLoader {
    override fun loadImage(image: Image, imageView: ImageView, imageType: ImageType) {
        imageView.setImageURI(image.uri)
    }
}
