/*
 * Shows a plant's statistics screen: summary cards for today's, this month's, this year's and
 * lifetime production and revenue, plus one chart that switches between a day line chart and
 * month, year or total bar charts. initData sets the plant time zone and asks the ViewModel for
 * data, and the LiveData observers in initObserve refill shared entry lists that back long-lived
 * chart data sets. updateChar then rebuilds the chart from only the series whose per-period
 * visibility flag is on. Arrows, tabs and date dialogs change one calendar per period and call
 * getData, which waits one second so that rapid taps cause one request. In landscape the summary
 * cards are hidden and a horizontal toggle list replaces the series buttons.
 */
package com.calnetro.energy.home.statistic

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.Utils
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingActivity
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.PopupWindowUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.customview.dialog.DateSelectDayDialog
import com.calnetro.energy.customview.dialog.DateSelectMonthDialog
import com.calnetro.energy.customview.dialog.DateSelectYearDialog
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ActivityStatisticBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.energy.home.util.HomePopupWindowUtils
import com.calnetro.energy.home.view.BarChartMarkerView
import com.calnetro.energy.home.view.CustomRefreshHeader
import com.calnetro.energy.home.view.LineChartMarkerView
import com.calnetro.energy.home.view.formatter.DayFormatter
import com.calnetro.energy.home.view.formatter.MonthFormatter
import com.calnetro.energy.home.view.formatter.MyXAxisRenderer
import com.calnetro.energy.home.view.formatter.TotalFormatter
import com.calnetro.energy.utils.DateFormatUtils
import com.calnetro.energy.utils.DateUtils
import com.calnetro.energy.utils.PlantUnitUtil
import com.calnetro.net.data.success
import com.calnetro.network.data.StationModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

class StatisticActivity : BaseBindingActivity<ActivityStatisticBinding>() {
    /**
     * Current chart period, compared against the ViewModel's SHOW_DAY_DATA, SHOW_MONTH_DATA,
     * SHOW_YEAR_DATA and SHOW_TOTAL_DATA. Almost every method branches on it, so it picks which
     * calendar, which flag group, which chart and which request apply. It starts at 0, so the
     * first period shown is whichever of those constants equals 0.
     */
    private var dataTypeIndex = 0

    /**
     * When true, initData skips the plant statistics request, pull-to-refresh skips it too, and
     * initDeviceUI hides the summary cards, the period tabs and the bottom section.
     */
    @JvmField
    var hadOffLineDevice = false
    /**
     * Station the screen describes. Its timeZone, unitPrice, currencySymbol, totalCost and
     * createTime feed the time zone, revenue figures and total-period axis; when it is null,
     * initData sets up neither the time zone nor the first requests.
     */
    @JvmField
    var mStationModel: StationModel? = null
    /**
     * Loading popup kept between loadingState events, so a new one is created only when none
     * exists or the old one is no longer showing.
     */
    var loadingPop: PopupWindow? = null

    /**
     * Each line set is built once in initLineChartSet around the matching *LineSetValues list. The
     * dayDatas observer clears and refills that list in place and then calls notifyDataSetChanged,
     * so the set object never has to be replaced.
     */
    lateinit var yieldLineSet: LineDataSet
    lateinit var electricLineSet: LineDataSet
    lateinit var chargingLineSet: LineDataSet
    lateinit var dischargingLineSet: LineDataSet
    lateinit var defLineDataSet: LineDataSet
    lateinit var bWLineSet: LineDataSet
    lateinit var gDLineSet: LineDataSet
    lateinit var genLineSet: LineDataSet

    /**
     * Bar sets built once in initBarChartSet around the *BarSetValues lists. dealBarData refills
     * those lists in place for the month, year and total periods, which all share these same sets.
     */
    lateinit var yieldBarSet: BarDataSet
    lateinit var electricBarSet: BarDataSet
    lateinit var dischargingBarSet: BarDataSet
    lateinit var chargingBarSet: BarDataSet
    lateinit var bwBarSet: BarDataSet
    lateinit var gdBarSet: BarDataSet
    lateinit var defBarSet: BarDataSet

    /**
     * Adapter for the horizontal toggle list shown only in landscape. Its selection callback in
     * initData maps a row position to a series type.
     */
    var charShowDataBTAdapter: PlantCharShowDataBTAdapter =
        PlantCharShowDataBTAdapter()
    /**
     * Rows for the landscape toggle list. The list is cleared and rebuilt on every switch to
     * landscape so each row reflects the current period's flags.
     */
    var charBtEntity: MutableList<CharBtEntity> = ArrayList()

    /**
     * Each period keeps its own calendar, so moving days on the day tab does not move the month or
     * year being shown. initData replaces all three with calendars in the plant time zone once the
     * station is known.
     */
    private var showDayDate: Calendar = Calendar.getInstance()
    private var showMothDate: Calendar = Calendar.getInstance()
    private var showYearDate: Calendar = Calendar.getInstance()

    //天数据展现
    private var showDayYieldPowerData = true
    /**
     * Together with the yield flag above, these record whether each series is drawn on the day
     * chart. Only the day group has a GEN flag; getShowDataValue returns true for GEN in the other
     * periods, but the bar chart never adds a GEN set.
     */
    private var showDayElectricPowerData = true
    private var showDayChargingPowerData = true
    private var showDayDischargingPowerData = true
    private var showDayBWPowerData = true
    private var showDayGDPowerData = true
    private var showDayGENPowerData = true

    //月展现

    private var showMonthYieldPowerData = true
    /**
     * Month-period visibility flags. They are independent of the day flags, so hiding a series on
     * one tab leaves it visible on the others.
     */
    private var showMonthElectricPowerData = true
    private var showMonthChargingPowerData = true
    private var showMonthDischargingPowerData = true
    private var showMonthBWData = true
    private var showMonthGDPowerData = true

    //年展现

    private var showYearYieldPowerData = true
    /**
     * Year-period visibility flags, read and toggled only while dataTypeIndex equals
     * SHOW_YEAR_DATA.
     */
    private var showYearElectricPowerData = true
    private var showYearChargingPowerData = true
    private var showYearDischargingPowerData = true
    private var showYearBWData = true
    private var showYearGDPowerData = true

    //全部年数据展现数据

    private var showTotalYieldPowerData = true
    /**
     * Total-period visibility flags, read and toggled only while dataTypeIndex equals
     * SHOW_TOTAL_DATA.
     */
    private var showTotalElectricPowerData = true
    private var showTotalChargingPowerData = true
    private var showTotalDischargingPowerData = true
    private var showTotalBWPowerData = true
    private var showTotalGDPowerData = true

    /**
     * Kept so showCalendarDialog can dismiss a dialog that is still open before it creates a new
     * one.
     */
    private var mCalendarDialog: StatisticsCalendarDialog? = null
    /**
     * Backing lists for the line sets. defLineSetValues gets the two points added in initData and
     * is never cleared, while the other lists are replaced on every dayDatas update.
     */
    val yieldLineSetValues = ArrayList<Entry>()
    val electricLineSetValues = ArrayList<Entry>()
    val chargingLineSetValues = ArrayList<Entry>()
    val dischargingLineSetValues = ArrayList<Entry>()
    val bWLineSetValues = ArrayList<Entry>()
    val gDLineSetValues = ArrayList<Entry>()
    val genLineSetValues = ArrayList<Entry>()
    val defLineSetValues = ArrayList<Entry>()

    /**
     * Backing lists for the bar sets. defBarSetValues is refilled by dealBarData with placeholder
     * entries sized to the period (days in the month, 12, or 4).
     */
    val yieldBarSetValues = ArrayList<BarEntry>()
    val electricBarSetValues = ArrayList<BarEntry>()
    val chargingBarSetValues = ArrayList<BarEntry>()
    val dischargingBarSetValues = ArrayList<BarEntry>()
    val bwBarSetValues = ArrayList<BarEntry>()
    val gdBarSetValues = ArrayList<BarEntry>()
    val defBarSetValues = ArrayList<BarEntry>()

    /**
     * Created on first access through the factory from InjectorUtil, scoped to this activity. The
     * first access can come from initData or from the delayed check in onPostCreate.
     */
    private val mViewModel: StatisticModel by lazy {
        ViewModelProvider(
            this,
            InjectorUtil.getStatisticFactory()
        ).get(StatisticModel::class.java)
    }

    /**
     * Injection runs before the layout is set, so any fields the router fills are in place by the
     * time data setup reads mStationModel and hadOffLineDevice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setMyContentView(R.layout.activity_statistic)
    }

    /**
     * The language is applied again on every resume, so returning to the screen after a language
     * change elsewhere updates its text.
     */
    override fun onResume() {
        super.onResume()
        initAppLanguage()
    }

    /**
     * The loading popup is shown only if a request is still running one second after creation, so
     * fast loads never flash the spinner. The loadingState observer reacts to the true value.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        HandlerUtil.runOnUiThreadDelay({
            if (mViewModel.isLoadingData) {
                mViewModel.loadingState.value = true
            }
        }, 1000)
    }


    /**
     * Entry point for screen setup. It prepares the time zone and first requests, then configures
     * the toolbar, click handlers, refresh layout and both charts, and registers the observers
     * last. Both charts must be initialised before initObserve, because the observers and
     * updateChar dereference the lateinit data sets.
     */
    override fun initData() {
        isShowNoNetPopupWindow(true)

        if (mStationModel != null) {
            mViewModel.mStationModel = mStationModel
            // timeZone is treated as an offset in seconds from UTC. For example, 28800 becomes a
            // raw offset of 28,800,000 ms, which is UTC+8. If it is missing, plantTimeZone keeps
            // whatever value the ViewModel already had.
            mStationModel?.timeZone?.toInt()?.let {
                mViewModel.plantTimeZone = TimeZone.getTimeZone("UTC")
                mViewModel.plantTimeZone.setRawOffset(it * 1000)
            }
            // The calendars are recreated after the time zone is set, so "today", month starts and
            // year starts follow the plant's clock rather than the phone's.
            showDayDate = Calendar.getInstance(mViewModel.plantTimeZone)
            showMothDate = Calendar.getInstance(mViewModel.plantTimeZone)
            showYearDate = Calendar.getInstance(mViewModel.plantTimeZone)
            if (!hadOffLineDevice) {
                mViewModel.getPlantStatisticsData()
            }
            // Only the day series is requested here. Month, year and total data are fetched the
            // first time their tab is opened.
            mViewModel.getDayData(showDayDate)

            // All four revenue unit labels start with the station currency, before any figures
            // arrive.
            binding.tvRevenueThisMonthUnit.text =
                PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
            binding.tvRevenueThisYearUnit.text =
                PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
            binding.tvRevenueTotalUnit.text =
                PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
            binding.tvEnergyPurchasedKwUnit.text =
                PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
        }

        // Two zero-valued points at x 0 and x 1441 for the hidden default line set. It is added to
        // every line chart, so the x range spans at least 0 to 1441 even when no real series has
        // data.
        defLineSetValues.add(Entry(0f, 0f))
        defLineSetValues.add(Entry(1441f, 0f))
        commonToolbar?.let {
            initToolBar(it)
        }

        initAppLanguage()
        toolbarTitle?.let {
            it.text = getString(R.string.hn_home_statistics)
        }
        commonToolbar?.setNavigationIcon(R.drawable.icon_back_white)
        // In landscape the back arrow only returns to portrait. The activity finishes only from
        // portrait.
        commonToolbar?.setNavigationOnClickListener {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                finish()
            }
        }
        // The date text is shown before the charts exist, using the initial dataTypeIndex and the
        // plant-zone calendars set above.
        showDateInTv()
        handleClick()
        setSmartRefreshLayout()
        initLineChart()
        initBarChart()
        initObserve()
        initDeviceUI()

