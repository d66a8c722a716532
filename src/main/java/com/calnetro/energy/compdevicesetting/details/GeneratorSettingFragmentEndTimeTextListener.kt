/*
 * Writes the formatted end time string into the fragment's end-time text view.
 */
package com.calnetro.energy.compdevicesetting.details

internal class GeneratorSettingFragmentEndTimeTextListener(private val fragment: GeneratorSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvEndTime.text = it
    }
}
