package com.calnetro.energy.compdevicesetting.details

import android.content.pm.ActivityInfo
import android.view.View
import com.calnetro.base.utils.HandlerUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import com.calnetro.energy.utils.DateUtils
import java.util.Calendar

/**
 * Shows historical charts for one device. Voltage, current and power are one day at a time, and
 * yield is by day, month, year or total. All date arithmetic for loading is done in the device's
 * time zone taken from the view model.
 */
class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {
    /**
     * Chart kinds run 0, 1, 2 in this order. The other two are derived from SHOW_VOLTAGE when the
     * fragment is built, so changing it later does not move them.
     */
    private var SHOW_VOLTAGE = 0
    private val SHOW_current = SHOW_VOLTAGE + 1
    private val SHOW_power = SHOW_current + 1
    private var dataType = SHOW_VOLTAGE

    /**
     * Yield periods run 0 to 3: day, month, year, total. timeTypeIndex holds one of these and
     * selects which yield date and fetch apply.
     */
    private var SHOW_DAY_DATA = 0
    private val SHOW_MONTH_DATA = SHOW_DAY_DATA + 1
    private val SHOW_YEAR_DATA = SHOW_MONTH_DATA + 1
    private val SHOW_TOTAL_DATA = SHOW_YEAR_DATA + 1
    private var timeTypeIndex = SHOW_DAY_DATA

    /**
     * Records which chart asked for landscape. 1 is the voltage/current/power chart and 2 is the
     * yield chart.
     */
    private var orientationType = 1

    private var voltDate = Calendar.getInstance()

    /**
     * Each yield period keeps its own date, so switching tabs returns to the date last shown for
     * that period.
     */
    private var showYieldDayDate = Calendar.getInstance()
    private var showYieldMothDate = Calendar.getInstance()
    private var showYieldYearDate = Calendar.getInstance()

    private var showActivePower = false
    private var showTotalInputPower = false
    private var showGridPhaseR = false
    private var showGridPhaseS = false
    private var showGridPhaseT = false
    private var showPV1Input = false
    private var showPV2Input = false
    private var showPV3Input = false
    private var showPV4Input = false

