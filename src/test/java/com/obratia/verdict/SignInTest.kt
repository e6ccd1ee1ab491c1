/*
 * Drives each sign-in path end to end under Robolectric: the email magic link, a deep link opened
 * while signed out, an unknown email, Google sign-in and its cancel, and the web login by
 * redirect. Every test starts from TestServer.reset in signedOut, so no session flag or
 * DataManager carries over from an earlier test. Screens are joined by hand: asked takes the
 * intent the splash page started for a result, a second activity is built from that intent, and
 * its result goes back through receiveResult. Network answers land on the main looper, so every
 * wait goes through TestServer.awaitUntil. assertSignedInShell is the shared ending for every
 * successful path.
 */
package com.obratia.verdict

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.Util
import com.obratia.verdict.login.LoginWithEmailActivity
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.splashPage.SplashPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Runs before every test, so each test begins signed out against fresh server data.
     */
    @Before
    fun signedOut() {
        TestServer.reset()
    }

    /** The app is signed in as the server's user and shows the main shell. */
    private fun assertSignedInShell(splash: Activity) {
        // The splash page starting another activity is the sign that the sign-in answer was
        // handled, so the session flag and username are read only after that.
        TestServer.awaitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(splash.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE).getBoolean(PreferenceKeys.SESSION, false))
        // AppStart.started follows the started intent, so this checks that the screen after the
        // splash page is the main shell.
        assertEquals(MainActivity::class.java, AppStart.started(splash).javaClass)
        assertEquals("Alex Rivera", DataManager.getInstance().getSignedInUsername())
    }

    /** The intent the page started for a result (taken off the list of started activities too). */
    private fun asked(splash: Activity): Intent =
        shadowOf(splash).nextStartedActivityForResult.intent.also { shadowOf(splash).nextStartedActivity }

    @Test
    fun emailMagicLinkSignsIn() {
        // setup runs create, start and resume, so the splash page is on screen before settle lets
        // its startup work finish.
        val controller = Robolectric.buildActivity(SplashPage::class.java).setup()
        val splash = controller.get()
        AppStart.settle()
        splash.findViewById<View>(R.id.emailButtonLayout).performClick()
        val ask = asked(splash)
        // The email screen is built from the very intent the splash page asked with, so the intent
        // handed to receiveResult later is the same one.
        val login = Robolectric.buildActivity(LoginWithEmailActivity::class.java, ask).setup().get()
        login.findViewById<EditText>(R.id.email).setText("alex@example.test")
        login.findViewById<View>(R.id.email_sign_in_button).performClick()
        // The login screen finishes only after the server answers, so the result code is read only
        // after that.
        TestServer.awaitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Handing RESULT_OK back to the splash page is what brings up the check-your-email dialog
        // read next.
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, null)
        val sent = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(sent, sent.contains("Check your email"))

        // The emailed link, opened on the phone by the app's https address, reaches the splash page.
        val emailed = Uri.parse(TestServer.server.lastMagicLink()).buildUpon().scheme("https").encodedAuthority("app.example").build()
        val link = Intent(Intent.ACTION_VIEW, emailed)
        // The activity is resolved through the package manager, so this checks that the manifest
        // routes the https address to SplashPage instead of assuming it.
        val handler = splash.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(SplashPage::class.java.name, handler)
        // newIntent delivers the link to the running splash page, the way a link arrives while the
        // page is already open.
        controller.newIntent(link.setClassName(splash, handler))
        assertSignedInShell(splash)
    }

    @Test
    fun aLinkOpenedSignedOutShowsTheSignInChoices() {
        // The link's target does not matter here: any link opened while signed out must end on the
        // sign-in choices.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("obratia://tournament/88"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // MainActivity is opened directly with the link and, with no session, starts the splash
        // page instead.
        val splash = AppStart.started(main)
        assertEquals(SplashPage::class.java, splash.javaClass)
        assertTrue(splash.findViewById<View>(R.id.signInWithGoogle).isShown)
    }

    @Test
    fun anUnknownEmailShowsOneDialogWithTheServersMessage() {
        val controller = Robolectric.buildActivity(SplashPage::class.java).setup()
        AppStart.settle()
        controller.get().findViewById<View>(R.id.emailButtonLayout).performClick()
        // The email screen covers the splash page, as on a phone.
        val login = Robolectric.buildActivity(LoginWithEmailActivity::class.java, asked(controller.pause().stop().get())).setup().get()
        login.findViewById<EditText>(R.id.email).setText("nobody@example.test")
        val button = login.findViewById<View>(R.id.email_sign_in_button)
        // Counting dialogs before the tap lets the check below prove that exactly one dialog was
        // added, not one per failure callback.
        val before = ShadowDialog.getShownDialogs().size
        button.performClick()
        // Waits for a dialog that has a message view, because the server's error arrives
        // asynchronously.
        TestServer.awaitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals("No account uses that email. Sign up first.", message.toString())
        // The button is enabled again and the screen stays open, so the user can correct the email
        // and try again.
        assertTrue(button.isEnabled)
        assertFalse(login.isFinishing)
    }

    @Test
    fun googleSignInSignsIn() {
        // startFromLauncher opens the app signed out, on the splash page.
        val splash = AppStart.startFromLauncher()
        splash.findViewById<View>(R.id.signInWithGoogle).performClick()
        val ask = asked(splash)
        // The request goes out with the Google sign-in action, so the intent built below is handed
        // back as that screen's result.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, ask.action)
        // The answer carries an email extra and an idToken extra, as the sign-in screen's result.
        val answer = Intent().putExtra("email", "alex@example.test").putExtra("idToken", "stand-in-google-id-token")
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, answer)
        assertSignedInShell(splash)
    }

    @Test
    fun cancelledGoogleSignInStaysOnTheSignInChoices() {
        val splash = AppStart.startFromLauncher()
        splash.findViewById<View>(R.id.signInWithGoogle).performClick()
        val ask = asked(splash)
        shadowOf(splash).receiveResult(ask, Activity.RESULT_CANCELED, null)
        // One second of settling gives any wrongly triggered request time to reach the server
        // before the checks below.
        AppStart.settle(1)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // A cancelled sign-in sends no Google login request to the server.
        assertFalse(TestServer.server.requests().any { it.contains("login/google") })
    }

    @Test
    fun twitterWebLoginSignsIn() {
        val splash = AppStart.startFromLauncher()
        splash.findViewById<View>(R.id.twitterButtonLayout).performClick()
        val webView = splash.findViewById<WebView>(R.id.webView)
        // The web view's first page is the server's login/twitter address, built from the same
        // base URL the app was pointed at.
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals(TestServer.server.baseUrl() + "login/twitter", page)

        // What the web view does with the page: keeps its cookie (beside one it had) and follows its redirect.
        val answer = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read here and handed to the
        // web view client by hand.
        answer.instanceFollowRedirects = false
        CookieManager.getInstance().setCookie(page, "lang=en")
        CookieManager.getInstance().setCookie(page, answer.getHeaderField("Set-Cookie"))
        val next = answer.getHeaderField("Location")
        // A true return means the client takes the redirect itself instead of loading it, and that
        // handling completes the sign-in.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, next))
        assertSignedInShell(splash)
    }
}
