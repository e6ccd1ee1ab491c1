/*
 * Supplies the two tabs of the tournament lobby pager, each a BFFLayoutFragment that is told which
 * layout path to load through its arguments Bundle. Fragments are created on first request and
 * cached in fields, so later getItem calls for a position return the same instance. getPageTitle
 * resolves each tab's string through getTabHeaderResource.
 */
package com.obratia.verdict.tournament

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obratia.verdict.R

class TournamentLobbyPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var myTournamentFragment: BFFLayoutFragment? = null
    private var tournamentDiscoverFragment: BFFLayoutFragment? = null

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Position 0 uses the tournamentDiscoverFragment field and loads the head_to_head
            // path, while position 1 uses myTournamentFragment and loads discover.
            0 -> {
                if (tournamentDiscoverFragment == null) {
                    val bundle = bundleOf(
                        "path" to "/api/v1/layout/head_to_head",
                        "title" to "",
                    )
                    tournamentDiscoverFragment = BFFLayoutFragment().apply { arguments = bundle }
                }
                tournamentDiscoverFragment!!
            }
            1 -> {
                if (myTournamentFragment == null) {
                    val bundle = bundleOf(
                        "path" to "/api/v1/layout/discover",
                        "title" to "",
                    )
                    myTournamentFragment = BFFLayoutFragment().apply { arguments = bundle }
                }
                myTournamentFragment!!
            }
            else -> Fragment()
        }
    }

    @StringRes
    fun getTabHeaderResource(position: Int): Int {
        return when (position) {
            0 -> R.string.one_v_one
            1 -> R.string.rumble
            else -> R.string.blankScore
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(getTabHeaderResource(position))
    }

    /**
     * POSITION_NONE marks every page as changed on notifyDataSetChanged, so pages are removed and
     * fetched again through getItem, which returns the cached instances.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
