/*
 * Immutable once created; the Builder's defaults are a 1:1 square and the system crop screen.
 */
package com.calnetro.energy.base.wiget.takephoto.crop

/**
 * How a taken photo is cropped: to the aspect [aspectX]:[aspectY], by the app itself when
 * [withOwnCrop] is set, else by the system's crop screen.
 */
class CropOptions private constructor(val aspectX: Int, val aspectY: Int, val withOwnCrop: Boolean) {

    class Builder {
        private var aspectX = 1
        private var aspectY = 1
        private var withOwnCrop = false

        /**
         * With withOwnCrop, TakePhotoManager divides by these, so a zero in either ends the take
         * in takeFailure.
         */
        fun setAspectX(aspectX: Int): Builder = apply { this.aspectX = aspectX }

        fun setAspectY(aspectY: Int): Builder = apply { this.aspectY = aspectY }

        fun setWithOwnCrop(withOwnCrop: Boolean): Builder = apply { this.withOwnCrop = withOwnCrop }

        fun create(): CropOptions = CropOptions(aspectX, aspectY, withOwnCrop)
    }
}
