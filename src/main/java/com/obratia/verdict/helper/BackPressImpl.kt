/*
 * Hands a back press to the parent fragment's first child fragment and, if that child doesn't
 * consume it, pops the child back stack.
 */
package com.obratia.verdict.helper

import androidx.fragment.app.FragmentManager

class BackPressImpl(private val parentFragment: BaseFragment?) : OnBackPressListener {

    override fun onBackPressed(): Boolean {
        if (parentFragment == null) return false

        val childFragmentManager: FragmentManager = parentFragment.childFragmentManager
        if (childFragmentManager.backStackEntryCount == 0) return false

        // Only the child at index 0 is asked, and the cast throws if it doesn't implement
        // OnBackPressListener.
        val baseFragment = childFragmentManager.fragments[0] as OnBackPressListener
        if (!baseFragment.onBackPressed()) {
            childFragmentManager.popBackStackImmediate()
        }
        // With a non-empty child stack, the press always counts as handled.
        return true
    }
}
