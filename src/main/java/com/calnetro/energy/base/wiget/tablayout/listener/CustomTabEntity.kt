/*
 * The icons are drawable resource ids, passed straight to ImageView.setImageResource by
 * CommonTabLayout.
 */
package com.calnetro.energy.base.wiget.tablayout.listener

/**
 * One tab of a CommonTabLayout: its title and the icons it shows when selected and when not.
 */
interface CustomTabEntity {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int

    fun getTabUnselectedIcon(): Int
}
