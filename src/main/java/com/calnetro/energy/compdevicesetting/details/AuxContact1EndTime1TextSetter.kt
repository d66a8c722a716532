/*
 * A callable that shows the given string in the fragment's tvAux1EndTime1 text view.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact1EndTime1TextSetter(private val fragment: AUXContactSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvAux1EndTime1.setText(it)
    }
}
