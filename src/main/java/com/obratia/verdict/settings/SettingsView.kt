package com.obratia.verdict.settings

/**
 * View for displaying the settings page
 */
interface SettingsView {
    /**
     * Displays the Settings
     */
    fun displaySettings(settings : ArrayList<SettingsSection>)
}
