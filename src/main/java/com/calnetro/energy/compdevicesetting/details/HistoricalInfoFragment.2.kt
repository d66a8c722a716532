package com.calnetro.energy.compdevicesetting.details

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import java.util.ArrayList
import java.util.Calendar

class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {
    private lateinit var voltDate: Calendar // 当前电压时间
    private lateinit var showYieldDayDate: Calendar //当前显示日发电量的时间
    private lateinit var showYieldMothDate: Calendar // 当前显示月发电量时间
    private lateinit var showYieldYearDate: Calendar // 当前显示年发电量的时间
    lateinit var defBarDataSet: BarDataSet
    val defBarSetValues = ArrayList<BarEntry>()
    lateinit var yieldTrendBarSet: BarDataSet
    val yieldTrendBarSetValues = ArrayList<BarEntry>()

    override fun layoutId(): Int = R.layout.fragment_historical_info

    override fun initData() {
        // All four calendars use the device's time zone, not the phone's, so day, month and year
        // boundaries match the device's local clock. mViewModel is the activity-scoped model,
        // shared with the hosting activity and its other fragments.
        voltDate = Calendar.getInstance(mViewModel.getDeviceTimeZone())
        showYieldDayDate = Calendar.getInstance(mViewModel.getDeviceTimeZone())
        showYieldMothDate = Calendar.getInstance(mViewModel.getDeviceTimeZone())
        showYieldYearDate = Calendar.getInstance(mViewModel.getDeviceTimeZone())
        // The calendars must be assigned before the view and observer setup below, since these
        // lateinit fields throw if read first.
        initView()
        handleClick()
        observe()
        updateDeviceUI()
    }

    private val mViewModel: DeviceDetailsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DeviceDetailsViewModel::class.java)
    }

    /**
     * 根据设备型号控制UI
     */
    private fun updateDeviceUI() {
        // Offline device models have no yield data to chart, so the yield panel and its landscape
        // chart selectors are hidden and the title switches to the plain yield label.
        val offLineDevice = DeviceTypeUtil.isOffLineDevice(mViewModel.getDeviceModelCode())
        if (offLineDevice) {
            binding.flYield.visibility = View.GONE
            binding.llSelectShowData.visibility = View.GONE //隐藏"横屏"行图表选择
            binding.flHengYieldValue.visibility = View.GONE //隐藏横屏当前查看的图表日期
            binding.tvYieldTrend.text = getString(R.string.hn_common_yield_power)
        } else {
            binding.tvYieldTrend.text = getString(R.string.hn_device_yield_trend)
        }
    }

}
