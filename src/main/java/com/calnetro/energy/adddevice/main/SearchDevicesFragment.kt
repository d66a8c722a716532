/*
 * Shows nearby Bluetooth devices found by a scan that the shared AddDeviceViewModel runs, and
 * drives that scan with a one-second countdown kept in the view model's mSearchingTime. Results
 * arrive through mScanResultMD, are reduced to one entry per MAC address into mDataDeviceList, and
 * are pushed to the adapter. The scan restarts every ten seconds and stops when the countdown
 * reaches zero. A scan error or a disabled radio or location service stops the timer and spinner,
 * then goes through tryReConnectWhenBleException. Tapping a row stores the chosen result in the
 * view model and moves to the connecting screen.
 */
package com.calnetro.energy.adddevice.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.base.vlog.ViseLog
import com.calnetro.ble.BleManager
import com.calnetro.ble.search.BleScanManager
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.adapter.SearchDeviceAdapter
import com.calnetro.energy.adddevice.databinding.FragmentSearchDevicesBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.adapter.CommonAdapter
import com.calnetro.energy.base.utils.PermissionUtils
import com.calnetro.energy.common.ConstantValue
import com.calnetro.energy.utils.RxTimerUtil
import com.polidea.rxandroidble2.scan.ScanResult

class SearchDevicesFragment : BaseBindingFragment<FragmentSearchDevicesBinding>() {
    /**
     * Backs the adapter; row positions from item clicks index into this list, so it must hold
     * exactly what the adapter was last given.
     */
    private var mDataDeviceList = mutableListOf<ScanResult>()
    private lateinit var mDeviceAdapter: SearchDeviceAdapter
    /**
     * Scoped to the activity, so the scan list, countdown and selected device are shared with the
     * other destinations this fragment navigates to.
     */
    private val mViewModel: AddDeviceViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getAddDeviceFactory())
            .get(AddDeviceViewModel::class.java)
    }

    override fun layoutId() = R.layout.fragment_search_devices

    override fun isCheckLocationService(): Boolean = true

    override fun isCheckBlePermission(): Boolean = false

    override fun isReuseView(): Boolean = true

    /**
     * Order matters: initView creates the lateinit adapter and animator that handleClick and
     * showScanLoadingUI then use.
     */
    override fun initData() {
        initView()
        handleClick()
        showScanLoadingUI()
        scanBleTimerUtil()
        observe()
    }

    override fun onResume() {
        super.onResume()
        //回显数据
        if (mViewModel.mScanBleDeviceList.size > 0) {
            mDataDeviceList.clear()
            // distinctBy keeps the first result for each MAC address, so two results from the same
            // device give a single row.
            mDataDeviceList.addAll(mViewModel.mScanBleDeviceList.distinctBy { it.bleDevice.macAddress })
            mDeviceAdapter.updateData(mDataDeviceList)
        }

        // 蓝牙或定位服务未开启时停止扫描并尝试重连
        if (!BleManager.isBleEnable() || !PermissionUtils.isLocationServiceEnable(requireContext())) {
            ViseLog.i("蓝牙或者定位服务没有开")
            cancelTimerAndAnima()
            tryReConnectWhenBleException {
                startBleSearch()
            }
        }
    }

    override fun onDestroy() {
        // Cancels the repeating tick before the fragment goes away, because its callback reads the
        // view model and the binding.
        mScanRxTimer?.cancel()
        super.onDestroy()
    }

    private var mScanRxTimer: RxTimerUtil? = null
    private lateinit var mScanAnimator: ObjectAnimator
    private fun observe() {
        //搜索到的蓝牙设备信息
        mViewModel.mScanResultMD.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.rvDevices.visibility = View.VISIBLE
                binding.llNoBleDevice.visibility = View.GONE
                mDataDeviceList.clear()
                mDataDeviceList.addAll(it.distinctBy { device -> device.bleDevice.macAddress })
                mDeviceAdapter.updateData(mDataDeviceList)
            } else {
                binding.rvDevices.visibility = View.GONE
                binding.llNoBleDevice.visibility = View.VISIBLE
            }
        }

        //处理蓝牙错误出错情况
        mViewModel.mUpdateBleSearchErrorMD.observe(viewLifecycleOwner) {
            // When the permission check passes, the scan is simply restarted, leaving the spinner
            // and countdown as they are.
            if (isCheckBleSearchPermission()) {
                //蓝牙权限已满足，直接重新搜索
                startBleSearch()
                return@observe
            }

            cancelTimerAndAnima()
            tryReConnectWhenBleException {
                startBleSearch()
            }
        }
    }

    /**
     * 取消定时器和动画
     */
    private fun cancelTimerAndAnima() {
        mScanRxTimer?.cancel()
        if (mScanAnimator.isRunning) {
            mScanAnimator.cancel()
            binding.ivScan.setImageResource(R.drawable.icon_search_device_again)
        }
    }

    /**
     * 开始扫描
     */
    private fun startBleSearch() {
        // scanBleTimerUtil cancels any running timer first, so when this is called from inside a
        // tick it replaces the very timer that called it; the countdown carries on because it
        // lives in the view model.
        showScanLoadingUI()
        scanBleTimerUtil()
        ConstantValue.SCAN_BLE_SN_RULE_DEVICE = ".*HN.*" //只匹配名称中含 HN 的蓝牙设备
        mViewModel.startBleSearch(false)
    }

    private fun initView() {
        if (mViewModel.mScanBleDeviceList.size > 0) {
            binding.rvDevices.visibility = View.VISIBLE
            binding.llNoBleDevice.visibility = View.GONE
        } else {
            binding.rvDevices.visibility = View.GONE
            binding.llNoBleDevice.visibility = View.VISIBLE
        }
        mDeviceAdapter = SearchDeviceAdapter()
        binding.rvDevices.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvDevices.addItemDecoration(
            CommonAdapter.SpacesItemDecoration(
                0,
                resources.getDimension(R.dimen.dp_8).toInt(),
                true
            )
        )
        binding.rvDevices.adapter = mDeviceAdapter

        //解决item 刷新导致界面闪烁的问题
        (view?.findViewById<RecyclerView>(R.id.rvDevices)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // The angle captured here is restored whenever the spin ends, so a cancelled animation
        // does not leave the icon tilted.
        val rotation = binding.ivScan.rotation
        mScanAnimator = ObjectAnimator.ofFloat(binding.ivScan, "rotation", 0f, 360f)
        mScanAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                ViseLog.i("旋转动画暂停回调")
                binding.ivScan.rotation = rotation
            }
        })
    }

    /**
     * Each call sets up the animator again: one full turn every 2000 ms, repeating forever at
     * constant speed, until something cancels it.
     */
    private fun showScanLoadingUI() {
        ViseLog.i("showScanLoadingUI")
        binding.llSearchAgain.isEnabled = false
        binding.tvScanDevice.text = getString(R.string.hn_common_text_searching)
        mScanAnimator.duration = 2000
        mScanAnimator.repeatCount = ValueAnimator.INFINITE
        mScanAnimator.interpolator = LinearInterpolator()
        mScanAnimator.start()
    }

    private fun scanBleTimerUtil() {
        mScanRxTimer?.cancel()
        mScanRxTimer = RxTimerUtil()
        mScanRxTimer!!.interval(1000, object : RxTimerUtil.IRxNext {
            override fun doNext(number: Long) {
                // The count drops before it is checked. Starting from 120, the first tick gives
                // 119. A new scan starts at 110, 100 and so on down to 10, which is eleven
                // restarts, and at 0 everything stops.
                mViewModel.mSearchingTime--

                //每隔10s开启一次搜索
                if (mViewModel.mSearchingTime % 10 == 0 && mViewModel.mSearchingTime > 0) {
                    startBleSearch()
                }

                // At zero or below, the spinner stops, the retry button is enabled again, the scan
                // ends and the timer cancels itself.
                if (mViewModel.mSearchingTime <= 0) {
                    if (mScanAnimator.isRunning) {
                        mScanAnimator.cancel()
                        binding.ivScan.setImageResource(R.drawable.icon_search_device_again)
                    }
                    ViseLog.i("关闭旋转动画")
                    binding.tvScanDevice.text = getString(R.string.hn_add_search_again_tips)
                    binding.llSearchAgain.isEnabled = true
                    BleScanManager.getInstance().stopBleScan()
                    mScanRxTimer?.cancel()
                }
            }
        })
    }

    private fun handleClick() {
        binding.llSearchAgain.setOnClickListener {
            // Resets the countdown to 120 seconds and empties the shared list before the searching
            // screen is opened.
            mViewModel.mSearchingTime = 120
            mViewModel.mScanBleDeviceList.clear()
            findNavController().navigate(R.id.deviceSearchingFragment)
        }

        mDeviceAdapter.setOnItemClickListener { _, position ->
            ViseLog.i("Pos = $position")
            // The connecting screen reads the chosen result from the shared view model.
            mViewModel.mSelectBleDevice = mDataDeviceList[position]

            // The timer is stopped first so that no ten-second rescan starts while the device is
            // being connected.
            mScanRxTimer?.cancel()
            if (mScanAnimator.isRunning) {
                mScanAnimator.cancel()
                binding.tvScanDevice.text = getString(R.string.hn_add_search_again_tips)
                binding.llSearchAgain.isEnabled = true
            }
            BleScanManager.getInstance().stopBleScan()
            findNavController().navigate(R.id.deviceConnectingFragment)
        }
    }
}
