/*
 * A callable that passes an integer to the fragment's putValue under the AuxContact1PeriodTimeEnd1
 * key.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact1EndTime1ValueSetter(private val fragment: AUXContactSettingFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.putValue("AuxContact1PeriodTimeEnd1", it)
    }
}
