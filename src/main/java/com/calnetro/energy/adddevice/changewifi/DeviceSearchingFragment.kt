/*
 * initData sets up the list and the observers, then starts the first scan. Results arrive through
 * mScanResultMD of the activity-scoped view model, and the end of a scan arrives through
 * mUpdateBleSearchErrorMD. startSearch and showSearchEnded switch the spinner, the tip and the
 * retry button between the searching and ended states. A tap stops the scan and leaves the chosen
 * ScanResult in mSelectBleDevice before navigating.
 */
package com.calnetro.energy.adddevice.changewifi

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.adapter.SearchDeviceAdapter
import com.calnetro.energy.adddevice.databinding.FragmentDeviceSearchingBinding
import com.calnetro.energy.adddevice.main.AddDeviceViewModel
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.polidea.rxandroidble2.scan.ScanResult

/**
 * Change-Wi-Fi screen (destination deviceSearchingFragment of change_wifi_nav): searches the nearby
 * inverters over BLE at once and lists them, one row per MAC; the one tapped is connected on the
 * next screen. A scan that ends (timeout or failure) offers "search again".
 */
class DeviceSearchingFragment : BaseBindingFragment<FragmentDeviceSearchingBinding>() {

    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory())[AddDeviceViewModel::class.java]
    }
    /**
     * Mirrors the rows of mDeviceAdapter, and a tapped position indexes into it, so it must only
     * change together with a call to updateData.
     */
    private val mDataDeviceList = mutableListOf<ScanResult>()
    private lateinit var mDeviceAdapter: SearchDeviceAdapter

    override fun layoutId(): Int = R.layout.fragment_device_searching

    override fun initData() {
        mDeviceAdapter = SearchDeviceAdapter()
        binding.rvDevices.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvDevices.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(0, resources.getDimension(R.dimen.dp_8).toInt(), true)
        )
        binding.rvDevices.adapter = mDeviceAdapter
        mDeviceAdapter.setOnItemClickListener { _, position ->
            BleScanManager.getInstance().stopBleScan()
            // Set before navigate, so it is already in place when the connecting destination
            // starts.
            mViewModel.mSelectBleDevice = mDataDeviceList[position]
            findNavController().navigate(R.id.deviceConnectingFragment)
        }
        binding.btnSearchAgain.setSafeOnClickListener {
            startSearch()
        }
        // Devices found in the browse mode of the view model, de-duplicated by MAC.
        mViewModel.mScanResultMD.observe(viewLifecycleOwner) {
            mDataDeviceList.clear()
            // distinctBy keeps the first result for each MAC: [A, B, A'] becomes [A, B], so a
            // repeated advertisement adds no row.
            mDataDeviceList.addAll(it.distinctBy { device -> device.bleDevice.macAddress })
            mDeviceAdapter.updateData(mDataDeviceList)
        }
        // 1 is a scan timeout, 2 a scan failure: either way the search stops here.
        mViewModel.mUpdateBleSearchErrorMD.observe(viewLifecycleOwner) {
            ViseLog.i("search ended: $it")
            showSearchEnded()
        }
        startSearch()
    }

    private fun startSearch() {
        // Both lists are cleared, so results from an earlier search do not come back into the new
        // one.
        mViewModel.mScanBleDeviceList.clear()
        mDataDeviceList.clear()
        mDeviceAdapter.updateData(mDataDeviceList)
        // Kept disabled until showSearchEnded, so a second scan cannot be started over a running
        // one.
        binding.btnSearchAgain.isEnabled = false
        binding.tvSearchingTip.text = getString(R.string.hn_common_text_searching)
        binding.ivSearching.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(activity, R.anim.rotate_device_searching)
        // A linear interpolator keeps the rotation speed even through each turn.
        anim.interpolator = LinearInterpolator()
        binding.ivSearching.startAnimation(anim)
        mViewModel.startBleSearch(false)
    }

    private fun showSearchEnded() {
        binding.ivSearching.clearAnimation()
        binding.btnSearchAgain.isEnabled = true
        // Which tip shows depends on whether any device had been found by the time the scan ended.
        binding.tvSearchingTip.text =
            if (mDataDeviceList.isEmpty()) getString(R.string.hn_add_no_ble_device) else getString(R.string.hn_add_search_again_tips)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scan is also stopped when the view goes, so it does not keep running after the user
        // leaves by back.
        BleScanManager.getInstance().stopBleScan()
    }
}
