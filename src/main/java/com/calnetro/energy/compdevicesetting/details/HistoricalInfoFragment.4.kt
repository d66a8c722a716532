package com.calnetro.energy.compdevicesetting.details

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.adapter.CharShowDataBTAdapter
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import java.util.Calendar

class HistoricalInfoFragment :
    BaseBindingFragment<FragmentHistoricalInfoBinding>() {

    /**
     * acType value that marks a three-phase device; it chooses both the visible layout and the
     * meaning of each selector position.
     */
    private var devTypeThreeTerms = 2

    /**
     * While false, the touch listener consumes events and the scroll view never scrolls.
     */
    private var allowScrolling = true

    private var voltDate: Calendar = Calendar.getInstance()

    private var showYieldDayDate: Calendar = Calendar.getInstance()

    private val defLineSetValues = ArrayList<Entry>()

    private var showGridPhaseR = false

    private var showGridPhaseS = false

    private var showGridPhaseT = false

    private var showPV1Input = false

    private var showPV2Input = false

    private var showPV3Input = false

    private var showPV4Input = false

    private lateinit var charShowDataBTAdapter: CharShowDataBTAdapter

    private fun initView() {
        binding?.apply {
            // Consume touches (blocking scroll) while scrolling is disabled
            nestedSV.setOnTouchListener { _, _ ->
                !allowScrolling
            }

            // Two zero points spanning x = 0 to 1441 give the day charts a baseline across the
            // full day's minute range, even before any data arrives.
            defLineSetValues.add(Entry(0.0F, 0.0F))
            defLineSetValues.add(Entry(1441.0F, 0.0F))
            // The selector UI is set up before the charts are initialised and before the first
            // data requests go out.
            initVoltAndCurrBTUI()
            upDataLastNextUI()
            upBtUi()
            initVALineChart()
            initLineChart()
            initBarChart()
            showYieldDateInTv()
            // A missing device model falls back to id 0, so the request still goes out rather than
            // being skipped.
            getMViewModel().getDayData(
                getMViewModel().mInvDevModel?.id ?: 0L,
                showYieldDayDate
            )
            getMViewModel().getPropertyStatistics(
                getMViewModel().mInvDevModel?.id ?: 0L,
                voltDate,
                getFields()
            )
        }
    }

    private fun initVoltAndCurrBTUI() {
        binding?.apply {
            // Only acType 2 gets the three-phase voltage/current block; every other value is
            // treated as single-phase.
            if (getMViewModel().acType == devTypeThreeTerms) {
                llVoltAndCurrent1.visibility = View.VISIBLE
                llVoltAndCurrent2.visibility = View.GONE
            } else {
                llVoltAndCurrent1.visibility = View.GONE
                llVoltAndCurrent2.visibility = View.VISIBLE
            }

            // A pvNum outside 1-4 matches no branch and leaves the PV rows as the layout defines
            // them.
            when (getMViewModel().pvNum) {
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
                    // INVISIBLE keeps the PV3 slot's space, so the two visible PV columns stay
                    // aligned with the wider layouts; PV4 uses GONE and collapses.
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
                if (getMViewModel().acType == devTypeThreeTerms) {
                    // Three-phase layout: positions 0-2 are grid phases R/S/T and 3-6 are PV1-PV4,
                    // seven items in all. Any other position leaves every flag unchanged.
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
                    // Single-phase layout: only phase R precedes the PV inputs, so PV1-PV4 shift
                    // down to positions 1-4.
                    when (pos) {
                        0 -> showGridPhaseR = isSel
                        1 -> showPV1Input = isSel
                        2 -> showPV2Input = isSel
                        3 -> showPV3Input = isSel
                        4 -> showPV4Input = isSel
                    }
                }
                // Both the selector buttons and the voltage/current chart are redrawn after every
                // toggle, so the chart always reflects the current flags.
                upBtUi()
                updateVALineChartUI()

            }

            rvShowItem.adapter = charShowDataBTAdapter
        }
    }
}
