/*
 * One-shot layout listener for a top-three ranking card. Once layout has given the card its width,
 * it unregisters itself, sets the card height to half that width, and loads the row's background
 * image if a URL is set.
 */
package com.obratia.verdict.tournament

import android.view.ViewTreeObserver
import coil.Coil
import coil.request.ImageRequest
import com.obratia.verdict.models.BFFRow

internal class BFFTopThreeRankingLayoutListener(
        private val holder: BFFAdapter.BFFTopThreeRankingViewHolder,
        private val section: BFFRow
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Remove it immediately to prevent multiple calls onGlobalLayout method.
        holder.binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // The width is only known after layout, which is why this runs here. A 600px-wide card
        // becomes 300px tall.
        val height = holder.binding.cardView.width / 2
        val params = holder.binding.cardView.layoutParams
        params.height = height
        holder.binding.cardView.layoutParams = params

        // An empty URL leaves the background image view untouched.
        if (section.backgroundURL.isNotEmpty()) {
            val iv = holder.binding.backgroundImage
            Coil.imageLoader(iv.context).enqueue(
                    ImageRequest.Builder(iv.context)
                            .data(section.backgroundURL)
                            .target(iv)
                            .build()
            )
        }
    }
}
