/*
 * Shows the user's fight predictions in a RecyclerView, with an optional sponsor header.
 * newInstance stores the event, user and presenter in companion fields before it creates the
 * fragment, and the view reads them when it is built. Taps on a fight go to the presenter for
 * scorecard or pick navigation. While the view exists, the fragment listens on RxBus for fight
 * refreshes and pushes the new fights and user into the adapter.
 */
package com.obratia.verdict.fight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.obratia.verdict.MainActivity
import com.obratia.verdict.databinding.FragmentFightNewBinding
import com.obratia.verdict.fight.predictions.PredictionClickListener
import com.obratia.verdict.fight.predictions.UserFightPredictionAdapter
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.Sponsor
import com.obratia.verdict.models.User
import com.obratia.verdict.models.getDisplayImageURL
import io.reactivex.disposables.Disposable

class UserPredictionFragment : Fragment() {

    lateinit var binding: FragmentFightNewBinding
    private var fightAdapter: UserFightPredictionAdapter? = null
    private var fightRefreshDisposable: Disposable? = null

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment. The latest newInstance
         * call therefore decides what any instance shows when its view is next built.
         */
        private var fightPresenter: FightPresenterImpl? = null
        private var event: Event? = null
        private var user: User? = null
        fun newInstance(
            newEvent: Event,
            newUser: User,
            newFightPresenter: FightPresenterImpl
        ): UserPredictionFragment {
            // These must be set before the fragment's view is created, because initView reads them
            // at that point.
            event = newEvent
            user = newUser
            fightPresenter = newFightPresenter
            return UserPredictionFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentFightNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Each refresh event replaces the adapter's predictions with that event's fights and user.
        // The subscription lives only as long as the view.
        fightRefreshDisposable = RxBus
            .listen(RxEvent.RefreshFights::class.java)
            .subscribe {
                updateUserPredictions(it.event, it.event.user()!!)
            }
    }

    override fun onDestroyView() {
        // Disposing here stops refresh updates from reaching a binding whose view has been
        // destroyed.
        fightRefreshDisposable?.dispose()
        fightRefreshDisposable = null
        super.onDestroyView()
    }

    private fun initView() {
        // With no stored event or user, the adapter is null and the RecyclerView gets neither an
        // adapter nor a layout manager.
        fightAdapter = updateUserFightPredictionAdapter(event, user)
        fightAdapter?.let {
            binding.rvFights.adapter = it
            val llm = LinearLayoutManager(activity)
            binding.rvFights.layoutManager = llm
        }
        event?.fightsAndPicksSponsor()?.let{ sponsor ->
            displayFightPickSponsor(sponsor)
        }
    }

    fun displayFightPickSponsor(sponsor: Sponsor?) {
        sponsor?.let { spon ->
            if (spon.enabled == 1) {
                binding.fightSponsorLayout.visibility = View.VISIBLE
                binding.fightSponsorLayout.setOnClickListener { findNavigationDestination(spon.clickURL) }
                // The image is loaded only when a display URL is present.
                if (!spon.getDisplayImageURL().isNullOrEmpty()) {
                    binding.sponsorImage.load(spon.getDisplayImageURL())
                }
                binding.header.text = spon.name
            }
        }
    }

    fun updateUserPredictions(event: Event, user: User) {
        // Does nothing when no adapter was built.
        fightAdapter?.let {
            it.updateUserPrediction(event.fightArray(), user)
        }
    }

    private fun updateUserFightPredictionAdapter(event: Event?, user: User?): UserFightPredictionAdapter? {
        return if (event != null && user != null) {
            UserFightPredictionAdapter(requireContext(), event, user, object : PredictionClickListener {
                // Fight numbers are passed to the presenter as strings, so 3 becomes "3".
                override fun onItemClick(v: View, fightNumber: Int) {
                    fightPresenter?.loadScoreCard(fightNumber.toString())
                }

                override fun onSubmitPickClick(v: View, fightNumber: Int) {
                    fightPresenter?.loadPicksPage(fightNumber.toString())
                }
                // Opens the tapped user's profile through the host activity, which is cast to
                // MainActivity.
                override fun onUserNameClick(user: User) {
                    (activity as MainActivity).displayProfileFragment(user)
                }
            })
        } else {
            null
        }
    }
}
