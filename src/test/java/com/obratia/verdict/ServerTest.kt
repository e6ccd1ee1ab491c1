/*
 * Signs in through TestServer with one email and checks the user record the sign-in returns. It
 * also checks, through DataManager, the name the server gives for the same session.
 */
package com.obratia.verdict

import com.obratia.verdict.manager.DataManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerTest {
    @Test
    fun signsInByMagicLinkAndReadsTheUserBack() {
        val signedIn = TestServer.signIn("alex@example.test")
        assertEquals("alex", signedIn.getJSONObject("user").getString("username"))
        // The session cookie from the sign-in answers the next call for the same user.
        assertEquals("Alex Rivera", DataManager.getInstance().getSignedInUsername())
    }
}
