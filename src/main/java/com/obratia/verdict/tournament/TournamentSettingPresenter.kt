/*
 * Declares the one operation a tournament settings presenter exposes: fetching settings.
 */
package com.obratia.verdict.tournament

interface TournamentSettingPresenter {
    fun getSettings()
}
