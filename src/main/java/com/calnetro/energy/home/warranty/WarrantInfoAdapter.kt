/*
 * Binds a list of warranty records into RecyclerView rows, each showing serial number, model,
 * start and end dates, duration and warranty type. setData replaces the held list and redraws
 * every row. onCreateViewHolder inflates the item layout and stores the Context that
 * onBindViewHolder and getType use to resolve strings. RecyclerView creates holders before binding
 * them, so the Context is in place by the time rows are filled.
 */
package com.calnetro.energy.home.warranty

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ItemWarrantBinding
import com.calnetro.energy.utils.DateUtils
import com.calnetro.network.data.WarrantInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.TimeZone

class WarrantInfoAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    private var context: Context? = null
    /**
     * Owned by the adapter: setData copies the caller's elements in, so later changes to the
     * caller's list do not reach the rows.
     */
    private val mMsgList: MutableList<WarrantInfoModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val viewHolder: BaseRecyclerViewHolder
        // Kept for binding; it stays null until the first holder is created.
        context = parent.context
        val mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_warrant, parent, false
        )
        viewHolder = BaseRecyclerViewHolder(mBinding.root)
        viewHolder.binding = mBinding
        return viewHolder
    }

    fun setData(eventList: List<WarrantInfoModel>) {
        // Clearing before adding means duplicates are never carried over from an earlier call.
        // notifyDataSetChanged rebinds all rows because no diff is computed.
        mMsgList.clear()
        mMsgList.addAll(eventList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val model = mMsgList[position]
        // If the holder's binding is of another type, the safe cast gives null and every write
        // below is skipped.
        val binding = holder.binding as? ItemWarrantBinding
        // The label and the serial number are joined by a full-width colon.
        binding?.tvDeviceSn?.text = context?.getString(R.string.hn_device_sn) + "\uFF1A" + model.serialNumber
        binding?.tvDeviceMode?.text = context?.getString(R.string.hn_device_product_model_with_value, model.modelCode)

        // When a date is null, the TextView is not written and keeps its current text.
        model.startDate?.let {
            binding?.tvStartTime?.text = context?.getString(
                R.string.hn_warranty_info_start_date_with_value,
                DateUtils.getDatePatternByLong(it, TimeZone.getDefault(), "yyyy-MM-dd")
            )
        }
        model.endDate?.let {
            binding?.tvEndTime?.text = context?.getString(
                R.string.hn_warranty_info_end_date_with_value,
                DateUtils.getDatePatternByLong(it, TimeZone.getDefault(), "yyyy-MM-dd")
            )
        }

        // Duration is given in months; shown as years and remaining months
        model.duration?.let {
            // For example, 8 gives "8 month" with the localized unit.
            if (it < 12) {
                binding?.tvTimeL?.text = context?.run {
                    context?.getString(
                        R.string.hn_warranty_info_duration_with_value,
                        "$it ${context?.getString(R.string.hn_common_month)}"
                    )
                }
            } else {
                // This is the remainder after whole years. For example, 30 gives 30 / 12 = 2 years
                // and 30 % 12 = 6 months, shown as "2 year 6 month".
                val mouth = it % 12
                if (mouth > 0) {
                    binding?.tvTimeL?.text = context?.run {
                        context?.getString(
                            R.string.hn_warranty_info_duration_with_value,
                            "${(it / 12)} ${context?.getString(R.string.hn_common_year)} $mouth ${context?.getString(R.string.hn_common_month)}"
                        )
                    }
                } else {
                    // For exact multiples such as 24, only the years are shown, as "2 year".
                    binding?.tvTimeL?.text = context?.run {
                        context?.getString(
                            R.string.hn_warranty_info_duration_with_value,
                            "${(it / 12)} ${context?.getString(R.string.hn_common_year)}"
                        )
                    }
                }
            }
        }
        model.type?.let {
            binding?.tvWarrantyMode?.text = context?.run {
                context?.getString(
                    R.string.hn_warranty_info_type_with_value,
                    getType(it)
                )
            }
        }
    }

    /**
     * Codes 1, 3 and 4 map to their own labels, and any other value falls back to the standard
     * label.
     */
    private fun getType(type: Int): String {
        return "${when(type) {
            1 -> {
                context?.getString(R.string.hn_warranty_info_type_standard)
            }

            3 -> {
                context?.getString(R.string.hn_warranty_info_type_renewal)
            }

            4 -> {
                context?.getString(R.string.hn_warranty_info_type_end)
            }

            else -> {
                context?.getString(R.string.hn_warranty_info_type_standard)
            }
        }}"
    }

    /**
     * The row count follows the held list, so it is zero until setData supplies items.
     */
    override fun getItemCount(): Int {
        return mMsgList.size
    }
}
