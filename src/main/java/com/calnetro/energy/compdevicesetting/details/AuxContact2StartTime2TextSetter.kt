/*
 * A callable that shows the given string in the fragment's tvAux2StartTimeAux2 text view.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact2StartTime2TextSetter(private val fragment: AUXContactSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvAux2StartTimeAux2.setText(it)
    }
}
