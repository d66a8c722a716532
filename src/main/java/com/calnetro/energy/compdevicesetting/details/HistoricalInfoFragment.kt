package com.calnetro.energy.compdevicesetting.details

import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.adapter.CharShowDataBTAdapter
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import java.util.ArrayList
import java.util.Calendar

class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {

    var loadingPop: PopupWindow? = null

    /**
     * Scoped to the activity, so every fragment of the same activity shares this ViewModel and its
     * loading state.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getDeviceDetailsFactory())
            .get(DeviceDetailsViewModel::class.java)
    }
    /**
     * Feeds charShowDataBTAdapter, which is created once with the fragment instance.
     */
    var charBtEntity: MutableList<CharBtEntity> = mutableListOf()
    var charShowDataBTAdapter = CharShowDataBTAdapter()

    //图表显示温度/过来的traici 默认电流
    private var SHOW_DAY_DATA = 0
    /**
     * SHOW_VOLTAGE, SHOW_current and SHOW_power take 0, 1 and 2, the same values as the day, month
     * and year indices; they are told apart only by which field they are compared with.
     */
    private var SHOW_VOLTAGE = 0
    private val SHOW_current = 1
    private val SHOW_power = 2

    //产量图表切换是 日月年
    private val SHOW_MONTH_DATA = 1
    private val SHOW_YEAR_DATA = 2
    private val SHOW_TOTAL_DATA = 3
    private var timeTypeIndex = 0
    private var dataType = 0

    private var devTypeSingle = 0// 0:单向1:双向 2:电表


    private var devTypeThreeTerms = 2 // 表是1相2和2相4线

    //电压电流
    private var orientationType = 1
    private var allowScrolling = true // 允许缩放
    /**
     * Each chart keeps its own Calendar, so moving the date on one view does not shift the others.
     */
    private var voltDate = Calendar.getInstance()
    private var showYieldDayDate = Calendar.getInstance()
    private var showYieldMothDate = Calendar.getInstance()
    private var showYieldYearDate = Calendar.getInstance()

    val gridSetValues_RV = ArrayList<Entry>()
    val gridSetValues_SV = ArrayList<Entry>()
    val gridSetValues_TV = ArrayList<Entry>()
    val pv1SetValuesV = ArrayList<Entry>()
    val pv2SetValuesV = ArrayList<Entry>()
    val pv3SetValuesV = ArrayList<Entry>()
    val pv4SetValuesV = ArrayList<Entry>()

    lateinit var gridSet_RV: LineDataSet
    lateinit var gridSet_SV: LineDataSet
    lateinit var gridSet_TV: LineDataSet
    lateinit var pv1SetV: LineDataSet
    lateinit var pv2SetV: LineDataSet
    lateinit var pv3SetV: LineDataSet
    lateinit var pv4SetV: LineDataSet


    val gridSetValues_RA = ArrayList<Entry>()
    val gridSetValues_SA = ArrayList<Entry>()
    val gridSetValues_TA = ArrayList<Entry>()
    val pv1SetValuesA = ArrayList<Entry>()
    val pv2SetValuesA = ArrayList<Entry>()
    val pv3SetValuesA = ArrayList<Entry>()
    val pv4SetValuesA = ArrayList<Entry>()
    val activeSetValues = ArrayList<Entry>()
    val totalSetValues = ArrayList<Entry>()

    val defLineSetValues = ArrayList<Entry>()


    lateinit var gridSet_RA: LineDataSet
    lateinit var gridSet_SA: LineDataSet
    lateinit var gridSet_TA: LineDataSet
    lateinit var pv1SetA: LineDataSet
    lateinit var pv2SetA: LineDataSet
    lateinit var pv3SetA: LineDataSet
    lateinit var pv4SetA: LineDataSet
    lateinit var activeSet: LineDataSet  // 有功？
    lateinit var totalSet: LineDataSet


    //是否显示
    private var showActivePower = true
    private var showTotalInputPower = true
    private var showGridPhaseR = true
    private var showGridPhaseS = true
    private var showGridPhaseT = true
    private var showPV1Input = true
    private var showPV2Input = true
    private var showPV3Input = true
    private var showPV4Input = true

    lateinit var defLineDataSet: LineDataSet

    val yieldLineSetValue: ArrayList<Entry> = arrayListOf()

    val defBarSetValues: ArrayList<BarEntry> = arrayListOf()
    val yieldTrendBarSetValues: ArrayList<BarEntry> = arrayListOf()

    lateinit var defBarDataSet: BarDataSet
    lateinit var yieldLineSet: LineDataSet
    lateinit var yieldTrendBarSet: BarDataSet

    //产量数据的实时刷新界面
    private var getYieldDataRunnable = Runnable {
        // Skipped entirely while a yield request is in flight; timeTypeIndex values outside 0..3
        // also send nothing.
        if (!mViewModel.isLoadingData()) {
            // SHOW_DAY_DATA is a var initialised to 0, so this branch matches timeTypeIndex 0 only
            // while it keeps that value.
            if (timeTypeIndex == SHOW_DAY_DATA) {//日
                // A missing device model falls back to id 0L, so the request is still sent rather
                // than skipped.
                mViewModel.getDayData(mViewModel.mInvDevModel?.id ?: 0L,showYieldDayDate)
            } else if (timeTypeIndex == SHOW_MONTH_DATA) {//月
                mViewModel.getMonthData(mViewModel.mInvDevModel?.id ?: 0L,showYieldMothDate)
            } else if (timeTypeIndex == SHOW_YEAR_DATA) {
                mViewModel.getYearData(mViewModel.mInvDevModel?.id ?: 0L,showYieldYearDate)
            } else if (timeTypeIndex == SHOW_TOTAL_DATA) {
                mViewModel.getTotalData(mViewModel.mInvDevModel?.id ?: 0L)
            }
        }
    }

    //获取电压刷新
    private var getVCPDataRunnable = Runnable {
        // A refresh that arrives while a voltage/current/power request is still loading is dropped
        // rather than queued, so the latest voltDate and fields are not fetched until getVCPData
        // is called again.
        if (!mViewModel.isLoadingVoltData()) {
            mViewModel.getPropertyStatistics(
                mViewModel.mInvDevModel?.id ?: 0L, voltDate, getFields()
            )
        }
    }

    // Debounce: only the last request within 500 ms is executed
    private fun getVCPData() {
        // Removing the pending runnable before reposting collapses rapid calls into one request:
        // three calls 100 ms apart fire once, 500 ms after the last.
        HandlerUtil.removeRunnable(getVCPDataRunnable)
        HandlerUtil.runOnUiThreadDelay(getVCPDataRunnable, 500)
    }


}
