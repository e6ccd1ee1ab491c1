/*
 * Full-screen dialog that lists the server's push notification settings as switches. When the view
 * is created it asks for the notification permission where Android requires it, resubmits any
 * stored FCM token, then fetches the settings. displayNotifications rebuilds the container from
 * scratch with a heading, a message and one switch per entry. Flipping a switch logs analytics,
 * posts that single change on a background thread and records it in the Notification's JSON.
 */
package com.obratia.verdict.settings

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentPushNotificationsBinding
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.modals.getPx
import com.obratia.verdict.models.Notification
import org.json.JSONObject

/**
 * Push notification preferences: one switch per notification the server lists. Each change is
 * sent to the server as it is made.
 */
class PushNotificationsFragment : DialogFragment() {

    lateinit var binding: FragmentPushNotificationsBinding

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires; the result is only logged, and the settings load whether or not permission is
     * granted.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactPushNotificationScreen, JSONObject().apply {
                put("permissionGranted", granted)
            })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A normal-style dialog with the app theme; together with the match-parent layout set in
        // onStart, it fills the screen.
        setStyle(STYLE_NORMAL, R.style.VerdictTheme)
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window are available by onStart; the null-safe calls skip this when
        // there is no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPushNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icClose.setOnClickListener { dismiss() }
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewPushNotification)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older systems skip the
        // request.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
            android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // An absent or empty token skips the submission.
        val fcmToken = requireContext().getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
            .getString("fcmToken", "")
        if (!fcmToken.isNullOrEmpty()) {
            val dataManager = DataManager.getInstance(requireContext())
            // Runs off the main thread, and nothing reads its outcome.
            Thread { dataManager.submitDeviceToken(fcmToken) }.start()
        }

        loadNotificationSettings()
    }

    private fun loadNotificationSettings() {
        binding.loadingIndicator.root.visibility = View.VISIBLE
        DataManager.getInstance(requireContext()).getNotificationSettings(object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                if (!isAdded) return
                binding.loadingIndicator.root.visibility = View.GONE
                val notifications = ArrayList<Notification>()
                // Without a notifications array, the loading indicator is hidden but no title,
                // message or switches are added.
                val array = response?.optJSONArray("notifications") ?: return
                for (i in 0 until array.length()) {
                    // Entries that are not objects are skipped.
                    array.optJSONObject(i)?.let { notifications.add(Notification(it)) }
                }
                displayNotifications(notifications)
            }

            override fun onFailure(response: String) {
                if (!isAdded) return
                binding.loadingIndicator.root.visibility = View.GONE
            }
        })
    }

    private fun displayNotifications(notifications: List<Notification>) {
        // Cleared first, so a second call replaces the views instead of stacking another set.
        binding.container.removeAllViews()

        val title = TextView(requireContext())
        title.text = getString(R.string.push_notifications)
        title.textSize = 22.0f
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_800))
        // Padding is in pixels, so dp values go through getPx; 16 dp at density 2.0 is 32 px.
        title.setPadding(getPx(16), getPx(16), getPx(16), getPx(8))
        binding.container.addView(title)

        val message = TextView(requireContext())
        message.text = Html.fromHtml(getString(R.string.dialog_push_message))
        message.setTextColor(ContextCompat.getColor(requireContext(), R.color.default_grey_600))
        message.setPadding(getPx(16), 0, getPx(16), getPx(16))
        binding.container.addView(message)

        for (notification in notifications) {
            val switch = SwitchMaterial(requireContext())
            switch.text = notification.name()
            // The checked state is set before the listener is attached, so showing the saved value
            // sends no update.
            switch.isChecked = notification.enabled()
            switch.setPadding(getPx(16), getPx(12), getPx(16), getPx(12))
            switch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                    // A notification without an ID is neither sent nor updated locally, though the
                    // switch still shows the new state.
                    val notificationID = notification.notificationID() ?: return
                    AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactPushNotificationScreen, JSONObject().apply {
                        put("notificationID", notificationID)
                        put("enabled", isChecked)
                    })
                    val dataManager = DataManager.getInstance(requireContext())
                    // updateUsersNotifications posts synchronously and calls nothing back, so it
                    // runs off the main thread.
                    Thread {
                        // Only the changed notification is sent, as a one-entry map.
                        dataManager.updateUsersNotifications(
                            mapOf(notificationID to isChecked),
                            object : DataManager.ResponseCallBack {
                                // Both callbacks are empty, so the switch keeps the user's choice
                                // whatever the server answers.
                                override fun onSuccess(response: JSONObject?) {}

                                override fun onFailure(response: String) {}
                            })
                    }.start()
                    // Keeps the model in step with the switch; this runs right after the thread
                    // starts, not after the server replies.
                    notification.dataObject.put("enabled", isChecked)
                }
            })
            binding.container.addView(switch)
        }
    }
}
