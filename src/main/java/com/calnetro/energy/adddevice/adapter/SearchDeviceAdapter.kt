/*
 * Displays BLE scan results as rows, each showing the device's MAC address and its name with "HN-"
 * removed. updateData compares the current list with the new one using DiffUtil before swapping
 * the contents. RecyclerView is then told only about inserted, removed, moved or changed rows
 * instead of redrawing everything.
 */
package com.calnetro.energy.adddevice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.calnetro.energy.adddevice.R
import com.calnetro.energy.adddevice.databinding.ItemSearchDeviceItemBinding
import com.calnetro.energy.base.adapter.BaseRecyclerViewAdapter
import com.polidea.rxandroidble2.scan.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 搜索设备适配器
 */
class SearchDeviceAdapter : BaseRecyclerViewAdapter(), CoroutineScope by MainScope() {
    private val mDataList: MutableList<ScanResult> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_device_item,
            parent,
            false
        )
        val holder = BaseRecyclerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as? ItemSearchDeviceItemBinding

        binding?.tvDeviceMac?.text = mDataList[position].bleDevice.macAddress
        // ignoreCase is true, so every "HN-" or "hn-" is removed, e.g. "hn-1234" becomes "1234"; a
        // null name sets null text and the view shows nothing.
        binding?.tvDeviceSn?.text = mDataList[position].bleDevice.name?.replace("HN-", "", true)

        binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateData(newList: List<ScanResult>) {
        // The diff must be computed while mDataList still holds the old entries; after clear() it
        // would compare against an empty list. calculateDiff runs on the calling thread.
        val diffResult = DiffUtil.calculateDiff(SearchDiffCallback(mDataList, newList))
        this.mDataList.clear()
        this.mDataList.addAll(newList)
        // Dispatching after the list is replaced keeps getItemCount consistent with the
        // notifications RecyclerView receives.
        diffResult.dispatchUpdatesTo(this)
    }
}
