/*
 * Collects top-level helpers for an Android app: view hit areas and RelativeLayout rules, number,
 * money and time formatting, preference flags and counters, JSON and Bundle conversion, guarded
 * Navigation calls, and fight-result labels. The functions do not call into each other except
 * where noted (dpToPx, toHex, toMap/toBundle recursion). The only shared state is the two mutable
 * top-level strings, and jsString reads cssString once at initialization. Several helpers swallow
 * failures and return null or an empty string, while String.currency and parseToDate can still
 * throw.
 */
package com.obratia.verdict.extensions

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormat
import android.icu.util.Currency
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obratia.verdict.R
import com.obratia.verdict.helper.FightStatus
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.models.BFFFight

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.round

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Null when no primary navigation fragment is set or it has no child fragments; otherwise the
 * first child is taken.
 */
val FragmentManager.currentNavigationFragment: Fragment?
    get() = primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()

fun SpannableString.spanWith(target: String, apply: SpannableBuilder.() -> Unit) {
    val spannableToAddObjectTo = SpannableBuilder()
        .apply(apply)

    // Only the first occurrence is spanned, and target must be present, since indexOf gives -1 and
    // setSpan rejects a negative start.
    val start = indexOf(target)
    val end = start + target.length
    setSpan(spannableToAddObjectTo.what, start, end, spannableToAddObjectTo.flags)
}

/**
 * Rounds via a power of ten, e.g. 3.14159.round(2) gives 314.159 rounded to 314 then 3.14;
 * kotlin.math.round rounds halves to even, so 0.125.round(2) gives 0.12.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}

/**
 * Color.parseColor throws on unknown formats, which this turns into null.
 */
fun String.toColor(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

fun View.increaseTouchTarget(padding: Int) {
    // Posted so the hit rect is read after layout, when the view has its real size.
    post {
        // Increase min height depending on screen density
        val hitRect = Rect()
        getHitRect(hitRect)

        val minHeightInPx = context.dpToPx(48)
        // dpToPx returns a Float, so the increase is a Float and each half is truncated; at
        // density 2 a 60px tall view gets 96 - 60 = 36, moving top and bottom out by 18 plus
        // padding.
        val heightIncrease = minHeightInPx - (hitRect.bottom - hitRect.top)

        if (heightIncrease > 0) {
            hitRect.top -= heightIncrease.div(2).toInt() + padding
            hitRect.bottom += heightIncrease.div(2).toInt() + padding
        }

        val widthIncrease = minHeightInPx - (hitRect.right - hitRect.left)
        // The same 48dp minimum is used for width; padding is only added on an axis that is below
        // the minimum, and the parent's touch delegate is replaced, so only one child per parent
        // can be expanded this way.
        if (widthIncrease > 0) {
            hitRect.left -= widthIncrease.div(2).toInt() + padding
            hitRect.right += widthIncrease.div(2).toInt() + padding
        }

        (parent as? View)?.touchDelegate = TouchDelegate(hitRect, this)
    }
}

/**
 * Returns an unrounded Float pixel value, unlike the Int-returning dpToPx(context, dp) further
 * down.
 */
fun Context.dpToPx(value: Int) =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        resources.displayMetrics
    )

var cssString = ".verdictMobileDisplayNone { display: none; }"
/**
 * Built once from cssString, so reassigning cssString later does not change this script; it
 * injects a style rule hiding elements with that class.
 */
var jsString = "var style = document.createElement('style'); style.innerHTML = '$cssString'; document.head.appendChild(style);"

fun ordinalOf(i: Int): String {
    val suffixes = arrayOf("th", "st", "nd", "rd")
    val lastTwoDigits = i % 100
    // 11, 12 and 13 (also 111 etc.) take "th"; otherwise the last digit picks the suffix, and
    // digits 4 to 9 or a negative remainder fall back to "th", e.g. 22 gives "22nd", 104 gives
    // "104th".
    return i.toString() + if (lastTwoDigits in 11..13) suffixes[0] else suffixes.getOrElse(i % 10) { suffixes[0] }
}

/**
 * Any value of a day or more shows only whole days; otherwise 3725 gives hours 1, minutes 62 - 60
 * = 2 and seconds 3725 - 3720 = 5, i.e. "1h 2m 5s".
 */
fun formatSeconds(seconds: Long): String {
    val days = TimeUnit.SECONDS.toDays(seconds)
    val hours = TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(days)
    val minutes = TimeUnit.SECONDS.toMinutes(seconds)
    val remainingSeconds =
        TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds))

    var time = if (days > 0) {
        "$days Days"
    } else {
        "${hours}h ${minutes - TimeUnit.SECONDS.toHours(seconds) * 60}m ${remainingSeconds}s"
    }

    return time
}

/**
 * Uses the default locale, so the decimal separator can be a comma.
 */
fun Double.currency() = String.format("%.2f", this)

