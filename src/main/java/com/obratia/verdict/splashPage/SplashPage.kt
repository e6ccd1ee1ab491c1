/*
 * Runs the app's entry screen: it fades in the logo, then offers sign-up or login through Twitter,
 * Google or email, and it also accepts magic-link deep links that carry a login token. Each
 * successful path writes session flags into the login SharedPreferences through
 * flagSuccessfulLogin, then calls displayMainActivity, which starts MainActivity and finishes this
 * screen. The isSigningIn flag keeps the animation callback from replacing the "Signing in..."
 * views while a token login runs. isLoginPage records whether the login or the sign-up wording is
 * showing and is passed to the email screen. Server alerts arrive over RxBus only between onResume
 * and onPause.
 */
package com.obratia.verdict.splashPage

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obratia.verdict.ActivityRequestCode
import com.obratia.verdict.ActivityResultCode
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.LoginType
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.VDWebView
import com.obratia.verdict.databinding.ActivityNewSplashpageBinding
import com.obratia.verdict.extensions.increaseTouchTarget
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.login.LoginWithEmailActivity
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.manager.PersistentCookieStore

import io.reactivex.disposables.Disposable

import java.net.HttpCookie
import java.net.URI

import org.json.JSONObject

class SplashPage : AppCompatActivity(), SplashPageView {
    private val TAG = "SplashPage"
    private var presenter: SplashPagePresenter? = null
    private var splashPageView: SplashPageView? = null
    private var context: Context? = null
    private var sharedPreferences: SharedPreferences? = null
    lateinit var mGoogleSignInClient: GoogleSignInClient
    internal var clearHistory: Boolean? = false
    /**
     * Set to true when a magic-link token login starts; while true, the end of the logo animation
     * leaves the sign-in views in place. It goes back to false only when the user accepts an RxBus
     * alert dialog.
     */
    private var isSigningIn = false
    lateinit var binding: ActivityNewSplashpageBinding
    private var onboardingSharedPreferences: SharedPreferences? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the RxBus alert subscription made in each onResume, so onPause can dispose of it and a
     * later resume does not stack a second listener.
     */
    private var alertDialogDisposable: Disposable? = null
    /**
     * True only after displayLoginView runs; the sign-up and sign-in view methods set it to false.
     * startSignInWithEmail sends it as the "isLoginPage" extra.
     */
    private var isLoginPage = false

