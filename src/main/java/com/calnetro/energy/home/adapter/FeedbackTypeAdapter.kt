/*
 * Shows feedback type names as radio buttons with at most one checked, held in mPosition. No click
 * handling is set up here; the caller picks a row through selectItem. selectItem redraws the old
 * and new rows, and onBindViewHolder checks only the row equal to mPosition.
 */
package com.calnetro.energy.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ItemFeedbackTypeBinding
import com.calnetro.network.data.FeedbackInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext

class FeedbackTypeAdapter : BaseRecyclerViewAdapter(), CoroutineScope
{
    private val mainScope = MainScope()
    private val mFeedbackTypeList: MutableList<FeedbackInfoModel> = mutableListOf()
    // -1 means no type is selected; setData leaves this index unchanged.
    private var mPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_feedback_type, parent, false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.setBinding(binding)
        return holder
    }

    fun setData(eventList: List<FeedbackInfoModel>) {
        mFeedbackTypeList.clear()
        mFeedbackTypeList.addAll(eventList)
        notifyDataSetChanged()
    }

    // Example: with row 0 checked, selectItem(2) redraws row 0 (unchecked) and row 2 (checked).
    // Calling selectItem(2) again does nothing.
    fun selectItem(position: Int) {
        if (mPosition != position) {
            if (mPosition != -1) {
                notifyItemChanged(mPosition)
            }
            mPosition = position
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemFeedbackTypeBinding
        binding?.rbFeedbackType?.text = mFeedbackTypeList[position].name
        // Set on every bind so recycled views drop a stale checked state.
        binding?.rbFeedbackType?.isChecked = position == mPosition
    }

    override fun getItemCount(): Int {
        return mFeedbackTypeList.size
    }

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
}
