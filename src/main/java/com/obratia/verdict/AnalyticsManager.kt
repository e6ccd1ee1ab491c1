/*
 * Each public call fans one event out to several SDKs through send, which runs each service on its
 * own. logInteractSignupComplete first sends the event through logEvent, then records a standard
 * registration event with the same loginType for AppsFlyer and Facebook. The Mixpanel instance is
 * looked up from its singleton on every use instead of being kept in a field.
 */
package com.obratia.verdict

import android.content.Context
import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.extensions.toBundle
import org.json.JSONObject

/**
 * Sends app events to Firebase Analytics and Mixpanel; a completed sign-up also goes to the
 * attribution services (AppsFlyer and Facebook). A service that fails is logged and skipped, so
 * analytics never interrupt the caller.
 */
class AnalyticsManager(private val context: Context) {

    /**
     * params become the event's properties; null sends the event alone.
     */
    fun logEvent(event: String, params: JSONObject? = null) {
        send("Firebase") {
            // params is converted to a Bundle for Firebase, and null passes no parameters.
            FirebaseAnalytics.getInstance(context).logEvent(event, params?.toBundle())
        }
        send("Mixpanel") {
            mixpanel().track(event, params)
        }
    }

    fun logFailedLoginEvent(event: String, error: String) {
        // For example, logFailedLoginEvent("login_failed", "timeout") sends the event with
        // {"error":"timeout"}.
        logEvent(event, JSONObject().put("error", error))
    }

    /**
     * loginType names the sign-up method, e.g. "GOOGLE".
     */
    fun logInteractSignupComplete(event: String, loginType: String) {
        logEvent(event, JSONObject().put("loginType", loginType))
        send("AppsFlyer") {
            // AppsFlyer takes its parameters as a map and Facebook takes them as a Bundle; both
            // carry loginType as the registration method.
            AppsFlyerLib.getInstance().logEvent(
                context,
                AFInAppEventType.COMPLETE_REGISTRATION,
                mapOf<String, Any>(AFInAppEventParameterName.REGISTRATION_METHOD to loginType)
            )
        }
        send("Facebook") {
            AppEventsLogger.newLogger(context).logEvent(
                AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION,
                Bundle().apply { putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, loginType) }
            )
        }
    }

    /**
     * Forgets the signed-in user's identity, so events after a sign-out are not attributed to them.
     */
    fun reset() {
        send("Mixpanel") {
            mixpanel().reset()
        }
    }

    /**
     * Fetched again on each call, so track and reset always use the instance the SDK returns for
     * this token.
     */
    private fun mixpanel(): MixpanelAPI = MixpanelAPI.getInstance(context, MIXPANEL_TOKEN, false)

    /**
     * Being inline, the lambda runs in the caller's frame without a function object. Only
     * Exception is caught, so an Error still propagates.
     */
    private inline fun send(service: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            logNonFatalIssue("$service analytics: $e")
        }
    }

    companion object {
        private const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
    }
}
