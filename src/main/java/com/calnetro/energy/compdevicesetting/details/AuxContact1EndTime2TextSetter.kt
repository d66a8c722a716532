/*
 * A callable that shows the given string in the fragment's tvAux1EndTime2 text view.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact1EndTime2TextSetter(private val fragment: AUXContactSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvAux1EndTime2.setText(it)
    }
}
