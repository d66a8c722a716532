/*
 * Shows a paged list of messages and, in edit mode, lets the user tick rows for deletion. Ticks
 * are kept as a set of message ids apart from the row list, so they survive view recycling and
 * later pages. Each change reports the selected count through the delete-number callback, and row
 * taps also report the all-selected flag. The host switches modes with isEditStatus, drives bulk
 * selection with selectedAllStatus and unSelectedAllStatus, and reads the chosen ids through
 * deleteSelectedEventItem.
 */
package com.calnetro.energy.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ItemMsgBinding
import com.calnetro.energy.utils.DateUtils
import com.calnetro.network.data.MessageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.jetbrains.anko.sdk27.coroutines.onClick

internal class MsgAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {

    /**
     * Rows in display order; setData appends to it page by page and clears it only when a first
     * page arrives.
     */
    private var mMsgList: MutableList<MessageModel> = mutableListOf()

    /**
     * 是否编辑状态
     */
    private var isEditStatus: Boolean = false

    /**
     * 是否全选
     */
    private var isAllSelectedStatus = false

    /**
     * 选中的消息id
     */
    private var mSelectedEventItemList: MutableSet<String> = mutableSetOf()

    /**
     * Captured from the parent in onCreateViewHolder and used only to format dates while binding.
     */
    private var context: Context? = null

    /**
     * 删除数量
     */
    private var mDeleteNumberBlock: ((Int) -> Unit)? = null

    /**
     * 是否全选
     */
    private var selectAllStatusBlock: ((Boolean) -> Unit)? = null

    /**
     * 默认点击第一条
     */
    private var clickItemIndex = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        this.context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_msg,
            parent,
            false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    /**
     * If select-all is on in edit mode, the selection is rebuilt from every loaded row so new rows
     * arrive ticked: for example, 20 selected rows plus a 20-row page report a count of 40.
     */
    fun setData(isFirstPage: Boolean, eventList: List<MessageModel>) {
        if (isFirstPage) {
            mMsgList.clear()
        }
        this.mMsgList.addAll(eventList)
        if (isEditStatus && isAllSelectedStatus) {
            mSelectedEventItemList.clear()
            mMsgList.forEach {
                mSelectedEventItemList.add(it.id ?: "")
            }
            mDeleteNumberBlock?.invoke(mSelectedEventItemList.size)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = mMsgList[position]
        val binding = holder.binding as? ItemMsgBinding
        //判断该项是否选中
        val isCheckedStatus = mSelectedEventItemList.contains(model.id)
        when {
            isCheckedStatus -> binding?.cbItem?.isChecked = true
            !isCheckedStatus -> binding?.cbItem?.isChecked = false
        }

        if (isEditStatus) {
            // A tap toggles this row's id. Removing an id turns select-all off. Adding one turns
            // it on only when the set size reaches the row count: with 2 of 3 ticked, one more tap
            // gives 3 == 3. Both callbacks fire, and only this row is rebound.
            binding?.root?.setOnClickListener {
                if (mSelectedEventItemList.contains(model.id)) {
                    mSelectedEventItemList.remove(model.id)
                    isAllSelectedStatus = false
                } else {
                    mSelectedEventItemList.add(model.id ?: "")
                    if (mSelectedEventItemList.size == mMsgList.size) {
                        isAllSelectedStatus = true
                    }
                }
                mDeleteNumberBlock?.invoke(mSelectedEventItemList.size)
                selectAllStatusBlock?.invoke(isAllSelectedStatus)
                notifyItemChanged(position)
            }
            binding?.cbItem?.visibility = View.VISIBLE
        } else {
            binding?.cbItem?.visibility = View.GONE
            // Outside edit mode a tap only moves clickItemIndex and rebinds the old and new rows;
            // tapping the current row does nothing.
            binding?.root?.onClick {
                if (clickItemIndex != position) {
                    val lastPosition = clickItemIndex
                    clickItemIndex = position
                    notifyItemChanged(lastPosition)
                    notifyItemChanged(position)
                }
            }
        }

        binding?.tvMsgTitle?.text = model.title
        binding?.tvMsgContent?.text = model.body
        binding?.tvDate?.text = context?.let { DateUtils.getMsgTimeFormat(it, model.createTime) }
        binding?.executePendingBindings()
    }

    /**
     * Leaving edit mode drops the selection and the select-all flag, while entering it keeps them;
     * all rows rebind so checkboxes show or hide.
     */
    fun isEditStatus(enable: Boolean) {
        isEditStatus = enable
        if (!enable) {
            mSelectedEventItemList.clear()
            isAllSelectedStatus = false
        }
        notifyDataSetChanged()
    }

    /**
     * Reports the new count but does not invoke the select-all callback; it always returns true.
     */
    fun selectedAllStatus(): Boolean {
        isAllSelectedStatus = true
        mMsgList.forEach { model: MessageModel ->
            mSelectedEventItemList.add(model.id ?: "")
        }
        mDeleteNumberBlock?.invoke(mSelectedEventItemList.size)
        notifyDataSetChanged()
        return isAllSelectedStatus
    }

    /**
     * Unlike selectedAllStatus, this also invokes the select-all callback, with false, after
     * reporting a count of 0.
     */
    fun unSelectedAllStatus() {
        mSelectedEventItemList.clear()
        isAllSelectedStatus = false
        mDeleteNumberBlock?.invoke(0)
        notifyDataSetChanged()
        selectAllStatusBlock?.invoke(isAllSelectedStatus)
    }

    fun getSelectedAllStatus(): Boolean {
        return isAllSelectedStatus
    }

    /**
     * Passes a copy of the selected ids and leaves the selection unchanged.
     */
    fun deleteSelectedEventItem(block: (List<String>) -> Unit) {
        block.invoke(mSelectedEventItemList.toList())
    }


    /**
     * Resets the clicked row to the first one without rebinding any row.
     */
    fun clearClickItemIndex(){
        clickItemIndex = 0
    }

    override fun getItemCount(): Int = mMsgList.size


    /**
     * 删除数量
     */
    fun onDeleteNumberCallBack(block: (Int) -> Unit) {
        mDeleteNumberBlock = block
    }

    /**
     * 是否全选
     */
    fun onSelectAllStatus(block: (Boolean) -> Unit) {
        selectAllStatusBlock = block
    }
}
