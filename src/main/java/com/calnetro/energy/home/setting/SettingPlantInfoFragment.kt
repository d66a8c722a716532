/*
 * Shows a power station's details on a settings screen and lets the user change them locally
 * through dialogs. initData runs in a fixed order. It first wires the click handlers and registers
 * the observer. It then fills the date with today's date and finally requests the station info.
 * When the reply arrives, it overwrites every field. The ViewModel is scoped to the activity, so
 * its state is shared with other fragments of that activity. Edits made in the dialogs only change
 * the text views in this code. The operating date passes between views and handlers as "yyyy/M/d"
 * text.
 */
package com.calnetro.energy.home.setting

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.calnetro.base.vlog.ViseLog
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogInputOkListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.customview.dialog.DateSelectDayDialog
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.FragmentSettingPlantInfoBinding
import com.calnetro.energy.home.repository.InjectorUtil
import com.calnetro.net.data.success
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class SettingPlantInfoFragment : BaseBindingFragment<FragmentSettingPlantInfoBinding>() {
    /**
     * Using requireActivity() as the owner returns the same SettingViewModel instance to every
     * fragment of the activity that asks with this factory, so mStationModel can be set by an
     * earlier screen.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getSettingFactory()
        ).get(
            SettingViewModel::class.java
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_setting_plant_info
    }

    override fun initData() {
        initView()
        observe()
        initPlantOperatingData()
        // When mStationModel or its id is null, the request is made with an empty string id.
        mViewModel.getStationInfo((mViewModel.mStationModel?.id ?: "").toString())
    }

    private fun observe() {
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed,
        // so binding is not touched after that.
        mViewModel.mStationInfoMD.observe(viewLifecycleOwner){
            if (it.success) {
                binding.tvPlantName.text = it.data?.name
                binding.tvPlantAddress.text =it.data?.address
                binding.tvPlantTimeZone.text = it.data?.timeZone.toString()
                binding.tvPlantTotalCapacity.text = it.data?.totalCapacity.toString()
                binding.tvPlantCurrency.text = it.data?.currencyUnit
                binding.tvPlantUnitPrice.text = it.data?.unitPrice.toString()
                binding.tvPlantTotalCost.text  = it.data?.totalCost.toString()
                // integrationTime is epoch milliseconds, shown in the pattern the click handler parses.
                it.data?.integrationTime?.toLongOrNull()?.let { time ->
                    binding.tvPlantOperatingDate.text = LocalDateTime.ofInstant(Instant.ofEpochMilli(time),
                        ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("yyyy/M/d"))
                }
            } else {
                // On failure the message is only logged; every field keeps its earlier text,
                // including today's date.
                ViseLog.e(it.msg)
            }
        }
    }

    private fun initPlantOperatingData() {
        // The pattern does not pad month or day, so 5 March 2024 shows as 2024/3/5. The
        // operating-date click handler parses exactly this form.
        val dateFormat = DateTimeFormatter.ofPattern("yyyy/M/d")
        val dateTime = LocalDateTime.now()
        // The shown date starts as today's date on the device clock, until the station's own
        // operating date arrives.
        binding.tvPlantOperatingDate.text = dateTime.format(dateFormat)
    }


    private fun initView() {
        // The dialog is prefilled with the current name, and OK writes the entered text back to
        // the view only.
        binding.llPlantName.setSafeOnClickListener {
            context?.let {
                DialogUtils.showCreatePlantInputDialog(
                    it,
                    it.resources.getString(R.string.hn_plant_create),
                    binding.tvPlantName.text.toString(),
                    "",
                    "",
                    resources.getString(R.string.hn_plant_dialog_input_max_hint),
                    1,
                    40,
                    object : OnDialogInputOkListener {
                        override fun okClick(text: String) {
                            binding.tvPlantName.text = text
                        }
                    })
            }
        }

        // Capacity, cost and unit price below use the same dialog pattern as the name, each
        // prefilled from and writing back to its own text view.
        binding.llTotalCapactiy.setSafeOnClickListener {
            context?.let {
                DialogUtils.showCreatePlantInputDialog(
                    it,
                    it.resources.getString(R.string.hn_plant_total_string_capacity),
                    binding.tvPlantTotalCapacity.text.toString(),
                    "",
                    "",
                    resources.getString(R.string.hn_plant_dialog_input_max_hint),
                    1,
                    40,
                    object : OnDialogInputOkListener {
                        override fun okClick(text: String) {
                            binding.tvPlantTotalCapacity.text = text
                        }
                    })
            }
        }

        binding.llTotalCost.setSafeOnClickListener {
            context?.let {
                DialogUtils.showCreatePlantInputDialog(
                    it,
                    it.resources.getString(R.string.hn_plant_total_cost),
                    binding.tvPlantTotalCost.text.toString(),
                    "",
                    "",
                    resources.getString(R.string.hn_plant_dialog_input_max_hint),
                    1,
                    40,
                    object : OnDialogInputOkListener {
                        override fun okClick(text: String) {
                            binding.tvPlantTotalCost.text = text
                        }
                    })
            }
        }

        binding.llUnitPrice.setSafeOnClickListener {
            context?.let {
                DialogUtils.showCreatePlantInputDialog(
                    it,
                    it.resources.getString(R.string.hn_plant_unit_price),
                    binding.tvPlantUnitPrice.text.toString(),
                    "",
                    "",
                    resources.getString(R.string.hn_plant_dialog_input_max_hint),
                    1,
                    40,
                    object : OnDialogInputOkListener {
                        override fun okClick(text: String) {
                            binding.tvPlantUnitPrice.text = text
                        }
                    })
            }
        }

        // Currency is picked on a separate screen instead of a text dialog.
        binding.llCurrency.setSafeOnClickListener {
            findNavController().navigate(
                SettingPlantInfoFragmentDirections.actionSettingPlantInfoFragmentToSettingCurrencyFragment()
            )
        }

        binding.llPlantOperatingDate.setSafeOnClickListener {
            // The date-only text gets " 00:00" added so it parses as a LocalDateTime. For example,
            // "2024/3/5" becomes 2024-03-05T00:00. The text must be in yyyy/M/d form, which all
            // three writers of this view produce.
            val builder = StringBuilder().append(binding.tvPlantOperatingDate.text.toString())
            builder.append(" ").append("00:00")
            val dateTime = LocalDateTime.parse(builder, DateTimeFormatter.ofPattern("yyyy/M/d HH:mm"))
            val year = dateTime.year
            val month = dateTime.monthValue
            val day = dateTime.dayOfMonth
            // Because " 00:00" is always appended, the hour here is 0. So ampm is true and
            // hourOfDay stays 0.
            var hourOfDay = dateTime.hour
            // The dialog takes a 12-hour clock plus an AM flag
            val ampm = hourOfDay <= 12
            if (hourOfDay > 12) {
                hourOfDay -= 12
            }
            val minute = dateTime.minute
            val dlg = DateSelectDayDialog(activity as AppCompatActivity)
            dlg.setTouchOutSide(true)
            // The callback gets only the date, and writes it back in a form the parser above
            // accepts. Year 2024, month 3, day 5 becomes "2024/3/5". Locale.ROOT keeps the digits
            // ASCII.
            dlg.setConfirmFilterListener { selectYear, selectMonth, selectDay ->
                val str = String.format(Locale.ROOT, "%04d/%d/%d", selectYear, selectMonth, selectDay)
                binding.tvPlantOperatingDate.text = str
            }
            dlg.show()
            // The initial date is applied after show() has been called.
            dlg.setInitialDateTime(
                year,
                month,
                day,
                hourOfDay,
                minute,
                ampm
            )
        }
    }
}