fun Int?.currency(): String {
    if (this == null) return ""
    val formatter = DecimalFormat("0.##")
    // Input is in cents; "0.##" drops trailing zeros, so 1050 gives "10.5" and 1000 gives "10".
    val num: Double = this.toDouble() / 100
    return formatter.format(num).toString()
}

fun String.currency(): String {
    // All dollar signs, commas and dots are stripped and the digits read as cents, so "$1,234.50"
    // gives 1234.5 and "1,234.50", but "12" gives 0.12; empty or non-numeric input throws
    // NumberFormatException.
    val money = this.replace("[$,.]".toRegex(), "").toDouble() / 100
    // Whole amounts drop the fraction, so 1200 cents formats as "12".
    val style = if (money % 1 == 0.0) "#,##0" else "#,##0.00"
    val formatter = DecimalFormat(style)
    formatter.currency = Currency.getInstance("USD")
    return formatter.format(money)
}

fun epochToLocalTime(dateTime: Long): String {
    val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
    format.timeZone = TimeZone.getDefault()
    // Input is epoch seconds; the format needs milliseconds.
    var dateStr = format.format(Date(dateTime * 1000))
    // Drops the hour's leading zero, so "09:05 AM" becomes "9:05 AM".
    if (dateStr.startsWith("0")) {
        dateStr = dateStr.drop(1)
    }
    return dateStr
}

fun epochToDate(dateTime: Long): String {
    val format = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
    format.timeZone = TimeZone.getDefault()
    var dateStr = format.format(Date(dateTime * 1000))
    // This pattern starts with the month name, so the day keeps its zero padding.
    if (dateStr.startsWith("0")) {
         dateStr = dateStr.drop(1)
    }
    return dateStr
}

fun getEmoji(unicode: Int): String {
    return String(Character.toChars(unicode))
}

/**
 * True for anything that fits an Int, signs included: "-5" passes here but fails isNumeric, while
 * a long digit string passes isNumeric but overflows here.
 */
fun isNumber(s: String): Boolean {
    s.toIntOrNull()?.let {
        return true
    } ?: run {
        return false
    }
}

fun String.isNumeric(): Boolean {
    return this.matches("\\d+".toRegex())
}

/**
 * These rules only apply when the view sits in a RelativeLayout; otherwise they do nothing, and
 * the anchor is referenced by its id.
 */
fun View.below(view: View) { (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.BELOW, view.id) }
fun View.above(view: View) { (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ABOVE, view.id) }
fun View.left(view: View) { (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.LEFT_OF, view.id) }
fun View.right(view: View) { (layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.RIGHT_OF, view.id) }

/**
 * The message ID itself is the preference key, read as false until setUserViewMessage stores true.
 */
fun SharedPreferences.hasViewedUserMessage(messageID: String) = getBoolean(messageID, false)

fun SharedPreferences.setUserViewMessage(messageID: String,) = edit().putBoolean(messageID, true).apply()

fun SharedPreferences.updateSessionCount() {
    // A missing key reads as 0, so the first call stores 1.
    var currentSessionCount = getInt(PreferenceKeys.SESSION_COUNT, 0)

    currentSessionCount += 1

    edit()
    this.edit().putInt(PreferenceKeys.SESSION_COUNT, currentSessionCount).apply()
}

/**
 * Empty format yields null; a string not matching the format throws ParseException.
 */
fun String.parseToDate(dateFormat: String): Date? =
    if (dateFormat.isEmpty()) null else SimpleDateFormat(dateFormat, Locale.US).parse(this)

fun convertBundleToJson(bundle: Bundle): JSONObject {
    val json = JSONObject()
    val keys = bundle.keySet()
    for (key in keys) {
        try {
            // JSONObject.wrap gives null for values it cannot wrap, and putting null removes the
            // key, so such entries are left out; entries raising JSONException are skipped too.
            json.put(key, JSONObject.wrap(bundle.get(key)))
        } catch (e: JSONException) {
        }
    }
    return json
}

/**
 * Arrays become lists by first turning them into an object keyed "0", "1", ... so nested arrays
 * and objects inside them are converted recursively; JSON null becomes Kotlin null.
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith {
    when (val value = get(it)) {
        is JSONArray -> JSONObject((0 until value.length()).associate { Pair(it.toString(), value[it]) }).toMap().values.toList()
        is JSONObject -> value.toMap()
        JSONObject.NULL -> null
        else -> value
    }
}

fun JSONObject.toBundle(): Bundle{
    val bundle = Bundle()
    for (key in this.keys()) {
        val value = this.opt(key)
        // Only these value types are copied; arrays, JSON null and other types are dropped without
        // notice.
        when (value) {
            is Int -> {
                bundle.putInt(key, value)
            }
            is Long -> {
                bundle.putLong(key, value)
            }
            is Double -> {
                bundle.putDouble(key, value)
            }
            is String -> {
                bundle.putString(key, value)
            }
            is Boolean -> {
                bundle.putBoolean(key, value)
            }
            is JSONObject -> {
                bundle.putBundle(key, value.toBundle())
            }
        }
    }

    return bundle
}

fun navigationAnimations(): NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_right)
    .setExitAnim(R.anim.slide_out_left)
    .setPopEnterAnim(R.anim.slide_in_left)
    .setPopExitAnim(R.anim.slide_out_right)
    .build()

fun logNonFatalIssue(message: String?){
    message?.let {
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: Exception){ }
    }
}

/**
 * Resolves the graph as the current destination if it is one, else its parent; an id of 0, an
 * unknown id or a null current destination makes the call a silent no-op instead of throwing.
 */
