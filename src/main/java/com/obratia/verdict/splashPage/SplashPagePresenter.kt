package com.obratia.verdict.splashPage

/**
 * Splash Page Presenter handles login features
 */
interface SplashPagePresenter {
    /**
     * Logs in with Twitter
     */
    fun loginWithTwitter()
}