    private fun handleClick() {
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
            // Taps are ignored while a yield load runs, so a date never moves ahead of the data
            // shown for it.
            if (mViewModel.isLoadingData) {
                return@setOnClickListener
            }

            // The earliest day reachable is one year back plus one day. From 10 Jun the oldest is
            // 11 Jun last year, so 365 days (366 across a leap day) can be shown.
            if (timeTypeIndex == SHOW_DAY_DATA) {
                val yearDate =
                    Calendar.getInstance(mViewModel.getDeviceTimeZone()).apply {
                        add(Calendar.YEAR, -1)
                        add(Calendar.DATE, 1)
                    }
                if (DateUtils.startAfterEndDDate(showYieldDayDate, yearDate)) {
                    showYieldDayDate.add(Calendar.DATE, -1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_MONTH_DATA) {
                // The month view goes back ten years plus one month. From Jun 2024 the oldest
                // month is Jul 2014, which gives 120 months.
                val yearDate =
                    Calendar.getInstance(mViewModel.getDeviceTimeZone()).apply {
                        add(Calendar.YEAR, -10)
                        add(Calendar.MONTH, 1)
                    }
                if (DateUtils.startAfterEndDDate(showYieldMothDate, yearDate)) {
                    showYieldMothDate.add(Calendar.MONTH, -1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_YEAR_DATA) {
                // The year view is bounded by ten years back. Whether that boundary year itself
                // can be reached depends on the comparison in startAfterEndDDate.
                val yearDate =
                    Calendar.getInstance(mViewModel.getDeviceTimeZone()).apply {
                        add(Calendar.YEAR, -10)
                    }
                if (DateUtils.startAfterEndDDate(showYieldYearDate, yearDate)) {
                    showYieldYearDate.add(Calendar.YEAR, -1)
                    getData()
                }
            }

            // Runs even when the date did not move, so the arrows still reflect the limits.
            upYieldDataLastNextUI()
        }
        binding.ivYieldNextDate.setOnClickListener {
            if (mViewModel.isLoadingData) {
                return@setOnClickListener
            }

            if (timeTypeIndex == SHOW_DAY_DATA) {
                // Forward steps stop at the current day, month or year in the device zone, so a
                // future period is never requested.
                if (DateUtils.isDateBeforeToday(showYieldDayDate, mViewModel.getDeviceTimeZone())) {
                    showYieldDayDate.add(Calendar.DATE, 1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_MONTH_DATA) {
                if (DateUtils.isDateBeforeCurrMonth(showYieldMothDate, mViewModel.getDeviceTimeZone())) {
                    showYieldMothDate.add(Calendar.MONTH, 1)
                    getData()
                }
            } else if (timeTypeIndex == SHOW_YEAR_DATA) {
                if (DateUtils.isDateBeforeCurrYear(showYieldYearDate, mViewModel.getDeviceTimeZone())) {
                    showYieldYearDate.add(Calendar.YEAR, 1)
                    getData()
                }
            }

            upYieldDataLastNextUI()
        }

        binding.ivLastDate.setOnClickListener {
            // Uses a separate loading flag from yield, so the two charts can page independently.
            if (mViewModel.isLoadingVoltData) {
                return@setOnClickListener
            }
            // Same one-year-plus-one-day window as the yield day view, applied to voltDate.
            val yearDate =
                Calendar.getInstance(mViewModel.getDeviceTimeZone()).apply {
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
            if (DateUtils.isDateBeforeToday(voltDate, mViewModel.getDeviceTimeZone())) {
                voltDate.add(Calendar.DATE, 1)
                getVCPData()
            }
            upDataLastNextUI()
        }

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
        // llGridR2 toggles the same flag as llGridR. Each PVn/PVn2 pair below does the same, so
        // either control shows or hides one shared series.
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
            // The guard skips the refetch when the tab is already selected. The power tab swaps
            // which legend block is visible.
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
            if (timeTypeIndex != SHOW_DAY_DATA) {
                timeTypeIndex = SHOW_DAY_DATA
                binding.rlChangeDate.visibility = View.VISIBLE

                updateDataType()

                // Fetches day data only when none is cached. Otherwise it redraws, and reassigning
                // dayYieldData to itself re-notifies its observers so the summary is repainted
                // without a request.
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

                updateChar()

                upYieldDataLastNextUI()

                // Cached data is reused only when the month list exists and is non-empty.
                // Otherwise the chart is first cleared with an empty map so stale bars from
                // another period do not stay while the fetch runs.
                if (mViewModel.monthDatas.value != null && mViewModel.monthDatas.value!!["DailyProductionActive"] != null) {
                    val list = mViewModel.monthDatas.value!!["DailyProductionActive"]
                    if (list != null && list!!.isNotEmpty()) {
                        mViewModel.monthDatas.value?.let { map ->
                            dealBarData(map, timeTypeIndex)
                        }
                        // Self-assignment re-emits the cached value to observers.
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
                // Same cache-or-fetch rule as the month tab, keyed on MonthlyProductActive.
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

                // INVISIBLE rather than GONE keeps the date row's space, so the chart does not
                // shift. Total has no date to page.
                binding.rlChangeDate.visibility = View.INVISIBLE

                updateDataType()

                upYieldDataLastNextUI()
                // Same cache-or-fetch rule, keyed on YearlyProductActive. getTotalData takes no
                // date.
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

    /**
     * Stays null until it is assigned elsewhere. getData passes it as is.
     */
    private var getYieldDataRunnable: Runnable? = null

    // Debounces yield reloads: a pending request is dropped and rescheduled.
    private fun getData() {
        HandlerUtil.removeRunnable(getYieldDataRunnable)
        // Rapid taps within 500 ms collapse into one load. Each call cancels the previous runnable
        // before posting again.
        HandlerUtil.runOnUiThreadDelay(getYieldDataRunnable, 500)
    }
}
