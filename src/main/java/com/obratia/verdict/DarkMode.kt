/*
 * Holds the app-wide dark-theme flag and a colour helper for that theme.
 */
package com.obratia.verdict

/**
 * Whether the app shows its dark theme. VerdictApplication sets it at start-up from the saved
 * preference. Readable as a property or through isDarkMode().
 */
var isDarkMode: Boolean = false
    /**
     * Kotlin would otherwise give this getter the JVM name isDarkMode, which clashes with the
     * isDarkMode() function below. The annotations rename the accessors to getDarkMode and
     * setDarkMode.
     */
    @JvmName("getDarkMode") get
    @JvmName("setDarkMode") set

fun isDarkMode(): Boolean = isDarkMode

/**
 * Inverts a true grey ("#RRGGBB" with equal channels, optionally with alpha "#AARRGGBB") for the
 * dark theme, e.g. "#1A1A1A" gives "#E5E5E5". Any other colour, or text that is not a colour,
 * gives null.
 */
fun String.invertTrueGray(): String? {
    val hex = removePrefix("#")
    if (!startsWith("#") || (hex.length != 6 && hex.length != 8)) return null
    val value = hex.toLongOrNull(16) ?: return null
    // The alpha pair is copied through unchanged, so "#801A1A1A" gives "#80E5E5E5".
    val alpha = if (hex.length == 8) hex.substring(0, 2) else ""
    val red = (value shr 16 and 0xFF).toInt()
    val green = (value shr 8 and 0xFF).toInt()
    val blue = (value and 0xFF).toInt()
    if (red != green || green != blue) return null
    val inverted = 255 - red
    return "#" + alpha.uppercase() + String.format("%02X%02X%02X", inverted, inverted, inverted)
}
