/*
 * Holds one Gson instance, built once, for Java and Kotlin callers.
 */
package com.calnetro.energy.utils

import com.google.gson.Gson

/**
 * One shared Gson for the app (Gson is thread-safe once built).
 */
object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson
}
