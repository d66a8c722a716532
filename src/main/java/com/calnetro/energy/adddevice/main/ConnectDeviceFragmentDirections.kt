/*
 * Wraps the action id action_connectDeviceFragment_to_addDeviceResultFragment2 in an argument-free
 * NavDirections. The private constructor leaves the companion function as the only entry point.
 */
package com.calnetro.energy.adddevice.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calnetro.energy.adddevice.R

class ConnectDeviceFragmentDirections private constructor() {
  companion object {
    fun actionConnectDeviceFragmentToAddDeviceResultFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectDeviceFragment_to_addDeviceResultFragment2)
  }
}
