package com.calnetro.energy.base.wiget.takephoto.exception

/** Why taking, cropping or compressing a photo failed. */
class TakeException(message: String?, cause: Throwable? = null) : Exception(message, cause)