        val linearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.llPower3.layoutManager = linearLayoutManager
        binding.llPower3.adapter = charShowDataBTAdapter
        // Row positions map to series in the same order onConfigurationChanged adds rows: yield,
        // electric, charging, discharging, BW, GD, then GEN on the day tab only. Reordering either
        // place makes a tap toggle the wrong series.
        charShowDataBTAdapter.setSelPosListener { pos, item ->
            when (pos) {
                0 -> {
                    changShowData(mViewModel.YIELD_DATA)
                }
                1 -> {
                    changShowData(mViewModel.ELECTRIC_DATA)
                }
                2 -> {
                    changShowData(mViewModel.CHARGING_YIELD_DATA)
                }
                3 -> {
                    changShowData(mViewModel.DISCHARGING_YIELD_DATA)
                }
                4 -> {
                    changShowData(mViewModel.BW_DATA)
                }
                5 -> {
                    changShowData(mViewModel.GD_DATA)
                }
                6 -> {
                    changShowData(mViewModel.GEN_DATA)
                }
            }
            updateChar()
        }
    }

    /**
     * Returns the visibility flag for series t in the current period. Any combination without a
     * flag, such as GEN outside the day period, an unknown type or an unknown period index, falls
     * through to true, so that series counts as visible.
     */
    private fun getShowDataValue(t: String): Boolean {
        if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
            if (t == mViewModel.YIELD_DATA) {
                return showDayYieldPowerData
            } else if (t == mViewModel.ELECTRIC_DATA) {
                return showDayElectricPowerData
            } else if (t == mViewModel.CHARGING_YIELD_DATA) {
                return showDayChargingPowerData
            } else if (t == mViewModel.DISCHARGING_YIELD_DATA) {
                return showDayDischargingPowerData
            } else if (t == mViewModel.BW_DATA) {
                return showDayBWPowerData
            } else if (t == mViewModel.GD_DATA) {
                return showDayGDPowerData
            } else if (t == mViewModel.GEN_DATA) {
                return showDayGENPowerData
            }
        } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
            if (t == mViewModel.YIELD_DATA) {
                return showMonthYieldPowerData
            } else if (t == mViewModel.ELECTRIC_DATA) {
                return showMonthElectricPowerData
            } else if (t == mViewModel.CHARGING_YIELD_DATA) {
                return showMonthChargingPowerData
            } else if (t == mViewModel.DISCHARGING_YIELD_DATA) {
                return showMonthDischargingPowerData
            } else if (t == mViewModel.BW_DATA) {
                return showMonthBWData
            } else if (t == mViewModel.GD_DATA) {
                return showMonthGDPowerData
            }
        } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
            if (t == mViewModel.YIELD_DATA) {
                return showYearYieldPowerData
            } else if (t == mViewModel.ELECTRIC_DATA) {
                return showYearElectricPowerData
            } else if (t == mViewModel.CHARGING_YIELD_DATA) {
                return showYearChargingPowerData
            } else if (t == mViewModel.DISCHARGING_YIELD_DATA) {
                return showYearDischargingPowerData
            } else if (t == mViewModel.BW_DATA) {
                return showYearBWData
            } else if (t == mViewModel.GD_DATA) {
                return showYearGDPowerData
            }
        } else if (dataTypeIndex == mViewModel.SHOW_TOTAL_DATA) {
            if (t == mViewModel.YIELD_DATA) {
                return showTotalYieldPowerData
            } else if (t == mViewModel.ELECTRIC_DATA) {
                return showTotalElectricPowerData
            } else if (t == mViewModel.CHARGING_YIELD_DATA) {
                return showTotalChargingPowerData
            } else if (t == mViewModel.DISCHARGING_YIELD_DATA) {
                return showTotalDischargingPowerData
            } else if (t == mViewModel.BW_DATA) {
                return showTotalBWPowerData
            } else if (t == mViewModel.GD_DATA) {
                return showTotalGDPowerData
            }
        }
        return true
    }

    /**
     * Flips the flag for changeData in the current period only. Unmatched combinations, such as
     * GEN outside the day period, change nothing. Callers must follow this with updateChar for the
     * chart and buttons to reflect the change.
     */
    private fun changShowData(changeData: String) {
        if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
            when {
                changeData == mViewModel.YIELD_DATA -> {
                    showDayYieldPowerData = !showDayYieldPowerData
                }
                changeData == mViewModel.ELECTRIC_DATA -> {
                    showDayElectricPowerData = !showDayElectricPowerData
                }
                changeData == mViewModel.CHARGING_YIELD_DATA -> {
                    showDayChargingPowerData = !showDayChargingPowerData
                }
                changeData == mViewModel.DISCHARGING_YIELD_DATA -> {
                    showDayDischargingPowerData = !showDayDischargingPowerData
                }
                changeData == mViewModel.BW_DATA -> {
                    showDayBWPowerData = !showDayBWPowerData
                }
                changeData == mViewModel.GD_DATA -> {
                    showDayGDPowerData = !showDayGDPowerData
                }
                changeData == mViewModel.GEN_DATA -> {
                    showDayGENPowerData = !showDayGENPowerData
                }
            }
        } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
            if (changeData == mViewModel.YIELD_DATA) {
                showMonthYieldPowerData = !showMonthYieldPowerData
            } else if (changeData == mViewModel.ELECTRIC_DATA) {
                showMonthElectricPowerData = !showMonthElectricPowerData
            } else if (changeData == mViewModel.CHARGING_YIELD_DATA) {
                showMonthChargingPowerData = !showMonthChargingPowerData
            } else if (changeData == mViewModel.DISCHARGING_YIELD_DATA) {
                showMonthDischargingPowerData = !showMonthDischargingPowerData
            } else if (changeData == mViewModel.BW_DATA) {
                showMonthBWData = !showMonthBWData
            } else if (changeData == mViewModel.GD_DATA) {
                showMonthGDPowerData = !showMonthGDPowerData
            }
        } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
            if (changeData == mViewModel.YIELD_DATA) {
                showYearYieldPowerData = !showYearYieldPowerData
            } else if (changeData == mViewModel.ELECTRIC_DATA) {
                showYearElectricPowerData = !showYearElectricPowerData
            } else if (changeData == mViewModel.CHARGING_YIELD_DATA) {
                showYearChargingPowerData = !showYearChargingPowerData
            } else if (changeData == mViewModel.DISCHARGING_YIELD_DATA) {
                showYearDischargingPowerData = !showYearDischargingPowerData
            } else if (changeData == mViewModel.BW_DATA) {
                showYearBWData = !showYearBWData
            } else if (changeData == mViewModel.GD_DATA) {
                showYearGDPowerData = !showYearGDPowerData
            }
        } else if (dataTypeIndex == mViewModel.SHOW_TOTAL_DATA) {
            if (changeData == mViewModel.YIELD_DATA) {
                showTotalYieldPowerData = !showTotalYieldPowerData
            } else if (changeData == mViewModel.ELECTRIC_DATA) {
                showTotalElectricPowerData = !showTotalElectricPowerData
            } else if (changeData == mViewModel.CHARGING_YIELD_DATA) {
                showTotalChargingPowerData = !showTotalChargingPowerData
            } else if (changeData == mViewModel.DISCHARGING_YIELD_DATA) {
                showTotalDischargingPowerData = !showTotalDischargingPowerData
            } else if (changeData == mViewModel.BW_DATA) {
                showTotalBWPowerData = !showTotalBWPowerData
            } else if (changeData == mViewModel.GD_DATA) {
                showTotalGDPowerData = !showTotalGDPowerData
            }
        }
    }

    /**
     * Runs after getData's delay. It reads dataTypeIndex and the calendars when it runs, not when
     * it was scheduled, so it fetches whatever period and date are selected at that moment. If a
     * load is still in progress it does nothing, and the change waits for a refresh or the next
     * tap.
     */
    private val getDataRunnable = Runnable {
        if (!mViewModel.isLoadingData) {
            if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
                mViewModel.getDayData(
                    showDayDate
                )
            } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
                mViewModel.getMonthData(showMothDate)
            } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
                mViewModel.getYearData(showYearDate)
            } else if (dataTypeIndex == mViewModel.SHOW_TOTAL_DATA) {
                mViewModel.getTotalData()
            }
        }
    }

    /**
     * Only hides sections. It is called again at the end of onConfigurationChanged so that
     * returning to portrait, which makes these sections visible, does not reveal them for a plant
     * with an offline device.
     */
    private fun initDeviceUI() {
        if (hadOffLineDevice) {
            binding.llTodayData.visibility = View.GONE
            binding.llYieldData.visibility = View.GONE
            binding.llRevenue.visibility = View.GONE
            binding.llShowDateType.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
        }
    }

    /**
     * Wires every ViewModel LiveData to the UI. Each data observer ends any pull-to-refresh
     * animation before it redraws.
     */
    private fun initObserve() {
        // A network error clears isLoadingData, so the arrows, tabs and delayed fetches are
        // unblocked. It also stops the refresh spinner and pushes loadingState false so the
        // loading popup is dismissed.
        mViewModel.isNetworkError.observe(this) {
            if (it) {
                mViewModel.isLoadingData = false
                closeProgressLoading()
                ToastUtils.showToast(getString(R.string.hn_common_net_wrong_tips))
                binding.srHomeSmartRefreshLayout.finishRefresh()
                mViewModel.loadingState.value = false
            }
        }
        mViewModel.loadingState.observe(this) {
            if (it) {
                // An existing popup that is still showing is left alone, so repeated true values
                // do not stack popups. A dismissed popup is replaced by a new one.
                if (loadingPop != null) {
                    if (!loadingPop!!.isShowing) {
                        loadingPop =
                            PopupWindowUtils.showLoadingWindow(
                                this,
                                binding.root,
                                StatisticActivityOkListener1()
                            );
                    }
                } else {
                    loadingPop =
                        PopupWindowUtils.showLoadingWindow(
                            this,
                            binding.root,
                            StatisticActivityOkListener2()
                        );
                }
            } else {
                loadingPop?.dismiss()
            }
        }
        // Each property is routed by its identifier string. Unknown identifiers and entries with a
        // null value leave the views untouched.
        mViewModel.plantProperties.observe(this) {
            binding.srHomeSmartRefreshLayout.finishRefresh()
            if (it.success) {
                it.data?.forEach { b ->
                    when (b.identifier) {
                        "YearlyProductActive" -> {
                            // The energy text comes from getCurrYearValueAndUnitBykWh, which
                            // receives the timestamp and plant zone. Revenue is value × unitPrice
                            // only when DateUtils.isCurrYear accepts the timestamp; for example,
                            // 1200 kWh at 0.5 gives 600, formatted by convertMoney. A stale or
                            // missing timestamp shows the no-data text. With a current timestamp
                            // but no unitPrice, the revenue views keep their previous text.
                            b.value?.let { value ->
                                val yearProduce = value.toDouble();
                                val consumeData =
                                    PlantUnitUtil.getCurrYearValueAndUnitBykWh(
                                        yearProduce,
                                        b.timestamp,
                                        mViewModel.plantTimeZone
                                    )
                                binding.tvEnergyPurchasedThisYear.text = consumeData.value
                                binding.tvEnergyPurchasedThisYearUnit.text = consumeData.unit
                                if (b.timestamp != null && DateUtils.isCurrYear(
                                        b.timestamp,
                                        mViewModel.plantTimeZone
                                    )
                                ) {
                                    if (mStationModel != null && mStationModel!!.unitPrice != null) {
                                        PlantUnitUtil.convertMoney(
                                            yearProduce *
                                                    mStationModel!!.unitPrice!!.toDouble(),
                                            PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                        ).let {
                                            binding.tvRevenueThisYear.text = it.value
                                            binding.tvRevenueThisYearUnit.text = it.unit
                                        }
                                    }
                                } else {
                                    binding.tvRevenueThisYear.text =
                                        getString(R.string.hn_common_unit_no_data)
                                    binding.tvRevenueThisYearUnit.text =
                                        PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                }
                            }
                        }
                        "MonthlyProductActive" -> {
                            // Same rules as the yearly branch, but checked against the current
                            // month with DateUtils.isCurrMonth and written to the this-month
                            // views.
                            b.value?.let { value ->
                                val monthProduce = value.toDouble();
                                val consumeData =
                                    PlantUnitUtil.getCurrMonthValueAndUnitBykWh(
                                        monthProduce,
                                        b.timestamp,
                                        mViewModel.plantTimeZone
                                    )
                                binding.tvEnergyPurchasedThisMonth.text =
                                    consumeData.value
                                binding.tvEnergyPurchasedThisMonthUnit.text = consumeData.unit

                                if (b.timestamp != null && DateUtils.isCurrMonth(
                                        b.timestamp,
                                        mViewModel.plantTimeZone
                                    )
                                ) {
                                    if (mStationModel != null && mStationModel!!.unitPrice != null) {
                                        PlantUnitUtil.convertMoney(
                                            monthProduce *
                                                    mStationModel!!.unitPrice!!.toDouble(),
                                            PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                        ).let {
                                            binding.tvRevenueThisMonth.text = it.value
                                            binding.tvRevenueThisMonthUnit.text = it.unit
                                        }
                                    }
                                } else {
                                    binding.tvRevenueThisMonth.text =
                                        getString(R.string.hn_common_unit_no_data)
                                    binding.tvRevenueThisMonthUnit.text =
                                        PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                }
                            }
                        }
                        "CumulativeProductionActive" -> {
                            // Lifetime revenue is value × unitPrice, minus totalCost when the
                            // station has one. For example, 10,000 kWh at 0.5 with a totalCost of
                            // 3000 gives 5000 − 3000 = 2000, which can go negative. The coal, CO2
                            // and tree figures are derived from the same lifetime value whether or
                            // not a price exists.
                            b.value?.let { value ->
                                val cumProduce = value.toDouble();
                                val consumeData =
                                    PlantUnitUtil.getValueAndUnitBykWh(cumProduce)
                                binding.tvEnergyPurchasedTotal.text = consumeData.value
                                binding.tvEnergyPurchasedTotalUnit.text = consumeData.unit

                                if (mStationModel != null && mStationModel!!.unitPrice != null) {
                                    if (mStationModel?.totalCost == null) {
                                        PlantUnitUtil.convertMoney(
                                            cumProduce *
                                                    mStationModel!!.unitPrice!!.toDouble(),
                                            PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                        )
                                            .let {
                                                binding.tvRevenueTotal.text = it.value
                                                binding.tvRevenueTotalUnit.text = it.unit
                                            }
                                    } else {
                                        PlantUnitUtil.convertMoney(
                                            cumProduce *
                                                    mStationModel!!.unitPrice!!.toDouble() - mStationModel?.totalCost!!,
                                            PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                        )
                                            .let {
                                                binding.tvRevenueTotal.text = it.value
                                                binding.tvRevenueTotalUnit.text = it.unit
                                            }
                                    }
                                }
                                //yieldToCoal
                                val coalSave =
                                    PlantUnitUtil.yieldToCoal(cumProduce)
                                // Coal and CO2 amounts are both scaled to a display unit with
                                // getValueAndUnitByKG. The tree count below is cut to a whole
                                // number by toInt, so 12.9 shows as 12.
                                val coalSaveKgData =
                                    PlantUnitUtil.getValueAndUnitByKG(coalSave)
                                binding.tvCoalSave.text =
                                    coalSaveKgData.value
                                binding.tvCoalSaveUnit.text = coalSaveKgData.unit

                                //yieldToCo2
                                val co2 =
                                    PlantUnitUtil.yieldToCo2(
                                        cumProduce
                                    )
                                val co2Data =
                                    PlantUnitUtil.getValueAndUnitByKG(co2)
                                binding.tvCo2.text =
                                    co2Data.value
                                binding.tvCo2Unit.text = co2Data.unit
                                //yieldToTrees
                                binding.tvTreesPlanted.text =
                                    PlantUnitUtil.yieldToTrees(
                                        cumProduce
                                    ).toInt()
                                        .toString()
                            }
                        }
                        "DailyProductionActive" -> {
                            // Today's production fills the yield-today views. Today's revenue is
                            // written to the tvEnergyPurchasedKw views, and only when
                            // DateUtils.isDateToday accepts the timestamp in the plant zone.
                            b.value?.let { value ->
                                val todayProduce = value.toDouble()
                                val consumeData =
                                    PlantUnitUtil.getTodayValueAndUnitBykWh(
                                        todayProduce,
                                        b.timestamp,
                                        mViewModel.plantTimeZone
                                    )
                                binding.tvYieldTodayKw.text = consumeData.value
                                binding.tvYieldTodayKwUnit.text = consumeData.unit
                                if (b.timestamp != null && DateUtils.isDateToday(
                                        b.timestamp,
                                        mViewModel.plantTimeZone
                                    )
                                ) {
                                    if (mStationModel != null && mStationModel!!.unitPrice != null) {
                                        PlantUnitUtil.convertMoney(
                                            todayProduce *
                                                    mStationModel!!.unitPrice!!.toDouble(),
                                            PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                        ).let {
                                            binding.tvEnergyPurchasedKw.text = it.value
                                            binding.tvEnergyPurchasedKwUnit.text = it.unit
                                        }
                                    }
                                } else {
                                    binding.tvEnergyPurchasedKw.text =
                                        getString(R.string.hn_common_unit_no_data)
                                    binding.tvEnergyPurchasedKwUnit.text =
                                        PlantUnitUtil.convertMoneyUnit(mStationModel?.currencySymbol)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The lists are cleared before refilling, so a response without a key leaves that series
        // empty rather than showing the previous day's points. notifyDataSetChanged lets each set
        // recompute its bounds before updateChar redraws.
        mViewModel.dayDatas.observe(this) {
            binding.srHomeSmartRefreshLayout.finishRefresh()
            yieldLineSetValues.clear()
            chargingLineSetValues.clear()
            electricLineSetValues.clear()
            dischargingLineSetValues.clear()
            bWLineSetValues.clear()
            gDLineSetValues.clear()
            genLineSetValues.clear()
            it.get(mViewModel.YIELD_DATA)?.let {
                yieldLineSetValues.addAll(it)
            }

            it.get(mViewModel.CHARGING_YIELD_DATA)?.let {
                chargingLineSetValues.addAll(it)
            }
            it.get(mViewModel.ELECTRIC_DATA)?.let {
                electricLineSetValues.addAll(it)
            }

            it.get(mViewModel.DISCHARGING_YIELD_DATA)?.let {
                dischargingLineSetValues.addAll(it)
            }

            it.get(mViewModel.BW_DATA)?.let {
                bWLineSetValues.addAll(it)
            }
            it.get(mViewModel.GD_DATA)?.let {
                gDLineSetValues.addAll(it)
            }
            it.get(mViewModel.GEN_DATA)?.let {
                genLineSetValues.addAll(it)
            }
            yieldLineSet.notifyDataSetChanged()
            chargingLineSet.notifyDataSetChanged()
            electricLineSet.notifyDataSetChanged()
            dischargingLineSet.notifyDataSetChanged()
            bWLineSet.notifyDataSetChanged()
            gDLineSet.notifyDataSetChanged()
            genLineSet.notifyDataSetChanged()
            updateChar()
        }

        // Month, year and total responses share one set of bar lists. dealBarData is given
        // dataTypeIndex as it stands when the value arrives, and that picks the axis formatter and
        // the placeholder count.
        mViewModel.monthDatas.observe(this) {
            binding.srHomeSmartRefreshLayout.finishRefresh()
            if (it != null) {
                dealBarData(it, dataTypeIndex)
            }
        }

        mViewModel.yearDatas.observe(this) {
            binding.srHomeSmartRefreshLayout.finishRefresh()

            if (it != null) {
                dealBarData(it, dataTypeIndex)
            }
        }

        mViewModel.totalDatas.observe(this) {
            binding.srHomeSmartRefreshLayout.finishRefresh()
            if (it != null) {
                dealBarData(it, dataTypeIndex)
            }
        }
    }

    /**
     * Refills the shared bar lists from map it, then chooses the x-axis formatter and default
     * placeholder entries. Despite its name, itemCount is compared with the period constants. Any
     * period other than month, year or total, such as day, refills the lists but sets no formatter
     * or placeholders. It ends with updateChar.
     */
    private fun dealBarData(it: HashMap<String, ArrayList<BarEntry>>, itemCount: Int) {
        dischargingBarSetValues.clear()
        yieldBarSetValues.clear()
        electricBarSetValues.clear()
        chargingBarSetValues.clear()
        bwBarSetValues.clear()
        gdBarSetValues.clear()
        defBarSetValues.clear()
        it.get(mViewModel.DISCHARGING_YIELD_DATA)?.let {
            dischargingBarSetValues.addAll(it)
        }

        it.get(mViewModel.YIELD_DATA)?.let {
            yieldBarSetValues.addAll(it)
        }
        it.get(mViewModel.ELECTRIC_DATA)?.let {
            electricBarSetValues.addAll(it)
        }

        it.get(mViewModel.CHARGING_YIELD_DATA)?.let {
            chargingBarSetValues.addAll(it)
        }

        it.get(mViewModel.BW_DATA)?.let {
            bwBarSetValues.addAll(it)
        }
        it.get(mViewModel.GD_DATA)?.let {
            gdBarSetValues.addAll(it)
        }
        // The month formatter and placeholders are sized to the number of days in the shown month
        // in the plant zone, for example 30 or 31. Both use the same getMonthMaxDay result.
        if (itemCount == mViewModel.SHOW_MONTH_DATA) {
            val xAxisFormatter = MonthFormatter(
                DateUtils.getMonthMaxDay(showMothDate.timeInMillis, mViewModel.plantTimeZone)
            )
            binding.barChartView.xAxis.valueFormatter = xAxisFormatter


            defBarSetValues.addAll(
                mViewModel.createDefMonthValue(
                    DateUtils.getMonthMaxDay(
                        showMothDate.timeInMillis,
                        mViewModel.plantTimeZone
                    )
                )
            )
        } else if (itemCount == mViewModel.SHOW_YEAR_DATA) {
            //年数据展示
            val xAxisFormatter = MonthFormatter(12)
            // The year view always has 12 monthly slots, independent of the calendar.
            binding.barChartView.xAxis.valueFormatter = xAxisFormatter
            defBarSetValues.addAll(
                mViewModel.createDefMonthValue(
                    12
                )
            )
        } else if (itemCount == mViewModel.SHOW_TOTAL_DATA) {
            //设置正常的日期
            mStationModel?.let { stationModel ->
                stationModel.createTime?.let {
                    // The total axis labels start from the year of the station's createTime, read
                    // as epoch milliseconds in the plant zone. If the station or createTime is
                    // null, the previous formatter stays, and four placeholder entries are still
                    // added.
                    var calendar = Calendar.getInstance(mViewModel.plantTimeZone)
                    calendar.timeInMillis = it.toLong()
                    val xAxisFormatter = TotalFormatter(
                        calendar.get(Calendar.YEAR),
                        mViewModel.plantTimeZone
                    )
                    binding.barChartView.xAxis.valueFormatter = xAxisFormatter
                }
            }
            defBarSetValues.addAll(mViewModel.createDefMonthValue(4))
        }
        // Every set, the hidden default included, must recompute its cached min/max after its list
        // was refilled. Otherwise the chart scales to the old data.
        dischargingBarSet.notifyDataSetChanged()
        yieldBarSet.notifyDataSetChanged()
        electricBarSet.notifyDataSetChanged()
        chargingBarSet.notifyDataSetChanged()
        bwBarSet.notifyDataSetChanged()
        gdBarSet.notifyDataSetChanged()
        defBarSet.notifyDataSetChanged()
        updateChar()
    }

    /**
     * Registers every click handler on the screen. The arrow and tab handlers ignore taps while
     * isLoadingData is set, so the date and the period cannot change under a request that is still
     * running.
     */
    private fun handleClick() {
        // Steps the current period's calendar back by one unit, but only while startAfterEndDDate
        // reports it is after the limit: one year back for days, ten years back for months and
        // years. The date changes at once and the fetch is delayed, so three quick taps move three
        // days and cause one request.
        binding.ivLastDate.setOnClickListener {
            if (mViewModel.isLoadingData) {
                return@setOnClickListener
            }
            if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
                //限制最多查询1年年之前的数据
                val limitDate = DateUtils.getTimeZoneCalendar(mViewModel.plantTimeZone)
                limitDate.add(Calendar.YEAR, -1)
                if (DateUtils.startAfterEndDDate(showDayDate, limitDate)) {
                    showDayDate.add(Calendar.DAY_OF_MONTH, -1)
                    getData()
                }
            } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
                //限制最多查询10年年之前的数据
                val limitDate = DateUtils.getTimeZoneCalendar(mViewModel.plantTimeZone)
                limitDate.add(Calendar.YEAR, -10)
                if (DateUtils.startAfterEndDDate(showMothDate, limitDate)) {
                    showMothDate.add(Calendar.MONTH, -1)
                    getData()
                }
            } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
                //限制最多查询10年年之前的数据
                val limitDate = DateUtils.getTimeZoneCalendar(mViewModel.plantTimeZone)
                limitDate.add(Calendar.YEAR, -10)
                if (DateUtils.startAfterEndDDate(showYearDate, limitDate)) {
                    showYearDate.add(Calendar.YEAR, -1)
                    getData()
                }
            }
            upDataLastNextUI()
        }

        // Steps forward only while the shown date is before today, the current month or the
        // current year in the plant zone, so the chart cannot move into the future. The total
        // period has no branch here, so the arrow changes nothing for it.
        binding.ivNextDate.setOnClickListener {
            if (mViewModel.isLoadingData) {
                return@setOnClickListener
            }
            if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
                if (DateUtils.isDateBeforeToday(
                        showDayDate,
                        mViewModel.plantTimeZone
                    )
                ) {
                    showDayDate.add(Calendar.DAY_OF_MONTH, 1)
                    getData()
                }
            } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
                if (DateUtils.isDateBeforeCurrMonth(
                        showMothDate,
                        mViewModel.plantTimeZone
                    )
                ) {
                    showMothDate.add(Calendar.MONTH, 1)
                    getData()
                }
            } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
                if (DateUtils.isDateBeforeCurrYear(
                        showYearDate,
                        mViewModel.plantTimeZone
                    )
                ) {
                    showYearDate.add(Calendar.YEAR, 1)
                    getData()
                }
            }
            upDataLastNextUI()
        }

        // Each series button toggles that series for the current period only, then redraws. The
        // GEN button has an effect only on the day tab.
        binding.llYieldPower.setOnClickListener {
            changShowData(mViewModel.YIELD_DATA)
            updateChar()
        }

        binding.llElectricPower.setOnClickListener {
            changShowData(mViewModel.ELECTRIC_DATA)
            updateChar()
        }

        binding.llChargingPower.setOnClickListener {
            changShowData(mViewModel.CHARGING_YIELD_DATA)
            updateChar()
        }

        binding.llDischargingPower.setOnClickListener {
            changShowData(mViewModel.DISCHARGING_YIELD_DATA)
            updateChar()
        }

        binding.llGd.setOnClickListener {
            changShowData(mViewModel.GD_DATA)
            updateChar()
        }

        binding.llbw.setOnClickListener {
            changShowData(mViewModel.BW_DATA)
            updateChar()
        }

        binding.llFd.setOnClickListener {
            changShowData(mViewModel.GEN_DATA)
            updateChar()
        }

        // Switching to day redraws the line chart from its already-filled sets and fetches only if
        // no day value exists yet. The other tabs do not call updateChar directly, because
        // dealBarData calls it when it replays cached data.
        binding.tvDayTab.setOnClickListener {
            if (dataTypeIndex != mViewModel.SHOW_DAY_DATA && !mViewModel.isLoadingData) {
                dataTypeIndex = mViewModel.SHOW_DAY_DATA
                updateDataType()
                updateChar()
                upDataLastNextUI()
                if (mViewModel.dayDatas.value == null) {
                    getData()
                }
            }
        }

        // A cached month value is replayed through dealBarData so the shared bar lists, which may
        // hold year or total data, are refilled with month data.
        binding.tvMonthTab.setOnClickListener {
            if (dataTypeIndex != mViewModel.SHOW_MONTH_DATA && !mViewModel.isLoadingData) {
                dataTypeIndex = mViewModel.SHOW_MONTH_DATA
                updateDataType()
                upDataLastNextUI()
                if (mViewModel.monthDatas.value == null) {
                    getData()
                } else {
                    mViewModel.monthDatas.value?.let {
                        dealBarData(it, dataTypeIndex)
                    }
                }
            }
        }

        binding.tvYearTab.setOnClickListener {
            if (dataTypeIndex != mViewModel.SHOW_YEAR_DATA && !mViewModel.isLoadingData) {
                dataTypeIndex = mViewModel.SHOW_YEAR_DATA
                updateDataType()
                upDataLastNextUI()
                if (mViewModel.yearDatas.value == null) {
                    getData()
                } else {
                    mViewModel.yearDatas.value?.let {
                        dealBarData(it, dataTypeIndex)
                    }
                }
            }
        }

        binding.tvTotalTab.setOnClickListener {
            if (dataTypeIndex != mViewModel.SHOW_TOTAL_DATA && !mViewModel.isLoadingData) {
                dataTypeIndex = mViewModel.SHOW_TOTAL_DATA
                updateDataType()
                upDataLastNextUI()
                if (mViewModel.totalDatas.value == null) {
                    getData()
                } else {
                    mViewModel.totalDatas.value?.let {
                        dealBarData(it, dataTypeIndex)
                    }
                }
            }
        }
        // Forces landscape. The layout changes happen in onConfigurationChanged, and the toolbar
        // back arrow returns to portrait.
        binding.ivOrientation.setSafeOnClickListener {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }

        // Opens the picker for the current period. In the total period no dialog opens, and the
        // date row is hidden anyway.
        binding.tvDate.setOnClickListener {
            shouSelectDate()
        }
        binding.ivProfitStatement.setOnClickListener {
            HomePopupWindowUtils.showProfitStatementPopupWindow(
                this@StatisticActivity,
                binding.vDoorWindow,
                binding.ivProfitStatement
            )
        }
    }

    /**
     * Debounces fetches: any pending run is removed before a new one is posted, so only the last
     * call within one second reaches getDataRunnable.
     */
    private fun getData() {
        HandlerUtil.removeRunnable(getDataRunnable)
        HandlerUtil.runOnUiThreadDelay(getDataRunnable, 1000)
    }

    /**
     * Clears the highlighted value first, because the set of drawn series is about to change and
     * an old highlight could point at a set or entry that is no longer there.
     */
    private fun updateChar() {
        if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
            binding.lineChartView.highlightValue(null)
            updateLineChartUI()
        } else {
            binding.barChartView.highlightValue(null)
            updateBarChartUI()
        }
    }

    /**
     * Pull-to-refresh only. Load-more is disabled, and content is not interactive while a refresh
     * runs. Every data observer calls finishRefresh, and so does the network-error observer.
     */
    private fun setSmartRefreshLayout() {
        binding.srHomeSmartRefreshLayout.setLayoutMode(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS)
        binding.srHomeSmartRefreshLayout.setRefreshHeader(
            CustomRefreshHeader(
                this@StatisticActivity
            )
        )
        binding.srHomeSmartRefreshLayout.setEnableLoadmore(false)
        binding.srHomeSmartRefreshLayout.setDisableContentWhenRefresh(true)
        binding.srHomeSmartRefreshLayout.setOnRefreshLoadmoreListener(object :
            OnRefreshLoadmoreListener {
            // A refresh goes through the same debounce as the arrows and reloads the summary cards
            // unless the plant has an offline device.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                getData()
                if (!hadOffLineDevice) {
                    mViewModel.getPlantStatisticsData()
                }
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
            }
        })
    }

    /**
     * Configures both pie charts as static rings with hidden legends, labels and taps. The center
     * text uses spans: characters 0–4 ("2.81") at full size and 5–8 ("KWh") at 0.6 of the center
     * text size. Changing that text means changing the span ranges as well.
     */
    private fun initPieChart() {
        binding.pcChart.setHoleColor(Color.TRANSPARENT);
        binding.pcChart.setHoleRadius(68f);
        binding.pcChart.description.isEnabled = false
        binding.pcChart.setDrawEntryLabels(false);
        binding.pcChart.setRotationEnabled(false);
        binding.pcChart.legend.isEnabled = false
        binding.pcChart.highlightValue(null);
        binding.pcChart.setHighlightPerTapEnabled(false);
        binding.pcChart.animateY(1000, Easing.EaseInOutQuad);
        binding.pcChart.setCenterTextColor(getColor(R.color.white_text))

        binding.pcChart.setCenterTextSize(resources.getDimension(R.dimen.sp_10));

        val s = SpannableString("2.81\nKWh");
        s.setSpan(RelativeSizeSpan(1f), 0, 4, 0); // set size
        s.setSpan(RelativeSizeSpan(0.6f), 5, 8, 0); // set size
        binding.pcChart.centerText = s;

        binding.pcChartConsumption.setHoleColor(Color.TRANSPARENT);
        binding.pcChartConsumption.setHoleRadius(68f);
        binding.pcChartConsumption.description.isEnabled = false
        binding.pcChartConsumption.setDrawEntryLabels(false);
        binding.pcChartConsumption.setRotationEnabled(false);
        binding.pcChartConsumption.legend.isEnabled = false
        binding.pcChartConsumption.setHighlightPerTapEnabled(false);
        binding.pcChartConsumption.highlightValue(null);
        binding.pcChartConsumption.setCenterTextColor(getColor(R.color.white_text))
        binding.pcChartConsumption.animateY(1000, Easing.EaseInOutQuad);
        binding.pcChartConsumption.centerText = "8.81\nKWh"
        initPieChartSet()
    }

    /**
     * Slices are sized by their share of the entry sum, so 78, 22 and 6 split a total of 106, and
     * the first slice takes about 73.6% of the ring. The colors are matched to entries by
     * position.
     */
    private fun initPieChartSet() {
        val entries = listOf(
            PieEntry(78f, "A"),
            PieEntry(22f, "B"),
            PieEntry(6f, "C")
        )
        var dataSet = PieDataSet(entries, "Pie Chart");
        val colors = listOf(
            getColor(R.color.consumption_color),
            getColor(R.color.grid_feed_in_color),
            getColor(R.color.charging_energy_color)
        )
        dataSet.setColors(colors)
        dataSet.sliceSpace = 4f; // 分区之间的间距
        dataSet.setDrawValues(false)
        var data = PieData(dataSet);
        binding.pcChart.data = data
        binding.pcChart.invalidate(); // 刷新图表
        val entries1 = listOf(
            PieEntry(60f, "A"),
            PieEntry(40f, "B")
        )
        var dataSet1 = PieDataSet(entries1, "Pie Chart");
        val colors1 = listOf(
            getColor(R.color.self_sufficiency_color),
            getColor(R.color.energy_purchased_color)
        )
        dataSet1.setColors(colors1)
        dataSet1.sliceSpace = 4f; // 分区之间的间距
        dataSet1.setDrawValues(false)
        var data1 = PieData(dataSet1);
        binding.pcChartConsumption.data = data1
        binding.pcChartConsumption.invalidate(); // 刷新图表
    }


    /**
     * Applies the current period to the tab styles and chart visibility. Day shows the line chart
     * with W and power labels; every other period shows the bar chart with kWh and energy labels
     * and hides llPower5. The total period hides the date row with INVISIBLE, which keeps its
     * space in the layout.
     */
    private fun updateDataType() {
        binding.tvDayTab.setBackgroundResource(
            if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
                R.drawable.bg_date_select_item
            } else {
                R.color.transparent
            }
        )
        binding.tvMonthTab.setBackgroundResource(
            if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
                R.drawable.bg_date_select_item
            } else {
                R.color.transparent
            }
        )
        binding.tvYearTab.setBackgroundResource(
            if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
                R.drawable.bg_date_select_item
            } else {
                R.color.transparent
            }
        )
        binding.tvTotalTab.setBackgroundResource(
            if (dataTypeIndex == mViewModel.SHOW_TOTAL_DATA) {
                R.drawable.bg_date_select_item
            } else {
                R.color.transparent
            }
        )
        binding.tvDayTab.setTextColor(
            resources.getColor(
                if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
                    R.color.white_text
                } else {
                    R.color.text_weak_word_color
                }
            )
        )
        binding.tvMonthTab.setTextColor(
            resources.getColor(
                if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
                    R.color.white_text
                } else {
                    R.color.text_weak_word_color
                }
            )
        )
        binding.tvYearTab.setTextColor(
            resources.getColor(
                if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
                    R.color.white_text
                } else {
                    R.color.text_weak_word_color
                }
            )
        )
        binding.tvTotalTab.setTextColor(
            resources.getColor(
                if (dataTypeIndex == mViewModel.SHOW_TOTAL_DATA) {
                    R.color.white_text
                } else {
                    R.color.text_weak_word_color
                }
            )
        )

        if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
            binding.lineChartView.visibility = View.VISIBLE
            binding.barChartView.visibility = View.GONE
            binding.tvUnit.text = getString(R.string.hn_common_unit_w)
            binding.tvYieldPower.text = getText(R.string.hn_common_yield_power)
            binding.tvElectricPower.text = getText(R.string.hn_common_electric_power)
            binding.tvChargingPower.text = getText(R.string.hn_station_charging_power)
            binding.tvDischargingPower.text = getText(R.string.hn_station_discharging_power)
            binding.tvbw.text = getText(R.string.hn_station_grid_total_power)
            binding.tvGd.text = getText(R.string.hn_station_buy_power)
            binding.tvFd.text = getText(R.string.hn_station_gen_power)
            binding.llPower5.visibility = View.VISIBLE
        } else {
            binding.lineChartView.visibility = View.GONE
            binding.barChartView.visibility = View.VISIBLE
            binding.tvUnit.text = getString(R.string.hn_common_unit_kwh)
            binding.tvYieldPower.text = getText(R.string.hn_home_pop_yield)
            binding.tvElectricPower.text = getText(R.string.hn_common_consumption)
            binding.tvChargingPower.text = getText(R.string.hn_home_pop_charging_energy)
            binding.tvDischargingPower.text = getText(R.string.hn_home_pop_discharging_energy)
            binding.tvbw.text = getText(R.string.hn_station_grid_feed_in)
            binding.tvGd.text = getText(R.string.hn_station_buy_feed_in)
            binding.tvFd.text = getText(R.string.hn_station_gen_power)
            binding.llPower5.visibility = View.GONE
        }

        if (dataTypeIndex == mViewModel.SHOW_TOTAL_DATA) {
            binding.rlChangeDate.visibility = View.INVISIBLE
        } else {
            binding.rlChangeDate.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the day line chart: horizontal drag and zoom only, a marker that lists values for
     * the touched x, and a custom x-axis renderer. It ends by building the initial data sets, so
     * it must run before any observer can call updateLineChartUI.
     */
    private fun initLineChart() {
        binding.lineChartView.description.isEnabled = false
        binding.lineChartView.axisRight.isEnabled = false
        binding.lineChartView.isEnabled = false
        binding.lineChartView.isTouchEnabled = true
        binding.lineChartView.setDrawGridBackground(false)
        binding.lineChartView.isDragEnabled = true
        binding.lineChartView.setScaleEnabled(true)
        binding.lineChartView.legend.isEnabled = false
        binding.lineChartView.setDoubleTapToZoomEnabled(false);
        binding.lineChartView.setPinchZoom(false);
        binding.lineChartView.setScaleYEnabled(false);
        if (!is24H()) {
            binding.lineChartView.setExtraRightOffset(30f)
        }

        val markerData =
            LineChartMarkerView(
                this,
                R.layout.layout_line_chart_pop
            )
        markerData.setTimeZone(mViewModel.plantTimeZone)

        // The marker asks the ViewModel for values at the touched x and passes the current day
        // flags, so the popup includes only series that are visible.
        markerData.setMarkerData(object : LineChartMarkerView.LineMarkerData {
            override fun getShowData(day: Float): ArrayList<Entry> {
                return mViewModel.getDayCharViewData(
                    day, getShowDataValue(mViewModel.YIELD_DATA),
                    getShowDataValue(mViewModel.ELECTRIC_DATA),
                    getShowDataValue(mViewModel.CHARGING_YIELD_DATA),
                    getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA),
                    getShowDataValue(mViewModel.BW_DATA),
                    getShowDataValue(mViewModel.GD_DATA),
                    getShowDataValue(mViewModel.GEN_DATA)
                )
            }
        })
        markerData.setChartView(binding.lineChartView)
        binding.lineChartView.marker = markerData
        // While a finger is down on the chart, the enclosing scroll view stops scrolling, so
        // horizontal drags pan the chart instead of the page. Lifting the finger turns scrolling
        // back on.
        binding.lineChartView.setUpAndDownActionLister {
            when (it) {
                MotionEvent.ACTION_DOWN -> {
                    binding.scrollView.setScroll(false)
                }
                MotionEvent.ACTION_UP -> {
                    binding.scrollView.setScroll(true)
                }
            }
        }
        var xAxis = binding.lineChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = getColor(R.color.text_main_body_color)
        val xAxisFormatter = DayFormatter(
            mViewModel.plantTimeZone, this
        );
        // Labels come from DayFormatter in the plant time zone. A granularity of 5 stops labels
        // from falling closer than 5 x-units apart when the chart is zoomed in.
        xAxis.valueFormatter = xAxisFormatter
        xAxis.granularity = 5f
        xAxis.labelCount = 4
        xAxis.mAxisMaximum = 1f
        binding.lineChartView.setXAxisRenderer(
            MyXAxisRenderer(
                binding.lineChartView.viewPortHandler,
                binding.lineChartView.xAxis,
                binding.lineChartView.getTransformer(YAxis.AxisDependency.LEFT),
                binding.lineChartView,
            )
        )

        // The y axis starts at 0, and spaceTop adds 35% headroom above the highest value, so the
        // marker has room at the top.
        val leftAxis = binding.lineChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 35f
        leftAxis.textColor = getColor(R.color.text_main_body_color)
        leftAxis.setDrawAxisLine(false)
        initLineChartSet()
        binding.lineChartView.invalidate()
    }

    private fun is24H(): Boolean {
        return DateFormat.is24HourFormat(this)
    }

    /**
     * Builds the line sets once. The initial LineData holds only the yield, electric and default
     * sets; updateLineChartUI replaces it with the sets the current flags allow.
     */
    private fun initLineChartSet() {
        yieldLineSet = createLineChartSet(
            yieldLineSetValues,
            R.color.yield_power_color, "yield"
        )

        electricLineSet = createLineChartSet(
            electricLineSetValues,
            R.color.electric_power_color, "electric"
        )

        dischargingLineSet = createLineChartSet(
            dischargingLineSetValues,
            R.color.discharging_power_color, "discharging"
        )

        chargingLineSet = createLineChartSet(
            chargingLineSetValues,
            R.color.charging_power_color, "charging"
        )
        bWLineSet = createLineChartSet(
            bWLineSetValues,
            R.color.bw_color, "bw"
        )
        gDLineSet = createLineChartSet(
            gDLineSetValues,
            R.color.gd_color, "gw"
        )

        genLineSet = createLineChartSet(
            genLineSetValues,
            R.color.gen_color, "gen"
        )
        defLineDataSet = createLineChartSet(
            defLineSetValues, R.color.tv_title_dark_grey, "def"
        )
        // The default set is invisible. It only contributes its two points so the x range holds
        // even when every real series is empty or hidden.
        defLineDataSet.isVisible = false
        val chartData =
            LineData(
                yieldLineSet,
                electricLineSet, defLineDataSet
            )
        chartData.setValueTextSize(9f)
        chartData.setDrawValues(false)
        binding.lineChartView.data = chartData
    }

    /**
     * Builds the bar sets without attaching them. updateBarChartUI adds them to a fresh BarData on
     * every redraw. defBarSet is invisible and only keeps the axes laid out when there is nothing
     * to draw.
     */
    private fun initBarChartSet() {
        electricBarSet = createBarChartSet(
            electricBarSetValues,
            R.color.electric_power_color, "electric"
        )
        dischargingBarSet = createBarChartSet(
            dischargingBarSetValues,
            R.color.discharging_power_color, "discharging"
        )
        yieldBarSet = createBarChartSet(
            yieldBarSetValues,
            R.color.yield_power_color, "yield"
        )
        chargingBarSet = createBarChartSet(
            chargingBarSetValues,
            R.color.charging_power_color, "charging"
        )
        bwBarSet = createBarChartSet(
            bwBarSetValues,
            R.color.bw_color, "bw"
        )

        gdBarSet = createBarChartSet(
            gdBarSetValues,
            R.color.gd_color, "gd"
        )
        defBarSet = createBarChartSet(
            defBarSetValues,
            R.color.charging_power_color, "defBarSet"
        )
        defBarSet.isVisible = false
    }

    /**
     * Shared style for every line: filled area, no circles by default, and a dashed vertical
     * highlight with no horizontal one. The gradient drawable fill is used from API 18; earlier
     * versions get a plain white fill.
     */
    private fun createLineChartSet(
        values: ArrayList<Entry>,
        lineColorId: Int,
        lable: String
    ): LineDataSet {
        val set = LineDataSet(values, lable);
        set.setDrawFilled(true)
        set.color = getColor(lineColorId)
        set.setDrawCircles(false)
        set.enableDashedHighlightLine(10f, 10f, 0f)
        set.setDrawHorizontalHighlightIndicator(false);
        set.circleColor = getColor(lineColorId)
        set.setDrawCircleHole(false)
        if (Utils.getSDKInt() >= 18) {
            set.fillDrawable = ContextCompat.getDrawable(this, R.drawable.shadow_line_chart)
        } else {
            set.fillColor = Color.WHITE
        }
        set.highLightColor = getColor(R.color.text_weak_word_color);
        return set
    }


    /**
     * Rebuilds the day chart from scratch. An empty LineData is attached and drawn first, then the
     * sets whose day flags are on are added, with the hidden default set last. Only yield,
     * electric, discharging and charging decide whether the no-data view shows; when all four are
     * empty, the y axis ends at 50.
     */
    private fun updateLineChartUI() {
        var chartData = LineData()
        binding.lineChartView.data = chartData

        binding.lineChartView.notifyDataSetChanged()
        binding.lineChartView.invalidate()

        upDataBtUI()

        if (getShowDataValue(mViewModel.YIELD_DATA)) {
            chartData.addDataSet(yieldLineSet)
        }

        if (getShowDataValue(mViewModel.ELECTRIC_DATA)) {
            chartData.addDataSet(electricLineSet)
        }

        if (getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA)) {
            chartData.addDataSet(dischargingLineSet)
        }

        if (getShowDataValue(mViewModel.CHARGING_YIELD_DATA)) {
            chartData.addDataSet(chargingLineSet)
        }

        if (getShowDataValue(mViewModel.BW_DATA)) {
            chartData.addDataSet(bWLineSet)
        }

        if (getShowDataValue(mViewModel.GD_DATA)) {
            chartData.addDataSet(gDLineSet)
        }
        if (getShowDataValue(mViewModel.GEN_DATA)) {
            chartData.addDataSet(genLineSet)
        }
        chartData.addDataSet(defLineDataSet)

        if (
            yieldLineSet.entryCount <= 0
            && electricLineSet.entryCount <= 0
            && dischargingLineSet.entryCount <= 0
            && chargingLineSet.entryCount <= 0
        ) {
            binding.lineChartView.axisLeft.axisMaximum = 0f
            binding.lineChartView.axisLeft.axisMaximum = 50f
            binding.llNoData.visibility = View.VISIBLE
        } else {
            binding.lineChartView.axisLeft.resetAxisMaximum()
            binding.llNoData.visibility = View.GONE
        }
        // A set with exactly one point is drawn with a circle, because a single point produces no
        // line segment and would otherwise be invisible.
        drawCircles(yieldLineSet)
        drawCircles(electricLineSet)
        drawCircles(dischargingLineSet)
        drawCircles(chargingLineSet)
        drawCircles(bWLineSet)
        drawCircles(gDLineSet)
        drawCircles(genLineSet)
        binding.lineChartView.animateY(1000, Easing.EaseInCubic)
        // Horizontal zoom is capped at 80 times, and the same LineData is set again so the chart
        // picks up the sets added above.
        binding.lineChartView.viewPortHandler.setMaximumScaleX(80f)
        chartData.setValueTextSize(9f)
        chartData.setDrawValues(false)
        binding.lineChartView.data = chartData

        binding.lineChartView.notifyDataSetChanged()
        binding.lineChartView.invalidate()
    }

    /**
     * Turns circles on only when the set has exactly one entry, and back off when it has zero or
     * more than one.
     */
    fun drawCircles(lineset: LineDataSet) {
        lineset.setDrawCircles(lineset.entryCount == 1)
    }

    /**
     * Greys out an arrow using the same checks that handleClick uses to block that step. A change
     * to a limit there must be mirrored here, or the icons and the taps disagree. It ends by
     * refreshing the date text.
     */
    private fun upDataLastNextUI() {
        if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
            if (DateUtils.isDateBeforeToday(showDayDate, mViewModel.plantTimeZone)) {
                binding.ivNextDate.setImageResource(R.mipmap.icon_right_time)
            } else {
                binding.ivNextDate.setImageResource(R.mipmap.icon_right_time_gray)
            }
            //限制最多查询1年年之前的数据
            val limitDate = DateUtils.getTimeZoneCalendar(mViewModel.plantTimeZone)
            limitDate.add(Calendar.YEAR, -1)
            if (DateUtils.startAfterEndDDate(showDayDate, limitDate)) {
                binding.ivLastDate.setImageResource(R.mipmap.icon_left_time)
            } else {
                binding.ivLastDate.setImageResource(R.mipmap.icon_left_time_gray)
            }
        } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
            if (DateUtils.isDateBeforeCurrMonth(showMothDate, mViewModel.plantTimeZone)) {
                binding.ivNextDate.setImageResource(R.mipmap.icon_right_time)
            } else {
                binding.ivNextDate.setImageResource(R.mipmap.icon_right_time_gray)
            }
            //限制最多查询10年年之前的数据
            val limitDate = DateUtils.getTimeZoneCalendar(mViewModel.plantTimeZone)
            limitDate.add(Calendar.YEAR, -10)
            if (DateUtils.startAfterEndDDate(showMothDate, limitDate)) {
                binding.ivLastDate.setImageResource(R.mipmap.icon_left_time)
            } else {
                binding.ivLastDate.setImageResource(R.mipmap.icon_left_time_gray)
            }
        } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
            if (DateUtils.isDateBeforeCurrYear(showYearDate, mViewModel.plantTimeZone)) {
                binding.ivNextDate.setImageResource(R.mipmap.icon_right_time)
            } else {
                binding.ivNextDate.setImageResource(R.mipmap.icon_right_time_gray)
            }
            //限制最多查询10年年之前的数据
            val limitDate = DateUtils.getTimeZoneCalendar(mViewModel.plantTimeZone)
            limitDate.add(Calendar.YEAR, -10)

            if (DateUtils.startAfterEndDDate(showYearDate, limitDate)) {
                binding.ivLastDate.setImageResource(R.mipmap.icon_left_time)
            } else {
                binding.ivLastDate.setImageResource(R.mipmap.icon_left_time_gray)
            }
        }
        showDateInTv()
    }

    /**
     * Formats the shown calendar in the plant zone: year-month-day for day, year-month for month
     * and four-digit year for year. In the total period the text is left as it was.
     */
    private fun showDateInTv() {
        if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
            binding.tvDate.text = DateUtils.getDatePatternByLong(
                showDayDate.timeInMillis, mViewModel.plantTimeZone, DateFormatUtils.YMDFormatStr
            )
        } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
            binding.tvDate.text = DateUtils.getDatePatternByLong(
                showMothDate.timeInMillis, mViewModel.plantTimeZone, DateFormatUtils.YMFormatStr
            )
        } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
            binding.tvDate.text = DateUtils.getDatePatternByLong(
                showYearDate.timeInMillis, mViewModel.plantTimeZone, "yyyy"
            )
        }
    }

    /**
     * Button backgrounds reflect the current period's flags. Every series runs through
     * getShowDataValue, so the GEN button looks selected outside the day period, where it has no
     * flag.
     */
    private fun upDataBtUI() {
        if (getShowDataValue(mViewModel.YIELD_DATA)) {
            binding.llYieldPower.background = getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding.llYieldPower.background = getDrawable(R.drawable.bg_date_unselect_item)
        }

        if (getShowDataValue(mViewModel.ELECTRIC_DATA)) {
            binding.llElectricPower.background = getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding.llElectricPower.background = getDrawable(R.drawable.bg_date_unselect_item)
        }

        if (getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA)) {
            binding.llDischargingPower.background = getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding.llDischargingPower.background = getDrawable(R.drawable.bg_date_unselect_item)
        }

        if (getShowDataValue(mViewModel.CHARGING_YIELD_DATA)) {
            binding.llChargingPower.background = getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding.llChargingPower.background = getDrawable(R.drawable.bg_date_unselect_item)
        }

        if (getShowDataValue(mViewModel.GEN_DATA)) {
            binding.llFd.background = getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding.llFd.background = getDrawable(R.drawable.bg_date_unselect_item)
        }

        if (getShowDataValue(mViewModel.BW_DATA)) {
            binding.llbw.background = getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding.llbw.background = getDrawable(R.drawable.bg_date_unselect_item)
        }
        if (getShowDataValue(mViewModel.GD_DATA)) {
            binding.llGd.background = getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding.llGd.background = getDrawable(R.drawable.bg_date_unselect_item)
        }
    }

    /**
     * Rebuilds the bar chart. When every bar set is empty, only the hidden default set is drawn
     * and the y axis ends at 50. Otherwise each visible set is added and counted, and the count
     * picks bar width and grouping. If all sets are toggled off, the count stays 0 and the default
     * set is added below, so the axes still render.
     */
    private fun updateBarChartUI() {
        var chartData = BarData()
        binding.barChartView.data = chartData

        binding.barChartView.notifyDataSetChanged()
        binding.barChartView.invalidate()

        upDataBtUI()
        var showDataCount = 0

        if (
            gdBarSet.entryCount <= 0
            && bwBarSet.entryCount <= 0
            && yieldBarSet.entryCount <= 0
            && electricBarSet.entryCount <= 0
            && dischargingBarSet.entryCount <= 0
            && chargingBarSet.entryCount <= 0
        ) {
            binding.llNoData.visibility = View.VISIBLE
            binding.barChartView.axisLeft.axisMaximum = 50f
            chartData.addDataSet(defBarSet)
        } else {
            binding.llNoData.visibility = View.GONE

            if (getShowDataValue(mViewModel.YIELD_DATA)) {
                chartData.addDataSet(yieldBarSet)
                showDataCount += 1
            }

            if (getShowDataValue(mViewModel.ELECTRIC_DATA)) {
                chartData.addDataSet(electricBarSet)
                showDataCount += 1
            }

            if (getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA)) {
                chartData.addDataSet(dischargingBarSet)
                showDataCount += 1
            }

            if (getShowDataValue(mViewModel.GD_DATA)) {
                chartData.addDataSet(gdBarSet)
                showDataCount += 1
            }

            if (getShowDataValue(mViewModel.BW_DATA)) {
                chartData.addDataSet(bwBarSet)
                showDataCount += 1
            }

            if (getShowDataValue(mViewModel.CHARGING_YIELD_DATA)) {
                chartData.addDataSet(chargingBarSet)
                if (getShowDataValue(mViewModel.CHARGING_YIELD_DATA)) {
                    showDataCount += 1
                }
            }
            binding.barChartView.axisLeft.resetAxisMaximum()
        }
        chartData.setValueTextSize(9f)
        chartData.setDrawValues(false)
        // For grouped bars, (barWidth + barSpace) × n + groupSpace equals 1, so each group fills
        // one x unit. For example, with two sets (0.38 + 0.02) × 2 + 0.2 = 1.0, and with six sets
        // (0.125 + 0.01) × 6 + 0.19 = 1.0. Starting at −0.5 centers each group on its integer x. A
        // single set gets 0.8 width and no grouping.
        when (showDataCount) {
            1 -> {
                chartData.setBarWidth(0.80f)
                (chartData.dataSets.get(0) as BarDataSet).notifyDataSetChanged()
            }
            2 -> {
                chartData.setBarWidth(0.38f)
                chartData.groupBars(-0.5f, 0.2f, 0.02f)
            }
            3 -> {
                chartData.setBarWidth(0.25f)
                chartData.groupBars(-0.5f, 0.19f, 0.02f)
            }
            4 -> {
                chartData.setBarWidth(0.18f)
                chartData.groupBars(-0.5f, 0.20f, 0.02f)
            }
            5 -> {
                chartData.setBarWidth(0.15f)
                chartData.groupBars(-0.5f, 0.20f, 0.01f)
            }
            6 -> {
                chartData.setBarWidth(0.125f)
                chartData.groupBars(-0.5f, 0.19f, 0.01f)
            }
        }

        // The y axis is fixed at 0 unless some visible value is negative; then the chart computes
        // the minimum itself, so negative bars are not cut off.
        if (chartData.yMin < 0) {
            binding.barChartView.axisLeft.resetAxisMinimum()
        } else {
            binding.barChartView.axisLeft.axisMinimum = 0f
        }

        if (showDataCount <= 0) {
            chartData.addDataSet(defBarSet)
            binding.barChartView.axisLeft.axisMaximum = 50f
        }
        binding.barChartView.animateY(1000, Easing.EaseInCubic)
        binding.barChartView.data = chartData
        // At least 4 x-units are always in view, so zooming cannot shrink the chart to fewer than
        // four slots.
        binding.barChartView.setVisibleXRangeMinimum(4f);
        binding.barChartView.notifyDataSetChanged()
        binding.barChartView.invalidate()
    }

    /**
     * Sets up the shared bar chart used for month, year and total. Its marker asks the ViewModel
     * for values at the touched label with the current flags. For any period other than month,
     * year or total, it uses the month lookup. getShowDataTypeIndex lets the marker view read the
     * current period.
     */
    private fun initBarChart() {
        binding.barChartView.description.isEnabled = false
        binding.barChartView.axisRight.isEnabled = false
        binding.barChartView.isEnabled = false
        binding.barChartView.isTouchEnabled = true
        binding.barChartView.setDrawGridBackground(false)
        binding.barChartView.isDragEnabled = true
        binding.barChartView.setScaleEnabled(true)
        binding.barChartView.legend.isEnabled = false
        binding.barChartView.setDoubleTapToZoomEnabled(false);
        binding.barChartView.setDrawBarShadow(false);
        binding.barChartView.setPinchZoom(false);
        binding.barChartView.setScaleYEnabled(false);
        binding.barChartView.setHighlightFullBarEnabled(false);

        val markerData =
            BarChartMarkerView(
                this,
                R.layout.layout_line_chart_pop
            )
        markerData.setTimeZone(mViewModel.plantTimeZone)

        markerData.setMarkerData(object : BarChartMarkerView.BarMarkerData {
            override fun getShowData(day: String): ArrayList<BarEntry> {
                if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
                    return mViewModel.getMonthCharViewData(
                        day, getShowDataValue(mViewModel.YIELD_DATA),
                        getShowDataValue(mViewModel.ELECTRIC_DATA),
                        getShowDataValue(mViewModel.CHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.BW_DATA),
                        getShowDataValue(mViewModel.GD_DATA),
                    )
                } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
                    return mViewModel.getYearCharViewData(
                        day, getShowDataValue(mViewModel.YIELD_DATA),
                        getShowDataValue(mViewModel.ELECTRIC_DATA),
                        getShowDataValue(mViewModel.CHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.BW_DATA),
                        getShowDataValue(mViewModel.GD_DATA),
                    )
                } else if (dataTypeIndex == mViewModel.SHOW_TOTAL_DATA) {
                    return mViewModel.getTotalCharViewData(
                        day, getShowDataValue(mViewModel.YIELD_DATA),
                        getShowDataValue(mViewModel.ELECTRIC_DATA),
                        getShowDataValue(mViewModel.CHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.BW_DATA),
                        getShowDataValue(mViewModel.GD_DATA),
                    )
                } else {

                    return mViewModel.getMonthCharViewData(
                        day, getShowDataValue(mViewModel.YIELD_DATA),
                        getShowDataValue(mViewModel.ELECTRIC_DATA),
                        getShowDataValue(mViewModel.CHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA),
                        getShowDataValue(mViewModel.BW_DATA),
                        getShowDataValue(mViewModel.GD_DATA),
                    )
                }
            }

            override fun getShowDataTypeIndex(): Int {
                return dataTypeIndex
            }
        })
        markerData.setChartView(binding.barChartView)
        binding.barChartView.marker = markerData
        var xAxis = binding.barChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = getColor(R.color.text_main_body_color)
        // A granularity of 1 keeps one label per integer slot when zoomed in, and the label count
        // caps how many labels are tried at once.
        xAxis.granularity = 1f
        xAxis.labelCount = 15

        val leftAxis = binding.barChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.textColor = getColor(R.color.text_main_body_color)
        leftAxis.setDrawAxisLine(false)
        // The first draw, before any data arrives, shows a 0–50 axis. updateBarChartUI resets the
        // maximum once real data exists.
        leftAxis.axisMaximum = 50f
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 15f
        val chartData =
            BarData()
        binding.barChartView.data = chartData
        initBarChartSet()
        binding.barChartView.invalidate()
    }

    /**
     * Shared bar style: no value text, no legend form, no border, and highlighting on so the
     * marker can show for a tapped bar.
     */
    private fun createBarChartSet(
        values: ArrayList<BarEntry>, lineColorId: Int, lable: String
    ): BarDataSet {
        val set = BarDataSet(values, lable)
        set.setColor(getColor(lineColorId))
        set.setDrawValues(false)
        set.setFormSize(0f)
        set.highLightColor = getColor(R.color.text_weak_word_color);
        set.setBarBorderWidth(0f)
        set.setHighlightEnabled(true)
        return set
    }

    /**
     * Handles the layout for each orientation within the same activity instance. Landscape hides
     * the summary and button rows, disables pull-to-refresh, clears the title and fills the toggle
     * list. Portrait restores all of this, showing llPower5 only on the day tab. initDeviceUI runs
     * last so hidden offline sections stay hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initAppLanguage()
        //根据onConfigurationChanged()返回值判断横竖屏状态
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { //进入横屏模式
            binding.llTodayData.visibility = View.GONE
            binding.llYieldData.visibility = View.GONE
            binding.llRevenue.visibility = View.GONE
            binding.llDataInfo.visibility = View.GONE
            binding.llPower1.visibility = View.GONE
            binding.llPower2.visibility = View.GONE
            binding.llPower3.visibility = View.VISIBLE
            binding.llPower4.visibility = View.GONE
            binding.llPower5.visibility = View.GONE
            binding.llBottom.visibility = View.GONE

            binding.ivOrientation.visibility = View.GONE
            binding.srHomeSmartRefreshLayout.isEnabled = false

            binding.llAllChartUi.setBackgroundColor(resources.getColor(R.color.transparent))
            toolbarTitle?.let {
                it.text = ""
            }

            // The rows are rebuilt from the current period's flags each time, so a series hidden
            // in portrait starts unselected here. The day period gets seven rows including GEN;
            // the other periods get six, in the order the selection callback expects.
            charBtEntity.clear()
            if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_common_yield_power, R.drawable.yield_power_dots,
                        getShowDataValue(mViewModel.YIELD_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_common_electric_power, R.drawable.electric_power_dots,
                        getShowDataValue(mViewModel.ELECTRIC_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_station_charging_power, R.drawable.charging_power_dots,
                        getShowDataValue(mViewModel.CHARGING_YIELD_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_station_discharging_power,
                        R.drawable.discharging_power_dots,
                        getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_station_grid_total_power, R.drawable.plant_bw_power_dots,
                        getShowDataValue(mViewModel.BW_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_station_buy_power, R.drawable.plant_gd_power_dots,
                        getShowDataValue(mViewModel.GD_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_station_gen_power, R.drawable.plant_gen_power_dots,
                        getShowDataValue(mViewModel.GEN_DATA)
                    )
                )
            } else {
                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_home_pop_yield, R.drawable.yield_power_dots,
                        getShowDataValue(mViewModel.YIELD_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_common_consumption, R.drawable.electric_power_dots,
                        getShowDataValue(mViewModel.ELECTRIC_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_home_pop_charging_energy, R.drawable.charging_power_dots,
                        getShowDataValue(mViewModel.CHARGING_YIELD_DATA)
                    )
                )
                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_home_pop_discharging_energy, R.drawable.discharging_power_dots,
                        getShowDataValue(mViewModel.DISCHARGING_YIELD_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_station_grid_feed_in,
                        R.drawable.plant_bw_power_dots,
                        getShowDataValue(mViewModel.BW_DATA)
                    )
                )

                charBtEntity.add(
                    CharBtEntity(
                        R.string.hn_station_buy_feed_in,
                        R.drawable.plant_gd_power_dots,
                        getShowDataValue(mViewModel.GD_DATA)
                    )
                )
            }

            charShowDataBTAdapter.setData(charBtEntity)
        } else {
            toolbarTitle?.let {
                it.text = getString(R.string.hn_home_statistics)
            }

            binding.llTodayData.visibility = View.VISIBLE
            binding.llYieldData.visibility = View.VISIBLE
            binding.llRevenue.visibility = View.VISIBLE
            binding.llDataInfo.visibility = View.VISIBLE
            binding.llPower1.visibility = View.VISIBLE
            binding.llPower2.visibility = View.VISIBLE
            binding.llPower3.visibility = View.GONE
            binding.llPower4.visibility = View.VISIBLE
            if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
                binding.llPower5.visibility = View.VISIBLE
            } else {
                binding.llPower5.visibility = View.GONE

            }
            binding.llBottom.visibility = View.VISIBLE

            binding.ivOrientation.visibility = View.VISIBLE
            binding.srHomeSmartRefreshLayout.isEnabled = true
            binding.llAllChartUi.setBackground(getDrawable(R.drawable.bg_function_box_item))
        }
        initDeviceUI()
    }

    /**
     * Any dialog still open is dismissed before a new one is created. The date listener writes
     * year, month and day into whichever calendar getShowDataCalendar returns, which is the day
     * calendar in the total period, and then refreshes the arrows and fetches.
     */
    private fun showCalendarDialog() {
        if (mCalendarDialog != null && mCalendarDialog!!.isShowing) {
            mCalendarDialog?.dismiss()
        }
        mCalendarDialog = StatisticsCalendarDialog(
            this,
            null,
            getShowDataCalendar(),
            mViewModel
        )
        mCalendarDialog?.setTouchOutSide(true)
        mCalendarDialog?.show()
        mCalendarDialog?.setDateChangeListener { showDate, queryDate, y, m, d ->
            ViseLog.d("showDate = $showDate")

            getShowDataCalendar().set(Calendar.YEAR, y)
            getShowDataCalendar().set(Calendar.MONTH, m)
            getShowDataCalendar().set(Calendar.DAY_OF_MONTH, d)
            upDataLastNextUI()
            getData()
        }
    }

    /**
     * Opens the date picker for the current period, limited to the range the arrows allow.
     * Calendar months start at 0 and LocalDate months start at 1, hence the +1 when converting and
     * the −1 when applying a choice. The picker's year range starts one year back for days and ten
     * years back for months and years, and ends at the current year.
     */
    private fun shouSelectDate() {
        if (dataTypeIndex == mViewModel.SHOW_DAY_DATA) {
            val mSelectDateDialog = DateSelectDayDialog(this)

            val selectYear: Int = showDayDate.get(Calendar.YEAR)
            val selectMonth: Int = showDayDate.get(Calendar.MONTH) + 1
            val selectDay: Int = showDayDate.get(Calendar.DAY_OF_MONTH)

            // The day picker bounds run from one year and one day before now to one day after now.
            // The arrows and this dialog therefore share the same one-year window on both sides.
            val limitStartDate = Calendar.getInstance(mViewModel.plantTimeZone)
            limitStartDate.add(Calendar.YEAR, -1)
            limitStartDate.add(Calendar.DAY_OF_MONTH, -1)

            val limitEndDate = Calendar.getInstance(mViewModel.plantTimeZone)
            limitEndDate.add(Calendar.DAY_OF_MONTH, 1)

            val startDate = LocalDate.of(
                limitStartDate.get(Calendar.YEAR),
                limitStartDate.get(Calendar.MONTH) + 1,
                limitStartDate.get(Calendar.DAY_OF_MONTH)
            )
            val endDate = LocalDate.of(
                limitEndDate.get(Calendar.YEAR),
                limitEndDate.get(Calendar.MONTH) + 1,
                limitEndDate.get(Calendar.DAY_OF_MONTH)
            )

            mSelectDateDialog.setLimitTime(
                startDate, endDate, R.string.hn_device_only_select_one_year
            )
            mSelectDateDialog.setTouchOutSide(true)
            // Only the picked year, month and day change. The time of day on showDayDate is kept,
            // and the fetch goes through the usual one-second debounce.
            mSelectDateDialog.setConfirmFilterListener { year, month, day ->
                showDayDate.set(Calendar.YEAR, year)
                showDayDate.set(Calendar.MONTH, month - 1)
                showDayDate.set(Calendar.DAY_OF_MONTH, day)
                upDataLastNextUI()
                getData()
            }

            mSelectDateDialog.show()
            mSelectDateDialog.setInitialDateTime(
                selectYear,
                selectMonth,
                selectDay,
                Calendar.getInstance(mViewModel.plantTimeZone)
                    .get(Calendar.YEAR) - 1,
                Calendar.getInstance(mViewModel.plantTimeZone).get(Calendar.YEAR)
            )
        } else if (dataTypeIndex == mViewModel.SHOW_MONTH_DATA) {
            val dialog = DateSelectMonthDialog(this)
            val selectYear: Int = showMothDate.get(Calendar.YEAR)
            val selectMonth: Int = showMothDate.get(Calendar.MONTH) + 1

            val limitStartDate = Calendar.getInstance(mViewModel.plantTimeZone)
            limitStartDate.add(Calendar.YEAR, -10)

            val limitEndDate = Calendar.getInstance(mViewModel.plantTimeZone)
            limitEndDate.add(Calendar.MONTH, 1)

            val startDate = LocalDate.of(
                limitStartDate.get(Calendar.YEAR),
                limitStartDate.get(Calendar.MONTH) + 1,
                limitStartDate.get(Calendar.DAY_OF_MONTH)
            )
            val endDate = LocalDate.of(
                limitEndDate.get(Calendar.YEAR),
                limitEndDate.get(Calendar.MONTH) + 1,
                limitEndDate.get(Calendar.DAY_OF_MONTH)
            )

            dialog.setLimitTime(startDate, endDate, R.string.hn_device_only_select_ten_year)
            dialog.setTouchOutSide(true)
            // The day is set to 1 before the year and month. Otherwise a shown 31st combined with
            // a picked 30-day month would normalise into the following month, because Calendar is
            // lenient.
            dialog.setConfirmFilterListener { year, month ->
                showMothDate.set(Calendar.DAY_OF_MONTH, 1)
                showMothDate.set(Calendar.YEAR, year)
                showMothDate.set(Calendar.MONTH, month - 1)
                upDataLastNextUI()
                getData()
            }

            dialog.show()
            dialog.setInitialDateTime(
                selectYear,
                selectMonth,
                Calendar.getInstance(mViewModel.plantTimeZone)
                    .get(Calendar.YEAR) - 10,
                Calendar.getInstance(mViewModel.plantTimeZone).get(Calendar.YEAR)
            )
        } else if (dataTypeIndex == mViewModel.SHOW_YEAR_DATA) {
            val dialog = DateSelectYearDialog(this)
            val selectYearST: Int = showYearDate.get(Calendar.YEAR)
            val selectMonth: Int = showYearDate.get(Calendar.MONTH) + 1

            // The year picker's lower bound is ten years and one month back, and its upper bound
            // is one day ahead.
            val limitStartDate = Calendar.getInstance(mViewModel.plantTimeZone)
            limitStartDate.add(Calendar.YEAR, -10)
            limitStartDate.add(Calendar.MONTH, -1)

            val limitEndDate = Calendar.getInstance(mViewModel.plantTimeZone)
            limitEndDate.add(Calendar.DAY_OF_MONTH, 1)
            val startDate = LocalDate.of(
                limitStartDate.get(Calendar.YEAR),
                limitStartDate.get(Calendar.MONTH) + 1,
                limitStartDate.get(Calendar.DAY_OF_MONTH)
            )
            val endDate = LocalDate.of(
                limitEndDate.get(Calendar.YEAR),
                limitEndDate.get(Calendar.MONTH) + 1,
                limitEndDate.get(Calendar.DAY_OF_MONTH)
            )

            dialog.setLimitTime(startDate, endDate, R.string.hn_device_only_select_ten_year)
            dialog.setTouchOutSide(true)
            // Only the year is applied. The picked month is ignored, and the day and month already
            // on showYearDate are kept.
            dialog.setConfirmFilterListener { year, month ->
                showYearDate.set(Calendar.YEAR, year)
                upDataLastNextUI()
                getData()
            }
            dialog.show()
            dialog.setInitialDateTime(
                selectYearST, selectMonth,
                Calendar.getInstance(mViewModel.plantTimeZone)
                    .get(Calendar.YEAR) - 10,
                Calendar.getInstance(mViewModel.plantTimeZone).get(Calendar.YEAR)
            )
        }
    }

    /**
     * Maps the current period to its calendar. The total period and any unknown index fall back to
     * the day calendar.
     */
    private fun getShowDataCalendar(): Calendar {
        return when (dataTypeIndex) {
            mViewModel.SHOW_DAY_DATA -> {
                showDayDate
            }
            mViewModel.SHOW_MONTH_DATA -> {
                showMothDate
            }
            mViewModel.SHOW_YEAR_DATA -> {
                showYearDate
            }
            else -> {
                showDayDate
            }
        }
    }
}
