/*
 * Shows the News screen as a ViewPager2 with two tabs, a community forum and staff articles, each
 * page loading the API path kept in its NewsTab. onViewCreated sets up the toolbar, logs a view
 * event, builds a NewsAdapter over tabs, links tab titles through TabLayoutMediator, and wires the
 * sort buttons. The sort buttons, visible only on the first tab, rebuild tabs[0].apiPath from the
 * current type and limit and ask the adapter to reload page 0. tabs is built once when the
 * fragment is constructed, so later changes to type or limit only reach a path when a button
 * handler rebuilds it.
 */
package com.obratia.verdict.news

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.NewsFragmentBinding
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseFragment

open class NewsFragment : BaseFragment() {

    lateinit var binding: NewsFragmentBinding
    var newsPageAdapter: NewsAdapter? = null
    /**
     * Read into the tab paths at construction and again by each sort button; changing it alone
     * reloads nothing.
     */
    var limit = 20
    var type = "top"

    /**
     * The adapter and the tab titles both index this list, so its order fixes which page is which;
     * apiPath must be mutable because the sort buttons rewrite it. Initially the first path is
     * "/api/v1/bff/news/community?type=top&limit=20".
     */
    val tabs = listOf(
        NewsTab("Fight Forum", "/api/v1/bff/news/community?type=$type&limit=$limit"),
        NewsTab("Articles", "/api/v1/bff/news/staff?limit=$limit")
    )

    /**
     * Requires the host activity to be MainActivity, since it is cast without a check here and in
     * the back handler.
     */
    fun updateToolbar(title: String) {
        // Show a back arrow when the activity reports firstInBackStack()
        if ((activity as MainActivity).firstInBackStack()) {
            binding.toolbar.leftIcon.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_back_black
                    )
                )
                // SRC_ATOP tints the arrow grey whatever colour the drawable itself has.
                setColorFilter(
                    resources.getColor(R.color.default_grey_950),
                    PorterDuff.Mode.SRC_ATOP
                )
                visibility = View.VISIBLE
                setOnClickListener {
                    // Go to the previous backstack
                    (activity as MainActivity).onBackPressed()
                }
            }
        }
        binding.toolbar.toolbarTitle.apply {
            text = title
            visibility = View.VISIBLE
        }

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so any use of it before this line throws.
        binding = NewsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        updateToolbar("News")

        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewNews)
        // Passing this fragment makes the pages child fragments, which is where NewsAdapter looks
        // for restored pages by tag.
        newsPageAdapter = NewsAdapter(this, tabs)
        binding.pager.adapter = newsPageAdapter


        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Positions follow the order of tabs; the sort row is shown only for the community
                // tab, and a position other than 0 or 1 changes nothing.
                when (position) {
                    0 -> {
                        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactCommunityTab)
                        binding.sortLayout.visibility = View.VISIBLE
                    }
                    1 -> {
                        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactStaffTab)
                        binding.sortLayout.visibility = View.GONE
                    }
                }
            }
        })

        // Titles come from the same tabs list the adapter uses, so each tab label matches its
        // page.
        TabLayoutMediator(binding.tabIndicator, binding.pager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()


        setupButtons()

        finishProgressDialog()

        //Create Post Event
        binding.buttonNewPost.setOnClickListener {
            // Create Post Analytic
            AnalyticsManager(requireContext())
                .logEvent(AnalyticsEvents.interactCreatePost)
            findNavigationDestination("obratia://webview?path=/fight-forum/create&title=Create Post")
        }
    }

    private fun setupButtons() {
        // Matches the initial type of "top", so the selected button agrees with the path the first
        // page loads.
        binding.buttonTopRated.isSelected = true
        binding.buttonNewest.setOnClickListener { view ->
            selectButton(view as MaterialButton)
            // For example, tapping Newest makes the path
            // "/api/v1/bff/news/community?type=new&limit=20" and page 0 reloads with it.
            type = "new"
            // tabs[0] is updated as well as the live page, so a page 0 that the adapter creates
            // later reads the new path.
            tabs[0].apiPath = "/api/v1/bff/news/community?type=$type&limit=$limit"
            (binding.pager.adapter as NewsAdapter).updateFragment(0, tabs[0].apiPath)
        }

        binding.buttonTopRated.setOnClickListener { view ->
            selectButton(view as MaterialButton)
            type = "top"
            tabs[0].apiPath = "/api/v1/bff/news/community?type=$type&limit=$limit"
            (binding.pager.adapter as NewsAdapter).updateFragment(0, tabs[0].apiPath)
        }
    }

    /**
     * Clearing both buttons before selecting the tapped one keeps exactly one of them selected.
     */
    private fun selectButton(button: MaterialButton) {
        binding.buttonNewest.isSelected = false
        binding.buttonTopRated.isSelected = false
        button.isSelected = true
    }
}
