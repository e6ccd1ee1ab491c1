/*
 * Holds the texts, colors, two BFFUser entries and an optional BFFAction for a two-sided amount
 * display, and adapts several text colors to the theme while it is built. Each adjustable color is
 * a public var paired with a private val that defaults to the same argument. The init block then
 * rewrites the public var from that private copy, so the raw string is kept alongside the shown
 * value.
 */
package com.obratia.verdict.models

import com.obratia.verdict.invertTrueGray
import com.obratia.verdict.isDarkMode
import kotlinx.serialization.Serializable

/**
 * copy() passes both the adjusted var and its private raw twin back into the constructor, so init
 * recomputes from the raw value and a copy never inverts a color twice.
 */
@Serializable
data class BFFUser1v1 (
    val type: String = "",
    val amount: String = "",
    @kotlin.jvm.Transient var amountTextColor: String = "",
    private val _amountTextColor: String = amountTextColor,

    val amountBackgroundColor: String = "",
    val amountStrokeColor: String = "",
    val bottomLeftText: String = "",
    val bottomCenterText: String = "",
    val bottomRightText: String = "",
    val action: BFFAction? = null,

    val user1: BFFUser? = null,
    val user1Text: String = "",
    @kotlin.jvm.Transient var user1TextColor: String = "",
    private val _user1TextColor: String = user1TextColor,

    val user1Percent: String = "",
    @kotlin.jvm.Transient var user1PercentColor: String = "",
    private val _user1PercentColor: String = user1PercentColor,

    val user1BottomText: String = "",
    @kotlin.jvm.Transient var user1BottomTextColor: String = "",
    private val _user1BottomTextColor: String = user1BottomTextColor,

    val user2: BFFUser? = null,
    val user2Text: String = "",
    @kotlin.jvm.Transient var user2TextColor: String = "",
    private val _user2TextColor: String = user2TextColor,

    val user2Percent: String = "",
    @kotlin.jvm.Transient var user2PercentColor: String = "",
    private val _user2PercentColor: String = user2PercentColor,

    val user2BottomText: String = "",
    @kotlin.jvm.Transient var user2BottomTextColor: String = "",
    private val _user2BottomTextColor: String = user2BottomTextColor
) {
    /**
     * isDarkMode() is read only during construction, so an instance keeps the colors of the theme
     * that was active when it was built.
     */
    init {
        // Displayed colors come from the raw ones, with grays inverted in dark mode
        amountTextColor = if (isDarkMode()) _amountTextColor.invertTrueGray() ?: _amountTextColor else _amountTextColor

        // When invertTrueGray returns null, the raw string is shown unchanged, even in dark mode.
        user1TextColor = if (isDarkMode()) _user1TextColor.invertTrueGray() ?: _user1TextColor else _user1TextColor
        user1PercentColor = if (isDarkMode()) _user1PercentColor.invertTrueGray() ?: _user1PercentColor else _user1PercentColor
        user1BottomTextColor = if (isDarkMode()) _user1BottomTextColor.invertTrueGray() ?: _user1BottomTextColor else _user1BottomTextColor

        user2TextColor = if (isDarkMode()) _user2TextColor.invertTrueGray() ?: _user2TextColor else _user2TextColor
        user2PercentColor = if (isDarkMode()) _user2PercentColor.invertTrueGray() ?: _user2PercentColor else _user2PercentColor
        user2BottomTextColor = if (isDarkMode()) _user2BottomTextColor.invertTrueGray() ?: _user2BottomTextColor else _user2BottomTextColor
    }
}
