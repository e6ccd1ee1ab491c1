/*
 * Paging trigger for a list laid out by a LinearLayoutManager. It tracks three things: the page
 * last requested, the item count last seen, and whether a request is still pending. A subclass
 * implements onLoadMore to fetch that page and append its rows. Pages count from 1, because
 * currentPage starts at 0 and is raised before each call.
 */
package com.obratia.verdict.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore once the list scrolls to within visibleThreshold rows of its end. The next call
 * waits until the adapter has grown, so one page is requested at a time; a shrinking adapter (a
 * refresh) starts over from the first page.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 5
    private val startingPageIndex = 0
    private var currentPage = startingPageIndex
    private var previousTotalItemCount = 0
    /**
     * Starts true, so the first scroll records the initial item count instead of requesting page 1
     * at once.
     */
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // A drop in count resets paging; a list emptied to zero also waits for its next rows
        // before requesting again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Threshold 5 with 20 items: last visible 15 gives 20, which is not past the end. Last
        // visible 16 gives 21, so page 1 is requested with 20, and nothing more is requested until
        // the count passes 20.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
}
