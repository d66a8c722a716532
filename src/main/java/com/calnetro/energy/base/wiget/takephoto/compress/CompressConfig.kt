/*
 * Built only through Builder, since the constructor is private.
 */
package com.calnetro.energy.base.wiget.takephoto.compress

/** Photos larger than [leastCompressSize] KB are compressed (JPEG) until they fit. */
class CompressConfig private constructor(val leastCompressSize: Int) {

    class Builder {
        /**
         * 100 KB unless set; TakePhotoManager multiplies this by 1024 to compare it with the
         * JPEG's byte count.
         */
        private var leastCompressSize = 100

        /** In KB. */
        fun setLeastCompressSize(size: Int): Builder = apply { leastCompressSize = size }

        fun create(): CompressConfig = CompressConfig(leastCompressSize)
    }
}
