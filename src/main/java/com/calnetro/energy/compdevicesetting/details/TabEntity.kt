/*
 * Supplies the title and the selected and unselected icon ids of one tab, all fixed at
 * construction, through the CustomTabEntity getters.
 */
package com.calnetro.energy.compdevicesetting.details

import com.calnetro.energy.base.wiget.tablayout.listener.CustomTabEntity

/**
 * One tab of the device detail tab bar (real-time, history, basic info).
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
