package com.obratia.verdict.settings

/**
 * Settings Presenter loads the settings content
 */
interface SettingsPresenter {
    /**
     * Obtains the settings content from the server
     */
    fun getSettings()
}
