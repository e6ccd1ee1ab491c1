package com.obratia.verdict.splashPage

/**
 * View for displaying information about the Splash page
 */
interface SplashPageView {
    /**
     * Displays the page with the Twitter WebView
     */
    fun displayTwitterOAuthWebView()
    /**
     * Displays a new Activity
     * @param newActivityClass - Class of activity to display
     */
    fun displayNewActivity(newActivityClass: Class<*>)

    /**
     * Displays login and signup views
     */
    fun displaySignUpViews()

    /**
     * Displays a label that Staging is selected
     */
    fun displayStaging()

    /**
     * Displays Onboarding View instead of Login and signup button
     */
    fun displayOnboardingView()
}
