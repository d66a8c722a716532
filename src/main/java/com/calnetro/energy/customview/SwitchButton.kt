/*
 * Keeps its own copy of the checked-change listener so a state change made in code can detach it,
 * set the state and reattach it. The view also opts out of saved-state restore.
 */
package com.calnetro.energy.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * On/off switch of CustomSettingItem (id UISBRight). A user toggle reports through the checked-change
 * listener; setCheckedState shows a state read from the device without reporting it.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    private var mCheckedChangeListener: OnCheckedChangeListener? = null

    // Every CustomSettingItem names its switch UISBRight, so a restored state would land on the wrong
    // switch and report a toggle nobody made; the state always comes from the device instead.
    init {
        isSaveEnabled = false
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // The listener is kept here so setCheckedState can reattach it after muting it.
        mCheckedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    /**
     * Sets the switch to [checked] without calling the listener, so showing a received value does
     * not send it back as a user change.
     */
    fun setCheckedState(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        // Setting isChecked to the value it already has fires no callback in any case.
        isChecked = checked
        super.setOnCheckedChangeListener(mCheckedChangeListener)
    }
}
