/*
 * Function object that returns a fragment's arguments Bundle when invoked, so callers can read
 * arguments lazily, and throws IllegalStateException when the fragment has none.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.fragment.app.Fragment

class TournamentPickSelectionNavArgs : () -> Bundle {
    private val fragment: Fragment

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
