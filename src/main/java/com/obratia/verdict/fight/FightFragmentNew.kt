/*
 * Lists an event's fights in a RecyclerView and shows that event's fights-and-picks sponsor
 * banner. The event and presenter live in the companion object, so newInstance must run before the
 * view is created. onViewCreated reads them, builds the adapter, and wires row clicks to the
 * presenter's scorecard load and fighter-image clicks to navigation. The adapter can ask for a
 * coach mark, which is shown, recorded in shared preferences, and hidden again when the fragment
 * pauses.
 */
package com.obratia.verdict.fight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentFightNewBinding
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.fight.fights.FightAdapterNew
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.Sponsor
import com.obratia.verdict.models.getDisplayImageURL
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

class FightFragmentNew : Fragment() {

    private var fightAdapter: FightAdapterNew? = null
    private var showcase: FancyShowCaseView? = null
    lateinit var binding: FragmentFightNewBinding

    companion object {
        /**
         * Shared by every instance of this fragment; each newInstance call replaces both values.
         */
        private var event: Event? = null
        private var fightPresenterImpl: FightPresenterImpl? = null

        fun newInstance(
            newEvent: Event,
            newFightPresenterImpl: FightPresenterImpl
        ): FightFragmentNew {
            event = newEvent
            fightPresenterImpl = newFightPresenterImpl
            return FightFragmentNew()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFightNewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local copy of the companion value, so the null checks below hold for the whole block.
        val event = event
        if (event != null) {
            // The adapter is made even for an event without fights, so a later update can fill it.
            fightAdapter = FightAdapterNew(
                requireContext(),
                event.fightArray(),
                object : FightAdapterNew.FightAdapterListener {
                    override fun onItemClick(v: View, fightNumber: Int) {
                        // The presenter takes the fight number as a string, for example 5 becomes
                        // "5".
                        fightPresenterImpl?.loadScoreCard(fightNumber.toString())
                    }

                    override fun onFighterImageClick(
                        fighterCardURL: String,
                        fighterName: String
                    ) {
                        findNavigationDestination(fighterCardURL, fighterName)
                    }

                    override fun onDisplayCoachMark(view: View) {
                        displayFighterCardCoachMark(view)
                    }
                })
            binding.rvFights.adapter = fightAdapter
            // LinearLayoutManager lays the fights out as a vertical list.
            binding.rvFights.layoutManager = LinearLayoutManager(activity)

        }
        if (event != null) {
            val sponsor = event.fightsAndPicksSponsor()
            if (sponsor != null) displayFightPickSponsor(sponsor)
        }
    }

    fun displayFighterCardCoachMark(view: View) {
        lifecycleScope.launch {
            // Kept in a field so that onPause can hide it.
            showcase = FancyShowCaseView.Builder(requireActivity())
                .focusOn(view)
                .focusShape(FocusShape.CIRCLE)
                .focusCircleRadiusFactor(0.8)
                .customView(R.layout.showcase_fighter_cards, null)
                .build()

            showcase?.show()

            // Mode 0 opens a private preference file; the flag is set to true as soon as the coach
            // mark is shown.
            val preference = requireActivity().getSharedPreferences(Util.showcasePreference, 0)
            val editor = preference.edit()
            editor.putBoolean(PreferenceKeys.FIGHTER_CARD_COACH_MARK, true)

            //Save Shared Preference
            try {
                editor.apply()
            } catch (e: Exception) {
                logNonFatalIssue("FightFragmentNew:" + e.message)
            }
        }
    }

    /**
     * This is a no-op until onViewCreated has built the adapter.
     */
    fun updateFights(event: Event?) {
        if (fightAdapter != null && event != null) {
            // Replaces the adapter's fights with the new event's list; the companion event is left
            // unchanged.
            fightAdapter?.updateFights(event.fightArray())
        }
    }

    fun displayFightPickSponsor(sponsor: Sponsor?) {
        sponsor?.let { sponsor ->
            val enabled = sponsor.enabled
            // Only an enabled value of 1 shows the banner; any other value leaves the layout
            // untouched.
            if (enabled == 1) {
                binding.fightSponsorLayout.visibility = View.VISIBLE
                binding.fightSponsorLayout.setOnClickListener {
                    findNavigationDestination(sponsor.clickURL)
                }
                val imageURL = getDisplayImageURL(sponsor)
                imageURL?.let {
                    // A null or empty URL skips the image load, but the header text is still set.
                    if (imageURL.isEmpty()) return@let
                    binding.sponsorImage.let { view ->
                        Coil.imageLoader(view.context).enqueue(
                            ImageRequest.Builder(view.context).data(imageURL).target(view).build()
                        )
                    }
                }
                binding.header.text = sponsor.name
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes a coach mark that is still on screen so it does not outlive the visible
        // fragment.
        showcase?.hide()
    }


}
