/*
 * Inserting or reordering entries changes every later request code, since each code is an ordinal.
 */
package com.obratia.verdict

/**
 * The ordinal is the request code passed to startActivityForResult.
 */
enum class ActivityRequestCode {
    SIGN_IN_GOOGLE,
    WEB_VIEW_UPLOAD
}
