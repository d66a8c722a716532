/*
 * Positions are zero-based indexes into the list given to CommonTabLayout.setTabData.
 */
package com.calnetro.energy.base.wiget.tablayout.listener

/**
 * Told when a tab of a CommonTabLayout is tapped: onTabSelect for another tab, onTabReselect for
 * the tab already selected.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
