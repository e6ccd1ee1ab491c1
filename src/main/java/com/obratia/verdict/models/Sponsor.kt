/*
 * Serializable sponsor settings with defaults on every field, plus an extension that picks the
 * image for the current theme.
 */
package com.obratia.verdict.models

import kotlinx.serialization.Serializable
import com.obratia.verdict.isDarkMode

@Serializable
data class Sponsor(
    val enabled: Int = 0,
    val name: String = "",
    val imageURL: String = "",
    val darkModeImageURL: String = "",
    val clickURL: String = ""
)

/**
 * Has no backing field, so it checks the theme on every read.
 */
val Sponsor.displayImageURL: String
	get() {
		return if (isDarkMode()) darkModeImageURL else imageURL
	}
