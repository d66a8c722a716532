/*
 * Entry page of the add flow. Next wipes the per-attempt state held in the shared
 * AddDeviceViewModel and opens the QR scan page. Every field an attempt sets is reset before
 * moving on.
 */
package com.calnetro.energy.adddevice.main

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.FragmentInsertCollectorBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment

/**
 * First page of adding an inverter and of changing its Wi-Fi (start of both graphs, and where
 * "try again" on the result page comes back to): insert the collector, then Next to the QR scan.
 */
class InsertCollectorFragment : BaseBindingFragment<FragmentInsertCollectorBinding>() {

    /**
     * Activity-scoped, shared with every later step of the flow.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory())[AddDeviceViewModel::class.java]
    }

    override fun layoutId(): Int = R.layout.fragment_insert_collector

    override fun initData() {
        binding.btnNext.setSafeOnClickListener {
            // A new attempt starts without the device, result and search of the one before.
            resetAttempt()
            findNavController().navigate(R.id.action_insertCollectorFragment_to_scanQRCodeFragment)
        }
    }

    private fun resetAttempt() {
        // The scan is stopped before its device list is cleared below.
        BleScanManager.getInstance().stopBleScan()
        mViewModel.mSelectBleDevice = null
        mViewModel.mConnectDevice = null
        mViewModel.mScanContent = null
        mViewModel.mBurnInfoResp = null
        mViewModel.mGetWifiResp = null
        mViewModel.mFailReason = 0
        mViewModel.mIsConnectDeviceStatus = false
        // Set back to 120 for the next search.
        mViewModel.mSearchingTime = 120
        // -1 matches no list position, since positions start at 0.
        mViewModel.mSelPlantPos = -1
        // The list object is kept and emptied, so anything holding a reference to it sees it
        // empty.
        mViewModel.mScanBleDeviceList.clear()
    }
}
