/*
 * Lets a screen claim the system back press before its host handles it.
 */
package com.obratia.verdict.helper

interface OnBackPressListener {
    /**
     * Returns true when the press was handled here, so the host must not act on it.
     */
    fun onBackPressed(): Boolean
}
