/*
 * Shows a list of strings as single-choice rows and tracks the one selected position as an index,
 * where -1 means none. A tap on another row redraws the old and the new selection with
 * notifyItemChanged, so only those rows rebind. It then passes the new position to the selection
 * callback. Tapping the row that is already selected does nothing.
 */
package com.calnetro.energy.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.basicFrame.R
import com.calnetro.energy.basicFrame.databinding.LayoutItemRadioBottomDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CustomRadioBtnAdapter: BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    private var mDataList: MutableList<String> = mutableListOf()
    /**
     * The initial -1 means no row is selected, so every row binds unchecked.
     */
    private var mTempPos:Int = -1
    private var context: Context? = null

    private var mSelPosBlock:((Int) -> Unit)? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseRecyclerViewHolder {
        context = viewGroup.context
        val binging: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_item_radio_bottom_dialog,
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
        var itemBinding: LayoutItemRadioBottomDialogBinding? = null
        if (holderBinding is LayoutItemRadioBottomDialogBinding){
            itemBinding = holderBinding
        }

        val text = mDataList[position]
        itemBinding?.rbItem?.text = text
        itemBinding?.rbItem?.isChecked = mTempPos == position
        holder.itemView.setOnClickListener {
            // For example, with row 1 selected, tapping row 3 redraws row 1 unchecked and row 3
            // checked, then reports 3.
            if (mTempPos != position && mTempPos != -1){
                notifyItemChanged(mTempPos)
                mTempPos = position
                notifyItemChanged(mTempPos)
                mSelPosBlock?.invoke(position)
            }else if (mTempPos == -1){
                mTempPos = position
                notifyItemChanged(mTempPos)
                mSelPosBlock?.invoke(position)
            }

        }
        itemBinding?.executePendingBindings()
    }

    fun setData(dataList: MutableList<String>){
        mDataList.clear()
        mDataList.addAll(dataList)
        this.notifyDataSetChanged()
    }

    fun initSelectPos(pos:Int){
        // No redraw is triggered here, so rows that are already bound keep their old checked state
        // until they rebind.
        mTempPos = pos
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun setSelPosListener(block:(selPos:Int) -> Unit){
        mSelPosBlock = block
    }
}
