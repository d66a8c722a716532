/*
 * Recycler adapter that shows toggleable items, each with an icon and a title string resource. A
 * tap flips the stored entity's isSelected flag and swaps the row background between the selected
 * and unselected drawables. It then reports the position and new state through the listener set by
 * setSelPosListener. setData replaces the list and redraws all rows.
 */
package com.calnetro.energy.compdevicesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.compdevicesetting.R
import com.calnetro.energy.compdevicesetting.databinding.ItemCharBtBinding
import com.calnetro.energy.compdevicesetting.details.CharBtEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * @ClassName CharShowDataBTAdapter
 */

class CharShowDataBTAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {

    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first row is created,
     * and the drawable and string lookups depend on it.
     */
    private var context: Context? = null

    private val mDataList = mutableListOf<CharBtEntity>()

    /**
     * Because this is lateinit, setSelPosListener must be called before any row is tapped, or the
     * click handler throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelPosBlock: ((pos: Int, isSelect: Boolean) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        this.context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_char_bt, parent, false
        )
        return BaseRecyclerViewHolder(binding.root).apply {
            setBinding(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val dataBinding = holder.getBinding() as? ItemCharBtBinding
        val mData = mDataList[position]
        // The background is reapplied from the stored flag on every bind, so recycled rows don't
        // keep a previous item's highlight.
        if (mData.isSelected) {
            dataBinding?.llItem?.background = context?.getDrawable(R.drawable.bg_date_select_item)
        } else {
            dataBinding?.llItem?.background = context?.getDrawable(R.drawable.bg_date_unselect_item)
        }
        dataBinding?.ivDots?.background = context?.getDrawable(mData.myicon)
        dataBinding?.tvName?.text = context?.getString(mData.mytitle)

        // The entity itself is mutated, so the toggle survives rebinding; the reported position is
        // the one captured at bind time.
        dataBinding?.llItem?.setOnClickListener {
            mData.isSelected = !mData.isSelected
            if (mData.isSelected) {
                dataBinding.llItem.background =
                    context?.getDrawable(R.drawable.bg_date_select_item)
            } else {
                dataBinding.llItem.background =
                    context?.getDrawable(R.drawable.bg_date_unselect_item)
            }
            mSelPosBlock.invoke(position, mData.isSelected)
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * show only after another setData.
     */
    fun setData(eventList: List<CharBtEntity>) {
        mDataList.clear()
        mDataList.addAll(eventList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setSelPosListener(block: ((pos: Int, isSelect: Boolean) -> Unit)) {
        mSelPosBlock = block
    }
}
