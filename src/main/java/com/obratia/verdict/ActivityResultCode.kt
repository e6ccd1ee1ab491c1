/*
 * Adding an entry before SIGN_IN_SUCCESSFUL would change its ordinal, and so the extra's value.
 */
package com.obratia.verdict

/**
 * The ordinal travels as the "resultCode" extra of the intent that opens MainActivity.
 */
enum class ActivityResultCode {
    SIGN_IN_SUCCESSFUL
}
