package com.calnetro.energy.compdevicesetting.details

import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import java.util.ArrayList

// Builds the line chart data sets for the historical voltage, current and power views, and refreshes
// the tab styling and labels that depend on the selected data type and time range.
class HistoricalInfoFragment :
    BaseBindingFragment<FragmentHistoricalInfoBinding>() {

    //数据类型对应的值
    private val gridSetValues_RV = ArrayList<Entry>() //R相 交流电压
    private val gridSetValues_SV = ArrayList<Entry>() //S相 交流电压
    private val gridSetValues_TV = ArrayList<Entry>() //T相 交流电压
    private val pv1SetValuesV = ArrayList<Entry>() //pv1输入电压
    private val pv2SetValuesV = ArrayList<Entry>() //pv2输入电压
    private val pv3SetValuesV = ArrayList<Entry>() //pv3输入电压
    private val pv4SetValuesV = ArrayList<Entry>() //pv4输入电压

    private val gridSetValues_RA = ArrayList<Entry>() //R相 交流电流
    private val gridSetValues_SA = ArrayList<Entry>() //S相 交流电流
    private val gridSetValues_TA = ArrayList<Entry>() //T相 交流电流

    private val pv1SetValuesA = ArrayList<Entry>() //pv1输入电流
    private val pv2SetValuesA = ArrayList<Entry>() //pv2输入电流
    private val pv3SetValuesA = ArrayList<Entry>() //pv3输入电流
    private val pv4SetValuesA = ArrayList<Entry>() //pv4输入电流

    private val activeSetValues = ArrayList<Entry>()   //有功功率
    private val totalSetValues = ArrayList<Entry>()    //直流输入功率


    private val defLineSetValues = ArrayList<Entry>()

    //数据类型 交流电压， 交流电流， 功率
    private var SHOW_VOLTAGE = 0
    private val SHOW_current = 1
    private  val SHOW_power = 2


    //数据类型的选择
    private var dataType = SHOW_VOLTAGE

    private  var SHOW_DAY_DATA = 0
    private  val SHOW_MONTH_DATA = 1
    private  val SHOW_YEAR_DATA = 2
    private  val SHOW_TOTAL_DATA = 3

    private  var devTypeSingle = 1
    private var timeTypeIndex = SHOW_DAY_DATA

    /**
     * Each series is built from its own entry list, so later changes to that list show up in the
     * set without rebuilding it. Phase R, S, T and each PV input share one color between their
     * voltage and current sets, since only one data type is shown at a time.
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

        // This set is added to the yield chart alongside the real series but is never shown; its
        // white color is irrelevant while it stays hidden.
        defLineDataSet.isVisible = false



        // The chart starts out holding only the R-phase voltage set; the other sets built above
        // are not added to it here.
        val lineData = LineData(gridSet_RV)
        // Value labels are turned off, so the 9f text size only matters if drawing values is
        // enabled later.
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)
        binding.vAlineChartView.data = lineData


    }



    /**
     * 更新每日发电曲线UI
     */
    private fun updateYieldLineChartUI() {
        // A new LineData is attached before the sets are added, so the chart never draws with the
        // previous data; the sets are then added and the same object is reassigned and refreshed
        // further down.
        val lineData = LineData()
        binding.yieldLineChartView.data = lineData
        binding.yieldLineChartView.notifyDataSetChanged()
        binding.yieldLineChartView.invalidate()
        lineData.addDataSet(yieldLineSet)
        lineData.addDataSet(defLineDataSet)

        // With entries, any fixed maximum left from an earlier empty state is cleared so the axis
        // fits the data again. The fixed minimum of 0 is not reset here and stays in force.
        if (yieldLineSet.entryCount > 0) {
            binding.yieldLineChartView.axisLeft.resetAxisMaximum()
            binding.llYieldNoData.visibility = View.GONE
        } else {
            // With no entries the left axis is pinned to 0..50 so the empty chart still shows a
            // grid, and the no-data overlay is shown over it.
            binding.yieldLineChartView.axisLeft.axisMinimum =0f
            binding.yieldLineChartView.axisLeft.axisMaximum =50f
            binding.llYieldNoData.visibility = View.VISIBLE
        }

        // A single point cannot form a line segment, so circles are drawn only when there is
        // exactly one entry; otherwise that lone value would be invisible.
        if(yieldLineSet.entryCount==1){
            yieldLineSet.setDrawCircles(true)
        }else{
            yieldLineSet.setDrawCircles(false)
        }



        binding.yieldLineChartView.animateY(1000, Easing.EaseInCubic)  //设置动画效果
        // Caps horizontal zoom at 80x; the cap applies to the chart's viewport handler, so it
        // persists across data refreshes.
        binding.yieldLineChartView.viewPortHandler.setMaximumScaleX(80f)
        lineData.setValueTextSize(9f)
        lineData.setDrawValues(false)
        // Assigning the data again after the sets were added, then notifying and invalidating,
        // makes the chart recompute its axis ranges from the final sets and entry counts.
        binding.yieldLineChartView.data = lineData
        binding.yieldLineChartView.notifyDataSetChanged()
        binding.yieldLineChartView.invalidate()


    }


    /**
     * 刷新时间类型选项
     */
    private fun updateDataType() {
        // Exactly one time tab is highlighted, chosen by timeTypeIndex; a value outside 0..3
        // leaves all four unhighlighted.
        binding.tvDayTab.setBackgroundResource(if (timeTypeIndex == SHOW_DAY_DATA) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvMonthTab.setBackgroundResource(if (timeTypeIndex == SHOW_MONTH_DATA) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvYearTab.setBackgroundResource(if (timeTypeIndex == SHOW_YEAR_DATA) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvTotalTab.setBackgroundResource(if (timeTypeIndex == SHOW_TOTAL_DATA) R.drawable.bg_date_select_item else R.color.transparent)

        binding.tvDayTab.setTextColor(if (timeTypeIndex == SHOW_DAY_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvMonthTab.setTextColor(if (timeTypeIndex == SHOW_MONTH_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvYearTab.setTextColor(if (timeTypeIndex == SHOW_YEAR_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvTotalTab.setTextColor(if (timeTypeIndex == SHOW_TOTAL_DATA) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))

        // Day data is shown as the line chart; month, year and total share the bar chart, so any
        // non-day index shows the bar chart.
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
        // Tab styling and labels are reapplied on every resume, since mViewModel.acType or pvNum
        // may have changed while the fragment was paused.
        upDataType()

    }

    private fun upDataType() {
        // Exactly one data-type tab is highlighted, chosen by dataType; SHOW_VOLTAGE is 0,
        // SHOW_current is 1 and SHOW_power is 2.
        binding.tvVoltageTab.setBackgroundResource(if (dataType == SHOW_VOLTAGE) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvCurrentTab.setBackgroundResource(if (dataType == SHOW_current) R.drawable.bg_date_select_item else R.color.transparent)
        binding.tvPowerTab.setBackgroundResource(if (dataType == SHOW_power) R.drawable.bg_date_select_item else R.color.transparent)

        binding.tvVoltageTab.setTextColor(if (dataType == SHOW_VOLTAGE) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvCurrentTab.setTextColor(if (dataType == SHOW_current) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))
        binding.tvPowerTab.setTextColor(if (dataType == SHOW_power) resources.getColor(R.color.white_text) else resources.getColor(R.color.text_weak_word_color))

        // Any dataType other than voltage, including power, falls into the branch below and gets
        // current labels.
        if (dataType == SHOW_VOLTAGE){
            // When acType equals devTypeSingle (1), the R label uses the plain grid wording
            // without a phase letter. The S and T labels are set either way.
            if (mViewModel.acType == devTypeSingle) {
                binding.tvVoltCurrentR.text = getString(R.string.hn_device_grid_voltage)
                binding.tvVoltCurrentR2.text = getString(R.string.hn_device_grid_voltage)
            } else {
                binding.tvVoltCurrentR.text = getString(R.string.hn_device_grid_r_voltage)
                binding.tvVoltCurrentR2.text = getString(R.string.hn_device_grid_r_voltage)
            }


            binding.tvVoltCurrentS.text = getString(R.string.hn_device_grid_s_voltage)
            binding.tvVoltCurrentT.text = getString(R.string.hn_device_grid_t_voltage)


            // Both branches assign the same PV1 strings, so the pvNum check does not change the
            // text shown.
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


}
