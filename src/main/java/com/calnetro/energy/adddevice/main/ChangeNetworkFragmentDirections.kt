/*
 * Wraps the action id action_changeNetworkFragment_to_connectDeviceFragment in an argument-free
 * NavDirections. ChangeNetworkFragment uses it after a session request succeeds.
 */
package com.calnetro.energy.adddevice.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calnetro.energy.adddevice.R

class ChangeNetworkFragmentDirections private constructor() {
  companion object {
    fun actionChangeNetworkFragmentToConnectDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_changeNetworkFragment_to_connectDeviceFragment)
  }
}
