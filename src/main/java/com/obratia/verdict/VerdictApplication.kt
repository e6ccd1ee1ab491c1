/*
 * Sets up process-wide libraries when the app process starts and supplies the Coil image loader.
 * onCreate installs a Picasso singleton and initializes Places, AppsFlyer, Facebook and Mobile
 * Ads. It routes AppsFlyer conversion results to AnalyticsManager events, or to non-fatal logs
 * when attribution fails. It then applies the saved dark-mode choice as the default night mode. A
 * companion flag records whether an activity is visible.
 */
package com.obratia.verdict

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.MobileAds
import com.google.android.libraries.places.api.Places
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.Util
import org.json.JSONObject

open class VerdictApplication : Application(), ImageLoaderFactory {


    /**
     * Process-wide flag that starts false and changes only through activityResumed and
     * activityPaused.
     */
    companion object {
        var activityVisible: Boolean = false
        fun isActivityVisible(): Boolean {
            return activityVisible
        }

        fun activityResumed() {
            activityVisible = true
        }

        fun activityPaused() {
            activityVisible = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        var builder = Picasso.Builder(this)
        builder.memoryCache(LruCache(this))
        builder.downloader(OkHttp3Downloader(this))
        val built = builder.build()
        built.setLoggingEnabled(true)

        // Picasso accepts a singleton only once and only before any Picasso.get call, so it is
        // installed first in onCreate.
        Picasso.setSingletonInstance(built)
        Util.setDensity(applicationContext)

        val afInstance = AppsFlyerLib.getInstance()

        var neoPlacesKey: String = "YOUR_PLACES_API_KEY"
        Places.initialize(applicationContext, neoPlacesKey)

        // Zero removes the minimum gap between sessions, so each launch can be reported as a new
        // session.
        AppsFlyerLib.getInstance().setMinTimeBetweenSessions(0)

        val afDevKey = "YOUR_APPSFLYER_DEV_KEY"
        afInstance.init(afDevKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                // A null map or a missing af_status logs nothing. Non-organic logs an event named
                // by the status, with media_source and campaign as parameters. Any other status,
                // e.g. Organic, logs an event named Organic with no parameters.
                conversionData?.let { data ->
                    data["af_status"]?.let { afStatus ->
                        if (afStatus == "Non-organic") {
                            val mediaSource = data["media_source"]
                            val campaign = data["campaign"]
                            val eventValue =
                                JSONObject().apply {
                                    // JSONObject.put with a null value removes the key, so a
                                    // missing media_source or campaign is simply absent from the
                                    // parameters.
                                    put("media_source", mediaSource)
                                    put("campaign", campaign)
                                }
                            AnalyticsManager(applicationContext).logEvent(
                                afStatus as String, eventValue
                            )
                        } else {
                            AnalyticsManager(applicationContext).logEvent(
                                afStatus as String
                            )
                        }
                    }
                }
            }

            override fun onAttributionFailure(errorMessage: String) {
                errorMessage.logNonFatalIssue()
            }

            override fun onConversionDataFail(errorMessage: String) {
                errorMessage.logNonFatalIssue()
            }

            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {}
        }, this)
        // start comes after init so that the conversion listener registered above is in place.
        afInstance.start(this)

        afInstance.addPushNotificationDeepLinkPath("deeplink")

        FacebookSdk.sdkInitialize(applicationContext);
        AppEventsLogger.activateApp(this)

        // Applying Default Theme at Startup Start
        try {
            MobileAds.initialize(this) {}
            // This runs after MobileAds.initialize in the same try, so an exception from that call
            // skips applying the saved theme.
            applySavedThemeMode()
        } catch (e: Exception) {
        }

    }

    private fun applySavedThemeMode() {
        val darkMode: Boolean = isDarkMode()
        if (darkMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else if (!darkMode) AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Reads DARK_MODE from the login preferences, defaulting to false when the key is absent, then
     * stores the result in isDarkMode and returns it.
     */
    private fun isDarkMode(): Boolean {
        val userPref: SharedPreferences = this.getSharedPreferences(Util.loginPreference, MODE_PRIVATE)
        isDarkMode = userPref?.getBoolean(PreferenceKeys.DARK_MODE, false) ?: false
        return isDarkMode
    }
    // Applying Default Theme at Startup End

    override fun newImageLoader(): ImageLoader {
        // Coil builds its image loader from this factory; the SVG decoder lets SVG sources decode
        // alongside the default formats.
        return ImageLoader.Builder(this)
            .components {
                add(SvgDecoder.Factory()) // Add SVG support
            }.build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

}
