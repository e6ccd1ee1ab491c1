/*
 * Runs a four-page onboarding walkthrough in a ViewPager, with previous and next buttons and a
 * page indicator, and records in the login preferences that it has been seen.
 * OnboardingPagerAdapter inflates one page per position and fills its text and image by index. The
 * activity's page-change listener calls updateButtonView to set button visibility and labels for
 * the new page, and saves the page in the companion's viewpagerPosition. Because that position
 * lives in the companion object, a recreated activity in the same process reopens on the last page
 * seen. Pressing next while it shows the start label writes displayOnboarding=false and finishes
 * the activity.
 */
package com.obratia.verdict.onboarding

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obratia.verdict.R
import com.obratia.verdict.databinding.ActivityOnboardingBinding
import com.obratia.verdict.helper.Util
import com.obratia.verdict.splashPage.SplashPage


class OnboardingActivity : AppCompatActivity() {
    lateinit var mSharedPreferences: SharedPreferences
    lateinit var signedInPreferences: SharedPreferences
    lateinit var binding: ActivityOnboardingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Both preference fields come from the same Util.loginPreference file, so the flag written
        // through signedInPreferences lands in the login preference file.
        mSharedPreferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        signedInPreferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        val adapter = OnboardingPagerAdapter(this)
        binding.viewPager.adapter = adapter
        binding.indicator.setupWithViewPager(binding.viewPager)
        // This restores the saved page before the listener below exists, so onPageSelected does
        // not fire for it.
        binding.viewPager.currentItem = viewpagerPosition

        // With only four pages, a limit of 4 keeps every page alive, so swiping never destroys and
        // re-inflates them.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // This fires for swipes and for button-driven page changes alike, keeping button state
            // and the saved position in step.
            override fun onPageSelected(position: Int) {
                updateButtonView(position)
                viewpagerPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.previousButton.visibility = (View.GONE)
        // The initial page needs its button state set by hand, because the listener missed the
        // restore above.
        updateButtonView(binding.viewPager.currentItem)
        // On page 0 this asks for index -1, which ViewPager clamps to 0.
        binding.previousButton.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.nextButton.setOnClickListener {
            // On the last page the button reads "start": mark onboarding as shown and close
            if (binding.nextButton.text == resources.getText(R.string.start)) {
                val editor = signedInPreferences.edit()
                editor.putBoolean("displayOnboarding", false);
                editor.apply()
                finish()
            }
            // This updates from the pre-advance index, and the page change then triggers
            // onPageSelected with the new index. On page 3, index 4 is clamped by ViewPager to 3.
            updateButtonView(binding.viewPager.currentItem)
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        if (binding.viewPager.currentItem == 0) binding.previousButton.visibility = (View.GONE)
    }

    private fun loadSplashPage() {
        val splashPage = Intent(this@OnboardingActivity, SplashPage::class.java)
        startActivity(splashPage)
    }

    /**
     * Index 3 shows the start label, which the next button's handler compares against. Indexes 1
     * to 3 show the previous button and index 0 hides it. Any other index leaves the buttons as
     * they are.
     */
    fun updateButtonView(pagerPosition: Int) {
        when (pagerPosition) {
            0 -> {
                binding.previousButton.visibility = (View.GONE)
                binding.nextButton.text = resources.getString(R.string.next)
                binding.nextButton.background = null
            }

            1 -> {
                binding.previousButton.visibility = (View.VISIBLE)
                binding.nextButton.text = resources.getString(R.string.next)
                binding.nextButton.background = null // Remove button border
                binding.previousButton.background = null // Remove button border
            }

            2 -> {
                binding.previousButton.visibility = (View.VISIBLE)
                binding.nextButton.text = resources.getString(R.string.next)
                binding.nextButton.background = null // Remove button border
                binding.previousButton.background = null // Remove button border
            }

            3 -> {
                binding.previousButton.visibility = (View.VISIBLE)
                binding.nextButton.text = resources.getString(R.string.start)
                binding.nextButton.background = null // Remove button border
                binding.previousButton.background = null // Remove button border
            }
        }
    }

    /**
     * Each page is the inflated view itself, with no fragments, so isViewFromObject matches pages
     * by identity and destroyItem removes that same view.
     */
    class OnboardingPagerAdapter(private val context: Context) : PagerAdapter() {
        /**
         * These hold only the views of the most recently instantiated page, because each
         * instantiateItem call overwrites them.
         */
        internal var onboardingTextView: TextView? = null
        internal var onboardingImageView: ImageView? = null
        override fun getCount(): Int {
            return NUM_OF_ONBOARDING
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pagerView = LayoutInflater.from(context).inflate(R.layout.fragment_onboarding, null)
            container.addView(pagerView)
            onboardingTextView = pagerView.findViewById(R.id.onboardingTextView)
            onboardingImageView = pagerView.findViewById(R.id.onboardingImage)
            when (position) {
                0 -> {
                    // The string is parsed as HTML, so markup in the resource shows as styled
                    // text.
                    onboardingTextView!!.text = Html.fromHtml(context.resources.getString(R.string.onboarding_text_one))
                    onboardingImageView!!.setImageResource(R.drawable.walkthrough1)
                }

                1 -> {
                    onboardingTextView!!.text = Html.fromHtml(context.resources.getString(R.string.onboarding_text_two))
                    onboardingImageView!!.setImageResource(R.drawable.walkthrough2)
                }

                2 -> {
                    onboardingTextView!!.text = Html.fromHtml(context.resources.getString(R.string.onboarding_text_three))
                    onboardingImageView!!.setImageResource(R.drawable.walkthrough3)
                }

                3 -> {
                    onboardingTextView!!.text = Html.fromHtml(context.resources.getString(R.string.onboarding_text_four))
                    onboardingImageView!!.setImageResource(R.drawable.walkthrough4)
                }
            }
            return pagerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getItemPosition(`object`: Any ): Int {
            // Returning POSITION_NONE makes the pager drop and rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE
        }

        companion object {
            /**
             * This count must match the positions 0 to 3 that instantiateItem and updateButtonView
             * handle.
             */
            private const val NUM_OF_ONBOARDING = 4
        }
    }

    companion object {
        /**
         * onPageSelected writes this and onCreate reads it, and it keeps its value across activity
         * instances within the process.
         */
        internal var viewpagerPosition = 0
    }
}
