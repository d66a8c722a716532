/*
 * Shows chart buttons in a RecyclerView, each with an icon and a title taken from resource ids.
 * setData replaces the list and redraws every row. onBindViewHolder picks the selected or
 * unselected background from each entity's isSelected. A tap flips that flag in place, repaints
 * the row and reports the position and new state to the block given to setSelPosListener, which
 * must be set before any row is tapped.
 */
package com.calnetro.energy.home.statistic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ItemPalntCharBtBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PlantCharShowDataBTAdapter :
    BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    /**
     * Taken from the parent in onCreateViewHolder; while it is null, the safe calls skip every
     * drawable and string lookup.
     */
    private var context:Context?=null
    /**
     * lateinit, so a tap before setSelPosListener throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelPosBlock: (position: Int,isSelected:Boolean) -> Unit
    /**
     * setData copies references into this list, so the taps change the caller's CharBtEntity
     * objects too.
     */
    private val mDataList = mutableListOf<CharBtEntity>()
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseRecyclerViewHolder {
        context=parent.context
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_palnt_char_bt,
                parent,
                false
            )
        return BaseRecyclerViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // If the cast fails, binding is null and every view update below is skipped.
        val binding = holder.binding as? ItemPalntCharBtBinding
        val btEntit = mDataList[position]
        if (btEntit.isSelected) {
            binding?.llItem?.background =context?.getDrawable(R.drawable.bg_date_select_item)
        } else {
            binding?.llItem?.background =context?.getDrawable(R.drawable.bg_date_unselect_item)
        }

        binding?.ivDots?.background =context?.getDrawable(btEntit.myicon)
        binding?.tvName?.text=context?.getString(btEntit.mytitle)
        // Inside this lambda binding is known non-null; only this row is repainted, with no notify
        // call, so flag and background change together without a rebind.
        binding?.llItem?.setOnClickListener {
            btEntit.isSelected = !btEntit.isSelected
            if (btEntit.isSelected) {
                binding.llItem.background =context?.getDrawable(R.drawable.bg_date_select_item)
            } else {
                binding.llItem.background =context?.getDrawable(R.drawable.bg_date_unselect_item)
            }
            // Example: tapping unselected row 2 sets isSelected to true, then calls the block with
            // (2, true).
            mSelPosBlock(position,btEntit.isSelected)

        }
    }


    /**
     * Clearing first makes the list hold exactly eventList's items; an empty list shows no rows.
     */
    fun setData(eventList: List<CharBtEntity>) {
        this.mDataList.clear()
        this.mDataList.addAll(eventList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.mDataList.size
    }

    fun setSelPosListener(block: (position: Int,isSelected:Boolean) -> Unit) {
        this.mSelPosBlock = block
    }
}
