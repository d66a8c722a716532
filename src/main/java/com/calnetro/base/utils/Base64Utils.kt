/*
 * Gives Java callers a static entry point to android.util.Base64 without going through the
 * object's INSTANCE.
 */
package com.calnetro.base.utils

import android.util.Base64

object Base64Utils {

    /**
     * Standard Base64 on one line (no wrapping), as an HTTP Basic credential needs.
     */
    @JvmStatic
    fun encodeToString(input: ByteArray): String {
        return Base64.encodeToString(input, Base64.NO_WRAP)
    }
}
