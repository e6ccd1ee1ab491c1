/*
 * Shows partner images as ViewPager2 pages and advances the pager on a timer. Construction
 * launches a coroutine on the given lifecycle scope that waits 3000 ms, then moves to the next
 * page every 3000 ms, wrapping to the first. It also registers a page callback that cancels and
 * relaunches that coroutine on each selection. So every page change, swiped or automatic, restarts
 * the wait from the newly selected page. A tap on a page passes that page's PartnerOdds to the
 * click callback.
 */
package com.obratia.verdict.picks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.squareup.picasso.Picasso
import com.obratia.verdict.R
import com.obratia.verdict.models.PartnerOdds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PartnerPicksAdAdapter(
    private val partnerOddsList: List<PartnerOdds>,
    private val viewPager: ViewPager2,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onItemClickListener: (PartnerOdds) -> Unit
) : RecyclerView.Adapter<PartnerPicksAdAdapter.PartnerOddsViewHolder>() {

    /**
     * Handle to the running scroll loop, kept so a restart can cancel the previous loop before
     * launching another.
     */
    private var autoScrollJob: Job? = null

    init {
        startAutoScroll()
        setupPageChangeCallback()
    }

    inner class PartnerOddsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val partnerImageView: ImageView = itemView.findViewById(R.id.partner_image_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerOddsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.partner_odds_item, parent, false)
        return PartnerOddsViewHolder(view)
    }

    override fun onBindViewHolder(holder: PartnerOddsViewHolder, position: Int) {
        val partnerOdds = partnerOddsList[position]
        Picasso.get().load(partnerOdds.imageURL).into(holder.partnerImageView)

        holder.itemView.setOnClickListener {
            onItemClickListener.invoke(partnerOdds)
        }
    }

    override fun getItemCount(): Int = partnerOddsList.size

    private fun startAutoScroll() {
        // Cancelling first keeps at most one loop running, since onPageSelected calls this again
        // on every page change.
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleScope.launch {
            // Read at launch so the loop continues from the page selected at restart rather than
            // from the first page.
            var currentIndex = viewPager.currentItem
            delay(3000) // Delay before starting auto-scroll
            while (true) {
                withContext(Dispatchers.Main) {
                    if (partnerOddsList.isNotEmpty()) {
                        // Wraps modulo the list size; with 4 items, index 3 advances to 0. The
                        // empty check above keeps this from dividing by zero.
                        currentIndex = (currentIndex + 1) % partnerOddsList.size
                        viewPager.currentItem = currentIndex
                    }
                }
                delay(3000)
            }
        }
    }

    private fun setupPageChangeCallback() {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Restart auto-scroll when the page changes
                startAutoScroll()
            }
        })
    }
}
