/*
 * Rows show the mZoneNameList entries and mark the one at mTempPos. A tap moves the mark with two
 * notifyItemChanged calls and reports the position only to the setSelPosListener block, not to the
 * base adapter's item click listener. The two setData overloads differ in whether the labels are
 * replaced; both redraw every row.
 */
package com.calnetro.energy.adddevice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.ItemPlantCurrencyBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter

/**
 * Single-choice list of time-zone labels (rows of item_plant_currency); mTempPos is the checked
 * row, -1 for none.
 */
class TimeZoneAdapter : BaseRecyclerViewAdapter() {

    /**
     * Holds copies of the labels given to the two-argument setData; the one-argument overload
     * leaves it as it is.
     */
    private val mZoneNameList: MutableList<String> = ArrayList()

    private var mSelPosBlock: ((pos: Int) -> Unit)? = null

    private var mTempPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_plant_currency, parent, false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    /**
     * Replaces the labels and checks selectedPos (-1 checks nothing).
     */
    fun setData(zoneNameList: List<String>, selectedPos: Int) {
        mZoneNameList.clear()
        mZoneNameList.addAll(zoneNameList)
        mTempPos = selectedPos
        notifyDataSetChanged()
    }

    /**
     * Moves the check to selectedPos without touching the labels, e.g. back to the stored zone
     * after a cancelled change.
     */
    fun setData(selectedPos: Int) {
        // There is no range check here: a position past the end of the list leaves every row
        // unchecked, since no bind matches it.
        mTempPos = selectedPos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemPlantCurrencyBinding
        binding?.tvName?.text = mZoneNameList[position]
        // A row is checked only when its bound position equals mTempPos, so -1 clears every row.
        binding?.rbSelectCurrency?.isChecked = mTempPos == position
        holder.itemView.setOnClickListener {
            // The old row is refreshed to uncheck it, then the tapped one to check it.
            val lastPos = mTempPos
            mTempPos = position
            // With five zones and mTempPos 2, tapping row 4 refreshes row 2 and then row 4; with
            // mTempPos -1, only row 4 is refreshed.
            if (lastPos in 0 until itemCount) notifyItemChanged(lastPos)
            notifyItemChanged(position)
            mSelPosBlock?.invoke(position)
        }
        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mZoneNameList.size

    fun setSelPosListener(block: (pos: Int) -> Unit) {
        mSelPosBlock = block
    }
}
