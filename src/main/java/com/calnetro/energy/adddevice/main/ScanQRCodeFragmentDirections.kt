/*
 * Gives typed NavDirections for the two actions that leave the scan page, each wrapping only an
 * action id with no arguments. The constructor is private, so callers use the companion functions.
 */
package com.calnetro.energy.adddevice.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calnetro.energy.adddevice.R

/**
 * Navigation actions from the scan QR code page.
 */
class ScanQRCodeFragmentDirections private constructor() {
    companion object {
        fun actionScanQRCodeFragmentToDeviceSearchingFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_scanQRCodeFragment_to_deviceSearchingFragment)
        }

        fun actionScanQRCodeFragmentToDeviceConnectingFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_scanQRCodeFragment_to_deviceConnectingFragment)
        }
    }
}
