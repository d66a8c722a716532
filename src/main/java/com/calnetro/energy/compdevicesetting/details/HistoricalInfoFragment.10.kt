package com.calnetro.energy.compdevicesetting.details

import android.content.res.Configuration
import android.text.format.DateFormat
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.get
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.adapter.CharShowDataBTAdapter
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding

/**
 * Fragment that shows historical voltage, current, power and yield charts, and rearranges one
 * layout between a portrait overview and a landscape single-chart view.
 */
class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {

    private var SHOW_VOLTAGE = 0
    private val SHOW_current = 0

    private val SHOW_power = 0

    /**
     * Selects which measurement set the landscape legend and getFields() work with; it is compared
     * against the SHOW_* values.
     */
    private var dataType = SHOW_VOLTAGE
    /**
     * Chooses which chart fills the landscape screen: 1 keeps only the voltage/current/power
     * chart, 2 keeps only the yield chart. Any other value hides nothing in landscape.
     */
    private var orientationType = 1

    private var devTypeSingle = 0
    private var devTypeThreeTerms = 2

    /**
     * Cleared in landscape and set again in portrait, so scroll handling elsewhere can lock the
     * page while one chart fills the screen.
     */
    private var allowScrolling = true

    //电网电压的显示key
    private var showGridPhaseR = false
    private var showGridPhaseS = false
    private var showGridPhaseT = false

    //pv电压的显示key
    private var showPV1Input = false
    private var showPV2Input = false
    private var showPV3Input = false
    private var showPV4Input = false

    /**
     * Reused legend list; it is cleared and rebuilt on every switch to landscape, so it never
     * holds entries from a previous layout.
     */
    private var charBtEntity = mutableListOf<CharBtEntity>()
    private lateinit var charShowDataBTAdapter: CharShowDataBTAdapter

    override fun isReuseView() = true

    /**
     * Landscape and portrait are each built from the current view state, so a rotation can repeat
     * with no leftover visibility from the other orientation.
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
                    // Hide every child of the VCP block except the chart container, so only the
                    // chart and the legend shown below remain.
                    for (i in 0 until count) {
                        val view = binding.llVoltCurrentPower[i]
                        if (view.id != R.id.rlVCPChar) {
                            view.visibility = View.GONE
                        }
                    }
                    // Clear before adding, otherwise each rotation would append a second copy of
                    // the legend items.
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

                            // Only the three-phase type adds S and T entries. Single-phase and
                            // other types show only one grid line; single-phase gets the
                            // unlabelled name and the rest the R-phase name.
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

                            // With one PV input the plain label is used; with more, each input
                            // gets a numbered label. The PV1 entry is always added, even when
                            // pvNum is 0.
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

                            // Each further PV entry is added only when pvNum reaches its index, so
                            // pvNum 3 gives PV1 to PV3 and no PV4.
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
                            // The legend is handed to the adapter only after the whole list is
                            // built, so it sees the final entries in order.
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

                        SHOW_power -> {
                            //功率
                            binding.llVoltCurrentPower.findViewById<View>(R.id.llPowerTab).visibility =
                                View.VISIBLE
                            binding.powerShowTabView.visibility = View.VISIBLE
                        }
                    }
                }

                // Yield mode hides the whole VCP block, then hides everything in the yield block
                // except its chart.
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
                    // The value overlay is shown only in landscape yield mode; portrait hides it
                    // again.
                    binding.flHengYieldValue.visibility = View.VISIBLE
                    // The layout params are cast to LinearLayout.LayoutParams, so the yield block
                    // must stay a direct child of a LinearLayout or this cast fails. Landscape
                    // uses the 40dp bottom margin, portrait the 100dp one.
                    val layoutParams = binding.llYieldTrendData.layoutParams
                    (layoutParams as LinearLayout.LayoutParams).bottomMargin =
                        requireContext().resources.getDimensionPixelOffset(R.dimen.dp_40)
                }
            }
        } else {
            // Landscape-only views are hidden first, so nothing from the previous orientation
            // stays visible.
            binding.powerShowTabView.visibility = View.GONE
            binding.flHengYieldValue.visibility = View.GONE
            //竖屏
            binding.viewVCPTop.visibility = View.VISIBLE
            allowScrolling = true
            binding.llYieldTrendData.visibility = View.VISIBLE
            binding.ivVCPOrientation.visibility = View.VISIBLE
            //显示电压、电流、功率
            val count = binding.llVoltCurrentPower.childCount//获取VCP下view的个数
            // Show all children first, then hide the ones not used in portrait below; doing it the
            // other way round would bring them back.
            for (i in 0 until count) {
                val view = binding.llVoltCurrentPower[i]
                view.visibility = View.VISIBLE
            }
            // The legend list appears only in landscape.
            binding.rvShowItem.visibility = View.GONE
            // In portrait, only the tab row that matches the current data type stays visible.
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
            // The same cast on the yield block's layout params applies here.
            val layoutParams = binding.llYieldTrendData.layoutParams
            (layoutParams as LinearLayout.LayoutParams).bottomMargin =
                requireContext().resources.getDimensionPixelOffset(R.dimen.dp_100)
        }
        // Runs after the layout is changed in both orientations, so the device data is filled into
        // the views that are now visible.
        updateDeviceUI()
    }

    /**
     * Returns the field list for the current data type, built from the AC type and the PV count.
     * An unmatched type gives an empty string.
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
     * Follows the device's 12/24-hour setting, looked up from the host activity.
     */
    private fun is24H() = DateFormat.is24HourFormat(activity)

}
