/*
 * Shows the tournament settings screen. The fragment creates a TournamentSettingPresenterImpl with
 * itself as the TournamentSettingsView, asks it for settings once the view exists, and asks again
 * on every RxBus SettingsUpdated event until the view is destroyed. The presenter answers through
 * displaySettings, which rebuilds the screen as one title and one RecyclerView per section. Row
 * taps log an analytics event and navigate by the row's URL, while clearCookies and
 * loadSplashPageActivity wipe stored login state and restart at SplashPage.
 */
package com.obratia.verdict.tournament

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentSettingsBinding
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.manager.PersistentCookieStore
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.settings.OnSettingClick
import com.obratia.verdict.settings.SettingsAdapter
import com.obratia.verdict.settings.SettingsSection
import com.obratia.verdict.splashPage.SplashPage

import io.reactivex.disposables.Disposable

import org.json.JSONObject

class TournamentSettingsFragment : BaseFragment(), TournamentSettingsView {
    lateinit var binding: FragmentSettingsBinding
    val TAG = "TournamentSettingsFragment"
    lateinit var disposable: Disposable
    /**
     * Created in onCreateView, before onViewCreated calls getSettings, so this must stay set first
     * or the lateinit access throws.
     */
    lateinit var settingsPresenter: TournamentSettingPresenterImpl


    fun setToolbar() {
        binding.toolbar.toolbarTitle.text = "Tournament Settings"
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        enableBackButton(binding.toolbar.leftIcon)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Passing this makes the presenter's results arrive in displaySettings.
        settingsPresenter = TournamentSettingPresenterImpl(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingsPresenter.getSettings()
        // Each SettingsUpdated event fetches the settings again; the subscription is kept so
        // onDestroyView can end it.
        disposable = RxBus.listen(RxEvent.SettingsUpdated::class.java).subscribe {
            settingsPresenter.getSettings()
        }
        setToolbar()
        // The shared settings layout has a logout button that this screen does not show.
        binding.logoutBtn.visibility = View.GONE
        AnalyticsManager(requireContext()).logEvent("view_tournament_settings")
    }

    override fun onDestroyView() {
        // Disposing before the view goes away stops later events from refreshing into a binding
        // whose views are gone.
        disposable.dispose()
        super.onDestroyView()
    }

    override fun displaySettings(sections: ArrayList<SettingsSection>) {
        // Clearing first makes each refresh replace the list instead of appending a second copy;
        // an empty section list leaves the container blank.
        binding.container.removeAllViews()
        sections.forEach() { section ->
            val title: String = section.title()!!
            val textView = TextView(context)
            textView.text = title
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setTextColor(requireContext().resources.getColor(R.color.default_grey_800))
            textView.textSize = 22.0f

            textView.setPadding(0, 0, 0, getPx(14))
            binding.container.addView(textView)

            val settingRecyclerView = RecyclerView(requireContext())
            settingRecyclerView.setPadding(0, 0, 0, getPx(24))
            val adapter = SettingsAdapter(requireContext(), section.rows(), object : OnSettingClick {
                override fun onSettingClick(url: String, title: String) {
                    val analyticsParams = JSONObject().apply {
                        put("title", title)
                    }
                    AnalyticsManager(requireContext())
                        .logEvent("interact_tournament_settings_row", analyticsParams)
                    // The destination is chosen from the tapped row's URL, after the row's title
                    // is logged.
                    findNavigationDestination(url)
                }

            })
            settingRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            settingRecyclerView.adapter = adapter
            binding.container.addView(settingRecyclerView)
        }
    }

    fun clearCookies() {
        // Clears the login preferences, the DataManager instance, every stored cookie and the
        // analytics identity, so no session data is left behind.
        val pref: SharedPreferences = requireContext().getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        pref.edit().clear().apply()
        DataManager.getInstance(requireContext()).clearInstance()
        PersistentCookieStore(requireContext()).removeAll()
        AnalyticsManager(requireContext()).reset()
    }

    fun loadSplashPageActivity() {
        val intent = Intent(requireActivity(), SplashPage::class.java)
        // CLEAR_TOP with NEW_TASK starts SplashPage as the entry point after the stored login
        // state is cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
