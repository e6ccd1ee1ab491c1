package com.obratia.verdict.settings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentSettingsBinding
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.BaseActivity
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.modals.getPx
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * The app settings, opened from the profile tab. SettingsPresenterImpl loads the sections; a row
 * follows its link, and the button at the bottom signs out.
 */
class SettingsFragment : DialogFragment(), SettingsView {

    val TAG = "SettingsFragment"
    lateinit var binding: FragmentSettingsBinding
    lateinit var settingsPresenter: SettingsPresenterImpl
    private var settingsUpdatedDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.VerdictTheme)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        settingsPresenter = SettingsPresenterImpl(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        settingsPresenter.getSettings()
        settingsUpdatedDisposable = RxBus.listen(RxEvent.SettingsUpdated::class.java).subscribe {
            settingsPresenter.getSettings()
        }
        binding.logoutBtn.visibility = View.VISIBLE
        binding.logoutBtn.setOnClickListener {
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactSignOut)
            (activity as BaseActivity).showLogoutDialog()
        }
        AnalyticsManager(requireContext()).logEvent("view_settings")
    }

    private fun setToolbar() {
        binding.toolbar.toolbarTitle.text = getString(R.string.settings)
        binding.toolbar.toolbarTitle.visibility = View.VISIBLE
        binding.toolbar.leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_close))
        binding.toolbar.leftIcon.visibility = View.VISIBLE
        binding.toolbar.leftIcon.setOnClickListener { dismiss() }
    }

    override fun displaySettings(settings: ArrayList<SettingsSection>) {
        binding.container.removeAllViews()
        settings.forEach { section ->
            val textView = TextView(requireContext())
            textView.text = section.title()
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_800))
            textView.textSize = 22.0f
            textView.setPadding(0, 0, 0, getPx(14))
            binding.container.addView(textView)

            val settingRecyclerView = RecyclerView(requireContext())
            settingRecyclerView.setPadding(0, 0, 0, getPx(24))
            settingRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            settingRecyclerView.adapter = SettingsAdapter(requireContext(), section.rows(), object : OnSettingClick {
                override fun onSettingClick(url: String, title: String) {
                    AnalyticsManager(requireContext()).logEvent("interact_settings_row", JSONObject().apply {
                        put("title", title)
                    })
                    findNavigationDestination(url, title)
                }
            })
            binding.container.addView(settingRecyclerView)
        }
    }

    override fun onDestroyView() {
        settingsUpdatedDisposable?.dispose()
        super.onDestroyView()
    }
}
