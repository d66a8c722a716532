/*
 * Observer body that takes a nullable Boolean and does nothing with it.
 */
package com.calnetro.energy.home.main

private val InitObserveIgnoredBoolean = { _ : Boolean? ->
}
