package com.calnetro.energy.compdevicesetting.details

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.FragmentHistoricalInfoBinding
import com.calnetro.energy.customview.dialog.DateSelectDayDialog
import com.calnetro.energy.customview.dialog.DateSelectMonthDialog
import com.calnetro.energy.customview.dialog.DateSelectYearDialog
import com.calnetro.energy.utils.DateFormatUtils
import com.calnetro.energy.utils.DateUtils
import java.time.LocalDate
import java.util.Calendar

// This file shows one part of the HistoricalInfoFragment class. This part handles the
// date-related UI: showing and stepping the selected dates, and opening the date pickers.
// Members used here but declared in other parts of the class:
//   private fun getVCPData()
//   private val mViewModel: DeviceDetailsViewModel
//   private fun getData()
class HistoricalInfoFragment  : BaseBindingFragment<FragmentHistoricalInfoBinding>() {
    private lateinit var voltDate: Calendar
    private lateinit var showYieldDayDate: Calendar
    private lateinit var showYieldMothDate: Calendar
    private lateinit var showYieldYearDate: Calendar
    /**
     * Selects which yield calendar and picker are active; it should hold one of SHOW_DAY_DATA,
     * SHOW_MONTH_DATA or SHOW_YEAR_DATA, and any other value leaves the yield label and arrows
     * untouched.
     */
    private var timeTypeIndex = 0
    private var SHOW_DAY_DATA = 0
    private val SHOW_MONTH_DATA = 1
    private val SHOW_YEAR_DATA = 2

    private fun setBtBackGround(select : Boolean, view: View) {
        if (select) {
            view.background = requireContext().getDrawable(R.drawable.bg_date_select_item)
        } else {
            view.background = requireContext().getDrawable(R.drawable.bg_date_unselect_item)
        }
    }

