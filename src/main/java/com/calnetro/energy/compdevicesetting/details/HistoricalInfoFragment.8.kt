package com.calnetro.energy.compdevicesetting.details

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import com.calnetro.energy.compdevicesetting.view.BarChartMarkerView
import com.calnetro.energy.compdevicesetting.view.LineChartMarkerView
import com.calnetro.energy.compdevicesetting.view.formatter.DayFormatter
import com.calnetro.energy.compdevicesetting.view.formatter.MyXAxisRenderer
import java.util.ArrayList

class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {

    /**
     * Time range indices stored in timeTypeIndex and passed to the bar marker; they select the
     * placeholder slot count and the marker data lookup.
     */
    private val SHOW_MONTH_DATA = 0
    private val SHOW_YEAR_DATA = 1

    private val SHOW_TOTAL_DATA = 2
    private val yieldLineSetValue: ArrayList<Entry> = ArrayList()
    private val yieldTrendBarSetValues: java.util.ArrayList<BarEntry> = java.util.ArrayList()
    private val defBarSetValues: java.util.ArrayList<BarEntry> = java.util.ArrayList()
    lateinit var yieldLineSet: LineDataSet
    lateinit var yieldTrendBarSet: BarDataSet
    lateinit var defBarDataSet: BarDataSet

    /**
     * Starts on the month range.
     */
    private var timeTypeIndex: Int = SHOW_MONTH_DATA
    private var showActivePower = false
    private var showTotalInputPower = false
    private var showGridPhaseR = false
    private var showGridPhaseS = false
    private var showGridPhaseT = false

    private var showPV1Input = false
    private var showPV2Input = false
    private var showPV3Input = false
    private var showPV4Input = false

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

