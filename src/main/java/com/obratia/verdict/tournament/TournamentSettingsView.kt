/*
 * Contract through which the presenter hands settings sections to the screen.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.settings.SettingsSection

interface TournamentSettingsView {
    fun displaySettings(list: ArrayList<SettingsSection>)
}
