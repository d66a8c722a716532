/*
 * Feeds DiffUtil, which calls these four methods by index to work out which rows of a scan list
 * were added, removed, moved or changed. Identity and content are checked apart, so a renamed
 * device is rebound in place. A result whose signal changes while its name stays the same counts
 * as unchanged.
 */
package com.calnetro.energy.adddevice.adapter

import androidx.recyclerview.widget.DiffUtil
import com.polidea.rxandroidble2.scan.ScanResult

/**
 * Diff of two lists of BLE scan results: a row is the same device when the MAC matches, and its
 * content is unchanged while the advertised name stays the same.
 */
class SearchDiffCallback(
    private val oldList: List<ScanResult>,
    private val newList: List<ScanResult>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].bleDevice.macAddress == newList[newItemPosition].bleDevice.macAddress
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].bleDevice.name == newList[newItemPosition].bleDevice.name
    }
}
