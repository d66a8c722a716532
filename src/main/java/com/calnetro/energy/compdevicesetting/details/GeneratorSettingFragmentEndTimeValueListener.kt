/*
 * Stores the chosen end time on the fragment under the property key GENPeriodTimeEnd.
 */
package com.calnetro.energy.compdevicesetting.details

/**
 * 发电机设置-定时设置-结束时间
 */
internal class GeneratorSettingFragmentEndTimeValueListener(private val fragment: GeneratorSettingFragment) : (Int) -> Unit {

    override fun invoke(it: Int) {
        fragment.putValue("GENPeriodTimeEnd", it)
    }

}
