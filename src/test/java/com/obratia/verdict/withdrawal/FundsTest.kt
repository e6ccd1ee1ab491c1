/*
 * Tests deposits and withdrawals against the test server, both of which pass through a payment web
 * page. payInTheWebView fetches the URL the app's web view loaded over a real HTTP connection and
 * hands the final URL to the web view client's onPageStarted. This replays the page the web view
 * would reach at the end, and the app returns to its own screens from there. A deposit starts from
 * the lobby's balance and a withdrawal from settings, and each checks the screen and the server's
 * balance.
 */
package com.obratia.verdict.withdrawal

import com.obratia.verdict.DepositFragment
import com.obratia.verdict.R
import com.obratia.verdict.TestServer
import com.obratia.verdict.VDWebView
import com.obratia.verdict.tournament.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FundsTest {
    /** What the payment page's web view does: opens the page the server gave and follows it back to the app. */
    private fun payInTheWebView() {
        Screen.until { Screen.fragments(Screen.activityOpened().supportFragmentManager).any { it is VDWebView } }
        val page = Screen.fragment<VDWebView>(Screen.activityOpened())
        val webView = shadowOf(page.binding.webView)
        // HttpURLConnection follows same-protocol redirects by default, so after the response
        // connection.url is the page the payment ended on.
        val connection = URL(webView.lastLoadedUrl).openConnection() as HttpURLConnection
        // Reading responseCode sends the request.
        assertEquals(200, connection.responseCode)
        webView.webViewClient.onPageStarted(page.binding.webView, connection.url.toString(), null)
    }

    @Test
    fun depositThroughThePaymentPageFromTheLobby() {
        Screen.tournamentsTab()
        Screen.await("\$25")
        Screen.click("\$25")
        Screen.await("Total balance: \$25.00")
        assertTrue(Screen.has("When can I use my deposit?"))
        Screen.click("Deposit")
        Screen.await("Enter an amount to deposit")
        // An empty amount is refused with a prompt, and OK dismisses it.
        Screen.click("OK")

        Screen.type("19.99")
        Screen.click("Deposit")
        payInTheWebView()
        // 25.00 + 19.99 = 44.99.
        Screen.await("\$44.99")
        assertEquals(R.id.tournamentLobbyFragment, Screen.activityOpened().navController.currentDestination?.id)
        assertEquals(44.99, Screen.user(1).getDouble("balance"), 0.001)
        // Back leaves the lobby instead of returning to the filled-in form.
        Screen.activityOpened().onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.homeFragment, Screen.activityOpened().navController.currentDestination?.id)
    }

    @Test
    fun withdrawUpToTheWithdrawableBalanceFromSettings() {
        Screen.tournamentsTab()
        Screen.await("\$25")
        Screen.clickId(R.id.rightIcon)
        Screen.await("Personal information")
        assertTrue(Screen.texts().containsAll(listOf("Funds", "\$25.00", "Deposit", "Transactions", "Personal information")))
        Screen.click("Withdraw")
        Screen.await("Withdrawable: \$25.00")
        Screen.type("30")
        Screen.click("Continue")
        // 30 is more than the 25.00 withdrawable, so it is refused.
        Screen.await("Enter an amount up to your withdrawable balance")
        Screen.click("OK")

        Screen.type("4.35")
        Screen.click("Continue")
        payInTheWebView()
        // 25.00 − 4.35 = 20.65.
        Screen.await("\$20.65")
        assertEquals(20.65, Screen.user(1).getDouble("balance"), 0.001)
    }
}
