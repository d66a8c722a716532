// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.features.imageloader.ImageType).
package com.esafirm.imagepicker.features.imageloader

enum class ImageType {
    FOLDER,
    GALLERY
}