        // Extra right padding is added only when is24H() is false.
        if (!is24H()) {
            binding.yieldLineChartView.setExtraRightOffset(30f)
        }
        val lineChartMarkerView = LineChartMarkerView(context, R.layout.layout_device_line_chart_pop)
        lineChartMarkerView.setTimeZone(mViewModel.getDeviceTimeZone())
        lineChartMarkerView.setMarkerData(object : LineChartMarkerView.LineMarkerData {
            override fun getShowData(curpos: Float): ArrayList<Entry> {
                return mViewModel.getYieldDayCharViewData(curpos)
            }

            // Fixed data type passed to the line marker.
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
            // 0 marks the press and 1 the release; any other action code leaves scrolling as it
            // is.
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
        xAxis.valueFormatter = DayFormatter(mViewModel.getDeviceTimeZone(), context)
        // Labels step at least 5 x units apart, with about 4 labels across the axis.
        xAxis.granularity = 5f
        xAxis.setLabelCount(4)
        // Writes the axis field directly, so the value is set without going through the axis
        // setter.
        xAxis.mAxisMaximum = 1f

        val leftAxis = binding.yieldLineChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // Initial 0..200 range until data is set.
        leftAxis.axisMaximum = 200f
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 35f
        leftAxis.textColor = requireContext().getColor(R.color.text_main_body_color)

        leftAxis.setDrawAxisLine(false)

        initYieldLineChartSet()
        binding.yieldLineChartView.invalidate()
    }

    private fun initYieldLineChartSet() {
        // The set wraps yieldLineSetValue, so entries added to that list show after the chart is
        // notified and redrawn.
        yieldLineSet = createLineChartSet(yieldLineSetValue, R.color.yield_power_color, "yieldLineSet")
        val data = LineData(yieldLineSet)
        data.setValueTextSize(9f)
        // Point values are never drawn; the text size only matters if drawing values is turned
        // back on.
        data.setDrawValues(false)
        binding.yieldLineChartView.data = data
    }

    private fun createLineChartSet(lineChartSetValues: ArrayList<Entry>, lineColorId: Int, lable: String): LineDataSet {
        var set = LineDataSet(lineChartSetValues, lable)
        set.setDrawFilled(true)
        set.color = requireContext().getColor(lineColorId)
        set.setDrawCircles(false)
        set.enableDashedHighlightLine(10f, 10f, 0f)
        set.setDrawHorizontalHighlightIndicator(false)
        // Circles are disabled above; the circle colour and radius only apply if they are turned
        // back on.
        set.circleColor = requireContext().getColor(lineColorId)
        set.circleRadius = 2f
        // A gradient drawable fills below the line on API 18 and above; older versions use a plain
        // white fill.
        if (Utils.getSDKInt() >= 18) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.shadow_line_chart)
            set.fillDrawable = drawable
        } else {
            set.fillColor = Color.WHITE
        }
        set.highLightColor = requireContext().getColor(R.color.text_weak_word_color)
        return set
    }

    private fun updateYieldBarChartUI() {
        // A fresh BarData replaces the chart data before any set is added, so sets from a previous
        // call never carry over; the filled object is assigned again further down.
        val barData = BarData()
        binding.barChartView.data = barData
        binding.barChartView.notifyDataSetChanged()
        binding.barChartView.invalidate()
        // With no yield entries, a zero-height placeholder set is drawn instead, so the axis keeps
        // its slots while the no-data layout is shown.
        if (yieldTrendBarSet.entryCount > 0) {
            barData.addDataSet(yieldTrendBarSet)
            binding.llYieldNoData.visibility = View.GONE
        } else {
            binding.llYieldNoData.visibility = View.VISIBLE
            // The placeholder list is rebuilt on every call, because the number of slots depends
            // on the current time range.
            defBarSetValues.clear()
            if (timeTypeIndex == SHOW_MONTH_DATA) {
                // Month range gets 30 slots (x = 0..29), year gets 12 and total gets 4; any other
                // index leaves the placeholder empty.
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

            // The set wraps defBarSetValues directly, so it must recompute its cached min/max
            // after the list was refilled.
            defBarDataSet.notifyDataSetChanged()
            barData.addDataSet(defBarDataSet)
        }


        barData.setValueTextSize(9f)
        barData.setDrawValues(false)
        if (barData.dataSets.size == 1) {
            // A single set is not grouped, so each bar stays centred on its own x value and takes
            // 0.8 of the slot.
            barData.setBarWidth(0.8f)
            (barData.dataSets[0] as BarDataSet).notifyDataSetChanged()
        } else if (barData.dataSets.size == 2) {
            barData.setBarWidth(0.38f)
            // Each group must span exactly one x unit, (barWidth + barSpace) * n + groupSpace = 1;
            // here (0.38 + 0.02) * 2 + 0.20 = 1.0. Starting at -0.5 centres every group on its
            // integer x value.
            barData.groupBars(-0.5f, 0.20f, 0.02f)
        } else if (barData.dataSets.size == 3) {
            barData.setBarWidth(0.25f)
            // (0.25 + 0.02) * 3 + 0.19 = 1.0, so three bars still fill one x unit per group.
            barData.groupBars(-0.5f, 0.19f, 0.02f)
        } else if (barData.dataSets.size == 4) {
            barData.setBarWidth(0.18f)
            // (0.18 + 0.02) * 4 + 0.20 = 1.0, so four bars still fill one x unit per group.
            barData.groupBars(-0.5f, 0.20f, 0.02f)
        }

        if (yieldTrendBarSet.entryCount > 0) {
            // Small totals are pinned to a 0..10 axis so that values below 10 are not stretched to
            // full height; larger totals let the chart compute the maximum again.
            if (barData.yMax < 10f) {
                binding.barChartView.axisLeft.axisMinimum = 0f
                binding.barChartView.axisLeft.axisMaximum = 10f
            } else {
                binding.barChartView.axisLeft.resetAxisMaximum()
            }
        } else {
            // An empty chart uses a fixed 0..100 axis, so the zero placeholder bars sit at the
            // bottom.
            binding.barChartView.axisLeft.axisMaximum = 100f
        }
        binding.barChartView.animateY(1000, Easing.EaseInCubic)
        binding.barChartView.data = barData

        // The minimum visible range is set after the data is assigned, because it is measured in x
        // units of the current data.
        binding.barChartView.setVisibleXRangeMinimum(4f)
        binding.barChartView.notifyDataSetChanged()
        binding.barChartView.invalidate()
    }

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

        // At most 4 x units are visible at once; the rest is reached by dragging, because vertical
        // scaling is off.
        binding.barChartView.setVisibleXRangeMaximum(4f)

        val barChartMarkerCalendarView =
            BarChartMarkerView(requireContext(), com.calnetro.energy.compdevicesetting.R.layout.layout_device_line_chart_pop)
        barChartMarkerCalendarView.setTimeZone(mViewModel.getDeviceTimeZone())
        barChartMarkerCalendarView.setMarkerData(object : BarChartMarkerView.BarMarkerData {
            override fun getShowData(curpos: String): java.util.ArrayList<BarEntry> {
                // The range is read when the marker is shown, so the lookup always follows the
                // range currently selected, not the one at setup time; an unknown index falls back
                // to month data.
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
        // One label per whole x value, up to 15 labels.
        xAxis.granularity = 1f
        xAxis.setLabelCount(15)

        val leftAxis = binding.barChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.textColor = requireContext().getColor(R.color.text_main_body_color)
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisMaximum = 200f
        leftAxis.axisMinimum = 0f
        leftAxis.spaceTop = 20f

        // Left axis labels step by whole units.
        leftAxis.granularity = 1f

        val barData = BarData()
        binding.barChartView.data = barData

        initBarChartSet()
        binding.barChartView.invalidate()
    }

    private fun initBarChartSet() {
        // Both sets use the same colour and label; yieldTrendBarSet holds real data, defBarDataSet
        // the zero placeholders.
        yieldTrendBarSet = createBarChartSet(
            yieldTrendBarSetValues,
            com.calnetro.energy.compdevicesetting.R.color.yield_power_color, "yield"
        )

        defBarDataSet =
            createBarChartSet(defBarSetValues, com.calnetro.energy.compdevicesetting.R.color.yield_power_color, "yield")
    }

    private fun createBarChartSet(lineChartSetValues: ArrayList<BarEntry>, lineColorId: Int, lable: String): BarDataSet {
        var set = BarDataSet(lineChartSetValues, lable)
        set.color = requireContext().getColor(lineColorId)
        set.setDrawValues(false)
        // A zero form size keeps the set out of the legend layout.
        set.formSize = 0f
        set.highLightColor = requireContext().getColor(R.color.text_weak_word_color)
        set.barBorderWidth = 0f
        set.isHighlightEnabled = true
        return set
    }

    /**
     * Refreshes every selector from its flag; each paired layout (R and R2, PV1 and PV1 second
     * copy, and so on) follows one shared flag.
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

}
