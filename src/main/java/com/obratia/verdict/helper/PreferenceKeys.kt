/*
 * Keys for SharedPreferences entries; renaming one leaves any value stored under the old key
 * unread.
 */
package com.obratia.verdict.helper

/**
 * Keys inside the login preferences (Util.loginPreference), except FIGHTER_CARD_COACH_MARK, which
 * lives in the showcase preferences.
 */
object PreferenceKeys {
    const val SESSION = "SESSION"
    const val SESSION_COUNT = "SESSION_COUNT"
    const val NEW_LOGIN = "NEW_LOGIN"
    const val LOGIN_TYPE = "LOGIN_TYPE"
    const val DARK_MODE = "DARK_MODE"
    const val FIGHTER_CARD_COACH_MARK = "FIGHTER_CARD_COACH_MARK"
}
