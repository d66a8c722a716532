// Stand-in for the esafirm image picker 3.x (com.esafirm.imagepicker.features): what the picker is asked for.
package com.esafirm.imagepicker.features

import com.esafirm.imagepicker.model.Image

enum class ImagePickerMode {
    SINGLE,
    MULTIPLE
}

enum class ReturnMode {
    NONE,
    ALL
}

/** Where camera pictures go: [path] inside the pictures folder, or an absolute path when not relative. */
class ImagePickerSavePath(val path: String, val isRelative: Boolean = true)

abstract class BaseConfig {
    abstract var savePath: ImagePickerSavePath
    abstract var returnMode: ReturnMode
}

/** Gallery request: single or multiple choice up to [limit], images and/or videos. */
class ImagePickerConfig : BaseConfig() {
    var mode: ImagePickerMode = ImagePickerMode.MULTIPLE
    var language: String? = null
    var theme: Int = 0
    override var returnMode: ReturnMode = ReturnMode.NONE
    var isFolderMode: Boolean = false
    var isIncludeVideo: Boolean = false
    var isOnlyVideo: Boolean = false
    var arrowColor: Int = -1
    var folderTitle: String? = null
    var imageTitle: String? = null
    var doneButtonText: String? = null
    var isShowDoneButtonAlways: Boolean = false
    var limit: Int = Int.MAX_VALUE
    var isShowCamera: Boolean = true
    override var savePath: ImagePickerSavePath = ImagePickerSavePath("Camera")
    var selectedImages: List<Image> = emptyList()
}

fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit = {}): ImagePickerConfig =
    ImagePickerConfig().apply(builder)
