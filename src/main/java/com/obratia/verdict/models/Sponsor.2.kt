package com.obratia.verdict.models

import com.obratia.verdict.isDarkMode

/**
 * Evaluated on every read, so the URL follows the current theme rather than the theme when the
 * sponsor was loaded.
 */
val Sponsor.displayImageURL: String
	get() {
		return if (isDarkMode()) darkModeImageURL else imageURL
	}
