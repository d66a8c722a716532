/*
 * Lists the user's devices so one can be picked for feedback, with a single selection tracked as a
 * row index. The first bind of a row whose deviceName equals lastChoice preselects it. Taps move
 * the selection by redrawing the old and new rows, then pass the tapped model to the block set
 * through setSelPosListener.
 */
package com.calnetro.energy.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ItemFeedbackDevicesBinding
import com.calnetro.network.data.PlantDeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

class FeedbackDevicesAdapter : BaseRecyclerViewAdapter(), CoroutineScope
{
    // Taken from the parent in onCreateViewHolder and used only for Glide; until the first holder
    // is created it is null and no image loads.
    private var context: Context? = null
    private var mSelPosBlock: ((PlantDeviceModel) -> Unit)? = null
    private val mainScope = MainScope()
    private val mSelectDevice: MutableList<PlantDeviceModel> = mutableListOf()
    // Selected row index, or -1 for none. setData does not reset it, so an index keeps its value
    // across new lists.
    private var mTempPos = -1
    private var lastChoice: String? = ""
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        context = parent.context
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_feedback_devices, parent, false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.setBinding(binding)
        return holder
    }

    // Replaces the whole list and redraws every row; lastChoice is only applied to rows bound
    // while nothing is selected.
    fun setData(eventList: List<PlantDeviceModel>, lastChoice: String?) {
        mSelectDevice.clear()
        mSelectDevice.addAll(eventList)
        this.lastChoice = lastChoice
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemFeedbackDevicesBinding
        binding?.tvDeviceName?.text = mSelectDevice[position].productName
        binding?.tvSN?.text = "SN:" + mSelectDevice[position].serialNumber
        context?.let {
            if (binding != null) {
                // A null imgUrl is loaded as an empty string, so the placeholder drawable is shown
                // instead.
                binding.ivDevice?.let { it1 ->
                    Glide.with(it)
                        .load(mSelectDevice[position].imgUrl ?: "")
                        .placeholder(R.drawable.pic_default_feedback_device)
                        .into(it1)
                }
            }
        }
        // Preselection example: lastChoice "B" on rows A, B, C sets mTempPos to 1 when row 1
        // binds. Later rows named "B" stay unselected because mTempPos is no longer -1.
        if (mSelectDevice[position].deviceName == lastChoice && mTempPos == -1) {
            binding?.flFeedbackDevicesItem?.setBackgroundResource(R.drawable.bg_mode_setting)
            mTempPos = position
        } else if (mTempPos != position) {
            binding?.flFeedbackDevicesItem?.setBackgroundResource(R.drawable.bg_com_item)
        } else {
            binding?.flFeedbackDevicesItem?.setBackgroundResource(R.drawable.bg_mode_setting)
        }

        // Position is captured at bind time. Tapping the row that is already selected does
        // nothing.
        holder.itemView.setOnClickListener {
            if (mTempPos != position && mTempPos != -1) {
                // The old row is queued for redraw before mTempPos moves. Rebinding happens later,
                // so that row then sees a different mTempPos and gets the plain background.
                notifyItemChanged(mTempPos)
                mTempPos = position
                notifyItemChanged(position)
                mSelPosBlock?.invoke(mSelectDevice[position])
            } else if (mTempPos == -1) {
                mTempPos = position
                notifyItemChanged(position)
                mSelPosBlock?.invoke(mSelectDevice[position])
            }
        }
        // Applies binding changes now rather than on the next frame, so a recycled row never shows
        // the previous item's state.
        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mSelectDevice.size
    }

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    fun setSelPosListener(block: (PlantDeviceModel) -> Unit) {
        mSelPosBlock = block
    }

}
