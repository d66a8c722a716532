/*
 * A callable that shows the given string in the fragment's tvAux2EndTime1 text view.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact2EndTime1TextSetter(private val fragment: AUXContactSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvAux2EndTime1.setText(it)
    }
}
