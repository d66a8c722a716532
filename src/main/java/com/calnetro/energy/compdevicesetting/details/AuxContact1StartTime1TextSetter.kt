/*
 * A callable that shows the given string in the fragment's tvAux1StartTimeAux1 text view.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact1StartTime1TextSetter(private val fragment: AUXContactSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvAux1StartTimeAux1.setText(it)
    }
}
