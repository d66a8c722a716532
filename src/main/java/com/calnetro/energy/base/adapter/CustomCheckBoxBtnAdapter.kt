/*
 * Shows a list of strings as rows that can each be checked on their own, keeping each row's
 * checked flag in a map keyed by position. Binding reads the flag to set the checkbox. A tap flips
 * the flag, updates the checkbox in place and calls the select or deselect callback with that
 * position. setData replaces the items and initSelectPos replaces the map, and each redraws every
 * row.
 */
package com.calnetro.energy.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.basicFrame.databinding.LayoutItemCkbDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CustomCheckBoxBtnAdapter: BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    private var mDataList: MutableList<String> = mutableListOf()
    /**
     * Positions with no entry show unchecked. initSelectPos keeps the caller's map object itself,
     * so later taps write into that map.
     */
    private var mTempPos:HashMap<Int,Boolean> = HashMap()
    private var context: Context? = null

    private var mSelPosBlock:((Int) -> Unit)? = null
    private var mDsSelPosBlock:((Int) -> Unit)? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseRecyclerViewHolder {
        context = viewGroup.context
        val binging: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_item_ckb_dialog,
            viewGroup,
            false
        )
        return BaseRecyclerViewHolder(binging.root).apply {
            binding = binging
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val holderBinding = holder.binding
        var itemBinding:LayoutItemCkbDialogBinding? = null
        if (holderBinding is LayoutItemCkbDialogBinding){
            itemBinding = holderBinding
        }

        val text = mDataList[position]
        itemBinding?.rbItem?.text = text
        // An absent key gives null, and null == true is false, so the row shows unchecked.
        itemBinding?.rbItem?.isChecked = mTempPos[position] == true
        holder.itemView.setOnClickListener {
            // Toggle the selection state of this position
            mTempPos[position] = mTempPos[position] != true
            itemBinding?.rbItem?.isChecked = mTempPos[position] == true
            // For example, a first tap on row 2 stores true and calls the select block with 2, and
            // a second tap stores false and calls the deselect block.
            if (mTempPos[position] == true){
                mSelPosBlock?.invoke(position)
            }else{
                mDsSelPosBlock?.invoke(position)
            }

        }
        itemBinding?.executePendingBindings()
    }

    fun setData(dataList: MutableList<String>){
        // Items are copied into the adapter's own list, but the selection map is kept, so old
        // flags stay tied to their positions.
        mDataList.clear()
        mDataList.addAll(dataList)
        this.notifyDataSetChanged()
    }

    fun initSelectPos(pos:HashMap<Int,Boolean>){
        mTempPos = pos
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setSelPosListener(block:(selPos:Int) -> Unit){
        mSelPosBlock = block
    }

    fun setDsSelPosListener(block:(dsSelPos:Int) -> Unit){
        mDsSelPosBlock = block
    }
}