    /**
     * The binding must be inflated and set before any method that touches binding views runs,
     * including the snackbar, the token login and the footer text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSplashpageBinding.inflate(layoutInflater)
        window.statusBarColor = getColor(R.color.background_color_black)
        setContentView(binding.root)

        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Both preference files are opened before the presenter is built, because the presenter
        // receives them with !!.
        sharedPreferences = getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        onboardingSharedPreferences =
            getSharedPreferences(com.obratia.verdict.helper.Util.deviceSharedPreference, Context.MODE_PRIVATE)
        // Creates the DataManager singleton for this context before any login call uses it.
        DataManager.getInstance(this@SplashPage)
        // The connectivity check only shows a snackbar; the screen still builds and the logins
        // stay available.
        if (!deviceHasInternetConnection()) {
            displayUnableToConnectMessage()
        }
        // Handles a magic link that started the activity from scratch; links that reach a running
        // instance go through onNewIntent instead.
        if (intentFromMagicLink(intent)) {
            val intentdata = intent.dataString
            if (intentdata != null) {
                val data = intentdata.split("token=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val token = data[1]

                loginUserWithToken(token)
            }
        }

        // The presenter receives this activity as its SplashPageView, so calls such as
        // displayStaging, displayOnboardingView and displayNewActivity can come back from it.
        presenter = SplashPagePresenterImpl(this, sharedPreferences!!, onboardingSharedPreferences!!)

        // A one-second fade from fully transparent to opaque on the logo; the sign-up views appear
        // only when it finishes.
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 1000

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Skips the sign-up layout when a magic-link login already switched the screen to
                // "Signing in...", so the progress state is not overwritten.
                if(!isSigningIn) {
                    displaySignUpViews()
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })

        binding.verdictLogo.startAnimation(animation)

        context = this@SplashPage
        setFooterText()

        // The Twitter login is handed to the presenter. The OAuth WebView is shown only when
        // displayTwitterOAuthWebView is called.
        binding.twitterButtonLayout.setOnClickListener {
            val analyticsManager =  AnalyticsManager(this)
            analyticsManager.logEvent(AnalyticsEvents.interactLoginWithTwitter)
            presenter!!.loginWithTwitter()
        }
        binding.emailButtonLayout.setOnClickListener {
            val analyticsManager =  AnalyticsManager(this)
            analyticsManager.logEvent(AnalyticsEvents.interactLoginWithEmail)
            startSignInWithEmail()
        }


        // registerForActivityResult has to be called while the activity is being created, before
        // it is started, which is why the launcher is set up here and only used later by
        // startSignInWithEmail.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // RESULT_OK from the email screen means an email was sent. The dialog lets the
                // user open an email app to follow the link, which then returns through the
                // magic-link path.
                val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                alertDialogBuilder.setMessage(R.string.login_success)
                alertDialogBuilder.setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
                alertDialogBuilder.setNeutralButton("Open Email") { _, _ ->
                    displayEmailIntents()
                }
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
                val analyticsManager = AnalyticsManager(this)
                analyticsManager.logEvent("sign_up_with_email_success")
            } else {
                // Any other result puts back the welcome or staging title, in case the email flow
                // changed it.
                updateTitleToEnvironment()
            }

        }
    }

    /**
     * Shows the walkthrough page in a VDWebView dialog, then stores false under
     * "displayOnboarding" in the device preferences.
     */
    override fun displayOnboardingView() {
        val dialog = VDWebView()
        val bundle = Bundle()
        bundle.putString("path", "/walkthrough/what-is/verdict?isMobile=1")
        bundle.putString("title",  "What is Verdict?")
        dialog.arguments = bundle

        // apply writes the flag in the background; it is written right after show is called,
        // whether or not the user finishes the walkthrough.
        dialog.show(supportFragmentManager,"onboarding")
        val onboardingDialog = onboardingSharedPreferences?.edit()
        onboardingDialog?.putBoolean("displayOnboarding", false)
        onboardingDialog?.apply()
    }

