/*
 * A callable that shows the given string in the fragment's tvAux1StartTimeAux2 text view.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact1StartTime2TextSetter(private val fragment: AUXContactSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvAux1StartTimeAux2.setText(it)
    }
}
