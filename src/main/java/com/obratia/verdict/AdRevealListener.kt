/*
 * Ad listener that makes its AdView visible and fades it in when an ad finishes loading. Until
 * then the view keeps its current visibility.
 */
package com.obratia.verdict

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

/**
 * Reveals the ad view only after an ad loads.
 */
class AdRevealListener(val adView: AdView) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // Fades in from fully transparent over 1.5 seconds, slowing toward the end.
        val anim: Animation = AlphaAnimation(0.0f, 1.0f)
        anim.interpolator = DecelerateInterpolator()
        anim.duration = 1500

        adView.startAnimation(anim)
        // The view becomes visible as the animation starts, so it shows up at zero alpha and then
        // fades up.
        adView.visibility = View.VISIBLE
    }
}
