package com.obratia.verdict.tournament

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Retrieve a reference to a fragment's arguments.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    /**
     * Read on every call, so a fragment without arguments throws IllegalStateException.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
