/*
 * Callback that hands a region entry, possibly null, to whoever listens for clicks.
 */
package com.calnetro.energy.usercenter.signup.adapter

import com.calnetro.network.data.RegionModel

interface CountryItemListener {
    fun click(regionInfo: RegionModel?)
}