fun NavController.navigateSafe(@IdRes destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    currentDestination?.apply {
        val navGraph = this as? NavGraph ?: parent

        if (destinationId != 0 && navGraph?.findNode(destinationId) != null) {
            navigate(destinationId, args, navOptions)
        }
    }
}

fun NavController.navigateSafe(direction: NavDirections) {
    // Navigates only when the current destination resolves this action id, so a repeated call
    // after the screen has changed is ignored.
    val action = currentDestination?.getAction(direction.actionId)
    if (action != null) navigate(direction)
}

fun Int?.orEmpty(default: Int = 0): Int = this ?: default

fun String.toMD5(): String {
    return MessageDigest.getInstance("MD5")
        .digest(this.toByteArray())
        .toHex()
}

/**
 * Each byte becomes two lowercase hex digits, negative bytes included (-1 gives "ff"), so an MD5
 * digest yields 32 characters.
 */
fun ByteArray.toHex(): String =
    joinToString(separator = "") { byte -> "%02x".format(byte) }

/**
 * Padding is in pixels; the other three compound drawables are cleared, and an unresolvable
 * drawable clears the left one too.
 */
fun TextView.addLeftDrawable(@DrawableRes drawable: Int, padding: Int = 32) {
    val leftDrawable: Drawable? = ContextCompat.getDrawable(context, drawable)

    compoundDrawablePadding = padding
    setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
}

/**
 * Both buttons only dismiss; the dialog is already showing when returned, and the negative button
 * is added only for non-empty text.
 */
fun displayAlertDialogMessage(context: Context, title: String, message: String, positiveText: String, negativeText: String = ""): AlertDialog {
    val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)

    //Setting message manually and performing action on button click
    builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
        }

    if(negativeText.isNotEmpty()){
        builder.setNegativeButton(negativeText) { dialog, _ ->
            dialog.dismiss()
        }
    }
    //Creating dialog box
    return builder.show()
}

/**
 * Gives first when true and null when false, meant to pair with ?: for a fallback.
 */
infix fun <T> Boolean.then(first: T): T? = if (this) first else null

fun dpToPx(context: Context, dp: Int) =
    Math.round(dp * context.getResources().getDisplayMetrics().density)

/**
 * Statuses are compared against enum ordinals, so reordering FightStatus changes the result; other
 * statuses and any exception give "".
 */
fun BFFFight.fightDisplayText(): String {
    try {
        if (fightStatus == FightStatus.StatusLive.ordinal) {
            return "Live"
        } else if (fightStatus == FightStatus.StatusPast.ordinal) {
            return fightVictoryTerms(fightVictoryTerms)
        }
    } catch (e: Exception) {
    }
    return ""
}

/**
 * Codes 1 to 7 map to result abbreviations; null or any other value gives "".
 */
fun fightVictoryTerms(fightVictoryTerm: Int?): String {
    if (fightVictoryTerm != null && fightVictoryTerm == 1) {
        return "DEC"
    } else if (fightVictoryTerm != null && fightVictoryTerm == 2) {
        return "SUB"
    } else if (fightVictoryTerm != null && fightVictoryTerm == 3) {
        return "DRAW"
    } else if (fightVictoryTerm != null && fightVictoryTerm == 4) {
        return "TKO"
    } else if (fightVictoryTerm != null && fightVictoryTerm == 5) {
        return "KO"
    } else if (fightVictoryTerm != null && fightVictoryTerm == 6) {
        return "DQ"
    } else if (fightVictoryTerm != null && fightVictoryTerm == 7) {
        return "NC"
    }
    return ""
}

/**
 * Wraps onClick in DebounceClickListener rather than setting it directly.
 */
fun View.setDebounceClickListener(onClick: (View) -> Unit) {
    setOnClickListener(
        DebounceClickListener(
            block = onClick,
        ),
    )
}

fun buildUrl(webUrl: String, path: String, queryParameters: Map<String,String>): HttpUrl?{
    // The last character of webUrl is dropped before path is appended, so a base "X/" with path
    // "/a" gives "X/a"; an unparsable result returns null, and query values are encoded by
    // addQueryParameter.
    return webUrl.dropLast(1).plus(path).toHttpUrlOrNull()?.newBuilder()?.apply {
        queryParameters.forEach {
            this.addQueryParameter(it.key, it.value)
        }
    }?.build()
}
