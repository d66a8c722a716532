/*
 * Mutable holder of an integer title, an integer icon and a selection flag.
 */
package com.calnetro.energy.compdevicesetting.details

class CharBtEntity(
    var mytitle:Int,
    var myicon:Int,
    var isSelected: Boolean){

}
