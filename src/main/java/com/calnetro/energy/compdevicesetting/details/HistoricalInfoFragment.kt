/*
 * Shows a device's history in two chart panels. One is a voltage, current or power line chart for
 * a single selected day. The other is a yield chart: a line for one day, or bars for a month, a
 * year or all years. Data comes from a DeviceDetailsViewModel shared with the host activity;
 * LiveData observers copy each result into fixed entry lists that the chart data sets wrap, then
 * rebuild the chart. Tabs, date arrows and date dialogs change the mode or date and schedule a
 * debounced reload. initView must create every data set before observe() registers observers that
 * touch them.
 */
package com.calnetro.energy.compdevicesetting.details

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.energy.DeviceTypeUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.PopupWindowUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.adapter.CharShowDataBTAdapter
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import com.calnetro.energy.compdevicesetting.repository.InjectorUtil
import com.calnetro.energy.compdevicesetting.view.BarChartMarkerView
import com.calnetro.energy.compdevicesetting.view.LineChartMarkerView
import com.calnetro.energy.compdevicesetting.view.formatter.DayFormatter
import com.calnetro.energy.compdevicesetting.view.formatter.MonthFormatter
import com.calnetro.energy.compdevicesetting.view.formatter.MyXAxisRenderer
import com.calnetro.energy.compdevicesetting.view.formatter.TotalFormatter
import com.calnetro.energy.compdevicesetting.view.formatter.YearFormatter
import com.calnetro.energy.customview.dialog.DateSelectDayDialog
import com.calnetro.energy.customview.dialog.DateSelectMonthDialog
import com.calnetro.energy.customview.dialog.DateSelectYearDialog
import com.calnetro.energy.utils.DateFormatUtils
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.PlantUnitUtil
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * initData is the entry point. It moves the calendars into the device time zone, then builds views
 * and charts, wires the click handlers and the observers in that order, and finally applies the
 * hiding for offline devices.
 */
class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {

    /**
     * Loading popup kept while loadingState is true. A new one is created only when none exists or
     * the old one is no longer showing; it is dismissed when the state turns false.
     */
    var loadingPop: PopupWindow? = null

    /**
     * The view model is fetched with requireActivity() as owner, so every fragment of the same
     * activity that asks with this factory gets the same instance and shares its cached day,
     * month, year and total data.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getDeviceDetailsFactory())
            .get(DeviceDetailsViewModel::class.java)
    }
    /**
     * Rows of the landscape legend list. They are rebuilt on each rotation to landscape in voltage
     * or current mode, in the order that the position listener in initVoltAndCurrBTUI maps back to
     * the show flags.
     */
    var charBtEntity: MutableList<CharBtEntity> = mutableListOf()
    /**
     * A single adapter instance is attached to rvShowItem in initVoltAndCurrBTUI and refilled by
     * onConfigurationChanged, so its selection callback always writes this fragment's flags.
     */
    var charShowDataBTAdapter = CharShowDataBTAdapter()

    //图表显示温度/过来的traici 默认电流
    private var SHOW_DAY_DATA = 0
    /**
     * dataType takes values 0 to 2 from these constants. SHOW_VOLTAGE and SHOW_DAY_DATA share the
     * value 0, but each constant is only compared against its own state field (dataType or
     * timeTypeIndex).
     */
    private var SHOW_VOLTAGE = 0
    private val SHOW_current = 1
    private val SHOW_power = 2

    //产量图表切换是 日月年
    private val SHOW_MONTH_DATA = 1
    private val SHOW_YEAR_DATA = 2
    private val SHOW_TOTAL_DATA = 3
    /**
     * Current yield mode, from SHOW_DAY_DATA to SHOW_TOTAL_DATA. It picks the request in
     * getYieldDataRunnable, line or bar chart in updateChar, which calendar the arrows and dialogs
     * move, and the marker data source for the bar chart.
     */
    private var timeTypeIndex = 0
    /**
     * Current line chart mode (voltage, current or power). It decides which sets
     * updateVALineChartUI adds, which field list getFields returns for the request, and whether
     * upDataType writes voltage or current legend labels.
     */
    private var dataType = 0

    /**
     * Compared with mViewModel.acType; a match selects the plain grid label instead of the R-phase
     * label in upDataType and in the landscape legend.
     */
    private var devTypeSingle = 0// 0:单向1:双向 2:电表


    /**
     * When mViewModel.acType equals this value, the S and T phase series, legend rows and layout
     * llVoltAndCurrent1 are used. Any other acType shows only the R series and llVoltAndCurrent2.
     */
    private var devTypeThreeTerms = 2 // 表是1相2和2相4线

    //电压电流
    private var orientationType = 1
    /**
     * Read by the nested scroll view touch listener set in initView. It becomes false in
     * landscape, so touches are consumed and the page cannot scroll, and becomes true again in
     * portrait. orientationType above is set to 1 by the line chart button and 2 by the yield
     * button before landscape is requested, and onConfigurationChanged reads it to pick the panel.
     */
    private var allowScrolling = true // 允许缩放
    /**
     * Selected day for the line chart, plus one calendar per yield mode so each tab keeps its own
     * date when the user switches. initData replaces all four with calendars in the device time
     * zone before any of them is read.
     */
    private var voltDate = Calendar.getInstance()
    private var showYieldDayDate = Calendar.getInstance()
    private var showYieldMothDate = Calendar.getInstance()
    private var showYieldYearDate = Calendar.getInstance()

    /**
     * Backing lists for the voltage series. Each is wrapped once by a LineDataSet in
     * initVALineChartSet, and allVAPData clears and refills it in place, so these must stay the
     * same list instances for the data sets to see new values.
     */
    val gridSetValues_RV = ArrayList<Entry>()
    val gridSetValues_SV = ArrayList<Entry>()
    val gridSetValues_TV = ArrayList<Entry>()
    val pv1SetValuesV = ArrayList<Entry>()
    val pv2SetValuesV = ArrayList<Entry>()
    val pv3SetValuesV = ArrayList<Entry>()
    val pv4SetValuesV = ArrayList<Entry>()

    /**
     * Assigned in initVALineChartSet. Reading any of them earlier throws
     * UninitializedPropertyAccessException, which is why initView runs before observe() in
     * initData.
     */
    lateinit var gridSet_RV: LineDataSet
    lateinit var gridSet_SV: LineDataSet
    lateinit var gridSet_TV: LineDataSet
    lateinit var pv1SetV: LineDataSet
    lateinit var pv2SetV: LineDataSet
    lateinit var pv3SetV: LineDataSet
    lateinit var pv4SetV: LineDataSet


    /**
     * Backing lists for current and for active and total power, refilled in place from allVAPData
     * in the same way as the voltage lists.
     */
    val gridSetValues_RA = ArrayList<Entry>()
    val gridSetValues_SA = ArrayList<Entry>()
    val gridSetValues_TA = ArrayList<Entry>()
    val pv1SetValuesA = ArrayList<Entry>()
    val pv2SetValuesA = ArrayList<Entry>()
    val pv3SetValuesA = ArrayList<Entry>()
    val pv4SetValuesA = ArrayList<Entry>()
    val activeSetValues = ArrayList<Entry>()
    val totalSetValues = ArrayList<Entry>()

    /**
     * Holds two zero-valued points at x 0 and x 1441 for the invisible defLineDataSet; initView
     * adds them before the set is created.
     */
    val defLineSetValues = ArrayList<Entry>()


    /**
     * Current and power sets, also created in initVALineChartSet and wrapping the lists above.
     */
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
    /**
     * Per-series show flags, all true at start. Legend buttons and the landscape list flip them;
     * upBtUi paints them, updateVALineChartUI applies them and the line marker passes them to the
     * view model.
     */
    private var showTotalInputPower = true
    private var showGridPhaseR = true
    private var showGridPhaseS = true
    private var showGridPhaseT = true
    private var showPV1Input = true
    private var showPV2Input = true
    private var showPV3Input = true
    private var showPV4Input = true

    /**
     * Invisible helper set appended last to every line chart's data. Its points still enter the
     * data's min and max, so the x range reaches 0..1441 and y includes 0 even when the real
     * series are empty or short.
     */
    lateinit var defLineDataSet: LineDataSet

    /**
     * Backing list of yieldLineSet, refilled in place by the dayDatas observer.
     */
    val yieldLineSetValue: ArrayList<Entry> = arrayListOf()

    /**
     * defBarSetValues holds the zero placeholder bars shown when there is no yield.
     * yieldTrendBarSetValues holds the month, year or total bars that dealBarData copies in.
     */
    val defBarSetValues: ArrayList<BarEntry> = arrayListOf()
    val yieldTrendBarSetValues: ArrayList<BarEntry> = arrayListOf()

    /**
     * Created in initBarChartSet and initYieldLineChartSet during initView, before any observer
     * can deliver data.
     */
    lateinit var defBarDataSet: BarDataSet
    lateinit var yieldLineSet: LineDataSet
    lateinit var yieldTrendBarSet: BarDataSet

