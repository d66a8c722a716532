/*
 * Asks for the next page as a LinearLayoutManager list scrolls to its end. A load is armed only
 * once the item count has grown past the count seen at the last load. The next scroll that reaches
 * the end then raises the page number and calls onLoadMore.
 */
package com.calnetro.energy.base.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OnRecyclerViewScrollListener ( private val linearLayoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var isPullUpData = true
    private var currentPage = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        visibleItemCount = recyclerView.childCount
        totalItemCount = linearLayoutManager.itemCount
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        if (isPullUpData) {
            if (totalItemCount > previousTotal) {
                isPullUpData = false
                previousTotal = totalItemCount
            }
        }
        // For example, with 20 items, 5 attached and the first visible at 15, 20-5<=15 loads page
        // 1. No further load happens until the count exceeds 20 or reset runs.
        if (!isPullUpData && totalItemCount - visibleItemCount <= firstVisibleItem ) {
            currentPage++
            onLoadMore(currentPage)
            isPullUpData = true
        }
    }

    abstract  fun onLoadMore( currentPage: Int)

    fun reset() {
        currentPage = 0
        previousTotal = 0
        isPullUpData = true
    }

}
