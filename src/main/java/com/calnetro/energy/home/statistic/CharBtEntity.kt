/*
 * Holds one chart button's title and icon resource ids and its mutable selected state.
 */
package com.calnetro.energy.home.statistic

class CharBtEntity(var mytitle: Int, var myicon: Int, var isSelected: Boolean)
