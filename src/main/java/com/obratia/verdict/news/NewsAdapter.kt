package com.obratia.verdict.news

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obratia.verdict.tournament.BFFLayoutFragment

class NewsAdapter(private val fragment: Fragment
                  , val tabs: List<NewsTab>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size
    /**
     * Fragments are cached by position so updateFragment can reach the live instance. Later calls
     * to createFragment return the same one.
     */
    val fragments = mutableMapOf<Int, BFFLayoutFragment>()

    override fun createFragment(position: Int): Fragment {
        return fragments.getOrPut(position) {
            val tab = tabs[position]
            BFFLayoutFragment().apply {
                arguments = Bundle().apply {
                    putString("path", tab.apiPath)
                    putString("title", "")
                }
            }
        }
    }

    fun updateFragment(position: Int, newPath: String) {
        // A page that the pager restored without createFragment is found by the tag the pager
        // gives it ("f" and its item id, the position). A position whose fragment was never
        // created is skipped; createFragment reads the updated tab.apiPath later.
        (fragments[position] ?: fragment.childFragmentManager.findFragmentByTag("f$position") as? BFFLayoutFragment)?.let {
            // The argument is rewritten so anything reading "path" from the arguments sees the new
            // path.
            it.arguments?.putString("path",newPath)
            it.refreshFragment(newPath)
        }
    }
}
