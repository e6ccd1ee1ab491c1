/*
 * Shows a Google Mobile Ads native ad inside an existing NativeAdView. loadNativeAdMob hides the
 * view and builds an AdLoader whose forNativeAd callback fills the child views from the ad's
 * assets, registers them with the view and shows it. It then starts a single load.
 */
package com.obratia.verdict

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.obratia.verdict.extensions.logNonFatalIssue

/**
 * Loads one native ad for adUnitID into nativeAdView, whose children are the bff_native_ad views.
 * The ad view stays hidden until an ad arrives; a failed load leaves it hidden.
 */
fun loadNativeAdMob(context: Context, nativeAdView: NativeAdView, adUnitID: String) {
    // GONE rather than INVISIBLE, so the ad slot takes no layout space while loading or after a
    // failure.
    nativeAdView.visibility = View.GONE
    val adLoader = AdLoader.Builder(context, adUnitID)
        .forNativeAd { nativeAd ->
            val headline = nativeAdView.findViewById<TextView>(R.id.ad_headline)
            val body = nativeAdView.findViewById<TextView>(R.id.ad_body)
            val callToAction = nativeAdView.findViewById<Button>(R.id.ad_call_to_action)
            val image = nativeAdView.findViewById<ImageView>(R.id.ad_image)
            val media = nativeAdView.findViewById<MediaView>(R.id.ad_media)

            headline?.text = nativeAd.headline
            body?.text = nativeAd.body
            callToAction?.text = nativeAd.callToAction
            // An ad without an icon passes null here, which clears any image set earlier.
            image?.setImageDrawable(nativeAd.icon?.drawable)
            media?.mediaContent = nativeAd.mediaContent

            nativeAdView.headlineView = headline
            nativeAdView.bodyView = body
            nativeAdView.callToActionView = callToAction
            nativeAdView.iconView = image
            nativeAdView.mediaView = media
            // setNativeAd comes after every asset view is registered, so the SDK knows which view
            // shows which asset.
            nativeAdView.setNativeAd(nativeAd)
            nativeAdView.visibility = View.VISIBLE
        }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // Only logs, so the view stays GONE.
                logNonFatalIssue("Native ad failed to load: ${error.message}")
            }
        })
        .build()
    adLoader.loadAd(AdRequest.Builder().build())
}
