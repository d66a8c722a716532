package com.calnetro.energy.compdevicesetting.details

import android.widget.PopupWindow
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkListener
import com.calnetro.energy.base.utils.PopupWindowUtils
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import com.calnetro.energy.utils.PlantUnitUtil
import java.util.Calendar

class HistoricalInfoFragment : BaseBindingFragment<FragmentHistoricalInfoBinding>() {

    private var timeTypeIndex = 0

    var loadingPop: PopupWindow? = null

    private val SHOW_DAY_DATA = 0

    private var showYieldDayDate: Calendar? = null


    /**
     * Wires every LiveData this screen shows; each observer is tied to this fragment's lifecycle,
     * so it stops updating when the fragment is destroyed.
     */
    private fun observe() {
        // A new chart request clears the month, year and total lists first, so a stale bar set
        // from an earlier range is not drawn before the new one arrives.
        mViewModel.getCharViewData.observe(this) {
            getVCPData()
            mViewModel.monthDatas.value = null
            mViewModel.yearDatas.value = null
            mViewModel.totalDatas.value = null
            // When a month, year or total range is selected, the day data is still fetched for
            // showYieldDayDate; a missing device id falls back to 0L.
            if (timeTypeIndex != SHOW_DAY_DATA) {
                mViewModel.getDayData(mViewModel.mInvDevModel?.id ?: 0L, showYieldDayDate)
            }
            getData()
        }
        mViewModel.loadingState.observe(this) {
            if (it) {
                // A new loading window is only created when none exists or the last one has been
                // hidden, so repeated true values never stack popups.
                if (loadingPop != null) {
                    if (!loadingPop!!.isShowing) {
                        loadingPop = PopupWindowUtils.showLoadingWindow(
                            requireContext(), binding.root, object : OnDialogOkListener {
                                // The OK callback is left empty, so tapping the loading window has
                                // no effect here.
                                override fun onOk() {
                                }
                            }
                        )
                    }
                } else {
                    loadingPop = PopupWindowUtils.showLoadingWindow(
                        requireContext(), binding.root, object : OnDialogOkListener {
                            override fun onOk() {
                            }
                        }
                    )
                }
            } else {
                // A false value hides the popup but keeps the reference, so the next true value
                // takes the isShowing check above.
                loadingPop?.dismiss()
            }
        }

        // Day, month, year and total yield all write the same two text views; whichever emits last
        // decides the label shown.
        mViewModel.dayYieldData.observe(this) { data ->
            if (data != mViewModel.yieldNullValue) {
                val valueAndUnit = PlantUnitUtil.getValueAndUnitBykWh(data)
                binding.tvYieldValue.text = getString(
                    R.string.hn_common_yield_today_with_value,
                    valueAndUnit.getDealerValueAndUnit(requireContext())
                )
                // tvHengYieldValue gets the same text as tvYieldValue so both layouts stay in
                // step.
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

        // The line series is cleared and refilled in place, so the data set keeps the same list
        // object it was built on.
        mViewModel.dayDatas.observe(this) {
            yieldLineSetValue.clear()
            yieldLineSetValue.addAll(it)
            getYieldLineSet().notifyDataSetChanged()
            updateChar()
        }
        // Null is skipped because observe() itself sets this value to null when a new chart
        // request arrives.
        mViewModel.monthDatas.observe(this) { map ->
            map?.run {
                // timeTypeIndex is passed along so dealBarData can tell month, year and total bars
                // apart.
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
        // All voltage, current and power lists are cleared before refilling, so a key missing from
        // the new map leaves that series empty rather than stale.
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


            // Keys have to match the map the view model builds; an unmatched key leaves its series
            // empty without an error.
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
            // The "Power" series goes into totalSetValues, while "TotalActivePower" fills
            // activeSetValues.
            it["Power"]?.let { list -> totalSetValues.addAll(list) }

            // Every data set is notified after all lists are refilled, so no chart recalculates on
            // a half-filled state.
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
            getActiveSet().notifyDataSetChanged()
            getTotalSet().notifyDataSetChanged()

            // The redraw runs last, after every data set has been notified of its new values.
            updateVALineChartUI()

        }
    }


}