    //产量数据的实时刷新界面
    private var getYieldDataRunnable = Runnable {
        // Runs 500 ms after the last getData call. It reads timeTypeIndex and the matching
        // calendar at that moment, so only the latest mode and date are requested. If a load is
        // still running it does nothing and is not rescheduled. A missing device model sends id 0.
        if (!mViewModel.isLoadingData) {
            if (timeTypeIndex == SHOW_DAY_DATA) {//日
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
        // Same pattern for the line chart. getFields is evaluated when the runnable fires, so a
        // tab switch inside the delay requests the new mode's fields. A run that finds
        // isLoadingVoltData true is dropped.
        if (!mViewModel.isLoadingVoltData) {
            mViewModel.getPropertyStatistics(
                mViewModel.mInvDevModel?.id ?: 0L, voltDate, getFields()
            )
        }
    }

    // Debounce: only the last request within 500 ms is executed
    private fun getVCPData() {
        HandlerUtil.removeRunnable(getVCPDataRunnable)
        HandlerUtil.runOnUiThreadDelay(getVCPDataRunnable, 500)
    }

    override fun layoutId(): Int = R.layout.fragment_historical_info

    override fun initData() {
        // Every calendar is replaced so that day boundaries, arrow limits and dialog ranges are
        // all computed in the device time zone rather than the phone's.
        voltDate = Calendar.getInstance(mViewModel.deviceTimeZone)
        showYieldDayDate = Calendar.getInstance(mViewModel.deviceTimeZone)
        showYieldMothDate = Calendar.getInstance(mViewModel.deviceTimeZone)
        showYieldYearDate = Calendar.getInstance(mViewModel.deviceTimeZone)
        // Order matters. initView creates the lateinit data sets that the observer callbacks touch
        // and sends the first day and line chart requests. handleClick and observe() come after
        // it.
        initView()
        handleClick()
        observe()
        // Runs last so that its hiding of yield views for offline devices overrides anything shown
        // during setup.
        updateDeviceUI()
    }

    /**
     * 根据设备型号控制UI
     */
    private fun updateDeviceUI() {
        // For offline models the yield frame, the landscape chart selector and the landscape date
        // label are hidden, and the title text changes. onConfigurationChanged calls this again
        // because its portrait branch makes every child visible.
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

    private fun handleClick() {
        // Both orientation buttons record which panel should fill the landscape screen before
        // requesting landscape. The actual view swapping happens in onConfigurationChanged when
        // the new configuration arrives.
        binding.ivVCPOrientation.setSafeOnClickListener {
            orientationType = 1
            activity?.let { ac ->
                ac.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        binding.ivYieldOrientation.setSafeOnClickListener {
            orientationType = 2
            activity?.let { ac ->
                ac.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        binding.tvDate.setOnClickListener {
            showVCPSelectDateDialog()
        }
        binding.tvYieldDate.setOnClickListener {
            showYieldSelectDateDialog()
        }
        binding.ivYieldLastDate.setOnClickListener {
            // Taps are ignored while yield data loads. The date moves at once but the fetch is
            // debounced, so several quick taps step several units back and still produce only one
            // request.
            if (mViewModel.isLoadingData) {
                return@setOnClickListener
            }

            // Each mode has its own lower bound for stepping back, checked with
            // DateUtils.startAfterEndDDate. Day mode uses today minus one year plus one day. Month
            // mode uses today minus ten years plus one month. Year mode uses today minus ten
            // years. Total mode has no date to move.
            if (timeTypeIndex == SHOW_DAY_DATA) {
                val yearDate =
                    Calendar.getInstance(mViewModel.deviceTimeZone).apply {
                        add(Calendar.YEAR, -1)
                        add(Calendar.DATE, 1)
                    }
                if (DateUtils.startAfterEndDDate(showYieldDayDate, yearDate)) {
                    showYieldDayDate.add(Calendar.DATE, -1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_MONTH_DATA) {
                val yearDate =
                    Calendar.getInstance(mViewModel.deviceTimeZone).apply {
                        add(Calendar.YEAR, -10)
                        add(Calendar.MONTH, 1)
                    }
                if (DateUtils.startAfterEndDDate(showYieldMothDate, yearDate)) {
                    showYieldMothDate.add(Calendar.MONTH, -1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_YEAR_DATA) {
                val yearDate =
                    Calendar.getInstance(mViewModel.deviceTimeZone).apply {
                        add(Calendar.YEAR, -10)
                    }
                if (DateUtils.startAfterEndDDate(showYieldYearDate, yearDate)) {
                    showYieldYearDate.add(Calendar.YEAR, -1)
                    getData()
                }
            }

            // Always refreshes the date text and arrow icons, even when the bound refused the
            // step.
            upYieldDataLastNextUI()
        }
        binding.ivYieldNextDate.setOnClickListener {
            if (mViewModel.isLoadingData) {
                return@setOnClickListener
            }

            // Forward steps are taken only while DateUtils reports the date as before today, the
            // current month or the current year, depending on the mode; the new date is then
            // fetched through the debounce.
            if (timeTypeIndex == SHOW_DAY_DATA) {
                if (DateUtils.isDateBeforeToday(showYieldDayDate, mViewModel.deviceTimeZone)) {
                    showYieldDayDate.add(Calendar.DATE, 1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_MONTH_DATA) {
                if (DateUtils.isDateBeforeCurrMonth(showYieldMothDate, mViewModel.deviceTimeZone)) {
                    showYieldMothDate.add(Calendar.MONTH, 1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_YEAR_DATA) {
                if (DateUtils.isDateBeforeCurrYear(showYieldYearDate, mViewModel.deviceTimeZone)) {
                    showYieldYearDate.add(Calendar.YEAR, 1)
                    getData()
                }
            }

            upYieldDataLastNextUI()
        }

        // The line chart keeps a one-year window like day yield. It moves back only while
        // DateUtils.startAfterEndDDate accepts voltDate against today minus one year plus one day,
        // and moves forward only while voltDate is before today.
        binding.ivLastDate.setOnClickListener {
            if (mViewModel.isLoadingVoltData) {
                return@setOnClickListener
            }
            val yearDate =
                Calendar.getInstance(mViewModel.deviceTimeZone).apply {
                    add(Calendar.YEAR, -1)
                    add(Calendar.DATE, 1)
                }
            if (DateUtils.startAfterEndDDate(voltDate, yearDate)) {
                voltDate.add(Calendar.DATE, -1)
                getVCPData()
            }
            upDataLastNextUI()
        }
        binding.ivNextDate.setOnClickListener {
            if (mViewModel.isLoadingVoltData) {
                return@setOnClickListener
            }
            if (DateUtils.isDateBeforeToday(voltDate, mViewModel.deviceTimeZone)) {
                voltDate.add(Calendar.DATE, 1)
                getVCPData()
            }
            upDataLastNextUI()
        }

        // Each legend button flips its flag, repaints every button background and rebuilds the
        // line chart from entries already loaded. No request is sent.
        binding.llActivePower.setOnClickListener {
            this.showActivePower = !this.showActivePower
            upBtUi()
            updateVALineChartUI()
        }
        binding.llTotalInputPower.setOnClickListener {
            this.showTotalInputPower = !this.showTotalInputPower
            upBtUi()
            updateVALineChartUI()
        }
        binding.llGridR.setOnClickListener {
            this.showGridPhaseR = !this.showGridPhaseR
            upBtUi()
            updateVALineChartUI()
        }
        // The buttons suffixed 2 mirror their counterparts and flip the same flag, so upBtUi keeps
        // both copies in the same state whichever layout is visible.
        binding.llGridR2.setOnClickListener {
            this.showGridPhaseR = !this.showGridPhaseR
            upBtUi()
            updateVALineChartUI()
        }
        binding.llGridS.setOnClickListener {
            this.showGridPhaseS = !this.showGridPhaseS
            upBtUi()
            updateVALineChartUI()
        }
        binding.llGridT.setOnClickListener {
            this.showGridPhaseT = !this.showGridPhaseT
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV1Input.setOnClickListener {
            this.showPV1Input = !this.showPV1Input
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV1Input2.setOnClickListener {
            this.showPV1Input = !this.showPV1Input
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV2Input.setOnClickListener {
            this.showPV2Input = !this.showPV2Input
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV2Input2.setOnClickListener {
            this.showPV2Input = !this.showPV2Input
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV3Input.setOnClickListener {
            this.showPV3Input = !this.showPV3Input
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV3Input2.setOnClickListener {
            this.showPV3Input = !this.showPV3Input
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV4Input.setOnClickListener {
            this.showPV4Input = !this.showPV4Input
            upBtUi()
            updateVALineChartUI()
        }
        binding.llPV4Input2.setOnClickListener {
            showPV4Input = !showPV4Input
            upBtUi()
            updateVALineChartUI()
        }


        binding.tvVoltageTab.setOnClickListener {
            // A tab does nothing when it is already active. On a switch dataType is set first,
            // because upDataType and getFields (read when the debounced request fires) depend on
            // it. The handler then swaps the power button row and the volt/current rows and sets
            // the unit text.
            if (dataType != SHOW_VOLTAGE) {
                dataType = SHOW_VOLTAGE
                upDataType()
                binding.llPowerTab.visibility = View.GONE
                binding.llVoltAndCurrent.visibility = View.VISIBLE
                getVCPData()
                binding.tvUnit.text = requireContext().getText(R.string.hn_common_unit_v)
            }
        }
        binding.tvCurrentTab.setOnClickListener {
            if (dataType != SHOW_current) {
                dataType = SHOW_current
                upDataType()
                binding.llPowerTab.visibility = View.GONE
                binding.llVoltAndCurrent.visibility = View.VISIBLE
                getVCPData()
                binding.tvUnit.text = requireContext().getText(R.string.hn_common_unit_a)
            }
        }
        binding.tvPowerTab.setOnClickListener {
            if (dataType != SHOW_power) {
                dataType = SHOW_power
                upDataType()
                binding.llPowerTab.visibility = View.VISIBLE
                binding.llVoltAndCurrent.visibility = View.GONE
                getVCPData()
                binding.tvUnit.text = requireContext().getText(R.string.hn_common_unit_w)
            }
        }

        binding.tvDayTab.setOnClickListener {
            // Day tab reuses cached dayDatas when present. updateChar redraws the line, and
            // assigning dayYieldData to itself makes LiveData notify its observer again, rewriting
            // the yield label. Only when nothing is cached is the day fetched, and then
            // immediately rather than debounced.
            if (timeTypeIndex != SHOW_DAY_DATA) {
                timeTypeIndex = SHOW_DAY_DATA
                binding.rlChangeDate.visibility = View.VISIBLE

                updateDataType()

                if (mViewModel.dayDatas.value == null) {
                    mViewModel.getDayData(
                        mViewModel.mInvDevModel?.id ?: 0,
                        showYieldDayDate
                    )
                } else {
                    updateChar()
                    mViewModel.dayYieldData.value = mViewModel.dayYieldData.value
                }
                upYieldDataLastNextUI()
            }
        }
        binding.tvMonthTab.setOnClickListener {
            if (timeTypeIndex != SHOW_MONTH_DATA) {
                timeTypeIndex = SHOW_MONTH_DATA
                binding.rlChangeDate.visibility = View.VISIBLE

                updateDataType()

                // updateChar switches to the bar chart at once. dealBarData below redraws it again
                // with this mode's bars.
                updateChar()

                upYieldDataLastNextUI()

                // Cached month bars are reused only when the DailyProductionActive list exists and
                // is non-empty; monthYieldData is then re-emitted to restore the label and the
                // handler returns. Otherwise an empty map clears the bars so the placeholder
                // shows, and a new month request is sent.
                if (mViewModel.monthDatas.value != null && mViewModel.monthDatas.value!!["DailyProductionActive"] != null) {
                    val list = mViewModel.monthDatas.value!!["DailyProductionActive"]
                    if (list != null && list!!.isNotEmpty()) {
                        mViewModel.monthDatas.value?.let { map ->
                            dealBarData(map, timeTypeIndex)
                        }
                        mViewModel.monthYieldData.value = mViewModel.monthYieldData.value

                        return@setOnClickListener
                    }
                }

                dealBarData(HashMap(), timeTypeIndex)
                mViewModel.getMonthData(
                    mViewModel.mInvDevModel?.id ?: 0,
                    showYieldMothDate
                )
            }
        }
        binding.tvYearTab.setOnClickListener {
            if (timeTypeIndex != SHOW_YEAR_DATA) {
                timeTypeIndex = SHOW_YEAR_DATA
                binding.rlChangeDate.visibility = View.VISIBLE

                updateDataType()

                upYieldDataLastNextUI()
                // Same cache rule for the year, keyed by MonthlyProductActive and re-emitting
                // yearYieldData.
                if (mViewModel.yearDatas.value != null && mViewModel.yearDatas.value!!["MonthlyProductActive"] != null) {
                    val list =
                        mViewModel.yearDatas.value!!["MonthlyProductActive"]
                    if (list != null && list!!.isNotEmpty()) {
                        mViewModel.yearDatas.value?.let { map ->
                            dealBarData(map, timeTypeIndex)
                        }
                        mViewModel.yearYieldData.value = mViewModel.yearYieldData.value

                        return@setOnClickListener
                    }
                }

                dealBarData(HashMap(), timeTypeIndex)
                mViewModel.getYearData(
                    mViewModel.mInvDevModel?.id ?: 0,
                    showYieldYearDate
                )
            }
        }
        binding.tvTotalTab.setOnClickListener {
            if (timeTypeIndex != SHOW_TOTAL_DATA) {
                timeTypeIndex = SHOW_TOTAL_DATA

                // Total mode has no date, so the date row becomes INVISIBLE (it keeps its space)
                // and the request takes only the device id. The cache key is YearlyProductActive.
                binding.rlChangeDate.visibility = View.INVISIBLE

                updateDataType()

                upYieldDataLastNextUI()
                if (mViewModel.totalDatas.value != null && mViewModel.totalDatas.value!!["YearlyProductActive"] != null) {
                    val list =
                        mViewModel.totalDatas.value!!["YearlyProductActive"]
                    if (list != null && list!!.isNotEmpty()) {
                        mViewModel.totalDatas.value?.let { map ->
                            dealBarData(map, timeTypeIndex)
                        }
                        mViewModel.totalYieldData.value = mViewModel.totalYieldData.value

                        return@setOnClickListener
                    }
                }

                dealBarData(HashMap(), timeTypeIndex)
                mViewModel.getTotalData(
                    mViewModel.mInvDevModel?.id ?: 0
                )
            }
        }
    }

    // Debounces yield reloads: a pending request is dropped and rescheduled.
    private fun getData() {
        HandlerUtil.removeRunnable(getYieldDataRunnable)
        HandlerUtil.runOnUiThreadDelay(getYieldDataRunnable, 500)
    }

    private fun initView() {
        binding?.apply {
            // Consume touches (blocking scroll) while scrolling is disabled
            nestedSV.setOnTouchListener { _, _ ->
                !allowScrolling
            }

            // The two default points must be in the list before initVALineChartSet wraps it,
            // because a data set computes its min and max when constructed and nothing notifies it
            // later.
            defLineSetValues.add(Entry(0.0F, 0.0F))
            defLineSetValues.add(Entry(1441.0F, 0.0F))
            // Legend layout, arrow icons, button backgrounds and all three charts are set up
            // before the first requests, so observers find every data set and formatter ready.
            initVoltAndCurrBTUI()
            upDataLastNextUI()
            upBtUi()
            initVALineChart()
            initLineChart()
            initBarChart()
            showYieldDateInTv()
            // The first loads are sent directly, not debounced: the day yield for
            // showYieldDayDate, and the line chart for voltDate with the fields of the starting
            // voltage mode.
            mViewModel.getDayData(
                mViewModel.mInvDevModel?.id ?: 0L,
                showYieldDayDate
            )
            mViewModel.getPropertyStatistics(
                mViewModel.mInvDevModel?.id ?: 0L,
                voltDate,
                getFields()
            )
        }
    }

    private fun initVoltAndCurrBTUI() {
        binding?.apply {
            // Three-phase devices use layout llVoltAndCurrent1, others llVoltAndCurrent2. Both
            // copies are adjusted for pvNum below, because either may be shown.
            if (mViewModel.acType == devTypeThreeTerms) {
                llVoltAndCurrent1.visibility = View.VISIBLE
                llVoltAndCurrent2.visibility = View.GONE
            } else {
                llVoltAndCurrent1.visibility = View.GONE
                llVoltAndCurrent2.visibility = View.VISIBLE
            }

            // pvNum 1 hides PV2 to PV4. pvNum 2 makes PV3 INVISIBLE so the row keeps its spacing.
            // pvNum 3 shows PV3. pvNum 4 also shows PV4 and the extra llItem4 row. Any other value
            // leaves the layout's own visibility.
            when (mViewModel.pvNum) {
                1 -> {
                    llPV2Input.visibility = View.GONE
                    llPV3Input.visibility = View.GONE
                    llPV4Input.visibility = View.GONE
                    llItem4.visibility = View.GONE

                    llPV2Input2.visibility = View.GONE
                    llPV3Input2.visibility = View.GONE
                    llPV4Input2.visibility = View.GONE
                    llItem42.visibility = View.GONE
                }
                2 -> {
                    llPV2Input.visibility = View.VISIBLE
                    llPV3Input.visibility = View.INVISIBLE
                    llPV4Input.visibility = View.GONE
                    llItem4.visibility = View.GONE

                    llPV2Input2.visibility = View.VISIBLE
                    llPV3Input2.visibility = View.INVISIBLE
                    llPV4Input2.visibility = View.GONE
                    llItem42.visibility = View.GONE
                }
                3 -> {
                    llPV2Input.visibility = View.VISIBLE
                    llPV3Input.visibility = View.VISIBLE
                    llPV4Input.visibility = View.GONE
                    llItem4.visibility = View.GONE

                    llPV2Input2.visibility = View.VISIBLE
                    llPV3Input2.visibility = View.VISIBLE
                    llPV4Input2.visibility = View.GONE
                    llItem42.visibility = View.GONE
                }
                4 -> {
                    llPV2Input.visibility = View.VISIBLE
                    llPV3Input.visibility = View.VISIBLE
                    llPV4Input.visibility = View.VISIBLE
                    llItem4.visibility = View.VISIBLE

                    llPV2Input2.visibility = View.VISIBLE
                    llPV3Input2.visibility = View.VISIBLE
                    llPV4Input2.visibility = View.VISIBLE
                    llItem42.visibility = View.VISIBLE
                }
            }

            val mLayoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            rvShowItem.layoutManager = mLayoutManager


            // Item positions differ: three-phase devices list R/S/T before the PV inputs
            charShowDataBTAdapter.setSelPosListener { pos, isSel ->
                if (mViewModel.acType == devTypeThreeTerms) {
                    // Example: on a single-phase device with pvNum 2 the landscape list holds R,
                    // PV1 and PV2, so position 2 toggles showPV2Input. On a three-phase device
                    // position 2 toggles showGridPhaseT instead.
                    when (pos) {
                        0 -> showGridPhaseR = isSel
                        1 -> showGridPhaseS = isSel
                        2 -> showGridPhaseT = isSel
                        3 -> showPV1Input = isSel
                        4 -> showPV2Input = isSel
                        5 -> showPV3Input = isSel
                        6 -> showPV4Input = isSel
                    }
                } else {
                    when (pos) {
                        0 -> showGridPhaseR = isSel
                        1 -> showPV1Input = isSel
                        2 -> showPV2Input = isSel
                        3 -> showPV3Input = isSel
                        4 -> showPV4Input = isSel
                    }
                }
                // After a toggle in the landscape list the portrait buttons are repainted as well,
                // and the chart is rebuilt from loaded entries without a new request.
                upBtUi()
                updateVALineChartUI()

            }

            rvShowItem.adapter = charShowDataBTAdapter
        }
    }

    private fun observe() {
        // Any emission resets all history. The line chart reloads, the cached month, year and
        // total maps are set to null so those tabs fetch again, the day is fetched directly when
        // another tab is active, and getData reloads the active tab after the debounce.
        mViewModel.getCharViewData.observe(this) {
            getVCPData()
            mViewModel.monthDatas.value = null
            mViewModel.yearDatas.value = null
            mViewModel.totalDatas.value = null
            if (timeTypeIndex != SHOW_DAY_DATA) {
                mViewModel.getDayData(mViewModel.mInvDevModel?.id ?: 0L, showYieldDayDate)
            }
            getData()
        }
        // Repeated true values do not stack popups. A new popup is created only when there is none
        // or the previous one has closed.
        mViewModel.loadingState.observe(this) {
            if (it) {
                if (loadingPop != null) {
                    if (!loadingPop!!.isShowing) {
                        loadingPop = PopupWindowUtils.showLoadingWindow(
                            requireContext(), binding.root, object : OnDialogOkListener {
                                override fun okClick() {
                                }
                            }
                        )
                    }
                } else {
                    loadingPop = PopupWindowUtils.showLoadingWindow(
                        requireContext(), binding.root, object : OnDialogOkListener {
                            override fun okClick() {
                            }
                        }
                    )
                }
            } else {
                loadingPop?.dismiss()
            }
        }

        // Each yield-total observer formats a kWh value through PlantUnitUtil, or shows the
        // no-data text when the value equals yieldNullValue. All four observers write both the
        // portrait and landscape labels, so the last one to emit wins. That is why tab switches
        // re-emit the active mode's value.
        mViewModel.dayYieldData.observe(this) { data ->
            if (data != mViewModel.yieldNullValue) {
                val valueAndUnit = PlantUnitUtil.getValueAndUnitBykWh(data)
                binding.tvYieldValue.text = getString(
                    R.string.hn_common_yield_today_with_value,
                    valueAndUnit.getDealerValueAndUnit(requireContext())
                )
                binding.tvHengYieldValue.text = getString(
                    R.string.hn_common_yield_today_with_value,
                    valueAndUnit.getDealerValueAndUnit(requireContext())
                )
            } else {
                binding.tvYieldValue.text = getString(
                    R.string.hn_common_yield_today_with_value, getString(R.string.hn_common_unit_no_data)
                )
                binding.tvHengYieldValue.text = getString(
                    R.string.hn_common_yield_today_with_value, getString(R.string.hn_common_unit_no_data)
                )
            }
        }
        // Month, year and total labels join the title and value with " : " instead of using a
        // format string as the day label does.
        mViewModel.monthYieldData.observe(this) { data ->
            if (data != mViewModel.yieldNullValue) {
                val valueAndUnit = PlantUnitUtil.getValueAndUnitBykWh(data)
                binding.tvYieldValue.text =
                    getString(
                        R.string.hn_station_yield_this_month
                    ) + " : " + valueAndUnit.getDealerValueAndUnit(requireContext())
                binding.tvHengYieldValue.text =
                    getString(
                        R.string.hn_station_yield_this_month
                    ) + " : " + valueAndUnit.getDealerValueAndUnit(requireContext())
            } else {
                binding.tvYieldValue.text = getString(
                    R.string.hn_station_yield_this_month
                ) + " : " + getString(R.string.hn_common_unit_no_data)
                binding.tvHengYieldValue.text =
                    getString(
                        R.string.hn_station_yield_this_month
                    ) + " : " + getString(R.string.hn_common_unit_no_data)
            }
        }
        mViewModel.yearYieldData.observe(this) { data ->
            if (data != mViewModel.yieldNullValue) {
                val valueAndUnit = PlantUnitUtil.getValueAndUnitBykWh(data)
                binding.tvYieldValue.text =
                    getString(
                        R.string.hn_station_yield_this_year
                    ) + " : " + valueAndUnit.getDealerValueAndUnit(requireContext())
                binding.tvHengYieldValue.text =
                    getString(
                        R.string.hn_station_yield_this_year
                    ) + " : " + valueAndUnit.getDealerValueAndUnit(requireContext())
            } else {
                binding.tvYieldValue.text = getString(
                    R.string.hn_station_yield_this_year
                ) + " : " + getString(R.string.hn_common_unit_no_data)
                binding.tvHengYieldValue.text =
                    getString(
                        R.string.hn_station_yield_this_year
                    ) + " : " + getString(R.string.hn_common_unit_no_data)
            }
        }
        mViewModel.totalYieldData.observe(this) { data ->
            if (data != mViewModel.yieldNullValue) {
                val valueAndUnit = PlantUnitUtil.getValueAndUnitBykWh(data)
                binding.tvYieldValue.text =
                    getString(
                        R.string.hn_station_yield_total
                    ) + " : " + valueAndUnit.getDealerValueAndUnit(requireContext())
                binding.tvHengYieldValue.text =
                    getString(
                        R.string.hn_station_yield_total
                    ) + " : " + valueAndUnit.getDealerValueAndUnit(requireContext())
            } else {
                binding.tvYieldValue.text = getString(
                    R.string.hn_station_yield_total
                ) + " : " + getString(R.string.hn_common_unit_no_data)
                binding.tvHengYieldValue.text =
                    getString(
                        R.string.hn_station_yield_total
                    ) + " : " + getString(R.string.hn_common_unit_no_data)
            }
        }

        // Copies into the list that yieldLineSet wraps. notifyDataSetChanged recomputes the set's
        // min and max before updateChar redraws, and updateChar draws the line only while the day
        // tab is active.
        mViewModel.dayDatas.observe(this) {
            yieldLineSetValue.clear()
            yieldLineSetValue.addAll(it)
            yieldLineSet.notifyDataSetChanged()
            updateChar()
        }
        // Null maps, which observe() itself posts to drop caches, are skipped. A non-null map is
        // drawn for the timeTypeIndex current at delivery, and dealBarData reads only that mode's
        // key. For example, month data arriving while the year tab is active finds no
        // MonthlyProductActive key and empties the bars.
        mViewModel.monthDatas.observe(this) { map ->
            map?.run {
                dealBarData(map, timeTypeIndex)
            }
        }
        mViewModel.yearDatas.observe(this) { map ->
            map?.run {
                dealBarData(map, timeTypeIndex)
            }
        }
        mViewModel.totalDatas.observe(this) { map ->
            map?.run {
                dealBarData(map, timeTypeIndex)
            }
        }
        // All 16 backing lists are cleared first, so a series missing from the new map ends up
        // empty instead of keeping the previous day's points.
        mViewModel.allVAPData.observe(this) {
            gridSetValues_RV.clear()
            gridSetValues_SV.clear()
            gridSetValues_TV.clear()

            pv1SetValuesV.clear()
            pv2SetValuesV.clear()
            pv3SetValuesV.clear()
            pv4SetValuesV.clear()

            gridSetValues_RA.clear()
            gridSetValues_SA.clear()
            gridSetValues_TA.clear()
            pv1SetValuesA.clear()
            pv2SetValuesA.clear()
            pv3SetValuesA.clear()
            pv4SetValuesA.clear()

            activeSetValues.clear()
            totalSetValues.clear()


            // Each map key fills one series; an absent key leaves that series empty.
            it["RVoltage"]?.let { list -> gridSetValues_RV.addAll(list) }
            it["SVoltage"]?.let { list -> gridSetValues_SV.addAll(list) }
            it["TVoltage"]?.let { list -> gridSetValues_TV.addAll(list) }

            it["RCurrent"]?.let { list -> gridSetValues_RA.addAll(list) }
            it["SCurrent"]?.let { list -> gridSetValues_SA.addAll(list) }
            it["TCurrent"]?.let { list -> gridSetValues_TA.addAll(list) }

            it["Pv1Current"]?.let { list -> pv1SetValuesA.addAll(list) }
            it["Pv2Current"]?.let { list -> pv2SetValuesA.addAll(list) }
            it["Pv3Current"]?.let { list -> pv3SetValuesA.addAll(list) }
            it["Pv4Current"]?.let { list -> pv4SetValuesA.addAll(list) }


            it["Pv1Voltage"]?.let { list -> pv1SetValuesV.addAll(list) }
            it["Pv2Voltage"]?.let { list -> pv2SetValuesV.addAll(list) }
            it["Pv3Voltage"]?.let { list -> pv3SetValuesV.addAll(list) }
            it["Pv4Voltage"]?.let { list -> pv4SetValuesV.addAll(list) }

            it["TotalActivePower"]?.let { list -> activeSetValues.addAll(list) }
            it["Power"]?.let { list -> totalSetValues.addAll(list) }

            // Every set recomputes its min and max here. updateVALineChartUI relies on each set's
            // yMin to decide whether the left axis may go below zero.
            gridSet_RV.notifyDataSetChanged()
            gridSet_SV.notifyDataSetChanged()
            gridSet_TV.notifyDataSetChanged()
            pv1SetV.notifyDataSetChanged()
            pv2SetV.notifyDataSetChanged()
            pv3SetV.notifyDataSetChanged()
            pv4SetV.notifyDataSetChanged()
            gridSet_RA.notifyDataSetChanged()
            gridSet_SA.notifyDataSetChanged()
            gridSet_TA.notifyDataSetChanged()
            pv1SetA.notifyDataSetChanged()
            pv2SetA.notifyDataSetChanged()
            pv3SetA.notifyDataSetChanged()
            pv4SetA.notifyDataSetChanged()
            activeSet.notifyDataSetChanged()
            totalSet.notifyDataSetChanged()

            updateVALineChartUI()

        }
    }

    private fun dealBarData(map: HashMap<String, ArrayList<BarEntry>>, timeType: Int) {
        yieldTrendBarSetValues.clear()
        if (timeType == SHOW_MONTH_DATA) {
            map["DailyProductionActive"]?.let { yieldTrendBarSetValues.addAll(it) }
            val month = MonthFormatter(DateUtils.getMonthMaxDay(showYieldMothDate.timeInMillis,mViewModel.deviceTimeZone))
            binding.barChartView.xAxis.valueFormatter = month
        } else if (timeType == SHOW_YEAR_DATA) {
            map["MonthlyProductActive"]?.let { yieldTrendBarSetValues.addAll(it) }
            val year = YearFormatter(12)
            binding.barChartView.xAxis.valueFormatter = year
        } else if (timeType == SHOW_TOTAL_DATA) {
            map["YearlyProductActive"]?.let { yieldTrendBarSetValues.addAll(it) }
            // Without a plant createTime the total formatter is not installed, so the previous
            // formatter stays on the axis.
            mViewModel.mPlantModel?.createTime?.run {
                val calendar: Calendar =
                    Calendar.getInstance(mViewModel.deviceTimeZone)
                // createTime is read as epoch milliseconds in the device time zone to obtain the
                // first year for the total axis.
                calendar.timeInMillis = toLong()
                val total = TotalFormatter(calendar[Calendar.YEAR],mViewModel.deviceTimeZone)
                binding.barChartView.xAxis.valueFormatter = total
            }
        }
        yieldTrendBarSet.notifyDataSetChanged()
        updateChar()
    }

    private fun updateVALineChartUI() {
        // Clears any highlight and installs an empty LineData, redrawn at once, before the enabled
        // sets are gathered into that same object.
        binding.vAlineChartView.highlightValue(null)
        val data = LineData()
        binding.vAlineChartView.data = data
        binding.vAlineChartView.notifyDataSetChanged()
        binding.vAlineChartView.invalidate()
        //处理有效数据
        var hasNegative = if (dataType == SHOW_VOLTAGE) {
            dealUpVaVolData(data)
        } else if (dataType == SHOW_current) {
            dealUpVaCurData(data)
        } else if (dataType == SHOW_power) {
            // Power mode adds the active and total power sets when enabled. hasN becomes true when
            // any added set has a minimum below zero.
            var hasN = false
            if (showActivePower) {
                data.addDataSet(activeSet)
                if (activeSet.yMin < 0f) {
                    hasN = true
                }
            }

            if (showTotalInputPower) {
                data.addDataSet(totalSet)
                if (totalSet.yMin < 0f) {
                    if (!hasN) {
                        hasN = true
                    }
                }
            }
            hasN
        } else {
            false
        }
        // Example: a current set with yMin -0.4 makes hasNegative true, so the left axis minimum
        // is released and the negative part shows. If all minimums are at or above 0, the axis is
        // pinned at 0. If no set is shown at all, the axis is fixed to 0..50.
        if (data.dataSets.size > 0) {
            //重置线图数据最大值最小值
            binding.vAlineChartView.axisLeft.resetAxisMaximum()
            if (!hasNegative) {
                binding.vAlineChartView.axisLeft.axisMinimum = 0f
            } else {
                binding.vAlineChartView.axisLeft.resetAxisMinimum()
            }
        } else {
            binding.vAlineChartView.axisLeft.axisMinimum = 0f
            binding.vAlineChartView.axisLeft.axisMaximum = 50f
        }
        //组装空数据
        data.addDataSet(defLineDataSet)

        // No-data is judged only from the PV1 and R-phase series, or from both power sets,
        // whatever the toggles are. When it holds, the overlay is shown and the axis forced to
        // 0..50, overriding the range chosen above.
        val isNoData = if (dataType == SHOW_VOLTAGE) {
            pv1SetV.entryCount <= 0 && gridSet_RV.entryCount <= 0
        } else if (dataType == SHOW_current) {
            pv1SetA.entryCount <= 0 && gridSet_RA.entryCount <= 0
        } else if (dataType == SHOW_power) {
            activeSet.entryCount <= 0 && totalSet.entryCount <= 0
        } else {
            false
        }
        if (!isNoData) {
            binding.llNoData.isVisible = false
        } else {
            binding.llNoData.isVisible = true
            binding.vAlineChartView.axisLeft.axisMinimum = 0f
            binding.vAlineChartView.axisLeft.axisMaximum = 50f
        }
        // A series with one entry has no segment to draw, so circles are turned on for every
        // voltage and current set whenever R, PV1 or active power has exactly one point. The power
        // sets' circle setting is not changed here.
        val isCircle = gridSet_RV.entryCount == 1 || pv1SetV.entryCount == 1 || gridSet_RA.entryCount == 1 || activeSet.entryCount == 1
        if (isCircle) {
            gridSet_RV.setDrawCircles(true)
            gridSet_TV.setDrawCircles(true)
            gridSet_SV.setDrawCircles(true)
            gridSet_RA.setDrawCircles(true)
            gridSet_TA.setDrawCircles(true)
            gridSet_SA.setDrawCircles(true)
            pv1SetV.setDrawCircles(true)
            pv2SetV.setDrawCircles(true)
            pv3SetV.setDrawCircles(true)
            pv4SetV.setDrawCircles(true)
            pv1SetA.setDrawCircles(true)
            pv2SetA.setDrawCircles(true)
            pv3SetA.setDrawCircles(true)
            pv4SetA.setDrawCircles(true)
        } else {
            gridSet_RV.setDrawCircles(false)
            gridSet_TV.setDrawCircles(false)
            gridSet_SV.setDrawCircles(false)
            gridSet_RA.setDrawCircles(false)
            gridSet_TA.setDrawCircles(false)
            gridSet_SA.setDrawCircles(false)
            pv1SetV.setDrawCircles(false)
            pv2SetV.setDrawCircles(false)
            pv3SetV.setDrawCircles(false)
            pv4SetV.setDrawCircles(false)
            pv1SetA.setDrawCircles(false)
            pv2SetA.setDrawCircles(false)
            pv3SetA.setDrawCircles(false)
            pv4SetA.setDrawCircles(false)
        }

        // The animation is started first; the data is then reassigned and notified so the
        // recalculated ranges and the def set take effect.
        binding.vAlineChartView.animateY(1000, Easing.EaseInCubic)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        binding.vAlineChartView.data = data
        binding.vAlineChartView.notifyDataSetChanged()
        binding.vAlineChartView.invalidate()

    }

    /**
     * Selects the chart for the yield mode: the day line in W, otherwise bars in kWh. The old
     * highlight is cleared so a marker does not stay on a point from the previous data.
     */
    private fun updateChar() {
        if (timeTypeIndex == SHOW_DAY_DATA) {
            binding.tvYieldUnit.text = getString(R.string.hn_common_unit_w)
            binding.yieldLineChartView.highlightValue(null)
            binding.yieldLineChartView.isVisible = true
            binding.barChartView.isVisible = false
            updateYieldLineChartUI()
        } else {
            binding.tvYieldUnit.text = getString(R.string.hn_common_unit_kwh)
            binding.barChartView.highlightValue(null)
            binding.yieldLineChartView.isVisible = false
            binding.barChartView.isVisible = true
            updateYieldBarChartUI()
        }
    }

    /**
     * Adds the enabled current sets to data and returns true when any added set has a negative
     * minimum. S and T are added only for three-phase acType, and PV2, PV3 and PV4 only when pvNum
     * exceeds 1, 2 and 3. Example: single-phase, pvNum 2, all flags on gives R, PV1 and PV2.
     */
    private fun dealUpVaCurData(data: LineData): Boolean {
        var hasNegative = false
        if (showGridPhaseR) {
            data.addDataSet(gridSet_RA)
            if (gridSet_RA.yMin < 0f) {
                hasNegative = true
            }
        }
        if (mViewModel.acType == devTypeThreeTerms) {
            if (showGridPhaseS) {
                data.addDataSet(gridSet_SA)
                if (gridSet_SA.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
            if (showGridPhaseT) {
                data.addDataSet(gridSet_TA)
                if (gridSet_TA.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (showPV1Input) {
            data.addDataSet(pv1SetA)
            if (pv1SetA.yMin < 0f) {
                if (!hasNegative) {
                    hasNegative = true
                }
            }
        }
        if (mViewModel.pvNum > 1) {
            if (showPV2Input) {
                data.addDataSet(pv2SetA)
                if (pv2SetA.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.pvNum > 2) {
            if (showPV3Input) {
                data.addDataSet(pv3SetA)
                if (pv3SetA.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.pvNum > 3) {
            if (showPV4Input) {
                data.addDataSet(pv4SetA)
                if (pv4SetA.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        return hasNegative
    }

    /**
     * Voltage counterpart of dealUpVaCurData, with the same gating by acType and pvNum and the
     * same negative-minimum result.
     */
    private fun dealUpVaVolData(data: LineData): Boolean {
        var hasNegative = false
        if (showGridPhaseR) {
            data.addDataSet(gridSet_RV)
            if (gridSet_RV.yMin < 0f) {
                hasNegative = true
            }
        }
        if (mViewModel.acType == devTypeThreeTerms) {
            if (showGridPhaseS) {
                data.addDataSet(gridSet_SV)
                if (gridSet_SV.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
            if (showGridPhaseT) {
                data.addDataSet(gridSet_TV)
                if (gridSet_TV.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (showPV1Input) {
            data.addDataSet(pv1SetV)
            if (pv1SetV.yMin < 0f) {
                if (!hasNegative) {
                    hasNegative = true
                }
            }
        }
        if (mViewModel.pvNum > 1) {
            if (showPV2Input) {
                data.addDataSet(pv2SetV)
                if (pv2SetV.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.pvNum > 2) {
            if (showPV3Input) {
                data.addDataSet(pv3SetV)
                if (pv3SetV.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.pvNum > 3) {
            if (showPV4Input) {
                data.addDataSet(pv4SetV)
                if (pv4SetV.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        return hasNegative
    }

    /**
     * Configures the volt/current/power line chart. Only horizontal drag and scaling are allowed:
     * Y scaling, pinch and double-tap zoom are off. It has no legend, no right axis and no
     * description, uses a marker and a custom x-axis renderer, and creates all its data sets.
     */
    private fun initVALineChart() {
        binding.vAlineChartView.description.isEnabled = false
        binding.vAlineChartView.axisRight.isEnabled = false
        binding.vAlineChartView.isEnabled = false
        binding.vAlineChartView.setTouchEnabled(true)
        binding.vAlineChartView.setDrawGridBackground(false)
        binding.vAlineChartView.setDragEnabled(true)
        binding.vAlineChartView.setScaleEnabled(true)
        binding.vAlineChartView.legend.isEnabled = false
        binding.vAlineChartView.isDoubleTapToZoomEnabled = false
        binding.vAlineChartView.setPinchZoom(false)
        binding.vAlineChartView.setScaleYEnabled(false)


        // Extra right offset is added only when the system clock is not in 24-hour format.
        if (!is24H()) {
            binding.vAlineChartView.extraRightOffset = 30f
        }

        val mv = LineChartMarkerView(context, R.layout.layout_device_line_chart_pop)

        mv.setTimeZone(mViewModel.deviceTimeZone)

        // The marker asks the view model at display time for the values at the touched x. It
        // passes dataType and the current show flags, or the two power flags in power mode.
        mv.setMarkerData( object :LineChartMarkerView.LineMarkerData{
            override fun getShouDataType(): Int {
                return dataType
            }

            override fun getShowData(x: Float): ArrayList<Entry> {
               return if (dataType != SHOW_power){
                   mViewModel.getDayCharViewData(x,dataType == SHOW_VOLTAGE,showGridPhaseR,showGridPhaseS,showGridPhaseT,
                       showPV1Input,showPV2Input,showPV3Input,showPV4Input)
                }else{
                   mViewModel.getDayCharViewData(x,showActivePower,showTotalInputPower)
                }
            }
        })

        mv.chartView = binding.vAlineChartView
        binding.vAlineChartView.marker = mv

        // MyXAxisRenderer takes the chart's own viewport handler, x axis and left transformer, so
        // it must be installed after the chart exists and before labels are drawn.
        binding.vAlineChartView.setXAxisRenderer(MyXAxisRenderer(
            binding.vAlineChartView.viewPortHandler,
            binding.vAlineChartView.xAxis,
            binding.vAlineChartView.getTransformer(YAxis.AxisDependency.LEFT),
            binding.vAlineChartView
        ))
        // Allows up to 80 times horizontal zoom.
        binding.vAlineChartView.viewPortHandler.setMaximumScaleX(80f)
        // Lock the outer scroll view while the chart is being touched
        binding.vAlineChartView.setUpAndDownActionLister { motionEvent ->
            when (motionEvent) {
                0 -> binding.nestedSV.setScroll(false)
                1 -> {
                    binding.nestedSV.setScroll(true)
                }
            }
        }

        // Bottom labels come from DayFormatter in the device time zone, with granularity 5 and a
        // label count of 4.
        val xAxis = binding.vAlineChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = requireContext().getColor(R.color.text_main_body_color)

        val hourFormatter: ValueFormatter =  DayFormatter(mViewModel.deviceTimeZone,getContext())

        xAxis.valueFormatter = hourFormatter
        xAxis.granularity = 5f
        xAxis.labelCount = 4
        xAxis.mAxisMaximum = 1f


        // The initial 0..200 left axis maximum only holds until updateVALineChartUI resets or
        // fixes it according to the data.
        val leftAxis = binding.vAlineChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.axisMaximum = 200f
        leftAxis.spaceTop = 35f
        leftAxis.textColor = requireContext().getColor(R.color.text_main_body_color)
        leftAxis.setDrawAxisLine(false)
        initVALineChartSet()
        binding.vAlineChartView.invalidate()
    }

    /**
     * Creates the 17 line sets, each wrapping its backing list by reference, with one color per
     * source; voltage and current of the same source share a color. The invisible def set must
     * exist before the first updateVALineChartUI or updateYieldLineChartUI call.
     */
    private fun initVALineChartSet() {
        gridSet_RA = createLineChartSet(
            gridSetValues_RA,
            R.color.grid_phase_r,
            "gridSet_RA"
        )

        gridSet_RV = createLineChartSet(
            gridSetValues_RV,
            R.color.grid_phase_r,
            "gridSet_RV"
        )

        gridSet_SA = createLineChartSet(
            gridSetValues_SA,
            R.color.grid_phase_s,
            "gridSet_SA"
        )

        gridSet_SV = createLineChartSet(
            gridSetValues_SV,
            R.color.grid_phase_s,
            "gridSet_SV"
        )

        gridSet_TA = createLineChartSet(
            gridSetValues_TA,
            R.color.grid_phase_t,
            "gridSet_TA"
        )

        gridSet_TV = createLineChartSet(
            gridSetValues_TV,
            R.color.grid_phase_t,
            "gridSet_TV"
        )

        pv1SetA = createLineChartSet(
            pv1SetValuesA,
            R.color.pv1_input_color,
            "pv1SetA"
        )

        pv1SetV = createLineChartSet(
            pv1SetValuesV,
            R.color.pv1_input_color,
            "pv1SetV"
        )

        pv2SetA = createLineChartSet(
            pv2SetValuesA,
            R.color.pv2_input_color,
            "pv2SetA"
        )

        pv2SetV = createLineChartSet(
            pv2SetValuesV,
            R.color.pv2_input_color,
            "pv2SetV"
        )

        pv3SetA = createLineChartSet(
            pv3SetValuesA,
            R.color.pv3_input_color,
            "pv3SetA"
        )

        pv3SetV = createLineChartSet(
            pv3SetValuesV,
            R.color.pv3_input_color,
            "pv3SetV"
        )

        pv4SetA = createLineChartSet(
            pv4SetValuesA,
            R.color.pv4_input_color,
            "pv4SetA"
        )

        pv4SetV = createLineChartSet(
            pv4SetValuesV,
            R.color.pv4_input_color,
            "pv4SetV"
        )

        activeSet = createLineChartSet(
            activeSetValues,
            R.color.active_power,
            "activeSet"
        )

        totalSet = createLineChartSet(
            totalSetValues,
            R.color.total_input_color,
            "totalSet"
        )

        defLineDataSet = createLineChartSet(
            defLineSetValues,
            R.color.white,
            "def"
        )

        // Hidden so it only shapes the axis ranges and never draws.
        defLineDataSet.isVisible = false



        // Until the first allVAPData delivery the chart holds only the R voltage set.
        val lineData = LineData(gridSet_RV)
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)
        binding.vAlineChartView.data = lineData


    }

    /**
     * 更新每日发电曲线UI
     */
    private fun updateYieldLineChartUI() {
        // Same empty-then-rebuild sequence as the line chart, adding the yield set and the
        // invisible def set. With no yield entries the axis is fixed to 0..50 and the overlay
        // shown. Otherwise only the maximum is recomputed, and the 0 minimum from initLineChart
        // stays.
        val lineData = LineData()
        binding.yieldLineChartView.data = lineData
        binding.yieldLineChartView.notifyDataSetChanged()
        binding.yieldLineChartView.invalidate()
        lineData.addDataSet(yieldLineSet)
        lineData.addDataSet(defLineDataSet)

        if (yieldLineSet.entryCount > 0) {
            binding.yieldLineChartView.axisLeft.resetAxisMaximum()
            binding.llYieldNoData.visibility = View.GONE
        } else {
            binding.yieldLineChartView.axisLeft.axisMinimum =0f
            binding.yieldLineChartView.axisLeft.axisMaximum =50f
            binding.llYieldNoData.visibility = View.VISIBLE
        }

        // A single point would have no segment to draw, so circles are drawn only in that case.
        if(yieldLineSet.entryCount==1){
            yieldLineSet.setDrawCircles(true)
        }else{
            yieldLineSet.setDrawCircles(false)
        }



        binding.yieldLineChartView.animateY(1000, Easing.EaseInCubic)  //设置动画效果
        binding.yieldLineChartView.viewPortHandler.setMaximumScaleX(80f)
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)
        binding.yieldLineChartView.data = lineData
        binding.yieldLineChartView.notifyDataSetChanged()
        binding.yieldLineChartView.invalidate()


    }

    /**
     * 刷新时间类型选项
     */
    private fun updateDataType() {
        // Highlights the active yield tab and swaps line and bar chart visibility. updateChar also
        // sets these visibilities, so either call leaves them consistent.
        binding.tvDayTab.setBackgroundResource(if (timeTypeIndex == SHOW_DAY_DATA) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvMonthTab.setBackgroundResource(if (timeTypeIndex == SHOW_MONTH_DATA) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvYearTab.setBackgroundResource(if (timeTypeIndex == SHOW_YEAR_DATA) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvTotalTab.setBackgroundResource(if (timeTypeIndex == SHOW_TOTAL_DATA) R.drawable.bg_date_select_item else R.color.transparent)

        binding.tvDayTab.setTextColor(if (timeTypeIndex == SHOW_DAY_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvMonthTab.setTextColor(if (timeTypeIndex == SHOW_MONTH_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvYearTab.setTextColor(if (timeTypeIndex == SHOW_YEAR_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvTotalTab.setTextColor(if (timeTypeIndex == SHOW_TOTAL_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))

        if (timeTypeIndex == SHOW_DAY_DATA) {
            binding.yieldLineChartView.visibility = View.VISIBLE
            binding.barChartView.visibility = View.GONE
        } else {
            binding.yieldLineChartView.visibility = View.GONE
            binding.barChartView.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Repaints the voltage, current and power tab styles and legend labels every time the
        // fragment resumes.
        upDataType()

    }

    /**
     * Styles the three line chart tabs and writes legend labels. Voltage mode writes voltage
     * labels; any other mode writes current labels. A single-grid acType gets the plain grid
     * label; other types get R-phase labels.
     */
    private fun upDataType() {
        binding.tvVoltageTab.setBackgroundResource(if (dataType == SHOW_VOLTAGE) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvCurrentTab.setBackgroundResource(if (dataType == SHOW_current) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvPowerTab.setBackgroundResource(if (dataType == SHOW_power) R.drawable.bg_date_select_item else R.color.transparent)

        binding.tvVoltageTab.setTextColor(if (dataType == SHOW_VOLTAGE) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvCurrentTab.setTextColor(if (dataType == SHOW_current) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvPowerTab.setTextColor(if (dataType == SHOW_power) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))

        if (dataType == SHOW_VOLTAGE){
            if (mViewModel.acType == devTypeSingle) {
                binding.tvVoltCurrentR.text = getString(R.string.hn_device_grid_voltage)
                binding.tvVoltCurrentR2.text = getString(R.string.hn_device_grid_voltage)
            } else {
                binding.tvVoltCurrentR.text = getString(R.string.hn_device_grid_r_voltage)
                binding.tvVoltCurrentR2.text = getString(R.string.hn_device_grid_r_voltage)
            }


            binding.tvVoltCurrentS.text = getString(R.string.hn_device_grid_s_voltage)
            binding.tvVoltCurrentT.text = getString(R.string.hn_device_grid_t_voltage)


            if (mViewModel.pvNum == 1) {
                binding.tvVoltCurrentPv1.text =
                    getString(R.string.hn_device_pv1_input_voltage)
                binding.tvVoltCurrentPv12.text =
                    getString(R.string.hn_device_pv1_input_voltage)
            } else {
                binding.tvVoltCurrentPv1.text =
                    getString(R.string.hn_device_pv1_input_voltage)
                binding.tvVoltCurrentPv12.text =
                    getString(R.string.hn_device_pv1_input_voltage)
            }


            binding.tvVoltCurrentPv2.text = getString(R.string.hn_device_pv2_input_voltage)
            binding.tvVoltCurrentPv22.text = getString(R.string.hn_device_pv2_input_voltage)
            binding.tvVoltCurrentPv3.text = getString(R.string.hn_device_pv3_input_voltage)
            binding.tvVoltCurrentPv32.text = getString(R.string.hn_device_pv3_input_voltage)
            binding.tvVoltCurrentPv4.text = getString(R.string.hn_device_pv4_input_voltage)
            binding.tvVoltCurrentPv42.text = getString(R.string.hn_device_pv4_input_voltage)
        }else{

            if (mViewModel.acType == devTypeSingle) {
                binding.tvVoltCurrentR.text = getString(R.string.hn_device_grid_current)
                binding.tvVoltCurrentR2.text = getString(R.string.hn_device_grid_current)
            } else {
                binding.tvVoltCurrentR.text = getString(R.string.hn_device_grid_r_current)
                binding.tvVoltCurrentR2.text = getString(R.string.hn_device_grid_r_current)
            }

            binding.tvVoltCurrentS.text = getString(R.string.hn_device_grid_s_current)
            binding.tvVoltCurrentT.text = getString(R.string.hn_device_grid_t_current)

            if (mViewModel.pvNum == 1) {
                binding.tvVoltCurrentPv1.text =
                    getString(R.string.hn_device_pv1_input_current)
                binding.tvVoltCurrentPv12.text =
                    getString(R.string.hn_device_pv1_input_current)
            } else {
                binding.tvVoltCurrentPv1.text =
                    getString(R.string.hn_device_pv1_input_current)
                binding.tvVoltCurrentPv12.text =
                    getString(R.string.hn_device_pv1_input_current)
            }


            binding.tvVoltCurrentPv2.text = getString(R.string.hn_device_pv2_input_current)
            binding.tvVoltCurrentPv22.text = getString(R.string.hn_device_pv2_input_current)
            binding.tvVoltCurrentPv3.text = getString(R.string.hn_device_pv3_input_current)
            binding.tvVoltCurrentPv32.text = getString(R.string.hn_device_pv3_input_current)
            binding.tvVoltCurrentPv4.text = getString(R.string.hn_device_pv4_input_current)
            binding.tvVoltCurrentPv42.text = getString(R.string.hn_device_pv4_input_current)
        }


    }

    /**
     * The yield line chart mirrors the line chart setup, but pins the left axis minimum to 0. Its
     * marker always reports type 2 and takes its values from getYieldDayCharViewData.
     */
    private fun initLineChart() {
        binding.yieldLineChartView.description.isEnabled = false
        binding.yieldLineChartView.axisRight.isEnabled = false
        binding.yieldLineChartView.isEnabled = false
        binding.yieldLineChartView.setTouchEnabled(true)
        binding.yieldLineChartView.setDrawGridBackground(false)
        binding.yieldLineChartView.setDragEnabled(true)
        binding.yieldLineChartView.setScaleEnabled(true)
        binding.yieldLineChartView.legend.isEnabled = false
        binding.yieldLineChartView.setDoubleTapToZoomEnabled(false)
        binding.yieldLineChartView.setPinchZoom(false)
        binding.yieldLineChartView.setScaleYEnabled(false)

        if (!is24H()) {
            binding.yieldLineChartView.setExtraRightOffset(30f)
        }
        val lineChartMarkerView = LineChartMarkerView(context, R.layout.layout_device_line_chart_pop)
        lineChartMarkerView.setTimeZone(mViewModel.deviceTimeZone)
        lineChartMarkerView.setMarkerData(object : LineChartMarkerView.LineMarkerData {
            override fun getShowData(curpos: Float): ArrayList<Entry> {
                return mViewModel.getYieldDayCharViewData(curpos)
            }

            override fun getShouDataType(): Int {
                return 2
            }
        })
        lineChartMarkerView.setChartView(binding.yieldLineChartView)
        binding.yieldLineChartView.marker = lineChartMarkerView
        binding.yieldLineChartView.setXAxisRenderer(
            MyXAxisRenderer(
                binding.yieldLineChartView.getViewPortHandler(),
                binding.yieldLineChartView.getXAxis(),
                binding.yieldLineChartView.getTransformer(YAxis.AxisDependency.LEFT),
                binding.yieldLineChartView
            )
        )
        // Lock the outer scroll view while the chart is pressed, release it afterwards
        binding.yieldLineChartView.setUpAndDownActionLister {
            // Motion code 0 locks the outer scroll view and 1 releases it; other codes leave it
            // unchanged.
            when (it) {
                0 -> binding.nestedSV.setScroll(false)
                1 -> binding.nestedSV.setScroll(true)
                else -> {}
            }
        }

        val xAxis = binding.yieldLineChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(requireContext().getColor(R.color.text_main_body_color))
        xAxis.valueFormatter = DayFormatter(mViewModel.deviceTimeZone, context)
        xAxis.granularity = 5f
        xAxis.setLabelCount(4)
        xAxis.mAxisMaximum = 1f

        val leftAxis = binding.yieldLineChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.axisMaximum = 200f
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 35f
        leftAxis.textColor = requireContext().getColor(R.color.text_main_body_color)

        leftAxis.setDrawAxisLine(false)

        initYieldLineChartSet()
        binding.yieldLineChartView.invalidate()
    }

    private fun initYieldLineChartSet() {
        yieldLineSet = createLineChartSet(yieldLineSetValue, R.color.yield_power_color, "yieldLineSet")
        // The chart starts with only the yield set; updateYieldLineChartUI later adds the def set
        // alongside it.
        val data = LineData(yieldLineSet)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        binding.yieldLineChartView.data = data
    }

    /**
     * Shared styling for every line set: filled area, circles hidden by default with radius 2 when
     * enabled, and a dashed vertical highlight with no horizontal line. API 18 and above fill with
     * the gradient drawable; older versions fill with white.
     */
    private fun createLineChartSet(lineChartSetValues: ArrayList<Entry>, lineColorId: Int, lable: String): LineDataSet {
        var set = LineDataSet(lineChartSetValues, lable)
        set.setDrawFilled(true)
        set.color = requireContext().getColor(lineColorId)
        set.setDrawCircles(false)
        set.enableDashedHighlightLine(10f, 10f, 0f)
        set.setDrawHorizontalHighlightIndicator(false)
        set.circleColor = requireContext().getColor(lineColorId)
        set.circleRadius = 2f
        if (Utils.getSDKInt() >= 18) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shadow_line_chart)
            set.fillDrawable = drawable
        } else {
            set.fillColor = Color.WHITE
        }
        set.highLightColor = requireContext().getColor(R.color.text_weak_word_color)
        return set
    }

    /**
     * Installs an empty BarData, then adds either the real trend bars or, when there are none, a
     * zero placeholder set. The placeholder's bar count follows the mode: 30 for month, 12 for
     * year and 4 for total.
     */
    private fun updateYieldBarChartUI() {
        val barData = BarData()
        binding.barChartView.data = barData
        binding.barChartView.notifyDataSetChanged()
        binding.barChartView.invalidate()
        if (yieldTrendBarSet.entryCount > 0) {
            barData.addDataSet(yieldTrendBarSet)
            binding.llYieldNoData.visibility = View.GONE
        } else {
            binding.llYieldNoData.visibility = View.VISIBLE
            defBarSetValues.clear()
            if (timeTypeIndex == SHOW_MONTH_DATA) {
                for (i in 0..29) {
                    defBarSetValues.add(BarEntry(i * 1f, 0f))
                }
            } else if (timeTypeIndex == SHOW_YEAR_DATA) {
                for (i in 0..11) {
                    defBarSetValues.add(BarEntry(i * 1f, 0f))
                }
            } else if (timeTypeIndex == SHOW_TOTAL_DATA) {
                for (i in 0..3) {
                    defBarSetValues.add(BarEntry(i * 1f, 0f))
                }
            }

            defBarDataSet.notifyDataSetChanged()
            barData.addDataSet(defBarDataSet)
        }


        barData.setValueTextSize(9f)
        barData.setDrawValues(false)
        // Bar width is a fraction of one x unit: 0.8 for a single set. Two to four sets are
        // grouped starting at x -0.5 with the given group and bar spacing.
        if (barData.dataSets.size == 1) {
            barData.setBarWidth(0.8f)
            (barData.dataSets[0] as BarDataSet).notifyDataSetChanged()
        } else if (barData.dataSets.size == 2) {
            barData.setBarWidth(0.38f)
            barData.groupBars(-0.5f, 0.20f, 0.02f)
        } else if (barData.dataSets.size == 3) {
            barData.setBarWidth(0.25f)
            barData.groupBars(-0.5f, 0.19f, 0.02f)
        } else if (barData.dataSets.size == 4) {
            barData.setBarWidth(0.18f)
            barData.groupBars(-0.5f, 0.20f, 0.02f)
        }

        // Example: a largest bar of 6.2 kWh gives a fixed 0..10 axis so small values are not
        // stretched to the top, while 25 kWh lets the maximum follow the data. The placeholder
        // case uses a maximum of 100.
        if (yieldTrendBarSet.entryCount > 0) {
            if (barData.yMax < 10f) {
                binding.barChartView.axisLeft.axisMinimum = 0f
                binding.barChartView.axisLeft.axisMaximum = 10f
            } else {
                binding.barChartView.axisLeft.resetAxisMaximum()
            }
        } else {
            binding.barChartView.axisLeft.axisMaximum = 100f
        }
        binding.barChartView.animateY(1000, Easing.EaseInCubic)
        binding.barChartView.data = barData

        // Keeps at least 4 x units visible at any zoom level.
        binding.barChartView.setVisibleXRangeMinimum(4f)
        binding.barChartView.notifyDataSetChanged()
        binding.barChartView.invalidate()
    }

    /**
     * Bar chart setup. The marker chooses month, year or total tooltip data from timeTypeIndex at
     * display time, and falls back to month data for any other mode. The left axis starts at
     * 0..200 with whole-number steps.
     */
    private fun initBarChart() {
        binding.barChartView.description.isEnabled = false
        binding.barChartView.axisRight.isEnabled = false
        binding.barChartView.isEnabled = false
        binding.barChartView.setTouchEnabled(true)

        binding.barChartView.setDrawGridBackground(false)
        binding.barChartView.setDragEnabled(true)
        binding.barChartView.setScaleEnabled(true)
        binding.barChartView.legend.isEnabled = false
        binding.barChartView.setDoubleTapToZoomEnabled(false)
        binding.barChartView.setDrawBarShadow(false)
        binding.barChartView.setPinchZoom(false)
        binding.barChartView.setScaleYEnabled(false)
        binding.barChartView.setHighlightFullBarEnabled(false)

        binding.barChartView.setVisibleXRangeMaximum(4f)

        val barChartMarkerCalendarView =
            BarChartMarkerView(requireContext(), com.calnetro.energy.compdevicesetting.R.layout.layout_device_line_chart_pop)
        barChartMarkerCalendarView.setTimeZone(mViewModel.deviceTimeZone)
        barChartMarkerCalendarView.setMarkerData(object : BarChartMarkerView.BarMarkerData {
            override fun getShowData(curpos: String): java.util.ArrayList<BarEntry> {
                if (getShowDataTypeIndex() == SHOW_MONTH_DATA) {
                    return mViewModel.getMonthCharViewData(curpos)
                } else if (getShowDataTypeIndex() == SHOW_YEAR_DATA) {
                    return mViewModel.getYearCharViewData(curpos)
                } else if (getShowDataTypeIndex() == SHOW_TOTAL_DATA) {
                    return mViewModel.getTotalCharViewData(curpos)
                } else {
                    return mViewModel.getMonthCharViewData(curpos)
                }
            }

            override fun getShowDataTypeIndex(): Int {
                return timeTypeIndex
            }
        })
        barChartMarkerCalendarView.setChartView(binding.barChartView)
        binding.barChartView.marker = barChartMarkerCalendarView

        val xAxis = binding.barChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setTextColor(requireContext().getColor(R.color.text_main_body_color))
        // Granularity 1 gives one label slot per bar index, with up to 15 labels.
        xAxis.granularity = 1f
        xAxis.setLabelCount(15)

        val leftAxis = binding.barChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.textColor = requireContext().getColor(R.color.text_main_body_color)
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisMaximum = 200f
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 20f

        leftAxis.granularity = 1f

        val barData = BarData()
        binding.barChartView.data = barData

        initBarChartSet()
        binding.barChartView.invalidate()
    }

    /**
     * Both bar sets share color and label. defBarDataSet wraps defBarSetValues, which
     * updateYieldBarChartUI refills and notifies before each use.
     */
    private fun initBarChartSet() {
        yieldTrendBarSet = createBarChartSet(
            yieldTrendBarSetValues,
            com.calnetro.energy.compdevicesetting.R.color.yield_power_color, "yield"
        )

        defBarDataSet =
            createBarChartSet(defBarSetValues, com.calnetro.energy.compdevicesetting.R.color.yield_power_color, "yield")
    }

    /**
     * Values are hidden, the legend form size is 0, and highlighting is enabled with the weak text
     * color.
     */
    private fun createBarChartSet(lineChartSetValues: ArrayList<BarEntry>, lineColorId: Int, lable: String): BarDataSet {
        var set = BarDataSet(lineChartSetValues, lable)
        set.color = requireContext().getColor(lineColorId)
        set.setDrawValues(false)
        set.formSize = 0f
        set.highLightColor = requireContext().getColor(R.color.text_weak_word_color)
        set.barBorderWidth = 0f
        set.isHighlightEnabled = true
        return set
    }

    /**
     * Paints each toggle button from its flag. Paired buttons for the same series always receive
     * the same background.
     */
    private fun upBtUi() {
        setBtBackGround(showActivePower, binding.llActivePower)
        setBtBackGround(showTotalInputPower, binding.llTotalInputPower)
        setBtBackGround(showGridPhaseR, binding.llGridR)
        setBtBackGround(showGridPhaseR, binding.llGridR2)
        setBtBackGround(showGridPhaseS, binding.llGridS)
        setBtBackGround(showGridPhaseT, binding.llGridT)

        setBtBackGround(showPV1Input, binding.llPV1Input)
        setBtBackGround(showPV1Input, binding.llPV1Input2)

        setBtBackGround(showPV2Input, binding.llPV2Input)
        setBtBackGround(showPV2Input, binding.llPV2Input2)

        setBtBackGround(showPV3Input, binding.llPV3Input)
        setBtBackGround(showPV3Input, binding.llPV3Input2)

        setBtBackGround(showPV4Input, binding.llPV4Input)
        setBtBackGround(showPV4Input, binding.llPV4Input2)
    }

    private fun setBtBackGround(select : Boolean, view: View) {
        if (select) {
            view.background = requireContext().getDrawable(R.drawable.bg_date_select_item)
        } else {
            view.background = requireContext().getDrawable(R.drawable.bg_date_unselect_item)
        }
    }

    /**
     * Shows voltDate and greys each arrow when a step that way would be refused. The checks match
     * the ivLastDate and ivNextDate handlers.
     */
    private fun upDataLastNextUI() {
        binding.tvDate.text = DateUtils.getDatePatternByLong(voltDate.timeInMillis, mViewModel.deviceTimeZone, DateFormatUtils.YMDFormatStr)
        if (DateUtils.isDateBeforeToday(voltDate, mViewModel.deviceTimeZone)) {
            binding.ivNextDate.setImageResource(R.mipmap.icon_right_time)
        } else {
            binding.ivNextDate.setImageResource(R.mipmap.icon_right_time_gray)
        }

        var lastDate = Calendar.getInstance(mViewModel.deviceTimeZone)
        lastDate.add(Calendar.YEAR, -1)
        lastDate.add(Calendar.DAY_OF_MONTH, 1)

        if (DateUtils.startAfterEndDDate(voltDate, lastDate)) {
            binding.ivLastDate.setImageResource(R.mipmap.icon_left_time)
        } else {
            binding.ivLastDate.setImageResource(R.mipmap.icon_left_time_gray)
        }
    }

    /**
     * Yield equivalent of upDataLastNextUI, using the bounds of the active mode. In total mode
     * only the date text routine runs and the arrow icons keep their previous state.
     */
    private fun upYieldDataLastNextUI() {
        showYieldDateInTv()
        var lastDate = Calendar.getInstance(mViewModel.deviceTimeZone)

        if (timeTypeIndex == SHOW_DAY_DATA) {
            if (DateUtils.isDateBeforeToday(showYieldDayDate, mViewModel.deviceTimeZone)) {
                binding.ivYieldNextDate.setImageResource(R.mipmap.icon_right_time)
            } else {
                binding.ivYieldNextDate.setImageResource(R.mipmap.icon_right_time_gray)
            }

            lastDate.add(Calendar.YEAR, -1)
            lastDate.add(Calendar.DAY_OF_MONTH, 1)

            if (DateUtils.startAfterEndDDate(showYieldDayDate, lastDate)) {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time)
            } else {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time_gray)
            }
        } else if (timeTypeIndex == SHOW_MONTH_DATA) {
            if (DateUtils.isDateBeforeCurrMonth(showYieldMothDate, mViewModel.deviceTimeZone)) {
                binding.ivYieldNextDate.setImageResource(R.mipmap.icon_right_time)
            } else {
                binding.ivYieldNextDate.setImageResource(R.mipmap.icon_right_time_gray)
            }

            lastDate.add(Calendar.YEAR, -10)
            lastDate.add(Calendar.MONTH, 1)

            if (DateUtils.startAfterEndDDate(showYieldMothDate, lastDate)) {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time)
            } else {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time_gray)
            }
        } else if (timeTypeIndex == SHOW_YEAR_DATA) {
            if (DateUtils.isDateBeforeCurrYear(showYieldYearDate, mViewModel.deviceTimeZone)) {
                binding.ivYieldNextDate.setImageResource(R.mipmap.icon_right_time)
            } else {
                binding.ivYieldNextDate.setImageResource(R.mipmap.icon_right_time_gray)
            }

            lastDate.add(Calendar.YEAR, -10)

            if (DateUtils.startAfterEndDDate(showYieldYearDate, lastDate)) {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time)
            } else {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time_gray)
            }
        }
    }

    /**
     * Formats the mode's own calendar as year-month-day, year-month or year. Total mode leaves the
     * text unchanged.
     */
    private fun showYieldDateInTv() {
        if (timeTypeIndex == SHOW_DAY_DATA) {
            binding.tvYieldDate.text = DateUtils.getDatePatternByLong(showYieldDayDate.timeInMillis, mViewModel.deviceTimeZone, DateFormatUtils.YMDFormatStr)
        } else if (timeTypeIndex == SHOW_MONTH_DATA) {
            binding.tvYieldDate.text = DateUtils.getDatePatternByLong(showYieldMothDate.timeInMillis, mViewModel.deviceTimeZone, DateFormatUtils.YMFormatStr)
        } else if (timeTypeIndex == SHOW_YEAR_DATA) {
            binding.tvYieldDate.text = DateUtils.getDatePatternByLong(showYieldYearDate.timeInMillis, mViewModel.deviceTimeZone, "yyyy")
        }
    }

    /**
     * Day picker for the line chart, limited to the range from one year ago to tomorrow in the
     * device zone. Calendar months start at 0, so +1 converts them for LocalDate and the listener
     * subtracts 1 back.
     */
    private fun showVCPSelectDateDialog() {
        val baseActivity = activity as AppCompatActivity
        val dateSelectDialog = DateSelectDayDialog(baseActivity)

        val year = voltDate.get(Calendar.YEAR)
        val month = voltDate.get(Calendar.MONTH) + 1
        val day = voltDate.get(Calendar.DAY_OF_MONTH)

        val minCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
        minCalender.add(Calendar.YEAR, -1)
        val maxCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
        maxCalender.add(Calendar.DAY_OF_MONTH, 1)

        val minDate = LocalDate.of(minCalender.get(Calendar.YEAR), minCalender.get(Calendar.MONTH) + 1, minCalender.get(Calendar.DAY_OF_MONTH))
        val maxDate = LocalDate.of(maxCalender.get(Calendar.YEAR), maxCalender.get(Calendar.MONTH) + 1, maxCalender.get(Calendar.DAY_OF_MONTH))

        dateSelectDialog.setLimitTime(minDate, maxDate, R.string.hn_device_only_select_one_year)
        dateSelectDialog.setTouchOutSide(true)
        dateSelectDialog.apply {
            // Sets the fields one at a time, keeping voltDate's time of day. The label updates at
            // once and the fetch goes through the debounce.
            this.setConfirmFilterListener { year:Int, month:Int, day:Int ->
                voltDate.set(Calendar.YEAR, year)
                voltDate.set(Calendar.MONTH, month - 1)
                voltDate.set(Calendar.DAY_OF_MONTH, day)

                upDataLastNextUI()
                getVCPData()
            }
        }.show()
        // The initial selection and the year range (last year to this year) are applied after
        // show().
        dateSelectDialog.setInitialDateTime(year, month, day,
            Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR) - 1,
            Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR))
    }

    /**
     * Opens a dialog that matches the yield mode; total mode opens none.
     */
    private fun showYieldSelectDateDialog() {
        if (timeTypeIndex == SHOW_DAY_DATA) {
            val baseActivity = activity as AppCompatActivity
            val dateSelectDialog = DateSelectDayDialog(baseActivity)

            val year = showYieldDayDate.get(Calendar.YEAR)
            val month = showYieldDayDate.get(Calendar.MONTH) + 1
            val day = showYieldDayDate.get(Calendar.DAY_OF_MONTH)

            val minCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            minCalender.add(Calendar.YEAR, -1)
            val maxCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            maxCalender.add(Calendar.DAY_OF_MONTH, 1)

            val minDate = LocalDate.of(minCalender.get(Calendar.YEAR), minCalender.get(Calendar.MONTH) + 1, minCalender.get(Calendar.DAY_OF_MONTH))
            val maxDate = LocalDate.of(maxCalender.get(Calendar.YEAR), maxCalender.get(Calendar.MONTH) + 1, maxCalender.get(Calendar.DAY_OF_MONTH))

            dateSelectDialog.setLimitTime(minDate, maxDate, R.string.hn_device_only_select_one_year)
            dateSelectDialog.setTouchOutSide(true)
            dateSelectDialog.apply {
                this.setConfirmFilterListener { year:Int, month:Int, day:Int ->
                    showYieldDayDate.set(Calendar.YEAR, year)
                    showYieldDayDate.set(Calendar.MONTH, month - 1)
                    showYieldDayDate.set(Calendar.DAY_OF_MONTH, day)

                    upYieldDataLastNextUI()
                    getData()
                }
            }.show()
            dateSelectDialog.setInitialDateTime(year, month, day,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR) - 1,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR))
        } else if (timeTypeIndex == SHOW_MONTH_DATA) {
            val baseActivity = activity as AppCompatActivity
            // Month picker allowing ten years back. Its listener sets the year and month and
            // leaves the day field of showYieldMothDate as it was.
            val dateSelectDialog = DateSelectMonthDialog(baseActivity)

            val year = showYieldMothDate.get(Calendar.YEAR)
            val month = showYieldMothDate.get(Calendar.MONTH) + 1

            val minCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            minCalender.add(Calendar.YEAR, -10)
            val maxCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            maxCalender.add(Calendar.DAY_OF_MONTH, 1)

            val minDate = LocalDate.of(minCalender.get(Calendar.YEAR), minCalender.get(Calendar.MONTH) + 1, minCalender.get(Calendar.DAY_OF_MONTH))
            val maxDate = LocalDate.of(maxCalender.get(Calendar.YEAR), maxCalender.get(Calendar.MONTH) + 1, maxCalender.get(Calendar.DAY_OF_MONTH))

            dateSelectDialog.setLimitTime(minDate, maxDate, R.string.hn_device_only_select_ten_year)
            dateSelectDialog.setTouchOutSide(true)
            dateSelectDialog.apply {
                this.setConfirmFilterListener { year:Int, month:Int ->
                    showYieldMothDate.set(Calendar.YEAR, year)
                    showYieldMothDate.set(Calendar.MONTH, month - 1)

                    upYieldDataLastNextUI()
                    getData()
                }
            }.show()

            dateSelectDialog.setInitialDateTime(year, month,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR) - 10,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR))
        } else if (timeTypeIndex == SHOW_YEAR_DATA) {
            val baseActivity = activity as AppCompatActivity
            // Year picker. The listener also receives a month but copies only the year, so the
            // month and day of showYieldYearDate stay unchanged.
            val dateSelectDialog = DateSelectYearDialog(baseActivity)

            val year = showYieldYearDate.get(Calendar.YEAR)
            val month = showYieldYearDate.get(Calendar.MONTH) + 1

            val minCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            minCalender.add(Calendar.YEAR, -10)
            minCalender.add(Calendar.MONTH, -1)
            val maxCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            maxCalender.add(Calendar.DAY_OF_MONTH, 1)

            val minDate = LocalDate.of(minCalender.get(Calendar.YEAR), minCalender.get(Calendar.MONTH) + 1, minCalender.get(Calendar.DAY_OF_MONTH))
            val maxDate = LocalDate.of(maxCalender.get(Calendar.YEAR), maxCalender.get(Calendar.MONTH) + 1, maxCalender.get(Calendar.DAY_OF_MONTH))

            dateSelectDialog.setLimitTime(minDate, maxDate, R.string.hn_device_only_select_ten_year)
            dateSelectDialog.setTouchOutSide(true)
            dateSelectDialog.apply {
                this.setConfirmFilterListener { year:Int, month:Int ->
                    showYieldYearDate.set(Calendar.YEAR, year)

                    upYieldDataLastNextUI()
                    getData()
                }
            }.show()
            dateSelectDialog.setInitialDateTime(year, month,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR) - 10,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR))
        }
    }

    override fun isReuseView() = true

    /**
     * Landscape scrolls to the top, locks page scrolling and hides everything except the panel
     * chosen by orientationType. Portrait makes every section visible again and restores
     * scrolling.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            binding.nestedSV.smoothScrollTo(0, 0)
            allowScrolling = false
            binding.viewVCPTop.visibility = View.GONE
            when (orientationType) {
                1 -> {
                    binding.llYieldTrendData.visibility = View.GONE
                    binding.ivVCPOrientation.visibility = View.GONE
                    //显示电压、电流、功率
                    val count = binding.llVoltCurrentPower.childCount//获取VCP下view的个数
                    // Every child except the chart container is hidden, including the tab rows.
                    // The legend list or power row is then shown again to match dataType.
                    for (i in 0 until count) {
                        val view = binding.llVoltCurrentPower[i]
                        if (view.id != R.id.rlVCPChar) {
                            view.visibility = View.GONE
                        }
                    }
                    // Rows are added in R, then S and T (three-phase only), then PV1, PV2 and so
                    // on, so adapter positions match the when(pos) mapping in initVoltAndCurrBTUI.
                    // Each row carries its current show flag. Example: three-phase with pvNum 4
                    // gives 7 rows, positions 0 to 6.
                    charBtEntity.clear()
                    when (dataType) {
                        SHOW_VOLTAGE -> {
                            //显示电压
                            if (mViewModel.acType == devTypeSingle) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_voltage,
                                        R.drawable.grid_phase_r_dots, showGridPhaseR
                                    )
                                )
                            } else {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_r_voltage,
                                        R.drawable.grid_phase_r_dots, showGridPhaseR
                                    )
                                )
                            }

                            if (mViewModel.acType == devTypeThreeTerms) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_s_voltage,
                                        R.drawable.grid_phase_s_dots, showGridPhaseS
                                    )
                                )
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_t_voltage,
                                        R.drawable.grid_phase_t_dots, showGridPhaseT
                                    )
                                )
                            }

                            // A device with a single PV input uses the plain input label instead
                            // of the PV1 label.
                            if (mViewModel.pvNum == 1) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_input_voltage,
                                        R.drawable.pv1_input_dots, showPV1Input
                                    )
                                )
                            } else {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv1_input_voltage,
                                        R.drawable.pv1_input_dots, showPV1Input
                                    )
                                )
                            }

                            if (mViewModel.pvNum > 1) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv2_input_voltage,
                                        R.drawable.pv2_input_dots, showPV2Input
                                    )
                                )
                            }
                            if (mViewModel.pvNum > 2) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv3_input_voltage,
                                        R.drawable.pv3_input_dots, showPV3Input
                                    )
                                )
                            }
                            if (mViewModel.pvNum > 3) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv4_input_voltage,
                                        R.drawable.pv4_input_dots, showPV4Input
                                    )
                                )
                            }
                            charShowDataBTAdapter.setData(charBtEntity)
                            binding.llVoltCurrentPower.findViewById<View>(R.id.rvShowItem).visibility =
                                View.VISIBLE
                        }

                        SHOW_current -> {
                            //显示电流
                            if (mViewModel.acType == devTypeSingle) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_current,
                                        R.drawable.grid_phase_r_dots, showGridPhaseR
                                    )
                                )
                            } else {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_r_current,
                                        R.drawable.grid_phase_r_dots, showGridPhaseR
                                    )
                                )
                            }

                            if (mViewModel.acType == devTypeThreeTerms) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_s_current,
                                        R.drawable.grid_phase_s_dots, showGridPhaseS
                                    )
                                )
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_grid_t_current,
                                        R.drawable.grid_phase_t_dots, showGridPhaseT
                                    )
                                )
                            }

                            if (mViewModel.pvNum == 1) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv1_input_current,
                                        R.drawable.pv1_input_dots, showPV1Input
                                    )
                                )
                            } else {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv1_input_current,
                                        R.drawable.pv1_input_dots, showPV1Input
                                    )
                                )
                            }

                            if (mViewModel.pvNum > 1) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv2_input_current,
                                        R.drawable.pv2_input_dots, showPV2Input
                                    )
                                )
                            }
                            if (mViewModel.pvNum > 2) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv3_input_current,
                                        R.drawable.pv3_input_dots, showPV3Input
                                    )
                                )
                            }
                            if (mViewModel.pvNum > 3) {
                                charBtEntity.add(
                                    CharBtEntity(
                                        R.string.hn_device_pv4_input_current,
                                        R.drawable.pv4_input_dots, showPV4Input
                                    )
                                )
                            }

                            charShowDataBTAdapter.setData(charBtEntity)
                            binding.llVoltCurrentPower.findViewById<View>(R.id.rvShowItem).visibility =
                                View.VISIBLE
                        }

                        // Power mode shows the power button row and powerShowTabView instead of
                        // the legend list.
                        SHOW_power -> {
                            //功率
                            binding.llVoltCurrentPower.findViewById<View>(R.id.llPowerTab).visibility =
                                View.VISIBLE
                            binding.powerShowTabView.visibility = View.VISIBLE
                        }
                    }
                }

                // Yield landscape hides the line chart panel and every yield child except the
                // chart. It shows the landscape yield label and shrinks the bottom margin to
                // dp_40.
                2 -> {
                    binding.llVoltCurrentPower.visibility = View.GONE
                    binding.ivYieldOrientation.visibility = View.GONE
                    val count = binding.llYieldTrendData.childCount
                    for (i in 0 until count) {
                        val view = binding.llYieldTrendData[i]
                        if (view.id != R.id.rlYieldChart) {
                            view.visibility = View.GONE
                        }
                    }
                    binding.flHengYieldValue.visibility = View.VISIBLE
                    val layoutParams = binding.llYieldTrendData.layoutParams
                    (layoutParams as LinearLayout.LayoutParams).bottomMargin =
                        requireContext().resources.getDimensionPixelOffset(R.dimen.dp_40)
                }
            }
        } else {
            // Portrait restore: every child is made visible, then the landscape list is hidden and
            // only the button row matching dataType is kept. The bottom margin returns to dp_100.
            binding.powerShowTabView.visibility = View.GONE
            binding.flHengYieldValue.visibility = View.GONE
            //竖屏
            binding.viewVCPTop.visibility = View.VISIBLE
            allowScrolling = true
            binding.llYieldTrendData.visibility = View.VISIBLE
            binding.ivVCPOrientation.visibility = View.VISIBLE
            //显示电压、电流、功率
            val count = binding.llVoltCurrentPower.childCount//获取VCP下view的个数
            for (i in 0 until count) {
                val view = binding.llVoltCurrentPower[i]
                view.visibility = View.VISIBLE
            }
            binding.rvShowItem.visibility = View.GONE
            if (dataType == SHOW_power) {
                binding.llVoltAndCurrent.visibility = View.GONE
            } else {
                binding.llPowerTab.visibility = View.GONE
            }
            binding.llVoltCurrentPower.visibility = View.VISIBLE

            binding.ivYieldOrientation.visibility = View.VISIBLE
            val count1 = binding.llYieldTrendData.childCount
            for (i in 0 until count1) {
                val view = binding.llYieldTrendData[i]
                view.visibility = View.VISIBLE
            }
            binding.flHengYieldValue.visibility = View.GONE
            val layoutParams = binding.llYieldTrendData.layoutParams
            (layoutParams as LinearLayout.LayoutParams).bottomMargin =
                requireContext().resources.getDimensionPixelOffset(R.dimen.dp_100)
        }
        // Re-applies the offline-device hiding, since the loops above made the yield views visible
        // again.
        updateDeviceUI()
    }

    /**
     * Field list for the line chart request, built by DeviceDictionary from acType and pvNum, or
     * from pvNum alone for power. An unknown dataType yields an empty string.
     */
    private fun getFields(): String {
        return when (dataType) {
            SHOW_VOLTAGE -> {
                DeviceDictionary.getVoltFieldsByAC_PV(mViewModel.acType, mViewModel.pvNum)
            }

            SHOW_current -> {
                DeviceDictionary.getCurrentFieldsAC_PV(mViewModel.acType, mViewModel.pvNum)
            }

            SHOW_power -> {
                DeviceDictionary.getPowerFieldsByPvNumber(mViewModel.pvNum)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Reads the 24-hour setting through the activity; the chart setups use it to decide on the
     * extra right offset.
     */
    private fun is24H() = DateFormat.is24HourFormat(activity)
}
