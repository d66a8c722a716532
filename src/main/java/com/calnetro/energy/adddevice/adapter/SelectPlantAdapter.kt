/*
 * Each bind fills a row from mPlantList and sets its radio button from mTempPos. A tap moves
 * mTempPos and refreshes only the two rows concerned, then reports the position to the block from
 * setSelPosListener and to the base adapter's item click listener. setData is the only way in: it
 * replaces the whole list and the checked row together.
 */
package com.calnetro.energy.adddevice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.ItemSelectPlantBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.network.data.StationModel

/**
 * Single-choice list of the plants a new inverter can join: name, device count and a radio
 * button; mTempPos is the checked row, -1 for none.
 */
class SelectPlantAdapter : BaseRecyclerViewAdapter() {

    /**
     * Filled only by setData, which copies the caller's entries into it, so later edits to the
     * caller's list do not reach the rows.
     */
    private val mPlantList: MutableList<StationModel> = ArrayList()

    private var mSelPosBlock: ((pos: Int) -> Unit)? = null

    private var mTempPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_select_plant, parent, false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    /**
     * Replaces the plants and checks selectedPos (-1 checks nothing).
     */
    fun setData(plantList: MutableList<StationModel>, selectedPos: Int) {
        mPlantList.clear()
        mPlantList.addAll(plantList)
        mTempPos = selectedPos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A safe cast: with any other binding type it gives null, the text and check updates are
        // skipped, and the row keeps what it showed before.
        val binding = holder.binding as? ItemSelectPlantBinding
        val plant = mPlantList[position]
        binding?.tvName?.text = plant.name
        // A plant whose deviceCount is null shows 0 instead of failing.
        binding?.tvMemberDevices?.text =
            holder.itemView.context.getString(R.string.hn_add_plant_devices, (plant.deviceCount ?: 0).toString())
        binding?.rbSelectPlant?.isChecked = mTempPos == position
        holder.itemView.setOnClickListener {
            // The old row is refreshed to uncheck it, then the tapped one to check it; the item
            // click listener of the base adapter is told as well.
            val lastPos = mTempPos
            mTempPos = position
            // The range check skips -1 and any position the list does not have, e.g. 4 passed to
            // setData with a two-plant list.
            if (lastPos in 0 until itemCount) notifyItemChanged(lastPos)
            notifyItemChanged(position)
            mSelPosBlock?.invoke(position)
            onItemClickListener?.onItemClick(it, position)
        }
        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mPlantList.size

    fun setSelPosListener(block: (pos: Int) -> Unit) {
        mSelPosBlock = block
    }
}