    /**
     * Refreshes the voltage, current and power date label and arrow icons. The right arrow is
     * active only before today, and the left only while the shown day is inside the one-year
     * window.
     */
    private fun upDataLastNextUI() {
        binding.tvDate.text = DateUtils.getDatePatternByLong(voltDate.timeInMillis, mViewModel.deviceTimeZone, DateFormatUtils.YMDFormatStr)
        if (DateUtils.isDateBeforeToday(voltDate, mViewModel.deviceTimeZone)) {
            binding.ivNextDate.setImageResource(R.mipmap.icon_right_time)
        } else {
            binding.ivNextDate.setImageResource(R.mipmap.icon_right_time_gray)
        }

        // Same one-year window as the yield day view: a year back plus one day, taken in the
        // device time zone rather than the phone's.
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
     * Yield counterpart of upDataLastNextUI. The label, the forward limit (today, current month or
     * current year) and the back window (one year for days, ten for months and years) all follow
     * timeTypeIndex.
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
            // Back one year and forward one day: on 2024-05-10 the bound is 2023-05-11, so the
            // left arrow stays active only while the shown day is after it, keeping the window to
            // one year.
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

            // Month view reaches back ten years; adding one month leaves the current month of ten
            // years ago outside the enabled range, so the left arrow greys once the shown month is
            // no later than that. For example, in May 2024 the bound is June 2014.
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

            // Year view has no extra step, so the bound is today ten years ago and the shown year
            // must fall after that instant.
            lastDate.add(Calendar.YEAR, -10)

            if (DateUtils.startAfterEndDDate(showYieldYearDate, lastDate)) {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time)
            } else {
                binding.ivYieldLastDate.setImageResource(R.mipmap.icon_left_time_gray)
            }
        }
    }

    /**
     * Each time type keeps its own calendar, so switching views shows that view's last chosen
     * period.
     */
    private fun showYieldDateInTv() {
        if (timeTypeIndex == SHOW_DAY_DATA) {
            binding.tvYieldDate.text = DateUtils.getDatePatternByLong(showYieldDayDate.timeInMillis, mViewModel.deviceTimeZone, DateFormatUtils.YMDFormatStr)
        } else if (timeTypeIndex == SHOW_MONTH_DATA) {
            binding.tvYieldDate.text = DateUtils.getDatePatternByLong(showYieldMothDate.timeInMillis, mViewModel.deviceTimeZone, DateFormatUtils.YMFormatStr)
        } else if (timeTypeIndex == SHOW_YEAR_DATA) {
            // The year view formats with a literal pattern, where day and month use the shared
            // DateFormatUtils patterns.
            binding.tvYieldDate.text = DateUtils.getDatePatternByLong(showYieldYearDate.timeInMillis, mViewModel.deviceTimeZone, "yyyy")
        }
    }

    private fun showVCPSelectDateDialog() {
        // The cast throws if the fragment is detached or its host is not an AppCompatActivity.
        val baseActivity = activity as AppCompatActivity
        val dateSelectDialog = DateSelectDayDialog(baseActivity)

        val year = voltDate.get(Calendar.YEAR)
        // Calendar months start at 0, while the dialog and LocalDate expect 1 to 12.
        val month = voltDate.get(Calendar.MONTH) + 1
        val day = voltDate.get(Calendar.DAY_OF_MONTH)

        val minCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
        minCalender.add(Calendar.YEAR, -1)
        val maxCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
        // The upper limit is tomorrow, so today remains selectable if the dialog treats the
        // maximum as exclusive.
        maxCalender.add(Calendar.DAY_OF_MONTH, 1)

        // Both limits are read field by field from calendars in the device time zone, so the
        // picker range follows the device's local day, not the phone's.
        val minDate = LocalDate.of(minCalender.get(Calendar.YEAR), minCalender.get(Calendar.MONTH) + 1, minCalender.get(Calendar.DAY_OF_MONTH))
        val maxDate = LocalDate.of(maxCalender.get(Calendar.YEAR), maxCalender.get(Calendar.MONTH) + 1, maxCalender.get(Calendar.DAY_OF_MONTH))

        dateSelectDialog.setLimitTime(minDate, maxDate, R.string.hn_device_only_select_one_year)
        dateSelectDialog.setTouchOutSide(true)
        dateSelectDialog.apply {
            this.setConfirmFilterListener { year:Int, month:Int, day:Int ->
                voltDate.set(Calendar.YEAR, year)
                // The dialog reports months as 1 to 12 and Calendar keeps 0 to 11, hence the minus
                // one. Only the date fields change; the time of day set earlier stays on voltDate.
                voltDate.set(Calendar.MONTH, month - 1)
                voltDate.set(Calendar.DAY_OF_MONTH, day)

                // Arrows and label are refreshed before the new data is requested, so they show
                // the chosen date right away.
                upDataLastNextUI()
                getVCPData()
            }
        }.show()
        // The initial date is set after show(), and the year list spans last year to this year,
        // matching the one-year limit.
        dateSelectDialog.setInitialDateTime(year, month, day,
            Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR) - 1,
            Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR))
    }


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

                    // Refreshes the UI first, then getData reloads yield data for the new day.
                    upYieldDataLastNextUI()
                    getData()
                }
            }.show()
            dateSelectDialog.setInitialDateTime(year, month, day,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR) - 1,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR))
        } else if (timeTypeIndex == SHOW_MONTH_DATA) {
            val baseActivity = activity as AppCompatActivity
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

            // The year list covers ten years back through the current year, matching the ten-year
            // limit passed to setLimitTime.
            dateSelectDialog.setInitialDateTime(year, month,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR) - 10,
                Calendar.getInstance(mViewModel.deviceTimeZone).get(Calendar.YEAR))
        } else if (timeTypeIndex == SHOW_YEAR_DATA) {
            val baseActivity = activity as AppCompatActivity
            val dateSelectDialog = DateSelectYearDialog(baseActivity)

            val year = showYieldYearDate.get(Calendar.YEAR)
            val month = showYieldYearDate.get(Calendar.MONTH) + 1

            val minCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            minCalender.add(Calendar.YEAR, -10)
            // The year picker's lower bound goes back one extra month beyond ten years, unlike the
            // month picker.
            minCalender.add(Calendar.MONTH, -1)
            val maxCalender = Calendar.getInstance(mViewModel.deviceTimeZone)
            maxCalender.add(Calendar.DAY_OF_MONTH, 1)

            val minDate = LocalDate.of(minCalender.get(Calendar.YEAR), minCalender.get(Calendar.MONTH) + 1, minCalender.get(Calendar.DAY_OF_MONTH))
            val maxDate = LocalDate.of(maxCalender.get(Calendar.YEAR), maxCalender.get(Calendar.MONTH) + 1, maxCalender.get(Calendar.DAY_OF_MONTH))

            dateSelectDialog.setLimitTime(minDate, maxDate, R.string.hn_device_only_select_ten_year)
            dateSelectDialog.setTouchOutSide(true)
            dateSelectDialog.apply {
                // The month passed back is ignored here; only the year of showYieldYearDate
                // changes, leaving its month and day as they were.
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
}
