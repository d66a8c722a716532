/*
 * Drops and logs taps that come less than defaultInterval milliseconds, 1500 by default, after the
 * last accepted tap.
 */
package com.calnetro.energy.base.listener

import android.os.SystemClock
import android.view.View
import com.calnetro.base.vlog.ViseLog

class SafeClickListener(private var defaultInterval: Int = 1500, private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval)) {
            ViseLog.e("Click too fast")
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
