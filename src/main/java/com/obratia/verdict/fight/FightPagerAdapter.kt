/*
 * Serves a two-page pager: page 0 is the fight card fragment and page 1 is the user prediction
 * fragment, both built from the same event, user and presenter. The adapter keeps its own
 * references to both fragments. It creates them when constructed, and getItem creates a fragment
 * again only if its reference is null, so updateFightData can push new event and user data
 * straight into the pages it built. Tab titles come from getTabHeaderResource, resolved through
 * the given context. Because getItemPosition returns POSITION_NONE, the pager treats every page as
 * changed on each data-set change and rebuilds it.
 */
package com.obratia.verdict.fight

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obratia.verdict.R
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.User

class FightPagerAdapter(
        fm: FragmentManager,
        private val context: Context,
        private val event: Event,
        private val user: User,
        private val fightPresenter: FightPresenterImpl
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both fragments are built at construction, so updateFightData can reach them even before the
     * pager first asks for a page.
     */
    private var fightFragment: FightFragmentNew? = FightFragmentNew.newInstance(event, fightPresenter)
    private var userPredictionFragment: UserPredictionFragment? = UserPredictionFragment.newInstance(
            event,
            user,
            fightPresenter
    )

    /**
     * Any position other than 0 or 1 gets a new empty Fragment; since getCount returns 2, the
     * pager only asks for 0 and 1.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                if (fightFragment == null) {
                    fightFragment = FightFragmentNew.newInstance(event, fightPresenter)
                }
                return (fightFragment)!!
            }
            1 -> {
                if (userPredictionFragment == null) {
                    userPredictionFragment = UserPredictionFragment.newInstance(
                            event,
                            user,
                            fightPresenter
                    )
                }
                return (userPredictionFragment)!!
            }
        }

        return Fragment()
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Position 0 maps to the fight card title and 1 to the picks title; any other position falls
     * back to blankScore.
     */
    @StringRes
    fun getTabHeaderResource(position: Int): Int {
        when (position) {
            0 -> return R.string.fight_card
            1 -> return R.string.picks_capitalized
        }

        return R.string.blankScore
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(getTabHeaderResource(position))
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Each update is skipped when its fragment reference is null.
     */
    fun updateFightData(event: Event, user: User) {
        userPredictionFragment?.updateUserPredictions(event, user)

        fightFragment?.updateFights(event)
    }
}