    /**
     * Offers a chooser of apps that handle the email category. When the system cannot find one,
     * ActivityNotFoundException is turned into a short toast.
     */
    private fun displayEmailIntents() {
        try {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            intent.type = "text/html"
            startActivity(Intent.createChooser(intent, "Email"))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this@SplashPage,
                "There is no email client installed.", Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Runs when a new intent is delivered to this running activity. It repeats the token parsing
     * from onCreate, then stores the intent so later getIntent calls see the newest link.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if(intentFromMagicLink(intent)) {
            val intentdata = intent.dataString
            if (intentdata != null) {
                val data = intentdata.split("token=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val token = data[1]

                loginUserWithToken(token)
            }
        }
        setIntent(intent)
    }

    /**
     * Changes the screen to the progress state first, then asks DataManager to trade the token for
     * a session. On success it marks the session, records an EMAIL login and opens MainActivity.
     * An exception thrown while starting the request is logged under "Error".
     */
    private fun loginUserWithToken(token: String) {
        try {
            isSigningIn = true
            displaySignInViews()
            val dataManager = DataManager.getInstance(this)
            dataManager.signInWithToken(token, object : DataManager.ResponseCallBack {
                override fun onSuccess(data: JSONObject?) {
                    try {
                        // commit writes the SESSION flag synchronously, before flagSuccessfulLogin
                        // and the activity switch.
                        sharedPreferences?.edit()?.putBoolean(PreferenceKeys.SESSION, true)?.commit()
                        flagSuccessfulLogin(LoginType.EMAIL)
                        displayMainActivity()
                    } catch (ex: Exception) {
                    }
                }

                override fun onFailure(error: String) {
                }
            })
        } catch (ex: Exception) {
            val errormessage = ex.message
            Log.e("Error", errormessage!!)
        }
    }

    /**
     * Keeps the layout visible but hides the three login choices and the subtext, and shows the
     * progress bar with "Signing in...".
     */
    private fun displaySignInViews() {
        binding.signupLayout.visibility = View.VISIBLE
        binding.twitterButtonLayout.visibility = View.GONE
        binding.emailButtonLayout.visibility = View.GONE
        binding.loginSubtextTv.visibility = View.GONE
        binding.welcomeText.text = "Signing in..."
        binding.progressBar.visibility = View.VISIBLE
        isLoginPage = false
    }

    /**
     * Undoes displaySignInViews except for the title; the caller in onResume then runs
     * displaySignUpViews, which resets the title.
     */
    private fun hideSignInViews() {
        binding.signupLayout.visibility = View.VISIBLE
        binding.twitterButtonLayout.visibility = View.VISIBLE
        binding.emailButtonLayout.visibility = View.VISIBLE
        binding.loginSubtextTv.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        isLoginPage = false
    }

    /**
     * Returns true only for an ACTION_VIEW intent with scheme "https" or "obratia" whose data
     * contains both "magiclink" and "token". An intent with no data string or no scheme makes the
     * !! in the log lines throw; the catch logs that, and the method returns false.
     */
    private fun intentFromMagicLink(intent: Intent?): Boolean {
        if(intent != null) {
        try {
                val action = intent.action
                val appLinkData = intent.dataString
                var hasMagicLink = false
                // The login token is left out of the log
                Log.v("Deep Link Data", intent.dataString!!.substringBefore("token="))
                Log.v("Deep Link Data", intent.scheme!!.toString())
                // Both the https app link and the obratia scheme need ACTION_VIEW and data
                // containing both "magiclink" and "token".
                if (Intent.ACTION_VIEW == action && intent.scheme == "https") {
                    if (appLinkData != null) {
                        if (appLinkData.contains("magiclink") && appLinkData.contains("token")) {
                            hasMagicLink = true
                        }
                    }
                } else if (Intent.ACTION_VIEW == action && intent.scheme == "obratia") {
                    if (appLinkData != null) {
                        if (appLinkData.contains("magiclink") && appLinkData.contains("token")) {
                            hasMagicLink = true
                        }
                    }
                }
                return hasMagicLink
        } catch (ex: Exception) {
            Log.v("Deep Link Error", ex.toString())
        }
    } else {
        return false
    }
        return false
    }

    /**
     * Each resume subscribes to RxEvent.AlertDialog. An event shows a "Something went wrong"
     * dialog with the event's message, and its OK button leaves the signing-in state and shows the
     * sign-up views again.
     */
    override fun onResume() {
        super.onResume()
        alertDialogDisposable = RxBus.listen(RxEvent.AlertDialog::class.java).subscribe({
            try {
                val alertDialogBuilder = AlertDialog.Builder(this, R.style.MyDialogTheme)

                alertDialogBuilder.setTitle("Something went wrong")
                alertDialogBuilder.setMessage(it.message)
                alertDialogBuilder.setPositiveButton("OK") { dialog, _ ->
                    isSigningIn = false
                    hideSignInViews()
                    displaySignUpViews()
                    dialog.dismiss()
                }
                alertDialogBuilder.show()
            } catch (ex: Exception) {
                // If building or showing the dialog throws, only a log line is written, and the
                // screen stays as it was.
                Log.e(TAG, "Unable to create alert dialog")
            }
        }, {
            // Errors from the RxBus stream are sent to the Crashlytics log when they have a
            // message; an error without a message is dropped.
            it.message?.let { it1 -> FirebaseCrashlytics.getInstance().log(it1) }
        })
    }

    override fun onPause() {
        super.onPause()
        // Only the page in front shows alerts; the email screen shows its own.
        alertDialogDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Builds a long snackbar on the coordinator layout, finds its text view by id, and sets it to
     * wrap its content and center its text.
     */
    fun displayUnableToConnectMessage() {
        val snackbar = Snackbar.make(binding.coordinatorLayout, "Unable to connect to internet", Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val textView = snackbarView.findViewById<View>(com.jalrador.sdk.inquiry.R.id.snackbar_text) as TextView
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        snackbar.show()
    }

    override fun displayStaging() {
        binding.welcomeText.text = "Connected to staging"
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the target in a new task when none exists. The "resultCode"
     * extra carries the ordinal of SIGN_IN_SUCCESSFUL. finish removes the splash screen, so Back
     * does not return to it.
     */
    override fun displayNewActivity(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("resultCode", ActivityResultCode.SIGN_IN_SUCCESSFUL.ordinal)
        startActivity(intent)
        finish()
    }

    /**
     * Hides the splash content, shows the WebView with JavaScript enabled, and clears cookies
     * before loading the Twitter login page. This means the only cookies captured afterwards come
     * from this OAuth exchange.
     */
    override fun displayTwitterOAuthWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.splashPage.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        clearCookies(this)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A URL containing "oauth_success=1" marks a finished OAuth flow. Its cookies are
                // copied into the persistent store, and the session and TWITTER login flags are
                // written before MainActivity opens. Returning true stops the WebView from loading
                // that URL.
                if (url.contains("oauth_success=1")) {
                    val cookies = CookieManager.getInstance().getCookie(url)
                    storeCookies(context, url, cookies)
                    updateFirstLoginPreferences(sharedPreferences)
                    flagSuccessfulLogin(LoginType.TWITTER)
                    displayMainActivity()
                    return true
                }
                Log.v(this@SplashPage.localClassName, "Failed $url")
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (url!!.contains("localhost:3000")) {
                    val newUrl = url.replace("localhost", "10.0.2.2")
                    view?.loadUrl(newUrl)
                }
            }
        }

        binding.webView.loadUrl(DataManager.WEBURL + "login/twitter" )
    }

    /**
     * Opens DataManager.WEBURL + "terms" in an external app through ACTION_VIEW, and shows a long
     * toast when no app can handle it.
     */
    fun loadTermsActivity() {
        try {
            val url = DataManager.WEBURL + "terms"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this@SplashPage, "No application can handle this request."
                        + " Please install a webbrowser", Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * Marks only the SESSION flag. It runs just before flagSuccessfulLogin, which writes SESSION
     * again along with the other login flags.
     */
    private fun updateFirstLoginPreferences(loginPreferences: SharedPreferences?) {
        loginPreferences?.let {
            val editor = it.edit()
            editor.putBoolean(PreferenceKeys.SESSION, true)
            editor.apply()
        }
    }

    /**
     * activeNetworkInfo is null when no network is active, which is reported as false, as is a
     * network that is neither connected nor connecting.
     */
    private fun deviceHasInternetConnection(): Boolean {
        val cm = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * Empties the persistent store, then refills it from a Cookie header string. For example,
     * "sid=1; pref=dark" is split into "sid=1" and "pref=dark", each is parsed by
     * HttpCookie.parse, and each cookie is added under the URI of the page. DataManager then gets
     * the updated store.
     */
    private fun storeCookies(context: Context?, url: String, cookies: String?) {
        try {
            val cookieStore = PersistentCookieStore(context!!)
            cookieStore.removeAll()
            if (cookies != null && cookies.isNotEmpty()) {
                val uri = URI(url)
                cookies.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { pair ->
                    HttpCookie.parse(pair).forEach {
                        cookieStore.add(uri, it)
                    }
                }
            }
            DataManager.getInstance(context).updateCookies(cookieStore)
        } catch (ex: Exception) {
        }
    }

    /**
     * Resets the DataManager instance and removes every WebView cookie. flush then writes the
     * empty cookie state to storage.
     */
    fun clearCookies(context: Context) {
        DataManager.getInstance(context).clearInstance()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    fun displayMainActivity() {
        displayNewActivity(MainActivity::class.java)
    }

    /**
     * Opens the email screen through resultLauncher, so its result comes back to the callback
     * registered in onCreate. It sends whether the login or the sign-up wording was showing.
     */
    fun startSignInWithEmail() {
        val intent = Intent(context, LoginWithEmailActivity::class.java)
        intent.putExtra("isLoginPage", isLoginPage)
        resultLauncher?.launch(intent)
    }

    /**
     * Changes the shared layout to sign-up wording, sets a subtext link that switches to the login
     * view, and logs a view_signup style event. It also resets the title and connects the Google
     * button.
     */
    override fun displaySignUpViews() {
        binding.signupLayout.visibility = View.VISIBLE
        val analyticsManager =  AnalyticsManager(this)
        analyticsManager.logEvent(AnalyticsEvents.viewSignup)
        val loginPreference = this.getString(R.string.already_have_an_account)
        val spannableString = SpannableString(loginPreference)
        val clickableSpan =  object: ClickableSpan() {
            override fun onClick(textView: View) {
                displayLoginView()
            }
        }
        updateTitleToEnvironment()
        // The clickable span covers characters 25 to 30 (six characters) of the
        // already_have_an_account string. The string must be at least 31 characters long, or
        // setSpan throws.
        spannableString.setSpan(clickableSpan, 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.loginSubtextTv.text = spannableString
        // The whole subtext view also switches to the login view on tap, in addition to the span.
        binding.loginSubtextTv.setOnClickListener {
            displayLoginView()
        }
        binding.loginSubtextTv.increaseTouchTarget(16)
        binding.emailBtn.text = this.getString(R.string.sign_up_with_email)
        binding.googleBtn.text = this.getString(R.string.sign_up_with_google)
        binding.twitterLoginButton.text = this.getString(R.string.sign_up_with_twitter)
        isLoginPage = false
    // The Google button listener is connected only here, so it becomes active once the sign-up
    // views have been shown at least once.
    binding.signInWithGoogle.setOnClickListener {
                signInWithGoogle()
            }
    }

    /**
     * A true "staging" flag in the login preferences shows "Connected to staging" instead of the
     * welcome text; a missing flag counts as false.
     */
    private fun updateTitleToEnvironment() {
        if (sharedPreferences!!.getBoolean("staging", false)) {
                    displayStaging()
        } else {
            binding.welcomeText.text = this.getString(R.string.welcome_to_the_community)
        }

    }

    /**
     * Makes characters 45 to 60 of the terms_cta string a link to the terms page.
     * LinkMovementMethod is what lets a ClickableSpan in a TextView receive taps.
     */
    fun setFooterText() {

        val termsText = this.getString(R.string.terms_cta)
        val termsSpannableString = SpannableString(termsText)
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                loadTermsActivity()
            }
        }

        termsSpannableString.setSpan(termsClickableSpan, 45, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.footerText.text = termsSpannableString
        binding.footerText.setMovementMethod(LinkMovementMethod.getInstance())

    }

    /**
     * Switches the shared layout to login wording, unless the staging flag is set, in which case
     * the staging title is shown instead. It logs a login-view event carrying the current
     * NEW_LOGIN and SESSION flags, each false when unset.
     */
    fun displayLoginView() {
        if (sharedPreferences!!.getBoolean("staging", false)) {
            displayStaging()
        } else {
            binding.welcomeText.text = "Welcome back."
        }
        val jsonObject = JSONObject()
        sharedPreferences?.let{
            jsonObject.put(PreferenceKeys.NEW_LOGIN, it.getBoolean(PreferenceKeys.NEW_LOGIN, false))
            jsonObject.put(PreferenceKeys.SESSION, it.getBoolean(PreferenceKeys.SESSION, false))
        }
        val analyticsManager =  AnalyticsManager(this)
        analyticsManager.logEvent(AnalyticsEvents.viewLogin, jsonObject)
        val signUpPrompt = this.getString(R.string.dont_have_an_account)
        val spannableString = SpannableString(signUpPrompt)
        val clickableSpan =  object: ClickableSpan() {
            override fun onClick(textView: View) {
                displaySignUpViews()
            }
        }
        // The span covers characters 23 to 29 of the dont_have_an_account string, and tapping it
        // switches back to sign-up. The string must be at least 30 characters long.
        spannableString.setSpan(clickableSpan, 23, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.loginSubtextTv.text = spannableString
        binding.loginSubtextTv.setOnClickListener {
            displaySignUpViews()
        }
        binding.emailBtn.text = this.getString(R.string.continue_with_email)
        binding.twitterLoginButton.text = this.getString(R.string.continue_with_twitter)
        binding.googleBtn.text = this.getString(R.string.continue_with_google)
        isLoginPage = true
    }

    /**
     * Starts the Google account picker with the SIGN_IN_GOOGLE ordinal as request code;
     * onActivityResult matches that code to route the result.
     */
    fun signInWithGoogle() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, ActivityRequestCode.SIGN_IN_GOOGLE.ordinal)
    }

    /**
     * Only the Google request code is handled here; the email flow returns through resultLauncher
     * instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ActivityRequestCode.SIGN_IN_GOOGLE.ordinal) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * getResult throws ApiException when the Google sign-in failed, so the server call runs only
     * for a picked account. That account's ID token is sent to DataManager, and server failures
     * are logged to analytics.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val analyticsManager =  AnalyticsManager(this)
            analyticsManager.logEvent(AnalyticsEvents.interactLoginWithGoogle)
            val account = completedTask.getResult(ApiException::class.java)
            val dataManager = DataManager.getInstance(this)
            dataManager.loginWithGoogle(account.idToken, object: DataManager.ResponseCallBack {
                override fun onSuccess(data: JSONObject?) {
                    val analyticsManager =  AnalyticsManager(this@SplashPage)
                    analyticsManager.logInteractSignupComplete(AnalyticsEvents.interactSignUpComplete, "GOOGLE")
                    flagSuccessfulLogin(LoginType.GOOGLE)
                    // A null response body records the login but opens nothing. A response with
                    // isNewUser set first shows the random-username notice, and MainActivity opens
                    // only after OK; otherwise MainActivity opens at once.
                    data?.let {
                        if(it.optBoolean("isNewUser")){
                            val alertDialogBuilder = AlertDialog.Builder(this@SplashPage, R.style.MyDialogTheme)
                            alertDialogBuilder.setTitle("Welcome to the community!")
                            alertDialogBuilder.setMessage("You've been assigned a random username. You can change this in settings.")
                            val continueString = this@SplashPage.getString(R.string.OK)
                            alertDialogBuilder.setPositiveButton(continueString) { dialog, _ ->
                                dialog.dismiss()
                                displayMainActivity()
                            }
                            alertDialogBuilder.show()
                        } else  {
                            displayMainActivity()
                        }
                    }
                }

                override fun onFailure(error: String) {
                    Log.e(TAG, error)
                    val analyticsManager =  AnalyticsManager(this@SplashPage)
                    analyticsManager.logFailedLoginEvent(AnalyticsEvents.loginWithGoogleFailure,error)
                }
            })
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            val message = "Google sign in:" + "failed code=" + e.statusCode
            Log.e(TAG, message)
            val analyticsManager =  AnalyticsManager(this)
            analyticsManager.logFailedLoginEvent(AnalyticsEvents.loginWithGoogleFailure,message)
        }
    }

    /**
     * Records that a new login happened, stores the LoginType by its enum name (for example
     * "GOOGLE"), and sets SESSION. commit writes these synchronously, so the values are stored
     * before the caller opens MainActivity.
     */
    fun flagSuccessfulLogin(loginType: LoginType) {
        sharedPreferences?.let{
            val editor = it.edit()
            editor.putBoolean(PreferenceKeys.NEW_LOGIN, true)
            editor.putString(PreferenceKeys.LOGIN_TYPE, loginType.name)
            editor.putBoolean(PreferenceKeys.SESSION, true).commit()
            editor.apply()
        }
    }
}
