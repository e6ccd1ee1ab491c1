/*
 * Picks the splash screen's first state when the presenter is built, from a session flag and an
 * onboarding flag, and starts Twitter login by asking the view for its OAuth web view. All routing
 * runs in init, so the view must accept calls before the constructor returns.
 */
package com.obratia.verdict.splashPage

import android.content.SharedPreferences
import com.obratia.verdict.MainActivity
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.manager.DataManager
import rx.subscriptions.CompositeSubscription

/**
 * Splash Page logic heavy work
 */
class SplashPagePresenterImpl(val view: SplashPageView,
                              val sharedPreferences: SharedPreferences,
                              val onboardingPreferences: SharedPreferences) : SplashPagePresenter {
    private var mInstance :SplashPagePresenterImpl? = null
    private val TAG = "SplashPagePresenterImpl"

    private val subscriptions: CompositeSubscription = CompositeSubscription()
    private var dataManager: DataManager? = null

    init {
        // If Logged in, don't bother showing splash page. Display MainActivity
        if (sharedPreferences.getBoolean(PreferenceKeys.SESSION, false)) {
            view.displayNewActivity(MainActivity::class.java)
        } else if (onboardingPreferences.getBoolean("displayOnboarding", true)) {
            // The onboarding flag defaults to true, so onboarding shows until false is stored
            // under "displayOnboarding".
            view.displayOnboardingView()
        } else {
            view.displaySignUpViews()
        }

        // The staging label is checked apart from the routing above, so it is shown whichever
        // branch ran.
        if (sharedPreferences.getBoolean("staging", false)) {
            view.displayStaging()
        }

    }

    /**
     * Logs in with a client side Twitter OAuth Workflow
     */
    override fun loginWithTwitter() {
        view.displayTwitterOAuthWebView()
    }
}
