/*
 * Writes the formatted start time string into the fragment's start-time text view.
 */
package com.calnetro.energy.compdevicesetting.details

internal class GeneratorSettingFragmentStartTimeTextListener(private val fragment: GeneratorSettingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.tvStartTime.text = it
    }
}
