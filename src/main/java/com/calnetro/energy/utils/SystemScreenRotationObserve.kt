/*
 * Watches the system auto-rotate setting and forwards each change to a callback. Set the callback
 * with onChangeObserve, then call registerObserve. unregisterObserve does nothing before
 * registration, because the resolver is only stored at that point.
 */
package com.calnetro.energy.utils

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

class SystemScreenRotationObserve(handler: Handler?, private val context: Context) : ContentObserver(handler) {
    private var mResolver : ContentResolver? = null
    private var block:((change:Boolean)-> Unit)? = null
    /**
     * Passes selfChange rather than the new setting value; with a null handler this runs on a
     * binder thread.
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        block?.invoke(selfChange)
    }

    fun registerObserve(){
        mResolver = context.contentResolver
        mResolver?.registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                false,
                this)
    }


    fun unregisterObserve(){
        mResolver?.unregisterContentObserver(this)
    }

    fun onChangeObserve(block:(change : Boolean)-> Unit){
        this.block = block
    }
}
