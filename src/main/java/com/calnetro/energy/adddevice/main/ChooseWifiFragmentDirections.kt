/*
 * Wraps the action id action_chooseWifiFragment_to_connectDeviceFragment in an argument-free
 * NavDirections, reachable only through its companion function.
 */
package com.calnetro.energy.adddevice.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calnetro.energy.adddevice.R

class ChooseWifiFragmentDirections private constructor() {
  companion object {
    fun actionChooseWifiFragmentToConnectDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chooseWifiFragment_to_connectDeviceFragment)
  }
}
