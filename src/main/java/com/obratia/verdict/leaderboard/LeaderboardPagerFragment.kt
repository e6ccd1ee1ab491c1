/*
 * Hosts the leaderboard pager for one event under a toolbar that shows the event's short title,
 * and shows or hides a sponsor banner as sponsor events arrive on the RxBus. Arguments are read in
 * onCreate, and onCreateView inflates the binding and subscribes to the bus. onViewCreated
 * attaches the pager, and onDestroyView disposes the subscription, so banner updates only touch a
 * live view.
 */
package com.obratia.verdict.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.databinding.FragmentLeaderboardPagerBinding
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.models.displayImageURL
import io.reactivex.disposables.Disposable

class LeaderboardPagerFragment  : BaseFragment() {
    val args: LeaderboardPagerFragmentArgs by navArgs()
    lateinit var binding : FragmentLeaderboardPagerBinding
    // Store instance variables
    var eventID : String = ""
    var eventShortTitle : String? = ""
    var eventType : String = ""

    private var mAdapter: PagerAdapter? = null

    private var sponsorDisposable: Disposable? = null

    private val TAG = "LeaderboardPagerFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are copied here so they are set before onViewCreated builds the adapter
        // with them.
        eventID = args.eventID
        eventShortTitle = args.eventShortTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLeaderboardPagerBinding.inflate(inflater,container,false)
        val view = binding.root
        // setToolbar reads binding, so it can only run after the inflate above.
        setToolbar()
        // Subscribe view to sponsor event bus
        sponsorDisposable = RxBus.listen(RxEvent.LeaderboardSponsor::class.java).subscribe {
            if(it.sponsor.enabled == 1) {
                val sponsor = it.sponsor
                binding.sponsorLayout.visibility = View.VISIBLE
                // With a null or empty image URL the layout is still shown, just without a new
                // image request.
                if (!sponsor.displayImageURL.isNullOrEmpty()) {
                    val sponsorImage = binding.sponsorImage
                    Coil.imageLoader(sponsorImage.context).enqueue(
                        ImageRequest.Builder(sponsorImage.context)
                            .data(sponsor.displayImageURL)
                            .target(sponsorImage)
                            .build()
                    )
                }
                // The listener captures this event's sponsor, so a later event replaces the link
                // that a click follows.
                binding.sponsorLayout.setOnClickListener {
                    val link = sponsor.clickURL
                    findNavigationDestination(link)
                }
            } else {
                // If we shouldn't show this, hide this layout
                binding.sponsorLayout.visibility = View.GONE
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // Initialize the pager.
        mAdapter = LeaderboardPagerAdapter(childFragmentManager,eventID, eventType)
        binding.pager.adapter = mAdapter
        // The tab labels come from the adapter's getPageTitle.
        binding.indicator.setupWithViewPager(binding.pager)
    }

    fun setToolbar() {
        // Configure toolbar
        enableBackButton(binding.toolbar.leftIcon)
        // The args type is non-null, so this block runs unless the field is later set to null.
        eventShortTitle?.let {
            // Set some customization of the toolbar
            binding.toolbar.toolbarTitle.setText(it)
            binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        }
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Disposing here stops bus events from writing into a binding whose view is gone, and
        // clearing the field drops the reference.
        sponsorDisposable?.dispose()
        sponsorDisposable = null
        super.onDestroyView()
    }

}
