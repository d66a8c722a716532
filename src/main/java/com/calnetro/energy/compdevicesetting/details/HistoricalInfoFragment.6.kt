package com.calnetro.energy.compdevicesetting.details

import androidx.core.view.isVisible
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import com.calnetro.energy.compdevicesetting.view.LineChartMarkerView
import com.calnetro.energy.compdevicesetting.view.formatter.DayFormatter
import com.calnetro.energy.compdevicesetting.view.formatter.MonthFormatter
import com.calnetro.energy.compdevicesetting.view.formatter.MyXAxisRenderer
import com.calnetro.energy.compdevicesetting.view.formatter.TotalFormatter
import com.calnetro.energy.compdevicesetting.view.formatter.YearFormatter
import com.calnetro.energy.utils.DateUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {
    private var SHOW_DAY_DATA = 0
    private val SHOW_MONTH_DATA = 1
    private val SHOW_YEAR_DATA = 2
    private val SHOW_TOTAL_DATA = 3
    private var SHOW_VOLTAGE = 0
    private val SHOW_current = 1
    private val SHOW_power = 2

    private var dataType = SHOW_VOLTAGE
    private var timeTypeIndex = 0
    private var devTypeThreeTerms = 2
    private lateinit var showYieldMothDate: Calendar

    private var showActivePower = false
    private var showTotalInputPower = false
    private var showGridPhaseR = false
    private var showGridPhaseS = false
    private var showGridPhaseT = false
    private var showPV1Input = false
    private var showPV2Input = false
    private var showPV3Input = false
    private var showPV4Input = false

    private val yieldTrendBarSetValues = arrayListOf<BarEntry>()

    /**
     * Replaces the bar entries with the series for the chosen period and sets the matching X-axis
     * formatter. If the map lacks the key, the bars stay empty. A day period sets neither the
     * entries nor the formatter here.
     */
    private fun dealBarData(map: HashMap<String, ArrayList<BarEntry>>, timeType: Int) {
        yieldTrendBarSetValues.clear()
        if (timeType == SHOW_MONTH_DATA) {
            map["DailyProductionActive"]?.let { yieldTrendBarSetValues.addAll(it) }
            // The month formatter is sized to the number of days in the displayed month, in the
            // device time zone; for example a February in a non-leap year gives 28 labels.
            val month = MonthFormatter(DateUtils.getMonthMaxDay(showYieldMothDate.timeInMillis,mViewModel.getDeviceTimeZone()))
            binding.barChartView.xAxis.valueFormatter = month
        } else if (timeType == SHOW_YEAR_DATA) {
            map["MonthlyProductActive"]?.let { yieldTrendBarSetValues.addAll(it) }
            val year = YearFormatter(12)
            binding.barChartView.xAxis.valueFormatter = year
        } else if (timeType == SHOW_TOTAL_DATA) {
            map["YearlyProductActive"]?.let { yieldTrendBarSetValues.addAll(it) }
            // The total view starts its year labels at the year of the plant's creation time, in
            // the device time zone. If there is no plant or no creation time, the previous
            // formatter is kept.
            mViewModel.getMPlantModel()?.createTime?.run {
                val calendar: Calendar =
                    Calendar.getInstance(mViewModel.getDeviceTimeZone())
                calendar.timeInMillis = toLong()
                val total = TotalFormatter(calendar[Calendar.YEAR],mViewModel.getDeviceTimeZone())
                binding.barChartView.xAxis.valueFormatter = total
            }
        }
        yieldTrendBarSet.notifyDataSetChanged()
        updateChar()
    }

    /**
     * The chart is first cleared with an empty LineData and its highlight removed, so a marker
     * from the previous type cannot point at a set that is no longer shown.
     */
    private fun updateVALineChartUI() {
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
        // With at least one visible set the axis is auto-scaled again, but the minimum stays
        // pinned at 0 unless some added set dips below zero, so all-positive data never shows an
        // empty negative band.
        if (data.dataSets.size > 0) {
            //重置线图数据最大值最小值
            binding.vAlineChartView.axisLeft.resetAxisMaximum()
            if (!hasNegative) {
                binding.vAlineChartView.axisLeft.axisMinimum = 0f
            } else {
                binding.vAlineChartView.axisLeft.resetAxisMinimum()
            }
        } else {
            // When no set is selected the axis falls back to a fixed 0..50 range, so the empty
            // grid still has a sensible scale.
            binding.vAlineChartView.axisLeft.axisMinimum = 0f
            binding.vAlineChartView.axisLeft.axisMaximum = 50f
        }
        //组装空数据
        data.addDataSet(defLineDataSet)

        // The no-data test looks only at the first grid phase and PV1 (or active and total power),
        // not at the other phases or PV inputs; those two sets being empty is taken to mean the
        // whole query returned nothing.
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
            // The no-data state overrides the range chosen above with the same 0..50 scale used
            // when nothing is selected.
            binding.vAlineChartView.axisLeft.axisMinimum = 0f
            binding.vAlineChartView.axisLeft.axisMaximum = 50f
        }
        // A set with a single entry draws no visible line, so circles are switched on for every
        // voltage and current set whenever any key set has exactly one point.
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

        binding.vAlineChartView.animateY(1000, Easing.EaseInCubic)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        // The data is attached a second time after the data sets were added, then refreshed, so
        // the chart redraws with the final sets and flags.
        binding.vAlineChartView.data = data
        binding.vAlineChartView.notifyDataSetChanged()
        binding.vAlineChartView.invalidate()

    }

    /**
     * The day period shows power in W on a line chart, and the other periods show energy in kWh on
     * the bar chart. The old highlight is cleared before the view is switched.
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

    private fun dealUpVaCurData(data: LineData): Boolean {
        var hasNegative = false
        if (showGridPhaseR) {
            data.addDataSet(gridSet_RA)
            if (gridSet_RA.yMin < 0f) {
                hasNegative = true
            }
        }
        // The S and T phases are added only when the AC type equals devTypeThreeTerms; other
        // devices show phase R alone, even if the S and T toggles are on.
        if (mViewModel.getAcType() == devTypeThreeTerms) {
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
        // PV inputs beyond the device's reported count are skipped; for example with getPvNum() ==
        // 2 only PV1 and PV2 can appear, whatever the toggles say.
        if (mViewModel.getPvNum() > 1) {
            if (showPV2Input) {
                data.addDataSet(pv2SetA)
                if (pv2SetA.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.getPvNum() > 2) {
            if (showPV3Input) {
                data.addDataSet(pv3SetA)
                if (pv3SetA.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.getPvNum() > 3) {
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
     * This mirrors dealUpVaCurData for the voltage sets and follows the same rules for AC type and
     * PV count. It returns true if any added set has a negative minimum.
     */
    private fun dealUpVaVolData(data: LineData): Boolean {
        var hasNegative = false
        if (showGridPhaseR) {
            data.addDataSet(gridSet_RV)
            if (gridSet_RV.yMin < 0f) {
                hasNegative = true
            }
        }
        if (mViewModel.getAcType() == devTypeThreeTerms) {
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
        if (mViewModel.getPvNum() > 1) {
            if (showPV2Input) {
                data.addDataSet(pv2SetV)
                if (pv2SetV.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.getPvNum() > 2) {
            if (showPV3Input) {
                data.addDataSet(pv3SetV)
                if (pv3SetV.yMin < 0f) {
                    if (!hasNegative) {
                        hasNegative = true
                    }
                }
            }
        }
        if (mViewModel.getPvNum() > 3) {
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

    private fun initVALineChart() {
        binding.vAlineChartView.description.isEnabled = false
        binding.vAlineChartView.axisRight.isEnabled = false
        // Touch is turned on again on the next line, so dragging and horizontal scaling still work
        // even though the view itself is disabled.
        binding.vAlineChartView.isEnabled = false
        binding.vAlineChartView.setTouchEnabled(true)
        binding.vAlineChartView.setDrawGridBackground(false)
        binding.vAlineChartView.setDragEnabled(true)
        binding.vAlineChartView.setScaleEnabled(true)
        binding.vAlineChartView.legend.isEnabled = false
        binding.vAlineChartView.isDoubleTapToZoomEnabled = false
        binding.vAlineChartView.setPinchZoom(false)
        binding.vAlineChartView.setScaleYEnabled(false)


        // In 12-hour mode the time labels are longer, so extra right padding keeps the last one
        // from being clipped.
        if (!is24H()) {
            binding.vAlineChartView.extraRightOffset = 30f
        }

        val mv = LineChartMarkerView(context, R.layout.layout_device_line_chart_pop)

        mv.setTimeZone(mViewModel.getDeviceTimeZone())

        mv.setMarkerData( object :LineChartMarkerView.LineMarkerData{
            override fun getShouDataType(): Int {
                return dataType
            }

            // The marker requests values matching the current type: the grid and PV toggles for
            // voltage or current, and the active and total toggles for power.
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

        binding.vAlineChartView.setXAxisRenderer(MyXAxisRenderer(
            binding.vAlineChartView.viewPortHandler,
            binding.vAlineChartView.xAxis,
            binding.vAlineChartView.getTransformer(YAxis.AxisDependency.LEFT),
            binding.vAlineChartView
        ))
        // Zoom is capped at 80x horizontally, and vertical scaling is turned off above.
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

        val xAxis = binding.vAlineChartView.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.textColor = requireContext().getColor(R.color.text_main_body_color)

        val hourFormatter: ValueFormatter =  DayFormatter(mViewModel.getDeviceTimeZone(),getContext())

        xAxis.valueFormatter = hourFormatter
        xAxis.granularity = 5f
        xAxis.labelCount = 4
        // This only seeds the axis maximum; the range is recalculated whenever data is set.
        xAxis.mAxisMaximum = 1f


        val leftAxis = binding.vAlineChartView.axisLeft
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        // This initial fixed maximum is later reset by updateVALineChartUI when data is present.
        // spaceTop leaves 35% headroom above the highest value for the marker.
        leftAxis.axisMaximum = 200f
        leftAxis.spaceTop = 35f
        leftAxis.textColor = requireContext().getColor(R.color.text_main_body_color)
        leftAxis.setDrawAxisLine(false)
        initVALineChartSet()
        binding.vAlineChartView.invalidate()
    }
}
