/*
 * Shows one switch per notification setting fetched from DataManager and sends the switches the
 * user changed when the close icon is tapped. onCreate inflates the layout and shows a one-time
 * dialog while the "firstNotifications" flag in the login preferences is still true. It then
 * installs MyPreferenceFragment and submits a stored fcmToken if one exists. The fragment records
 * each switch click in the companion's notificationDictionary, keyed by notification ID. That map
 * is shared by the fragment and the activity and is passed to updateUsersNotifications on close.
 */
package com.obratia.verdict.notifications

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.obratia.verdict.R
import com.obratia.verdict.VerdictPreferenceCategory
import com.obratia.verdict.VerdictSwitchPreference
import com.obratia.verdict.databinding.ActivityNotificationsBinding
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.models.Notification
import org.json.JSONObject

class NotificationsActivity : AppCompatActivity() {
    lateinit var signedInPreferences: SharedPreferences
    
    class MyPreferenceFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        }

        /**
         * onCreatePreferences is empty, so the screen is built here. The category is added right
         * away, but its switches appear only once the settings request succeeds.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            addPreferencesFromResource(R.xml.empty_preferences)
            // Filled inside the callback and handed on only after the whole array has been parsed.
            val notificationList = ArrayList<Notification>()
            val preferenceScreen = preferenceScreen
            preferenceScreen.isIconSpaceReserved = false
            val context = preferenceScreen.context
            val eventPreferenceCategory = VerdictPreferenceCategory(context)
            eventPreferenceCategory.setTitle(preferenceScreen.context.resources.getString(R.string.push_notifications))
            preferenceScreen.addPreference(eventPreferenceCategory)
            preferenceScreen.setLayoutResource(R.layout.event_header)
            DataManager.getInstance()!!.getNotificationSettings(object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    // A null response, a missing "notifications" key or a bad entry is caught
                    // here. If it happens during the loop, no switches are added, because adding
                    // comes after parsing.
                    try {
                        val responseArray = response!!.getJSONArray("notifications")
                        for (i in 0 until responseArray.length()) {
                            val responseDict = responseArray.getJSONObject(i)
                            val notification = Notification(responseDict)
                            notificationList.add(notification)
                        }
                        addNotifcationViewToCategory(
                            eventPreferenceCategory,
                            notificationList
                        )
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(response: String) {
                }
            })
        }

        /**
         * Adds one VerdictSwitchPreference per notification, titled with name(). The switch is set
         * to checked only when enabled() is true; otherwise it keeps its default state.
         */
        fun addNotifcationViewToCategory(
            eventPreferenceCategory: VerdictPreferenceCategory,
            notificationList: MutableList<Notification>
        ) {
            for (notification in notificationList) {
                val userNotificationPreference = VerdictSwitchPreference(eventPreferenceCategory.context)
                userNotificationPreference.title = notification.name()
                userNotificationPreference.isEnabled = true
                if (notification.enabled()) {
                    userNotificationPreference.isChecked = true
                }
                // Repeated clicks overwrite the same key, so only the last recorded state for each
                // ID is sent. Returning false reports the click as not handled by this listener.
                userNotificationPreference.onPreferenceClickListener =
                    Preference.OnPreferenceClickListener { preference ->
                        val checked = (preference as VerdictSwitchPreference).isChecked
                        // Throws if notificationID() returns null.
                        notificationDictionary[notification.notificationID()!!] =checked
                        false
                    }
                eventPreferenceCategory.addPreference(userNotificationPreference)
            }
        }
    }
    
    companion object{
        /**
         * Lives in the companion, so it is shared across instances and survives the activity being
         * recreated. It holds only the notifications whose switch was clicked, not the full list.
         */
        private val notificationDictionary = HashMap<String, Boolean>()
    }
    
    lateinit var binding: ActivityNotificationsBinding
    
    public override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called with this before the fragment is added, so the later no-argument getInstance()!!
        // calls, in this activity and in the fragment, rely on this instance.
        DataManager.getInstance(this)
        signedInPreferences = getSharedPreferences(Util.loginPreference, MODE_PRIVATE)
        // Defaults to true, so the dialog keeps appearing until OK is pressed or building the
        // dialog throws.
        if (signedInPreferences.getBoolean("firstNotifications", true)){
            showEnablePushDialog()
        }
        setSupportActionBar(binding.mainToolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // commit is asynchronous, so the fragment's onCreate and its settings request run after
        // this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContent, MyPreferenceFragment()).commit()
        // Reads the same preferences file again. A missing or empty token skips the submission.
        val fcmToken = getSharedPreferences(Util.loginPreference, MODE_PRIVATE).getString("fcmToken", "")
        if (!fcmToken.isNullOrEmpty()){
            DataManager.getInstance()!!.submitDeviceToken(fcmToken)
        }

        // Sends the recorded switch states. finish() at the end runs right after the request
        // starts, so the activity closes without waiting, and both callbacks call finish() again.
        binding.icClose.setOnClickListener {
            DataManager.getInstance()!!.updateUsersNotifications(notificationDictionary, object: DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                finish()
                }

                override fun onFailure(response: String) {
                finish()
                }
            })
            finish()
        }
    }
    
    /**
     * The flag is cleared only by the OK button, so closing the dialog any other way leaves it
     * true, and the dialog shows again on the next launch.
     */
    fun showEnablePushDialog(){
        try{
            val dialogCustomized = AlertDialog.Builder(this, R.style.MyDialogTheme)
            dialogCustomized.setTitle(this.getString(R.string.dialog_push_title))
            // Renders the markup inside the string resource instead of showing its tags.
            dialogCustomized.setMessage(Html.fromHtml(this.getString(R.string.dialog_push_message)))
            dialogCustomized.setPositiveButton(
                getString(android.R.string.ok)
            ) { dialog, which ->
                val editor = signedInPreferences.edit()
                editor.putBoolean("firstNotifications", false)
                editor.apply()
            }
            val mDialog = dialogCustomized.create()
            // Must run before the findViewById calls below, since the dialog's message and title
            // views exist only after it is shown.
            mDialog.show()
            //Set the gravity center
            (mDialog.findViewById<View>(android.R.id.message) as TextView).gravity = Gravity.CENTER
            (mDialog.findViewById<View>(android.R.id.title) as TextView).setTextColor(
                this.resources.getColor(
                    R.color.default_grey_950
                )
            )
        }
        catch (ea:Exception){
            // If building or styling the dialog throws, the flag is still cleared, so the dialog
            // is not tried again on later launches.
            val editor = signedInPreferences.edit()
            editor.putBoolean("firstNotifications", false)
            editor.apply()
        }
    }
}
