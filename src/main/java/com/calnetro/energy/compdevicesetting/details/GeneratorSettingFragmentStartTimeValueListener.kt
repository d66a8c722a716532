/*
 * Stores the chosen start time on the fragment under the property key GENPeriodTimeStart.
 */
package com.calnetro.energy.compdevicesetting.details

internal class GeneratorSettingFragmentStartTimeValueListener(private val fragment: GeneratorSettingFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.putValue("GENPeriodTimeStart", it)
    }

}
