/*
 * Shows a fixed table of UTC offsets in seconds as a selectable list and writes the chosen offset
 * into the activity-shared AddPlantViewModel. Labels are built from the table by the view model's
 * formatter, so list position i stands for mZone[i]. When a plant is being created, a pick is
 * stored and the screen goes back. In modify mode a confirm dialog comes first, and the
 * mUpdateTimeZone observer reports the result, posts EbModifyPlant and goes back on success.
 */
package com.calnetro.energy.adddevice.plant

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.adapter.TimeZoneAdapter
import com.calnetro.energy.adddevice.databinding.FragmentCurrencySelectBinding
import com.calnetro.energy.adddevice.repository.InjectorUtil
import com.calnetro.energy.base.BaseBindingFragment
import com.calnetro.energy.base.listener.OnDialogOkCancelListener
import com.calnetro.energy.base.utils.DialogUtils
import com.calnetro.energy.base.utils.ToastUtils
import com.calnetro.energy.eventbus.EbModifyPlant
import com.calnetro.net.data.success
import org.greenrobot.eventbus.EventBus

class TimeZoneFragment : BaseBindingFragment<FragmentCurrencySelectBinding>() {
    // UTC offsets in seconds
    private val mZone = intArrayOf(
        -12 * 3600,
        -11 * 3600,
        -10 * 3600,
        -9 * 3600 - 1800,
        -9 * 3600,
        -8 * 3600,
        -7 * 3600,
        -6 * 3600,
        -5 * 3600,
        -4 * 3600 - 1800,
        -4 * 3600,
        -3 * 3600 - 1800,
        -3 * 3600,
        -2 * 3600,
        -1 * 3600,
        0,
        3600,
        2 * 3600,
        3 * 3600,
        3 * 3600 + 1800,
        4 * 3600,
        4 * 3600 + 1800,
        5 * 3600,
        5 * 3600 + 1800,
        5 * 3600 + 1800 + 900,
        6 * 3600,
        6 * 3600 + 1800,
        7 * 3600,
        8 * 3600,
        8 * 3600 + 3000,
        9 * 3600,
        9 * 3600 + 1800,
        10 * 3600,
        10 * 3600 + 1800,
        11 * 3600,
        12 * 3600,
        12 * 3600 + 1800 + 900,
        13 * 3600,
        14 * 3600
    )
    /**
     * Parallel to mZone: entry i is the label for mZone[i], so entry 15 labels offset 0.
     */
    val mZoneName: MutableList<String> = ArrayList()
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity(), InjectorUtil.getAddPlantFactory()
        ).get(AddPlantViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_currency_select
    }

    override fun initData() {
        // Labels must exist before initView hands them to the adapter.
        initZoneData()
        initView()
        // The layout is the currency-selection one, so its search field is hidden here.
        binding.cesSearch.visibility = View.GONE

        // Bound to viewLifecycleOwner so results stop arriving once the view is gone; the posted
        // event does not set type.
        mViewModel.mUpdateTimeZone.observe(viewLifecycleOwner) { baseResult ->
            if (baseResult.success) {
                ToastUtils.showToast(getString(R.string.hn_device_setup_successful))
                EventBus.getDefault().post(EbModifyPlant().apply {
                    plantName = mViewModel.plantName
                    symbol = mViewModel.plantCurrencySymbol
                    timezone = mViewModel.plantTimeZone
                })
                findNavController().navigateUp()
            } else {
                ToastUtils.showToast(getString(R.string.hn_device_setup_failed))
            }
        }
    }

    private fun initView() {
        val adapter = TimeZoneAdapter()
        // pos is the clicked list position, used directly as an index into mZone.
        adapter.setSelPosListener { pos ->
            if (mViewModel.isModifyPlant) {
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.hn_plant_sync_time_zone_tips),
                    getString(R.string.hn_common_cancel),
                    getString(R.string.hn_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun cancelClick() {
                            // Cancel puts the adapter's selection back on the stored offset;
                            // indexOf gives -1 if that offset is not in the table.
                            adapter.setData(mZone.indexOf(mViewModel.plantTimeZone))
                        }

                        override fun okClick() {
                            // Set before the request so modifyPlantTimeZone sends the new offset;
                            // the view model keeps it even if the request fails.
                            mViewModel.plantTimeZone = mZone[pos]
                            mViewModel.modifyPlantTimeZone()
                        }
                    })
            } else {
                // Without modify mode nothing is sent; the offset is only stored and the screen
                // goes back.
                mViewModel.plantTimeZone = mZone[pos]
                findNavController().navigateUp()
            }
        }
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvCurrency.layoutManager = manager
        binding.rvCurrency.adapter = adapter
        (view?.findViewById<RecyclerView>(R.id.rvCurrency)?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // Preselects the stored offset, for example 8 * 3600 at index 28; an offset missing from
        // the table, such as 3 * 3600 + 900, gives -1.
        adapter.setData(mZoneName, mZone.indexOf(mViewModel.plantTimeZone))
    }

    private fun initZoneData() {
        for (i in mZone) {
            // One label per offset, added in table order to keep both lists aligned.
            mZoneName.add(mViewModel.timeZoneIntToString(i))
        }
    }
}
