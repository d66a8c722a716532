/*
 * Lists currencies as single-choice rows, each showing its code and symbol with a radio button
 * that is checked only on the row whose index equals mTempPos. setData replaces the list and the
 * selected index together. A row tap moves the selection, redrawing only the old and new rows, and
 * then reports the tapped index to the listener set by setSelPosListener.
 */
package com.calnetro.energy.adddevice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.ItemPlantCurrencyBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.calnetro.network.data.CurrenciesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PlantCurrencyAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {

    private var context: Context? = null

    private val mCurrencyDataList: MutableList<CurrenciesModel> = ArrayList()

    private var mSelPosBlock: ((pos: Int) -> Unit)? = null

    /**
     * -1 means nothing is selected; any value outside 0 until the list size leaves every radio
     * button unchecked.
     */
    private var mTempPos = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_plant_currency, parent, false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setData is called again.
     */
    fun setData(dataList: MutableList<CurrenciesModel>, defaultPos: Int) {
        this.mCurrencyDataList.clear()
        this.mCurrencyDataList.addAll(dataList)
        this.mTempPos = defaultPos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemPlantCurrencyBinding

        binding?.tvName?.text =
            mCurrencyDataList[position].code + "(" + mCurrencyDataList[position].symbol + ")"

        binding?.rbSelectCurrency?.isChecked = mTempPos == position

        // Example: with mTempPos 2, tapping row 5 refreshes rows 2 and 5 and sets mTempPos to 5.
        // Tapping the row that is already selected changes nothing but still invokes the callback.
        // position is the index captured at bind time.
        holder.itemView.setOnClickListener {
            if (mTempPos != position && mTempPos != -1) {
                notifyItemChanged(mTempPos)
                mTempPos = position
                notifyItemChanged(mTempPos)
            } else if (mTempPos == -1) {
                mTempPos = position
                notifyItemChanged(mTempPos)
            }
            mSelPosBlock?.invoke(position)
        }

        // Applies the binding now so that a recycled row never shows the previous item's check
        // state for a frame.
        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mCurrencyDataList.size
    }

    fun setSelPosListener(block: (pos: Int) -> Unit) {
        this.mSelPosBlock = block
    }
}
