/*
 * Keeps one StubServer per sandbox and points the app at it through the verdict.server system
 * property. reset restores the server's data and rebuilds the DataManager singleton for the
 * current application, so tests never share a session. signIn builds on reset and drives the
 * magic-link flow through DataManager itself. awaitUntil is the wait every test uses, pumping the
 * main looper where the network callbacks arrive.
 */
package com.obratia.verdict

import android.content.Context
import android.os.Looper
import com.obratia.verdict.helper.PreferenceKeys
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.stubserver.StubServer
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stand-in server for tests: one per test sandbox, on 127.0.0.1, with the app pointed at it
 * by the verdict.server setting. Each test starts from the server's shipped data.
 */
object TestServer {
    /**
     * Started lazily on a free port (0), so the first use in a sandbox both starts the server and
     * sets the property.
     */
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("verdict.server", it.baseUrl()) }
    }

    /** Fresh data, and a DataManager built for this test's application and server. */
    fun reset(): StubServer {
        server.reset()
        // Each Robolectric sandbox (one per graphics mode) has its own server: point the app at this one.
        System.setProperty("verdict.server", server.baseUrl())
        // The old instance is cleared before getInstance runs; without that, getInstance would
        // return the previous test's manager along with its session.
        DataManager.instance?.clearInstance()
        DataManager.getInstance(RuntimeEnvironment.getApplication())
        return server
    }

    /** Signs in the way the app does: a magic link for the email, then the link's token. */
    fun signIn(email: String = "alex@example.test"): JSONObject {
        val context = RuntimeEnvironment.getApplication()
        // reset's return value is unused: it runs for its side effects, and the fresh manager is
        // then fetched.
        val dataManager = reset().let { DataManager.getInstance(context) }
        var user: JSONObject? = null
        dataManager.createMagicLink(email, callback { })
        // The magic-link call only asks the server to send a link, so the token is read from the
        // server once the server records it.
        awaitUntil { server.lastMagicLinkToken() != null }
        dataManager.signInWithToken(server.lastMagicLinkToken(), callback { user = it })
        awaitUntil { user != null }
        // commit writes the session flag synchronously, so a screen started right afterward sees
        // the user as signed in.
        context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE).edit()
            .putBoolean(PreferenceKeys.SESSION, true).commit()
        return user!!
    }

    /**
     * A failure throws AssertionError so that a failing server call fails the test, and a null
     * success payload becomes an empty JSONObject so callers need no null check.
     */
    fun callback(onSuccess: (JSONObject) -> Unit) = object : DataManager.ResponseCallBack {
        override fun onSuccess(data: JSONObject?) = onSuccess(data ?: JSONObject())
        override fun onFailure(error: String) = throw AssertionError(error)
    }

    /** Runs the main looper, where the app's network callbacks land, until the condition holds. */
    fun awaitUntil(seconds: Int = 10, condition: () -> Boolean) {
        // Counted in sleeps: Robolectric's clock stands still while the looper is paused. The clock
        // is moved along with them, so screens draw their frames as they do on a phone.
        repeat(seconds * 100) {
            // idleFor runs the main-looper work that is due and moves the clock forward 10 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            // The real sleep gives background network threads wall-clock time to answer. With the
            // default 10 seconds, the loop runs up to 1000 times.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
