/*
 * Top-level call forms of receiver-based helpers, usable without a receiver; each one forwards to
 * the helper of the same name and adds no logic of its own.
 */
package com.obratia.verdict.extensions

import android.content.Context
import android.view.View
import kotlin.math.roundToInt

/**
 * The script that hides the site's mobile-hidden elements in a WebView (see jsString).
 */
fun getJsString(): String = jsString

/**
 * dp to whole pixels, rounded, e.g. 2dp at density 2.75 gives 6.
 */
fun Context.dpToPx_2(value: Int): Int = dpToPx(value).roundToInt()

/**
 * Call-form wrapper of value.round(decimals); the rounding rule is that extension's.
 */
fun round(value: Double, decimals: Int): Double = value.round(decimals)

/**
 * Same as View.increaseTouchTarget.
 */
fun increaseTouchTarget(view: View, padding: Int) = view.increaseTouchTarget(padding)

/**
 * first when condition holds, otherwise null; Boolean.then in call form.
 */
fun <T> then(condition: Boolean, first: T): T? = condition.then(first)

/**
 * Receiver form of logNonFatalIssue: "message".logNonFatalIssue().
 */
fun String?.logNonFatalIssue() = logNonFatalIssue(this)
