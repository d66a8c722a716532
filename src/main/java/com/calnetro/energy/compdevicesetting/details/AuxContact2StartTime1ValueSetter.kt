/*
 * A callable that passes an integer to the fragment's putValue under the
 * AuxContact2PeriodTimeStart1 key.
 */
package com.calnetro.energy.compdevicesetting.details

class AuxContact2StartTime1ValueSetter(private val fragment: AUXContactSettingFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.putValue("AuxContact2PeriodTimeStart1", it)
    }
}
