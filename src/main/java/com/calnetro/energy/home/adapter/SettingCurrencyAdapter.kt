/*
 * Shows currency names as a single-choice radio list. mTempPos holds the chosen row, with -1
 * meaning none. Each new choice is reported to the listener given to setSelPosListener.
 */
package com.calnetro.energy.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.energy.home.R
import com.calnetro.energy.home.databinding.ItemSettingCurrencyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 设置货币单位style
 */
internal class SettingCurrencyAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {

    private lateinit var mCurrencyDataList: MutableList<String>

    private var context: Context? = null

    init {
        mCurrencyDataList = mutableListOf()
    }

    /**
     * 暂存选中的position
     */
    private var mTempPos = -1

    /**
     * 选中的item
     */
    private var mSelPosBlock: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_setting_currency,
            parent,
            false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    /**
     * defaultPos becomes the checked row; -1 starts with nothing checked.
     */
    fun setData(dataList: List<String>, defaultPos: Int) {
        mCurrencyDataList.clear()
        mCurrencyDataList.addAll(dataList)
        mTempPos = defaultPos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemSettingCurrencyBinding
        binding?.tvName?.text = mCurrencyDataList[position]
        // Only the row at mTempPos is checked, and every other row is cleared when it rebinds.
        binding?.rbSelectCurrency?.isChecked = mTempPos == position
        // Moving the choice from 2 to 5 rebinds rows 2 and 5 and reports 5. A first choice rebinds
        // only the tapped row. Tapping the row that is already checked matches neither branch and
        // does nothing.
        holder.itemView.setOnClickListener {
            when {
                mTempPos != position && mTempPos != -1 -> {
                    notifyItemChanged(mTempPos)
                    mTempPos = position
                    notifyItemChanged(position)
                    mSelPosBlock?.invoke(position)
                }
                mTempPos == -1 -> {
                    mTempPos = position
                    notifyItemChanged(position)
                    mSelPosBlock?.invoke(position)
                }
            }
        }
        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mCurrencyDataList.size


    fun setSelPosListener(block: (Int) -> Unit) {
        mSelPosBlock = block
    }


}
