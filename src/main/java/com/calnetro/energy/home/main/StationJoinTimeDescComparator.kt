/*
 * Orders stations by joinTime, newest first; the swapped arguments put null joinTimes last.
 */
package com.calnetro.energy.home.main

import com.calnetro.network.data.StationModel
import kotlin.comparisons.compareValues

class StationJoinTimeDescComparator<T> : Comparator<StationModel> {
    override fun compare(o1: StationModel, o2: StationModel) = compareValues(o2.joinTime, o1.joinTime)
}
