/*
 * Single-method callback that passes a tapped settings row's link and title to its listener.
 */
package com.obratia.verdict.settings

/**
 * Receives the link and title of a tapped settings row.
 */
interface OnSettingClick {
    fun onSettingClick(url: String, title: String)
}
