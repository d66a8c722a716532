/*
 * Shows Places autocomplete predictions as rows, each with its primary text as the name and its
 * secondary text as the address. A tap on a row reports that row's index through the callback set
 * by setSelPosListener. setData replaces the whole list and redraws every row.
 */
package com.calnetro.energy.adddevice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.ItemAddressBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SearchAddressAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    private lateinit var context: Context
    /**
     * Public and mutable; setData clears it and copies the new predictions in, so the caller's
     * list is never held.
     */
    var mAddress: MutableList<AutocompletePrediction> = ArrayList()

    /**
     * lateinit, so setSelPosListener must be called before any row is tapped; otherwise the click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mSelPosBlock: (pos: Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_address,
            parent,
            false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    fun setData(eventList: MutableList<AutocompletePrediction>) {
        this.mAddress.clear()
        this.mAddress.addAll(eventList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemAddressBinding

        // Passing null as the style span returns the text without highlighting the parts that
        // matched the query.
        binding?.tvName?.text =
            mAddress[position].getPrimaryText(null)

        binding?.tvAddress?.text =
            mAddress[position].getSecondaryText(null)

        // position is the index captured when the row was bound, which is the index the caller
        // receives.
        holder.itemView.setOnClickListener {
            mSelPosBlock(position)
        }

        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mAddress.size
    }

    fun setSelPosListener(block: (pos: Int) -> Unit) {
        this.mSelPosBlock = block
    }
}
