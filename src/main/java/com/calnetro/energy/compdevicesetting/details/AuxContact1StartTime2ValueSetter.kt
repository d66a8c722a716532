/*
 * A callable that passes an integer to the fragment's putValue under the
 * AuxContact1PeriodTimeStart2 key.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact1StartTime2ValueSetter(private val fragment: AUXContactSettingFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.putValue("AuxContact1PeriodTimeStart2", it)
    }
}
