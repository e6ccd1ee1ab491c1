/*
 * Base activity that turns RxBus alert-dialog events into error dialogs for as long as the
 * activity lives. It subscribes in onCreate and disposes in onDestroy. It also adds fragments over
 * the content view with back-stack entries, and logs out by wiping login preferences, the
 * DataManager instance and stored cookies before restarting at the splash page in a fresh task.
 * Analytics and Crashlytics helpers are shared by subclasses.
 */
package com.obratia.verdict.helper

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.R
import com.obratia.verdict.ballot.InfoFragment
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.manager.PersistentCookieStore
import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFFight
import com.obratia.verdict.models.User
import com.obratia.verdict.picks.PickSelectionFragment
import com.obratia.verdict.splashPage.SplashPage

import io.reactivex.disposables.Disposable

import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Stays null until sendInteractHelpAnalyticEvent loads the login preferences.
     */
    internal var sharedPreferences: SharedPreferences? = null
    /**
     * Assigned in onCreate, and onDestroy relies on that having run.
     */
    lateinit var alertDialogDisposable: Disposable
    var TAG: String = "BaseActivity"

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Each access looks the instance up again instead of using a cached field.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(this)

    val mixpanel: MixpanelAPI
        get() = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN", false)

    /**
     * Yields null when there are no extras, when "userObject" is absent (the !! throw is caught),
     * or when parsing or User construction fails.
     */
    val userFromIntent: User?
        get() {
            val intent = intent
            val extras = intent.extras
            if (extras != null) {
                try {
                    val userString = extras.getString("userObject")
                    val user = JSONObject(userString!!)
                    return User(user)
                }catch (e: Exception){
                    return null
                }
            }
            return null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stream errors go to Crashlytics, while failures while building the dialog are only
        // logged locally.
        alertDialogDisposable = RxBus.listen(RxEvent.AlertDialog::class.java).subscribe({ event: RxEvent.AlertDialog? ->
            try {
                val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
                alertDialogBuilder.setTitle("Something went wrong")
                // A null event message shows the dialog with the title alone.
                alertDialogBuilder.setMessage(event?.message).setPositiveButton("OK",
                    { dialog, id -> dialog.dismiss() })
                alertDialogBuilder.show()
            }catch (e: Exception){
                Log.e(TAG, "Unable to create alert dialog")
            }
        }, { error: Throwable? ->
            logNonFatalIssue(error.toString())
        })
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no dialog is built for a finished activity.
        alertDialogDisposable.dispose()
        super.onDestroy()
    }

    @Deprecated("Use DataEventManager")
    fun sendInteractHelpAnalyticEvent(type: String) {
        val bundle = Bundle()
        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        }
        // A missing user id is sent as an empty string.
        bundle.putString("currentUserID", sharedPreferences!!.getString("USER_ID", ""))
        bundle.putString("type", type)
        AnalyticsManager(this).logEvent(AnalyticsEvents.interactHelp)
    }

    protected fun displayHelpFragment(currentFragment: Fragment) {
        // Only PickSelectionFragment has help text; any other fragment is ignored.
        if (currentFragment is PickSelectionFragment) {
            val bullets = resources.getString(R.string.info_picks_fragment)
            loadFragment(InfoFragment.newInstance(bullets, "Picks"))
        }
    }

    open fun loadFragment(fragment: Fragment) {
        // Pending search calls are cancelled before the new fragment covers the screen, and
        // getInstance() may return null.
        if (DataManager.getInstance() != null) {
            DataManager.getInstance()!!.cancelSearchNetworkCalls()
        }

        val transaction = supportFragmentManager.beginTransaction()
        // The arguments are enter, exit, pop-enter and pop-exit, so going back plays fade_in and
        // slide_out.
        transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out,
                R.anim.fade_in, R.anim.slide_out)
        // Adding instead of replacing keeps the current fragment alive underneath, and the back
        // stack entry lets the back button remove the new one.
        transaction.add(android.R.id.content, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * No-op by default; subclasses override it.
     */
    open fun restartApp() {}

    fun clearCookies() {
        val preferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)

        // Login preferences are cleared first, then the DataManager singleton, then persisted
        // cookies.
        preferences.edit().clear().apply()

        val dataManager = DataManager.getInstance(this)
        dataManager.clearInstance()

        val store = PersistentCookieStore(this)
        store.removeAll()
    }

    fun getDrawableId(iv: ImageView): Int {
        // An untagged view gives 0; a tag must be an Int or the cast throws.
        return if (iv.tag == null) {
            0
        } else iv.tag as Int
    }

    fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setTitle(getString(R.string.logout_dialog_title))
        builder.setMessage(getString(R.string.logout_dialog_message))
        builder.setPositiveButton(getString(R.string.logout_caps)) { dialog, which ->
            clearCookies()
            loadSplashPageActivity()
        }
        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, which -> dialog.dismiss() }
        val deleteLeagueDialog = builder.create()
        deleteLeagueDialog.show()
    }

    open fun loadSplashPageActivity() {
        val i = Intent(this@BaseActivity, SplashPage::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TASK with NEW_TASK removes the existing task, so back cannot return to logged-in
        // screens.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
    }

    protected fun sendShareScorecardAnalytics(event: BFFEvent?, fight: BFFFight?) {
        val params = JSONObject()
        // Missing values are sent as "", so a null event and null fight produce
        // {"eventShortTitle":"","fightNumber":""}.
        var eventShortTitle: String = event?.eventShortTitle ?: ""
        var fightNumber: Any = ""

        if(fight != null) {
            fightNumber = fight.fightNumber ?: ""
        }

        params.put("eventShortTitle", eventShortTitle)
        params.put("fightNumber", fightNumber)
        AnalyticsManager(this).logEvent(AnalyticsEvents.shareScoreCard, params)
    }

    fun logNonFatalIssue(message: String) {
        try {
            // Any exception is swallowed so that logging never breaks the caller, including the
            // RxBus error handler.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: Exception) {
            // Do Nothing
        }
    }
}
