/*
 * Wraps the app's REST API in one Android-side gateway that builds OkHttp requests against base
 * URLs chosen when it is constructed. Results reach callers in three styles: blocking
 * OKHttpGet/OKHttpPost/OKHttpPut helpers that return the body as a String, enqueued calls whose
 * replies queueCallback reposts to the main looper through mainHandler, and RxJava Observables or
 * coroutine functions that run the blocking helpers only when subscribed or resumed. Shared state
 * includes the companion's mutable base URLs and singleton instance, the cached signed-in user,
 * the login SharedPreferences, and the cookie store handed to OkHttpProvider. getInstance(context)
 * or newInstance must run before the no-argument getInstance. A 401 seen by a blocking helper
 * clears the login preferences and cookies.
 */
package com.obratia.verdict.manager

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AlertDialog

import com.obratia.verdict.ErrorCodes
import com.obratia.verdict.FightBallotVictoryTerm
import com.obratia.verdict.FollowType
import com.obratia.verdict.OkHttpProvider
import com.obratia.verdict.R
import com.obratia.verdict.extensions.buildUrl
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.extensions.then
import com.obratia.verdict.fight.Fight
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.BFFFightResponse
import com.obratia.verdict.models.BFFHome
import com.obratia.verdict.models.BFFImportPicks
import com.obratia.verdict.models.BFFProfileResponse
import com.obratia.verdict.models.BFFRow
import com.obratia.verdict.models.BFFSearchResult
import com.obratia.verdict.models.BFFSections
import com.obratia.verdict.models.BFFTournament
import com.obratia.verdict.models.BFFUser
import com.obratia.verdict.models.ChallengeFriendResponse
import com.obratia.verdict.models.CommentResponse
import com.obratia.verdict.models.Event
import com.obratia.verdict.models.Feature
import com.obratia.verdict.models.Feed
import com.obratia.verdict.models.FightBallot
import com.obratia.verdict.models.TournamentEntryResponse
import com.obratia.verdict.models.User

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.math.BigDecimal
import java.net.CookieManager
import java.net.CookiePolicy
import java.security.KeyStore
import java.security.SecureRandom
import java.text.ParseException
import java.util.ArrayList

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.Observable

/**
 * Holds the context, the OkHttp client and the login preferences used by every request method.
 * Each construction rewrites the companion's API_URL, API_URL_V2 and WEBURL, so building a second
 * instance through newInstance changes the base URLs seen by every holder of an older instance
 * too.
 */
class DataManager(context: Context) {
    /**
     * Cache of the signed-in user. getSignedInUser, getSignedInUsername and updateUserInstance
     * fill it from the user endpoint, and clearInstance resets it to null so the next read fetches
     * again.
     */
    private var userInstance: User? = null
    var context: Context

    /**
     * Read from OkHttpProvider a second time in init, after setCookies, so the field holds
     * whatever the provider returns once the cookie manager is installed. Most callers dereference
     * it with !!, and a few use ?. and then skip the call when it is null.
     */
    internal var client: OkHttpClient? // client connection to the API
    internal var feedEvents: MutableList<Feed>
    /**
     * getSuggestedUsers() assigns a new list here on every call and returns that same list, so a
     * list returned earlier is not changed by a later call.
     */
    internal var suggestedUsers: MutableList<User>
    internal var usersFollowingID: List<Int>
    /**
     * The login preference file. It holds the "staging" flag read in init and the "USER_ID" read
     * by isSignedUser, and the blocking helpers clear it completely when they get a 401.
     */
    internal var mSharedPreferences: SharedPreferences
    /**
     * Bound to the main looper in init. Enqueued replies are posted through it, so the
     * ResponseCallBack, FightCallBack, EventCallBack and leaderboard callbacks run on the UI
     * thread.
     */
    internal var mainHandler: Handler?
    internal var TAG = DataManager::class.java.simpleName

    /**
     * Paging callback for getGlobalLeaderboard(eventID, index, callBack). onSuccess gets the
     * parsed page together with the seek index that was sent, so a caller can match each page to
     * the request that produced it.
     */
    interface OffsetResponseCallBack {
        @Throws(IllegalAccessException::class, InvocationTargetException::class, JSONException::class)
        fun onSuccess(response: JSONObject, offset: Int)
        fun onFailure(response: String)
    }

    /**
     * Blocking: when the cache is empty this makes a network call on the calling thread. If
     * OKHttpGet hits an IOException it returns "", JSONObject("") then throws JSONException, and
     * this method returns "" without caching anything. The next call tries the network again.
     */
    fun getSignedInUsername(): String {
        if (userInstance == null) {
            var json = ""
            try {
                json = OKHttpGet(API_URL + "user")
                val user = json?.let { JSONObject(it) }
                userInstance = user?.getJSONObject("user")?.let { User(it) }
            } catch (e: JSONException) {
                logError("SignedInUsername Error", e)
                return ""
            }

            return userInstance!!.name() ?: ""
        } else {
            return userInstance!!.name() ?: ""
        }
    }

    /**
     * Blocking on the first call, or after clearInstance. Returns null when the reply is not a
     * JSON object with a "user" object, for example the "" that OKHttpGet returns on a transport
     * error. The cache stays empty in that case, so the next call retries.
     */
    fun getSignedInUser(): User? {
        if (userInstance == null) {
            var json = ""
            // OKHttpGet catches IOException itself, so this line sits outside the try. A network
            // failure shows up one line later as a JSONException on the empty string.
            json = OKHttpGet(API_URL + "user")
            var user: JSONObject? = null
            try {
                user = JSONObject(json)
                userInstance = user!!.getJSONObject("user")?.let { User(it) }
            } catch (e: JSONException) {
                logError("SignedIn User", e)
                return null
            }

        } else {
            return userInstance
        }
        return userInstance
    }

    /**
     * Property forms of getSignedInUser and getSignedInUsername, with the same cache and network
     * behaviour.
     */
    val signedInUser: User?
        @JvmName("signedInUserProperty") get() = getSignedInUser()

    val signedInUsername: String
        @JvmName("signedInUsernameProperty") get() = getSignedInUsername()

    /**
     * Display density factor from the platform, for example 2.0 on a 320 dpi screen. Multiplying a
     * dp size by it gives pixels: 16 dp becomes 32 px.
     */
    val scale: Float
        get() = context.resources.displayMetrics.density

    /**
     * The order of steps matters. The cookie manager is installed before the client is fetched
     * again. Base URLs are first reset to production, then overridden when the "staging" flag is
     * set, then overridden by the verdict.server property, so the property wins when both are
     * present.
     */
    init {
        this.context = context
        client = OkHttpProvider.getOkHttpClient()
        feedEvents = ArrayList()
        suggestedUsers = ArrayList()
        usersFollowingID = ArrayList()

        this.context = context
        // ACCEPT_ALL stores every cookie the server sets. Session cookies from a login reply are
        // therefore kept in the persistent store and sent with later requests.
        val cookieManager = CookieManager(PersistentCookieStore(this.context), CookiePolicy.ACCEPT_ALL)
        OkHttpProvider.setCookies(cookieManager)
        client = OkHttpProvider.getOkHttpClient()
        API_URL = "https://app.example/api/v1/"
        API_URL_V2 = "https://app.example/api/v2/"
        WEBURL = "https://app.example/"
        mSharedPreferences = this.context.getSharedPreferences(Util.loginPreference, Context.MODE_PRIVATE)
        // The flag is read only here. Changing it affects the next DataManager that is built, for
        // example through newInstance, and not the current one.
        if (mSharedPreferences.getBoolean("staging", false)) {
            API_URL = "https://staging.app.example/api/v1/"
            API_URL_V2 = "https://staging.app.example/api/v2/"
            WEBURL = "https://staging.app.example/"
        }
        // The "verdict.server" system property (a base URL such as http://127.0.0.1:8080/) points
        // the app at another server, such as the stand-in in stubs/server.
        System.getProperty("verdict.server")?.let {
            // The segments are appended directly, so the property value needs its trailing slash.
            // Without it, "api/v1/" is joined straight onto the port or the last path segment.
            API_URL = it + "api/v1/"
            API_URL_V2 = it + "api/v2/"
            WEBURL = it
        }
        // Created last, once the base URLs and preferences are set.
        mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Blocking POST with a JSON body built by string interpolation; userID is sent as a quoted
     * string. The reply, or the exception text when the transport fails, is only logged, and
     * nothing is returned to the caller.
     */
    fun loginToServer(token: String, tokenSecret: String, userID: Long) {

        val body = "{\"userID\":\"$userID\",\"userToken\":\"$token\",\"userTokenSecret\":\"$tokenSecret\"}"
        val res = OKHttpPost(API_URL + "login", body)
        Log.i("LoginToServer", res)
    }

    /**
     * Blocking variant that also asks for stats=true. It logs the URL it requests and returns the
     * raw body, or "" on a transport error.
     */
    fun getRoundsForFight(eventID: String, fightNumber: String): String {
        Log.i("RoundsURL", API_URL + "rounds?eventID=" + eventID + "&fightNumber=" + fightNumber + "&stats=true")
        return OKHttpGet(API_URL + "rounds?eventID=" + eventID + "&fightNumber=" + fightNumber + "&stats=true")
    }

    /**
     * Async variant without the stats flag. The reply is delivered through queueCallback on the
     * main looper.
     */
    fun getRoundsForFight(eventID: String, fightNumber: String, callBack: ResponseCallBack) {
        val path = "rounds?eventID=$eventID&fightNumber=$fightNumber"
        this.okHttpAsyncCall(Request.Builder().url(API_URL + path).build(), callBack)
    }

    /**
     * The arguments are nullable and are interpolated as they are, so a null id becomes the text
     * "null" in the query string.
     */
    fun getEventPolling(eventID: String?, fightNumber: String?, roundNumber: String?, callBack: ResponseCallBack) {
        val path = "eventPolling?eventID=$eventID&fightNumber=$fightNumber&roundNumber=$roundNumber"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Uses its own OkHttp callback instead of queueCallback. A successful reply goes through
     * returnSuccessfulResponse on the main looper; the other branches here deliver nothing to
     * callBack.
     */
    fun getSingleFight(eventID: String?, fightNumber: String?, callBack: ResponseCallBack) {
        val path = "fight?eventID=$eventID&fightNumber=$fightNumber"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, error: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        return@Runnable
                    }
                    returnSuccessfulResponse(response, callBack)
                })
            }
        })
    }

    /**
     * Receives a Fight already parsed from the reply's "fight" object, not raw JSON.
     */
    interface FightCallBack {
        fun onSuccess(fight: Fight)
        fun onFailure(response: String)
    }

    /**
     * On a non-2xx reply, onFailure gets the Response's toString, which describes the status
     * instead of the body. On success the "fight" object is parsed into a Fight, and onSuccess is
     * called only when that parse produced one.
     */
    fun getSingleFight(eventID: String, fightNumber: String, userID: String, callBack: FightCallBack) {
        val path = "fight?eventID=$eventID&fightNumber=$fightNumber&userID=$userID"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, error: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        callBack.onFailure(response.toString())
                        return@Runnable
                    }
                    var fight: Fight? = null
                    try {
                        // Reads the whole body as bytes and decodes them as UTF-8 before JSON
                        // parsing.
                        val json = JSONObject(response.body!!.bytes().toString(Charsets.UTF_8)).getJSONObject("fight")
                        fight = Fight(json)
                    } catch (e: IOException) {
                    } catch (e: JSONException) {}
                    if (fight != null)
                        callBack.onSuccess(fight)
                })
            }
        })
    }

    /**
     * Looks the fight up by user name and event short title instead of by event ID.
     */
    fun getSingleFight(username: String, eventShortTitle: String, fightNumber: String, callBack: ResponseCallBack) {
        val path = "fight?userName=$username&eventShortTitle=$eventShortTitle&fightNumber=$fightNumber"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * The only fight lookup here that uses the v2 base. An empty userID drops the parameter, so
     * eventID 12 and fight 3 give "fight?eventID=12&fightNumber=3".
     */
    fun getSingleFightByEventID(eventID: String, fightNumber: String, userID: String, callBack: ResponseCallBack) {
        val user = if (userID.isNotEmpty()) "&userID=$userID" else ""
        val path = "fight?eventID=$eventID&fightNumber=$fightNumber$user"
        val request = Request.Builder().url(API_URL_V2 + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * v1 lookup with no user parameter.
     */
    fun getSingleFightByEventID(eventID: String, fightNumber: String, callBack: ResponseCallBack) {
        val path = "fight?eventID=$eventID&fightNumber=$fightNumber"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Unpaged event list with no user filter.
     */
    fun getAllEvents(callBack: ResponseCallBack) {
        val request = Request.Builder().url(API_URL + "events").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Offset-based paging, unlike the seek-based overloads below.
     */
    fun getAllEvents(offset: Int, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}events?offset=$offset").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Sends seek as a number. Kotlin picks this overload for an Int first argument, for example
     * getAllEvents(5, "7", cb).
     */
    fun getAllEvents(seek: Int, userID: String, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}events?seek=$seek&userID=$userID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Sends the same "seek" key but with an event ID string, chosen when the first argument is a
     * String: getAllEvents("5", "7", cb) lands here.
     */
    fun getAllEvents(seekEventID: String, userID: String, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}events?seek=$seekEventID&userID=$userID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * One-argument-plus-callback form for a String. It sends only userID and does not clash with
     * the Int offset overload.
     */
    fun getAllEvents(userID: String, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}events?userID=$userID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * A DECISION outcome is matched by comparing the stored term with the enum's ordinal. For
     * DECISION, roundNumber is forced to 0 whatever the ballot holds; any other term sends the
     * ballot's own roundNumber.
     */
    fun getFightBallotPayout(fightBallot: FightBallot, eventID: String, userID: String, callBack: ResponseCallBack) {
        val path = if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal) {
            "fightBallots/payout?eventID=$eventID&fighterID=${fightBallot.fighterID()}" +
                    "&fightVictoryTerms=${fightBallot.fightVictoryTerms()}&fightNumber=${fightBallot.fightNumber()}" +
                    "&roundNumber=0&experienceSideBet=${fightBallot.experienceSideBet()}&userID=$userID"
        } else {
            "fightBallots/payout?eventID=$eventID&fighterID=${fightBallot.fighterID()}" +
                    "&fightVictoryTerms=${fightBallot.fightVictoryTerms()}&fightNumber=${fightBallot.fightNumber()}" +
                    "&roundNumber=${fightBallot.roundNumber()}&experienceSideBet=${fightBallot.experienceSideBet()}" +
                    "&userID=$userID"
        }
        this.okHttpAsyncCall(Request.Builder().url(API_URL + path).build(), callBack)
    }

    /**
     * Same query rules as getFightBallotPayout, sent to tournamentPayout instead. A DECISION
     * ballot sends roundNumber=0.
     */
    fun getTournamentFightBallotPayout(fightBallot: FightBallot, eventID: String, userID: String, callBack: ResponseCallBack) {
        val path = if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal) {
            "tournamentPayout?eventID=$eventID&fighterID=${fightBallot.fighterID()}" +
                    "&fightVictoryTerms=${fightBallot.fightVictoryTerms()}&fightNumber=${fightBallot.fightNumber()}" +
                    "&roundNumber=0&experienceSideBet=${fightBallot.experienceSideBet()}&userID=$userID"
        } else {
            "tournamentPayout?eventID=$eventID&fighterID=${fightBallot.fighterID()}" +
                    "&fightVictoryTerms=${fightBallot.fightVictoryTerms()}&fightNumber=${fightBallot.fightNumber()}" +
                    "&roundNumber=${fightBallot.roundNumber()}&experienceSideBet=${fightBallot.experienceSideBet()}" +
                    "&userID=$userID"
        }
        this.okHttpAsyncCall(Request.Builder().url(API_URL + path).build(), callBack)
    }

    /**
     * Blocking POST of the push registration id. The reply is only logged.
     */
    fun submitDeviceToken(regId: String) {
        val body = "{\"deviceToken\":\"$regId\"}"
        val res = OKHttpPost(API_URL + "deviceToken", body)
        Log.i("submitDeviceToken", res)
    }

    /**
     * Wraps the given store in a new ACCEPT_ALL CookieManager and hands it to OkHttpProvider. The
     * client field is not fetched again here.
     */
    fun updateCookies(cookieStore: PersistentCookieStore) {
        val cookieManager = CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)
        OkHttpProvider.setCookies(cookieManager)
    }

    /**
     * Blocking fetch of an event's fights that returns the raw body, or "" when the transport
     * fails.
     */
    @Deprecated("")
    fun getFightsByEventID(eventId: String): String {
        Log.i("FightURL", API_URL + "fights/?eventID=" + eventId)
        return OKHttpGet(API_URL + "fights/?eventID=" + eventId)
    }

    /**
     * Blocking, so it must run off the main thread, as the Observable and callback wrappers here
     * arrange. It returns the body even for non-2xx codes and "" on IOException. A 401 first
     * clears the login preferences and the cookies, then the body is still read and returned.
     */
    fun OKHttpGet(url: String): String {
        var reply = ""
        // Send the current epoch timestamp as a request header
        val epochTimestamp = System.currentTimeMillis() / 1000
        // The header carries whole seconds: 1234567 ms divided by 1000 with integer division gives
        // 1234.
        val request = Request.Builder().addHeader(
            "VDDeviceEpoch",
            epochTimestamp.toString()
        ).url(url).build()

        var response: Response? = null
        try {
            response = client!!.newCall(request).execute()
            if (response.code == 401) {
                Log.i("Signing Out", response.toString())
                val editor = mSharedPreferences.edit()
                editor.clear().apply()
                removeCookies()
            }
            // Reads the body fully as UTF-8 and then closes it, which releases the connection for
            // reuse.
            reply = response.body!!.bytes().toString(Charsets.UTF_8)
            response.body!!.close()
        } catch (e: IOException) {
            Log.i("Error", e.toString())
        }
        return reply
    }

    /**
     * Blocking POST with platform and app-version headers. On IOException it returns the
     * exception's toString instead of "", so a caller that parses the result as JSON gets a parse
     * error rather than an empty string. A 401 clears the preferences and cookies, as in
     * OKHttpGet.
     */
    fun OKHttpPost(url: String, bodyJson: String): String {
        val body = bodyJson.toRequestBody(JSON)
        val request = Request.Builder()
            .addHeader("VDPlatform", "android")
            .addHeader("VDAppVersion", "1.2.87")
            .url(url)
            .post(body)
            .build()

        var reply: String
        try {
            val response = client!!.newCall(request).execute()
            if (response.code == 401) {
                val editor = mSharedPreferences.edit()
                editor.clear().apply()
                removeCookies()
            }
            reply = ""
            // The reply stays "" when there is no body.
            if (response.body != null) {
                reply = response.body!!.bytes().toString(Charsets.UTF_8)
                response.body!!.close()
            }
        } catch (e: IOException) {
            reply = e.toString()
        }

        return reply
    }

    /**
     * Blocking PUT with the same headers and 401 handling as OKHttpPost. string() reads the whole
     * body and closes it in one step.
     */
    fun OKHttpPut(url: String, bodyJson: String): String {
        val body = bodyJson.toRequestBody(JSON)
        val request = Request.Builder()
            .addHeader("VDPlatform", "android")
            .addHeader("VDAppVersion", "1.2.87")
            .url(url)
            .put(body)
            .build()

        var reply: String
        try {
            val response = client!!.newCall(request).execute()
            if (response.code == 401) {
                val editor = mSharedPreferences.edit()
                editor.clear().apply()
                removeCookies()
            }
            reply = response.body!!.string()
        } catch (e: IOException) {
            reply = e.toString()
        }

        return reply
    }


    /**
     * Blocking submission of a ballot. Every field is written as a quoted JSON string, and a
     * DECISION ballot always sends roundNumber "0". Returns the raw reply, or the exception text
     * when the transport fails.
     */
    fun SubmitFightBallot(fightBallot: FightBallot): String {
        var json = ""
        if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal) { //DECISION
            json = """{"eventID":"${fightBallot.eventID()}","fightNumber":"${fightBallot.fightNumber()}",""" +
                    """"fightVictoryTerms":"${fightBallot.fightVictoryTerms()}","roundNumber":"0",""" +
                    """"experienceSideBet":"${fightBallot.experienceSideBet()}","fighterID":"${fightBallot.fighterID()}"}"""
        } else {
            json = """{"eventID":"${fightBallot.eventID()}","fightNumber":"${fightBallot.fightNumber()}",""" +
                    """"fightVictoryTerms":"${fightBallot.fightVictoryTerms()}","roundNumber":"${fightBallot.roundNumber()}",""" +
                    """"experienceSideBet":"${fightBallot.experienceSideBet()}","fighterID":"${fightBallot.fighterID()}"}"""
        }

        Log.i("bodyjson", json)
        val submitPicksResponse = OKHttpPost(API_URL + "fightBallots", json)
        Log.i("submitFightBallot", submitPicksResponse)
        return submitPicksResponse
    }

    /**
     * Async form of SubmitFightBallot with the same body rules. The reply is delivered through
     * okHttpAsyncCall and queueCallback.
     */
    fun submitFightBallot(fightBallot: FightBallot, callBack: ResponseCallBack) {
        var json = ""
        if (fightBallot.fightVictoryTerms() == FightBallotVictoryTerm.DECISION.ordinal) { //DECISION
            json = """{"eventID":"${fightBallot.eventID()}","fightNumber":"${fightBallot.fightNumber()}",""" +
                    """"fightVictoryTerms":"${fightBallot.fightVictoryTerms()}","roundNumber":"0",""" +
                    """"experienceSideBet":"${fightBallot.experienceSideBet()}","fighterID":"${fightBallot.fighterID()}"}"""
        } else {
            json = """{"eventID":"${fightBallot.eventID()}","fightNumber":"${fightBallot.fightNumber()}",""" +
                    """"fightVictoryTerms":"${fightBallot.fightVictoryTerms()}","roundNumber":"${fightBallot.roundNumber()}",""" +
                    """"experienceSideBet":"${fightBallot.experienceSideBet()}","fighterID":"${fightBallot.fighterID()}"}"""
        }

        // Despite its name, this variable holds the endpoint path and not a reply.
        val submitPicksResponse = "fightBallots"
        this.okHttpAsyncCall(Request.Builder().url(API_URL + submitPicksResponse).post(json.toRequestBody(JSON)).build(), callBack)
    }

    /**
     * Blocking POST of a body the caller has already built. Returns the raw reply.
     */
    fun submitRoundBallot(bodyJson: String): String {
        val submitPicksResponse = OKHttpPost(API_URL + "roundBallots", bodyJson)
        Log.i("submitRoundBallots", submitPicksResponse)
        return submitPicksResponse
    }

    /**
     * Blocking. Users whose userID equals the signed-in user's are left out. getSignedInUser is
     * called for each entry but only reaches the network until the cache is filled. If parsing
     * fails partway through, the users added before the failure are still returned.
     */
    fun getSuggestedUsers(): List<User> {
        val json = OKHttpGet(API_URL + "suggestUsers")
        suggestedUsers = ArrayList()

        try {
            val rObject = JSONObject(json)
            val users = rObject.getJSONArray("users")

            for (i in 0 until users.length()) {
                val user = users.getJSONObject(i)
                val newUser = User(user)
                if (newUser.userID() != getSignedInUser()!!.userID())
                    suggestedUsers.add(newUser)
            }

        } catch (e: JSONException) {
            logError("suggestUsers", e)
        }

        return suggestedUsers
    }

    /**
     * Async form that returns the raw reply, without the filtering or the field update done by the
     * blocking overload.
     */
    fun getSuggestedUsers(callBack: ResponseCallBack) {
        val request = Request.Builder().url(API_URL + "suggestUsers").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Following list with no paging parameters.
     */
    fun getUserFollowingList(callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "following").build(), callBack)
    }

    /**
     * Offset-paged following list for a given user.
     */
    fun getUserFollowingList(userID: String, offset: Int, callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url("$API_URL" + "following?offset=$offset&userID=$userID").build(), callBack)
    }

    /**
     * Seek-paged variant; seekID goes into the query as given.
     */
    fun getUserFollowingList(userID: String, seekID: String, callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url("$API_URL" + "following?seek=$seekID&userID=$userID").build(), callBack)
    }

    /**
     * Followers list with no paging parameters.
     */
    fun getUserFollowersList(callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "followers").build(), callBack)
    }

    /**
     * Offset-paged followers list.
     */
    fun getUserFollowersList(userID: String, offset: Int, callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url("$API_URL" + "followers?offset=$offset&userID=$userID").build(), callBack)
    }

    /**
     * Seek-paged followers list.
     */
    fun getUserFollowersList(userID: String, seekID: String, callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url("$API_URL" + "followers?seek=$seekID&userID=$userID").build(), callBack)
    }

    /**
     * Maps the FollowType to a path segment. For example FRIENDS, userID 7 and seekID 40 give
     * "friends?seek=40&userID=7". A type that is not in the map makes url null, which the
     * concatenation writes as "null".
     */
    fun getFollowList(followType: FollowType, userID: Int, seekID: Int, callBack: ResponseCallBack) {
        var url: String? = null
        val pathMap = hashMapOf(Pair(FollowType.FOLLOWING, "following"), Pair(FollowType.FOLLOWER, "followers"), Pair(FollowType.FRIENDS, "friends"))
        url = pathMap[followType]
        this.okHttpAsyncCall(Request.Builder().url("$API_URL" + url + "?seek=$seekID&userID=$userID").build(), callBack)
    }

    /**
     * On a non-2xx reply or a parse error, onFailure gets the Response's toString. Otherwise each
     * entry of "users" becomes a User, and the list is handed to onSuccess on the main looper.
     */
    fun getFriendsFightBallots(eventID: String, fightNumber: String, userId: String, callBack: FriendsFightBallotCallback) {
        val path = "fightBallots?eventID=$eventID&fightNumber=$fightNumber&userID=$userId"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, error: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        callBack.onFailure(response.toString())
                        return@Runnable
                    }
                    try {
                        val users = ArrayList<User>()
                        val json = JSONObject(response.body!!.bytes().toString(Charsets.UTF_8))
                        val jsonUsers = json.getJSONArray("users")
                        for (i in 0 until jsonUsers.length()) {
                            val jsonObject = jsonUsers.getJSONObject(i)
                            users.add(User(jsonObject))
                        }
                        callBack.onSuccess(users)
                    } catch (e: JSONException) {
                        callBack.onFailure(response.toString())
                    } catch (e: IOException) {
                        callBack.onFailure(response.toString())
                    }
                })
            }
        })
    }


    /**
     * Receives users already parsed from a "users" array. Used by getFriendsFightBallots and
     * getMediaFightBallots.
     */
    interface FriendsFightBallotCallback {
        fun onSuccess(users: List<User>)
        fun onFailure(response: String)
    }

    /**
     * Round ballots of the caller's friends for one round.
     */
    fun getFriendsRoundBallots(eventID: String, fightNumber: String, roundNumber: String, callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "roundBallots?eventID=$eventID&fightNumber=$fightNumber&roundNumber=$roundNumber").build(), callBack)
    }

    /**
     * Same query as getFriendsRoundBallots, sent to the media collection.
     */
    fun getMediaRoundBallots(eventID: String, fightNumber: String, roundNumber: String, callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "roundBallots/media?eventID=$eventID&fightNumber=$fightNumber&roundNumber=$roundNumber").build(), callBack)
    }

    /**
     * Adds an explicit userID to the friends round-ballot query.
     */
    fun getFriendsRoundBallots(eventID: String, fightNumber: String, roundNumber: String, userID: String, callBack: ResponseCallBack) {
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "roundBallots?eventID=$eventID&fightNumber=$fightNumber&roundNumber=$roundNumber&userID=$userID").build(), callBack)
    }

    /**
     * Blocking. It sends an empty userID, replaces feedEvents with a new list, and returns that
     * list. Entries parsed before a JSON error are kept.
     */
    fun getFeedEvents(): List<Feed> {
        val json = OKHttpGet(API_URL + "feed?userID=")
        feedEvents = ArrayList()

        try {
            val rObject = JSONObject(json)
            val users = rObject.getJSONArray("feed")

            for (i in 0 until users.length()) {
                val user = users.getJSONObject(i)
                val feed = Feed(user)
                feedEvents.add(feed)
            }

        } catch (e: JSONException) {
            logError("feed?userID=", e)
        }

        return feedEvents
    }

    /**
     * Blocking POST to follow. The reply is discarded.
     */
    fun addUserToFollowing(user: User) {
        val addUserFeedJSON = "{\"userID\":\"" + user.userID() + "\"}"
        this.OKHttpPost(API_URL + "follow", addUserFeedJSON)
    }

    /**
     * Deferred: the POST runs on the subscriber's thread only when the Observable is subscribed.
     * The endpoint is chosen through the then extension, falling back to "unfollow" when it yields
     * null. If OKHttpPost returns exception text that is not JSON, the decode throws and the
     * subscriber gets onError.
     */
    fun processFollowUser(follow: Boolean, userID: String): Observable<JsonElement> {
      return Observable.fromCallable {
          val action = follow.then("follow") ?: "unfollow"
          val json = "{\"userID\":\"$userID\"}"
          val result = OKHttpPost(API_URL + action, json)
          Json { ignoreUnknownKeys = true }.decodeFromString<JsonElement>(result)
      }
    }

    /**
     * Blocking POST to unfollow. The reply is discarded.
     */
    fun unFollowUser(user: User) {
        val addUserFeedJSON = "{\"userID\":\"" + user.userID() + "\"}"
        this.OKHttpPost(API_URL + "unfollow", addUserFeedJSON)
    }

    /**
     * Blocking form of getFriendsFightBallots without a user. It returns the users parsed before
     * any JSON error, so a failed request gives an empty list.
     */
    fun getFriendsFightBallots(eventID: String, fightNumber: String): List<User> {
        val path = "fightBallots?eventID=$eventID&fightNumber=$fightNumber"
        val friendsFightBallotsJson = OKHttpGet(API_URL + path)
        val users = ArrayList<User>()
        try {
            val json = JSONObject(friendsFightBallotsJson)
            val jsonUsers = json.getJSONArray("users")
            for (i in 0 until jsonUsers.length()) {
                val jsonObject = jsonUsers.getJSONObject(i)
                users.add(User(jsonObject))
            }
        } catch (e: JSONException) {
            logError(path, e)
        }

        return users
    }

    /**
     * Same parsing and failure reporting as getFriendsFightBallots, against the media collection.
     */
    fun getMediaFightBallots(eventID: String, fightNumber: String, callBack: FriendsFightBallotCallback) {
        val path = "fightBallots/media?eventID=$eventID&fightNumber=$fightNumber"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, error: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        callBack.onFailure(response.toString())
                        return@Runnable
                    }
                    try {
                        val users = ArrayList<User>()
                        val json = JSONObject(response.body!!.bytes().toString(Charsets.UTF_8))
                        val jsonUsers = json.getJSONArray("users")
                        for (i in 0 until jsonUsers.length()) {
                            val jsonObject = jsonUsers.getJSONObject(i)
                            users.add(User(jsonObject))
                        }
                        callBack.onSuccess(users)
                    } catch (e: JSONException) {
                        callBack.onFailure(response.toString())
                    } catch (e: IOException) {
                        callBack.onFailure(response.toString())
                    }
                })
            }
        })
    }

    /**
     * Logs at info level under a fixed tag.
     */
    fun logError(ex: Exception) {
        Log.i("DataManager Error", ex.toString())
    }

    /**
     * Puts the route in the log tag, so a failure can be traced to the endpoint that produced it.
     */
    fun logError(route: String, ex: Exception) {
        Log.i("DataManager Route: $route", ex.toString())
    }

    /**
     * Parses the "event" object, its nested "user" and its "fights" array on the main looper.
     * onSuccess fires only when the user parsed and at least one fight was read; an event whose
     * fights array is empty produces no call.
     */
    fun getEventByID(eventID: String, userID: String, callBack: EventCallBack) {
        val path = "event?eventID=$eventID&userID=$userID"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, error: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    val fights = ArrayList<Fight>()
                    if (!response.isSuccessful) {
                        callBack.onFailure(response.toString())
                        return@Runnable
                    }
                    var user: User? = null
                    var event: Event? = null
                    try {
                        val json = JSONObject(response.body!!.bytes().toString(Charsets.UTF_8))
                        response.body!!.close()
                        val jsonEvent = json.getJSONObject("event")
                        event = Event(jsonEvent)
                        val jsonUser = jsonEvent.getJSONObject("user")
                        user = User(jsonUser)

                        val jsonMainFights = jsonEvent.getJSONArray("fights")
                        for (i in 0 until jsonMainFights.length()) {
                            val jsonObject = jsonMainFights.getJSONObject(i)
                            fights.add(Fight(jsonObject))
                        }
                    } catch (e: IOException) {
                    } catch (e: JSONException) {}
                    if (user != null && fights.size != 0)
                        callBack.onSuccess(event, fights, user)
                })
            }
        })
    }

    /**
     * Deferred blocking fetch. An empty userID leaves out the user parameter. getString on the
     * "event" object returns its JSON text, which is parsed again into a JSONObject for Event.
     * Parse failures reach the subscriber as onError.
     */
    fun getEventByID(eventId: String, userID: String): Observable<Event> {
        Log.i("FightURL", API_URL + "fights/?eventID=$eventId")
        var userParam = ""
        if (userID.isNotEmpty()) {
            userParam = "&userID=$userID"
        }
        return Observable.fromCallable {
            val eventResponse = OKHttpGet(API_URL + "event?eventID=$eventId$userParam")
            val json = JSONObject(eventResponse)
            val mainEvent = Event(JSONObject(json.getString("event")))
            mainEvent
        }
    }

    /**
     * Decodes with a local Json that ignores unknown keys but, unlike the companion json, does not
     * coerce input values.
     */
    fun getFeature(type: String): Observable<Feature> {
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "features/$type")
            Json { ignoreUnknownKeys = true }.decodeFromString<Feature>(response)
        }
    }

    /**
     * Home layout from the v2 base, decoded like getFeature.
     */
    fun getBFFHomeLayout(): Observable<BFFHome> {
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL_V2 + "layout/home")
            Json { ignoreUnknownKeys = true }.decodeFromString<BFFHome>(response)
        }
    }

    /**
     * Drops the cached user and the companion singleton. This object still works for anyone
     * holding it, and the next getInstance(context) builds a fresh instance that reads the base
     * URLs again.
     */
    fun clearInstance() {
        userInstance = null
        instance = null
    }

    /**
     * event and user are nullable in the signature, but getEventByID calls onSuccess only once the
     * user has been parsed.
     */
    interface EventCallBack {
        fun onSuccess(event: Event?, fightArray: List<Fight>, user: User?)
        fun onFailure(response: String)
    }

    /**
     * Blocking. Reads the "leaderboard" array and returns the users parsed before any JSON error.
     */
    fun getGlobalLeaderboard(eventID: String): List<User> {
        val users = ArrayList<User>()
        val path = "globalLeaderboard?eventID=$eventID"
        val json = OKHttpGet(API_URL + path)
        try {
            val rObject = JSONObject(json)
            val jsonUsers = rObject.getJSONArray("leaderboard")
            for (i in 0 until jsonUsers.length()) {
                val jsonObject = jsonUsers.getJSONObject(i)
                users.add(User(jsonObject))
            }
        } catch (e: JSONException) {
            logError(path, e)
        }

        return users
    }

    /**
     * Blocking friends version of getGlobalLeaderboard. Errors are logged without the route.
     */
    fun getFriendsLeaderboard(eventID: String): List<User> {
        val users = ArrayList<User>()
        val path = "friendsLeaderboard?eventID=$eventID"
        val json = OKHttpGet(API_URL + path)
        try {
            val rObject = JSONObject(json)
            val jsonUsers = rObject.getJSONArray("leaderboard")
            for (i in 0 until jsonUsers.length()) {
                val jsonObject = jsonUsers.getJSONObject(i)
                users.add(User(jsonObject))
            }
        } catch (e: JSONException) {
            logError(e)
        }

        return users
    }

    /**
     * The FAQ content, delivered as raw JSON through queueCallback.
     */
    fun getFaqs(callBack: ResponseCallBack) {
        val path = "faq"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * The terms-of-service content, delivered as raw JSON through queueCallback.
     */
    fun getTos(callBack: ResponseCallBack) {
        val path = "tos"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Blocking refresh that ignores the cache. If parsing fails, the previously cached user is
     * kept.
     */
    fun updateUserInstance() {
        val json: String
        try {
            json = OKHttpGet(API_URL + "user")

            val rObject = JSONObject(json)
            userInstance = User(rObject.getJSONObject("user"))

        } catch (e: JSONException) {
            logError("SignedIn User", e)
        }

    }

    /**
     * The index is sent as seek and passed back to onSuccess. The catch covers every Exception,
     * including the checked ones onSuccess declares, so an exception thrown by the callback itself
     * becomes an onFailure call.
     */
    fun getGlobalLeaderboard(eventID: String, index: Int, callBack: OffsetResponseCallBack) {
        val path = "globalLeaderboard?eventID=$eventID&seek=$index"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, error: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        callBack.onFailure(response.toString())
                        return@Runnable
                    }
                    try {
                        val json = JSONObject(response.body!!.bytes().toString(Charsets.UTF_8))
                        response.body!!.close()

                        callBack.onSuccess(json, index)
                    } catch (ex: Exception) {
                        callBack.onFailure(response.toString())
                    }

                })
            }
        })
    }

    /**
     * Same paging and error handling as the global overload, with the friends leaderboard callback
     * type.
     */
    fun getFriendsLeaderboard(eventID: String, index: Int, callBack: FriendsLeaderboardResponseCallback) {
        val path = "friendsLeaderboard?eventID=$eventID&seek=$index"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(object: Callback {
            override fun onFailure(call: Call, error: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        callBack.onFailure(response.toString())
                        return@Runnable
                    }
                    try {

                        val json = JSONObject(response.body!!.bytes().toString(Charsets.UTF_8))
                        response.body!!.close()
                        callBack.onSuccess(json, index)
                    } catch (ex: Exception) {
                        callBack.onFailure(response.toString())
                    }

                })
            }
        })
    }

    /**
     * Looks up a user by the userID of the given User.
     */
    fun getUser(user: User, callBack: ResponseCallBack) {
        val path = "user?userID=" + user.userID()
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Looks up a user by an ID string.
     */
    fun getUser(userID: String, callBack: ResponseCallBack) {
        val path = "user?userID=$userID"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Reads the signed-in user's attributes; submitUserAttributes writes to the same path.
     */
    fun getUserAttributes(callBack: ResponseCallBack) {
        val request = Request.Builder().url(API_URL + "user/attributes").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * The "search" tag lets cancelSearchNetworkCalls find this call. A call cancelled that way
     * does not post onFailure, because queueCallback checks isCanceled.
     */
    fun searchUsers(query: String, callBack: ResponseCallBack) {
        val path = "searchUsers?searchString=$query"
        val request = Request.Builder().url(API_URL + path).tag("search").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Blocking, and sends one POST for each entry in the map. For example, key "7" mapped to true
     * sends {"notificationID":"7","enabled":true}.
     */
    fun updateUsersNotifications(notificationDictionary: Map<String, Boolean>, callBack: ResponseCallBack) {
        for (iteratorKey in notificationDictionary.keys) {
            val body = "{\"notificationID\":\"" + iteratorKey + "\",\"enabled\":" + notificationDictionary[iteratorKey] + "}"
            this.OKHttpPost(API_URL + "notifications", body)
        }
    }

    /**
     * The notification settings, delivered as raw JSON through queueCallback.
     */
    fun getNotificationSettings(callBack: ResponseCallBack) {
        val notifications = ArrayList<Any>()
        val request = Request.Builder().url(API_URL + "notifications").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Shorthand for enqueueing a request with the standard queueCallback handling.
     */
    fun okHttpAsyncCall(request: Request, callBack: ResponseCallBack) {
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Adapts a ResponseCallBack to OkHttp. Replies are posted to mainHandler, so onSuccess and
     * onFailure always run on the main looper. On a transport IOException, unless the call was
     * cancelled, callBack.onFailure is posted with the exception text. onFailure here runs on
     * OkHttp's thread and also tries to build a dialog, logging if that fails.
     */
    private fun queueCallback(callBack: ResponseCallBack): Callback {
        return object: Callback {
            override fun onFailure(call: Call, error: IOException) {
                if (!call.isCanceled()) {
                    mainHandler!!.post { callBack.onFailure(error.toString()) }
                }
                try {
                    val urlRequest: String = call.request().body.toString()
                    val root = JSONObject(urlRequest)
                    Log.e(TAG, root.toString())
                    val alertDialogBuilder = AlertDialog.Builder(
                        context,
                        R.style.MyDialogTheme
                    )

                    val message = root.getString("message")
                    alertDialogBuilder.setTitle("Network Error")
                    alertDialogBuilder.setMessage(message)
                    alertDialogBuilder.setPositiveButton("OK") { dialog, which ->
                        dialog.dismiss()
                    }
                    alertDialogBuilder.show()

                } catch (ex: Exception) {
                    Log.e("DataManager", "failed to build alert")
                }
            }

            /**
             * For a non-2xx reply that has a JSON "message", the message is published on RxBus as
             * an AlertDialog event and passed to onFailure, and the method returns there. string()
             * consumes the body, which is why the fallback below uses body.toString() and not the
             * text.
             */
            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        try {
                            val jsonData = response.body!!.string()
                            val root = JSONObject(jsonData)
                            if (root.has("message")) {
                                val message = root.getString("message")
                                RxBus.publish(RxEvent.AlertDialog(message))
                                callBack.onFailure(message)
                                return@Runnable
                            }
                        } catch (ex: Exception) {
                            Log.e("DataManager", "failed to build alert")
                        }

                        callBack.onFailure(response.body!!.toString())
                        return@Runnable
                    }
                    // 2xx replies are parsed by returnSuccessfulResponse, which runs here on the
                    // main looper.
                    this@DataManager.returnSuccessfulResponse(response, callBack)
                })
            }
        }
    }

    /**
     * Variant for LocationResponseCallback. Transport failures are handled as in the
     * ResponseCallBack version. Non-2xx replies are first checked for a location error code.
     */
    private fun queueCallback(callBack: LocationResponseCallback): Callback {
        return object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) {
                    mainHandler!!.post { callBack.onFailure(e.toString()) }
                }
                try {
                    val root = JSONObject(call.request().body.toString())
                    val alertDialogBuilder = AlertDialog.Builder(
                        context,
                        R.style.MyDialogTheme
                    )

                    val message = root.getString("message")
                    alertDialogBuilder.setTitle("Network Error")
                    alertDialogBuilder.setMessage(message)
                    alertDialogBuilder.setPositiveButton("OK") { dialog, which ->
                        dialog.dismiss()
                    }
                    alertDialogBuilder.show()

                } catch (ex: Exception) {
                    Log.e("DataManager", "failed to build alert")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                mainHandler!!.post(Runnable {
                    if (!response.isSuccessful) {
                        try {
                            val jsonData = response.body!!.string()
                            val root = JSONObject(jsonData)
                            // The location code is checked before "message". When {"code": …,
                            // "message": …} carries the LocationNotProvided type, only
                            // onResponseCode runs: no alert event is published and onFailure is
                            // not called.
                            if (root.has("code") && root.get("code") == ErrorCodes.LocationNotProvided.type) {
                                val code = root.getString("code")
                                callBack.onResponseCode(code)
                                return@Runnable
                            }
                            if (root.has("message")) {
                                val message = root.getString("message")
                                RxBus.publish(RxEvent.AlertDialog(message))
                                callBack.onFailure(message)
                                return@Runnable
                            }

                        } catch (ex: Exception) {
                            Log.e("DataManager", "failed to build alert")
                        }

                        callBack.onFailure(call.request().body.toString())
                        return@Runnable
                    }
                    // Success replies take the same path as in the ResponseCallBack version, since
                    // LocationResponseCallback extends ResponseCallBack.
                    this@DataManager.returnSuccessfulResponse(response, callBack)
                })
            }
        }
    }

    /**
     * Reads the body as UTF-8 and closes it before parsing. An empty body, such as a 204 reply,
     * produces onSuccess with an empty JSONObject. Any exception, including one thrown by
     * onSuccess itself, is reported as onFailure with the Response's toString.
     */
    fun returnSuccessfulResponse(response: Response, callBack: ResponseCallBack) {
        var json: JSONObject
        try {
            val jsonData = response.body!!.bytes().toString(Charsets.UTF_8)
            response.body!!.close()
            if (jsonData.isEmpty()) {
                json = JSONObject("{}")
                callBack.onSuccess(json)
                return
            }
            json = JSONObject(jsonData)

            callBack.onSuccess(json)
        } catch (ex: Exception) {
            callBack.onFailure(response.toString())
        }

    }

    /**
     * Cancels the queued and running calls tagged "search". Responses from other requests are
     * left untouched.
     */
    fun cancelSearchNetworkCalls() {
        if (client != null) {
            // Joins the queued and running lists so that calls not yet started are cancelled as
            // well. tag() returns the object passed to tag(...), and it is compared with equals.
            for (call in client!!.dispatcher.queuedCalls() + client!!.dispatcher.runningCalls()) {
                if (call.request().tag() == "search") call.cancel()
            }
        }
    }

    /**
     * PUT to the user resource containing only the profile image field.
     */
    fun updateUserProfileImage(downloadUrl: String, callBack: ResponseCallBack) {
        val json = "{\"profileImageURL\":\"$downloadUrl\"}"
        val body = json.toRequestBody(JSON)
        val request = Request.Builder().url(API_URL + "user").put(body).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * PUT to the user resource containing only the banner image field.
     */
    fun updateBannerImage(downloadUrl: String, callBack: ResponseCallBack) {
        val json = "{\"bannerImageURL\":\"$downloadUrl\"}"
        val body = json.toRequestBody(JSON)
        val request = Request.Builder().url(API_URL + "user").put(body).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * PUT to the user resource containing only the username. The value is interpolated without
     * JSON escaping.
     */
    fun updateUsername(newUserName: String, callBack: ResponseCallBack) {
        val json = "{\"username\":\"$newUserName\"}"
        val body = json.toRequestBody(JSON)
        val request = Request.Builder().url(API_URL + "user").put(body).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Exchanges a token from a sign-in link for a session. Cookies set by the reply go into the
     * ACCEPT_ALL store.
     */
    fun signInWithToken(token: String, callBack: ResponseCallBack) {
        val json = "{\"token\":\"$token\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "login/magiclink").post(body).build(), callBack)
    }

    /**
     * The product ID is fixed and the package name comes from the context, so the server receives
     * both along with the purchase token.
     */
    fun sendPurchaseToken(purchaseToken: String, callBack: ResponseCallBack) {
        val productID = "premium"
        val packageName = context.packageName
        val json = "{\"token\":\"$purchaseToken\", \"packageName\":\"$packageName\", \"productID\":\"$productID\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "subscription").post(body).build(), callBack)
    }

    /**
     * Creates a sign-in link for a new account, with an email and a username.
     */
    fun createMagicLink(email: String, username: String, callBack: ResponseCallBack) {
        val json = "{\"email\":\"$email\",\"username\":\"$username\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "login/magiclink/create").post(body).build(), callBack)
    }

    /**
     * Same endpoint as the two-argument form, but sends only the email.
     */
    fun createMagicLink(email: String, callBack: ResponseCallBack) {
        val json = "{\"email\":\"$email\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "login/magiclink/create").post(body).build(), callBack)
    }

    /**
     * Builds a PersistentCookieStore over the same context and calls removeAll on it.
     */
    fun removeCookies() {
        val cookieStore = PersistentCookieStore(context)
        cookieStore.removeAll()
    }

    /**
     * Compares against the stored "USER_ID" parsed as an Int: "42" matches a BFFUser with userID
     * 42. An empty ID, a null user, or an ID that does not parse as a number (the exception is
     * swallowed) all give false.
     */
    fun isSignedUser(user: BFFUser?): Boolean {
        var isMe = false
        try {
            val signedInUserID = mSharedPreferences.getString("USER_ID", "")!!
            if (signedInUserID.isEmpty())
                return false
            if (user != null) {
                if (user.userID == signedInUserID.toInt())
                    isMe = true
            }

        } catch (e: Exception) {
        }

        return isMe
    }

    /**
     * Compares the stored "USER_ID" with User.userID() as strings. An empty stored ID or a null
     * user gives false.
     */
    fun isSignedUser(user: User?): Boolean {
        var isMe = false
        try {
            val signedInUserID = mSharedPreferences.getString("USER_ID", "")!!
            if (signedInUserID.isEmpty())
                return false
            if (user != null) {
                if (user.userID() == signedInUserID)
                    isMe = true
            }

        } catch (e: Exception) {}
        return isMe
    }

    /**
     * Plain string comparison with the stored "USER_ID". An empty stored value gives false
     * whatever is passed in.
     */
    fun isSignedUser(userID: String): Boolean {
        var isMe = false
        try {
            val signedInUserID = mSharedPreferences.getString("USER_ID", "")!!
            if (signedInUserID.isEmpty())
                return false
            if (userID == signedInUserID)
                isMe = true
            }
        catch (e: Exception) {
        }

        return isMe
    }

    /**
     * Events the user took part in, paged by a numeric seek.
     */
    fun getEventsWithPlacement(seek: Int, userID: String, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}participatedEvents?seek=$seek&userID=$userID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * toInt runs on the calling thread before anything is enqueued, so a non-numeric seekID throws
     * NumberFormatException to the caller, and the callback is not invoked.
     */
    fun getEventsWithPlacement(seekID: String, userID: String, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}participatedEvents?seek=${seekID.toInt()}&userID=$userID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Offset paging together with a placement percentage filter.
     */
    fun getPlacementEvents(offset: Int, userID: String, placementPercent: Int, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}placementEvents?offset=$offset&userID=$userID&placementPercent=$placementPercent").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * General settings, delivered as raw JSON through queueCallback.
     */
    fun getSettings(callBack: ResponseCallBack) {
        val path = "settings"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Tournament settings from the fantasy settings path.
     */
    fun getTournamentSettings(callBack: ResponseCallBack) {
        val path = "settings/fantasy"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * amount is written as a bare JSON number, so 25 is sent as {"amount":25}.
     */
    fun sendDepositToPayPal(amount: Int, callBack: ResponseCallBack) {
        val json = "{\"amount\":$amount}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "deposit").post(body).build(), callBack)
    }

    /**
     * The tournament list, delivered as raw JSON through queueCallback.
     */
    fun getTournaments(callBack: ResponseCallBack) {
        val request = Request.Builder().url(API_URL + "tournaments").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * The fantasy layout, delivered as raw JSON through queueCallback.
     */
    fun getFantasyLayout(callBack: ResponseCallBack) {
        val request = Request.Builder().url(API_URL + "fantasy_layout").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Records acceptance of the terms-of-service version with this ID, sent as a bare number.
     */
    fun acceptTOS(tosID: Int, callBack: ResponseCallBack) {
        val json = "{\"termsOfServiceID\":$tosID}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url(API_URL + "termsOfServices/accept").post(body).build(), callBack)
    }

    /**
     * The signed-in user's tournament entries, delivered as raw JSON through queueCallback.
     */
    fun getEntries(callBack: ResponseCallBack) {
        val request = Request.Builder().url(API_URL + "tournamentEntries").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * A tournament by ID, without a user parameter.
     */
    fun getTournament(tournamentID: Int, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}tournament?tournamentID=$tournamentID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * An entryID of 0 or less leaves out the parameter, so tournament 9 with entry 0 requests
     * "tournamentEntry?tournamentID=9". The request and decode run on subscription.
     */
    fun getTournamentEntry(tournamentID: Int, entryID: Int): Observable<TournamentEntryResponse> {
        val entryString = if (entryID > 0) "&entryID=$entryID" else ""

        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "tournamentEntry?tournamentID=${tournamentID}$entryString")
            Json { ignoreUnknownKeys = true }.decodeFromString<TournamentEntryResponse>(response)
        }
    }

    /**
     * Takes the "tournament" sub-object out of the reply and decodes its JSON text into
     * BFFTournament.
     */
    fun getTournament(tournamentID: Int): Observable<BFFTournament> {
        return Observable.fromCallable {
            val json = OKHttpGet(API_URL + "tournament?tournamentID=$tournamentID")
            val jsonData = JSONObject(json).getJSONObject("tournament")
            Json { ignoreUnknownKeys = true }.decodeFromString<BFFTournament>(jsonData.toString())
        }

    }

    /**
     * Tournament lookup with a user parameter added.
     */
    fun getTournament(tournamentID: Int, userID: String, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}tournament?tournamentID=$tournamentID&userID=$userID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * POSTs an empty body with the JSON media type.
     */
    fun joinWaitList(callBack: ResponseCallBack) {
        val body = "".toRequestBody(JSON)
        val request = Request.Builder().url(API_URL + "waitlist").post(body).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * When client is null, nothing is sent and the callback never runs. Replies go through the
     * location-aware queueCallback.
     */
    fun submitTournamentEnteries(postEntriesJSON: String, callBack: LocationResponseCallback) {
        val body = postEntriesJSON.toRequestBody(JSON)
        val request = Request.Builder().url(API_URL + "tournamentEntries").post(body).build()
        client?.newCall(request)?.enqueue(queueCallback(callBack))
    }

    /**
     * PUT form of submitTournamentEnteries, with the same body, path and null-client behaviour.
     */
    fun editTournamentEnteries(postEntriesJSON: String, callBack: LocationResponseCallback) {
        val body = postEntriesJSON.toRequestBody(JSON)
        val request = Request.Builder().url(API_URL + "tournamentEntries").put(body).build()
        client?.newCall(request)?.enqueue(queueCallback(callBack))
    }

    /**
     * A null map adds nothing to the query. Otherwise Util.mapToQueryString's output is appended
     * after an "&", following the entryID.
     */
    fun deleteTournamentEnteries(
        entryID: String,
        additionalLocationParameters: HashMap<String, String>?,
        callBack: LocationResponseCallback
    ) {
        val queryParameters = additionalLocationParameters?.let {
            "&${Util.mapToQueryString(it)}"
        } ?: ""

        val request = Request
            .Builder()
            .url("${API_URL}tournamentEntries?entryID=$entryID$queryParameters")
            .delete()
            .build()
        client?.newCall(request)?.enqueue(queueCallback(callBack))
    }

    /**
     * Leaderboard for one tournament, paged by seek.
     */
    fun getTournamentLeaderboard(tournamentID: Int, seek: Int, callBack: ResponseCallBack) {
        val request = Request.Builder().url("${API_URL}tournamentLeaderboard?tournamentID=$tournamentID&seek=$seek").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * The amount is sent as a quoted string and deviceData as an empty string. A null nonce is
     * interpolated as the quoted text "null".
     */
    fun sendNonce(paymentMethodNonce: String?, depositAmount: String, callBack: ResponseCallBack) {
        val jsonBody = "{\"nonce\":\"$paymentMethodNonce\",\"amount\":\"$depositAmount\",\"deviceData\":\"\"}"
        val body = jsonBody.toRequestBody(JSON)
        val request = Request.Builder().url(API_URL + "deposit/braintree").post(body).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * First page of transactions, with seek fixed at 0.
     */
    fun getUserTransactions(callBack: ResponseCallBack) {
        val path = "user/transactions"
        val request = Request.Builder().url("${API_URL}$path?seek=0").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Later pages of transactions, with the seek value passed in by the caller.
     */
    fun getUserTransactions(seekID: String, callBack: ResponseCallBack) {
        val path = "user/transactions"
        val request = Request.Builder().url("${API_URL}$path?seek=$seekID").build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * Takes a complete URL; no base is added.
     */
    fun URLRequest(urlRequest: String, callBack: ResponseCallBack) {
        val request = Request.Builder().url(urlRequest).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * First step of the email change. confirmEmail then sends the verification code the user
     * receives, using PUT where this step uses POST.
     */
    fun updateEmail(newEmail: String, callBack: ResponseCallBack) {
        val json = "{\"email\":\"$newEmail\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url("${API_URL}user/update_email_begin").post(body).build(), callBack)
    }

    /**
     * Second step of the email change, sent after updateEmail.
     */
    fun confirmEmail(confirmationCode: String, callBack: ResponseCallBack) {
        val json = "{\"verificationCode\":\"$confirmationCode\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url("${API_URL}user/update_email_confirm").put(body).build(), callBack)
    }

    /**
     * Sends a GET request to the mock/reset path on the API base.
     */
    fun resetMock(callBack: ResponseCallBack) {
        val json = ""
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url("${API_URL}mock/reset").get().build(), callBack)
    }

    fun dynamicPath(path: String, callBack: ResponseCallBack) {
        // dropLast(1) removes WEBURL's trailing slash, so a path that starts with "/", such as
        // "/bff/home", joins with exactly one slash.
        val request = Request.Builder().url(WEBURL.dropLast(1) + path).build()
        client!!.newCall(request).enqueue(queueCallback(callBack))
    }

    /**
     * The URL comes from the buildUrl extension with seek as its only parameter. When buildUrl
     * yields null, no request is sent and the callback never runs.
     */
    fun loadMoreBFFRows(path: String, seek: Int, callBack: ResponseCallBack) {
        val params = mapOf(Pair("seek", seek.toString()))
        val url = buildUrl(WEBURL, path, params)
        url?.let {
            val request = Request.Builder().url(it).build()
            client!!.newCall(request).enqueue(queueCallback(callBack))
        }
    }

    /**
     * Fetches the client token for the payment form, delivered as raw JSON.
     */
    fun getBrainTreeToken(responseCallBack: ResponseCallBack) {
        val path = "deposit/braintree/client_token"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(responseCallBack))
    }

    /**
     * Layout for the withdrawal screen, delivered as raw JSON.
     */
    fun getWithdrawalLayout(responseCallBack: ResponseCallBack) {
        val path = "bff/withdraw"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(responseCallBack))
    }

    /**
     * Layout for the deposit screen, delivered as raw JSON.
     */
    fun getDepositLayout(responseCallBack: ResponseCallBack) {
        val path = "bff/deposit"
        val request = Request.Builder().url(API_URL + path).build()
        client!!.newCall(request).enqueue(queueCallback(responseCallBack))
    }

    fun withdrawWithPaypal(amount: String, responseCallBack: ResponseCallBack) {
        // Converts a decimal amount to cents. "12.34" becomes 1234.0 and is sent as the string
        // "1234.0". A value that is not numeric throws NumberFormatException on the calling
        // thread.
        val amountPaypal = BigDecimal.valueOf(amount.toDouble()).movePointRight(2).toDouble()
        val json = "{\"amount\":\"$amountPaypal\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url("${API_URL}withdraw/paypal").post(body).build(), responseCallBack)
    }

    /**
     * A null token is interpolated as the quoted text "null".
     */
    fun loginWithGoogle(token: String?, callBack: ResponseCallBack) {
        val json = "{\"token\":\"$token\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url("${API_URL}login/google").post(body).build(), callBack)
    }

    /**
     * Sends form-encoded fields instead of JSON, one field for each map entry, in the map's
     * iteration order.
     */
    fun submitUserAttributes(parameters: HashMap<String, String>, callBack: ResponseCallBack) {
        val formBuilderBody = FormBody.Builder()
        for ( (key, value) in parameters) {
            formBuilderBody.add(key, value)
        }
        val body = formBuilderBody.build()
        this.okHttpAsyncCall(Request.Builder().url("${API_URL}user/attributes").post(body).build(), callBack)
    }

    /**
     * Posts the verification inquiry ID.
     */
    fun sendUserVerification(inquiryID: String, callBack: ResponseCallBack) {
        val json = "{\"inquiryID\":\"$inquiryID\"}"
        val body = json.toRequestBody(JSON)
        this.okHttpAsyncCall(Request.Builder().url("${API_URL}user/verification").post(body).build(), callBack)
    }

    /**
     * The amount travels in cents. Location parameters, when given, are appended after an "&". A
     * non-2xx reply carrying the location error code goes to onResponseCode.
     */
    fun getNuveiUrl(
        amountCents: Int,
        additionalLocationParameters: HashMap<String, String>?,
        responseCallBack: LocationResponseCallback
    ) {
        val queryParameters = additionalLocationParameters?.let {
            "&${Util.mapToQueryString(it)}"
        } ?: ""

        val path = "deposit/nuvei/url?amountCents=$amountCents$queryParameters"
        val request = Request.Builder().url(API_URL + path).build()
        client?.newCall(request)?.enqueue(queueCallback(responseCallBack))
    }

    /**
     * Withdrawal twin of getNuveiUrl, with the same cents amount and location parameters.
     */
    fun nuveiWithdrawalUrl(
        amountCents: Int,
        additionalLocationParameters: HashMap<String, String>?,
        responseCallBack: LocationResponseCallback
    ) {
        val queryParameters = additionalLocationParameters?.let {
            "&${Util.mapToQueryString(it)}"
        } ?: ""

        val path = "withdraw/nuvei/url?amountCents=$amountCents$queryParameters"
        val request = Request.Builder().url(API_URL + path).build()
        client?.newCall(request)?.enqueue(queueCallback(responseCallBack))
    }

    /**
     * Deferred fetch of a user's earlier entries, decoded into BFFImportPicks.
     */
    fun getImportPicks(tournamentID: String): Observable<BFFImportPicks> {
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "bff/userEntries?tournamentID=$tournamentID")
            Json { ignoreUnknownKeys = true }.decodeFromString<BFFImportPicks>(response)
        }
    }

    /**
     * seek defaults to 0, which requests the first page.
     */
    fun challengeFriendList(seek: Int = 0): Observable<ChallengeFriendResponse> {
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "challenge/friends?seek=$seek")
            Json { ignoreUnknownKeys = true }.decodeFromString<ChallengeFriendResponse>(response)
        }
    }

    /**
     * The IDs are joined without quotes, so ["5","9"] becomes [5,9] in the body and the server
     * receives numbers. The tournament and event IDs stay quoted strings.
     */
    fun challengeFriendToTournament(userIDs: List<String>, tournamentID: String, eventID: String): Observable<JsonElement> {
        return Observable.fromCallable {
            val usersList = userIDs.joinToString(",")
            val response = OKHttpPost(API_URL + "challenge/friends", "{\"userIDs\":[$usersList],\"tournamentID\":\"$tournamentID\",\"eventID\":\"$eventID\"}")
            Json { ignoreUnknownKeys = true }.decodeFromString<JsonElement>(response)
        }
    }

    /**
     * Same ID-joining rule as challengeFriendToTournament, without a tournament.
     */
    fun challengeFriendsToEvent(userIDs: List<String>, eventID: String): Observable<JsonElement> {
        return Observable.fromCallable {
            val usersList = userIDs.joinToString(",")
            val response = OKHttpPost(API_URL + "challenge/friends", "{\"userIDs\":[$usersList],\"eventID\":\"$eventID\"}")
            Json { ignoreUnknownKeys = true }.decodeFromString<JsonElement>(response)
        }
    }

    /**
     * An empty tournamentID leaves out the parameter, which gives a link for the event alone.
     */
    fun challengeLink(tournamentID: String, eventID: String): Observable<JsonElement> {
        val tournamentParameter = (tournamentID.isNotEmpty()).then("&tournamentID=$tournamentID") ?: ""
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "challenge/link?eventID=$eventID${tournamentParameter}")
            Json { ignoreUnknownKeys = true }.decodeFromString<JsonElement>(response)
        }
    }

    /**
     * postID is sent as the slug parameter. This and the following Observables decode with the
     * companion json, which also coerces input values.
     */
    fun getComments(commentType: String, postID: String, seekIndex: String): Observable<CommentResponse> {
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL_V2 + "comment?collectionCommentType=$commentType&seek=$seekIndex&slug=$postID")
            json.decodeFromString<CommentResponse>(response)
        }
    }

    /**
     * An empty username sends no query string at all.
     */
    fun getUserLayout(username: String): Observable<BFFProfileResponse> {
        val usernameParameter = (username.isNotEmpty()).then("?username=$username") ?: ""
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "bff/profile$usernameParameter")
            json.decodeFromString<BFFProfileResponse>(response)
        }
    }

    /**
     * Nullable IDs are interpolated as "null" when absent. An empty userID leaves out the user
     * parameter.
     */
    fun getFight(eventID: String?, fightNumber: String?, userID: String): Observable<BFFFightResponse> {
        val userQuery = (userID.isNotEmpty()).then("&userID=$userID") ?: ""

        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "fight?eventID=$eventID&fightNumber=$fightNumber$userQuery")
            json.decodeFromString<BFFFightResponse>(response)
        }
    }

    /**
     * Fetches a single community post by id and decodes it into BFFRow.
     */
    fun getCommunityPost(postID: String): Observable<BFFRow> {
        return Observable.fromCallable {
            val response = OKHttpGet(API_URL + "news/community?id=$postID")
            json.decodeFromString<BFFRow>(response)
        }
    }

    /**
     * Blocking PUT whose reply is discarded. id is placed in the JSON without quotes, so "15" is
     * sent as the number 15.
     */
    fun addReaction(type: Int, id: String, emoji: String, enabled: Boolean) {
        this.OKHttpPut(API_URL + "reactions", "{\"type\":$type,\"id\":$id,\"emoji\":\"$emoji\",\"enabled\":$enabled}")
    }

    /**
     * Only content is escaped, through JSONObject.quote. The numbers go in bare, and a null
     * parentCommentID becomes the JSON literal null.
     */
    fun postComment(commentType: String, commentID: Int, content: String, parentCommentID: Int?): Observable<Unit> {
        return Observable.fromCallable {
            val response = OKHttpPost(API_URL + "comment", "{\"collectionCommentType\":\"$commentType\",\"id\":$commentID,\"content\":${JSONObject.quote(content)},\"commentID\":$parentCommentID}")
            // decoding to Unit fails if the response is not valid
            json.decodeFromString<Unit>(response)
        }
    }

    /**
     * Unlike addReaction, the id is quoted here. The reply is parsed into a JSONObject, so a
     * non-JSON reply fails the Observable.
     */
    fun addReactionWithReturn(type: Int, id: String, emoji: String, enabled: Boolean): Observable<JSONObject> {
        return Observable.fromCallable {
            val response = this.OKHttpPut(API_URL + "reactions", "{\"type\":$type,\"id\":\"$id\",\"emoji\":\"$emoji\",\"enabled\":$enabled}")
            JSONObject(response)
        }
    }

    /**
     * Runs the blocking call on Dispatchers.IO. Each section is decoded separately, so if the
     * third of five fails, the first two are returned. A failed status, an empty body or a null
     * client all lead to the list built so far, which may be empty.
     */
    suspend fun getDefaultSearch(): List<BFFSections> {
        return withContext(Dispatchers.IO) {
            val sections = mutableListOf<BFFSections>()
            try {
                val request = Request.Builder().url(API_URL + "bff/search/initial").build()
                client?.let {
                    val response = it.newCall(request).execute()

                    if (response.isSuccessful) {
                        val jsonData = response.body?.string()
                        jsonData?.let {
                            val jsonObject = JSONObject(it)
                            val sectionArray = jsonObject.getJSONArray("sections")
                            for (i in 0 until sectionArray.length()) {
                                val item = sectionArray.getJSONObject(i)
                                val obj = json.decodeFromString<BFFSections>(item.toString())
                                sections.add(obj)
                            }
                        } ?: run { throw Exception("Empty response") }
                    } else {
                        throw Exception("Network call failed")
                    }
                }
            } catch (e: Exception) {
                logNonFatalIssue(e.message)
            }

            return@withContext sections
        }
    }

    /**
     * Same flow and partial-result rule as getDefaultSearch. The search string is placed in the
     * query as given.
     */
    suspend fun universalSearch(searchString: String): List<BFFSections> {
        return withContext(Dispatchers.IO) {
            val sections = mutableListOf<BFFSections>()
            try {
                val request = Request.Builder().url(API_URL + "bff/search?searchString=$searchString").build()
                client?.let {
                    val response = it.newCall(request).execute()

                    if (response.isSuccessful) {
                        val jsonData = response.body?.string()
                        jsonData?.let { data ->
                            val sectionArray = JSONObject(data).getJSONArray("sections")
                            for (i in 0 until sectionArray.length()) {
                                val item = sectionArray.getJSONObject(i)
                                sections.add(json.decodeFromString<BFFSections>(item.toString()))
                            }
                        } ?: run { throw Exception("Empty response") }
                    } else {
                        throw Exception("Network call failed")
                    }
                }
            } catch (e: Exception) {
                logNonFatalIssue(e.message)
            }

            return@withContext sections
        }
    }

    /**
     * Results arrive on the main looper through queueCallback. A missing "results" array produces
     * an empty list. An exception while decoding is caught by returnSuccessfulResponse and routed
     * to the empty onFailure, so callback is not invoked for that reply.
     */
    fun searchFighters(searchString: String, callback: (ArrayList<BFFSearchResult>) -> Unit) {
        val request = Request.Builder().url(API_URL + "bff/search/fighter?searchString=$searchString").build()
        client?.let {
            it.newCall(request).enqueue(queueCallback(object : ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    val results = ArrayList<BFFSearchResult>()
                    val items = response?.optJSONArray("results") ?: JSONArray()
                    for (i in 0 until items.length()) {
                        results.add(json.decodeFromString<BFFSearchResult>(items.getJSONObject(i).toString()))
                    }
                    callback(results)
                }

                override fun onFailure(response: String) {}
            }))
        }
    }

    /**
     * Same decoding and delivery as searchFighters, for the initial fighter list.
     */
    fun trendingFighters(callback: (ArrayList<BFFSearchResult>) -> Unit) {
        val request = Request.Builder().url(API_URL + "bff/search/fighter/initial").build()
        client?.let {
            it.newCall(request).enqueue(queueCallback(object : ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    val results = ArrayList<BFFSearchResult>()
                    val items = response?.optJSONArray("results") ?: JSONArray()
                    for (i in 0 until items.length()) {
                        results.add(json.decodeFromString<BFFSearchResult>(items.getJSONObject(i).toString()))
                    }
                    callback(results)
                }

                override fun onFailure(response: String) {}
            }))
        }
    }

    interface ResponseCallBack {
        @Throws(
            IllegalAccessException::class,
            InterruptedException::class,
            InvocationTargetException::class,
            ParseException::class,
            JSONException::class
        )
        fun onSuccess(response: JSONObject?)
        fun onFailure(response: String)
    }

    /**
     * Same shape as OffsetResponseCallBack, used by the paged getFriendsLeaderboard.
     */
    interface FriendsLeaderboardResponseCallback {
        @Throws(IllegalAccessException::class, InvocationTargetException::class, JSONException::class)
        fun onSuccess(response: JSONObject, offset: Int)
        fun onFailure(response: String)
    }

    /**
     * Adds onResponseCode for the location-required error code recognised by the location-aware
     * queueCallback.
     */
    interface LocationResponseCallback: ResponseCallBack {
        fun onResponseCode(code: String)
    }

    /**
     * State shared by all instances: the base URLs, the singleton, the JSON media type and the
     * decoder.
     */
    companion object {
        /**
         * A well-formed media type, so toMediaTypeOrNull yields a value here.
         */
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()

        /**
         * Defaults that each construction overwrites according to the staging flag and the
         * verdict.server property.
         */
        var API_URL = "https://app.example/api/v1/"
        var API_URL_V2 = "https://app.example/api/v2/"
        var WEBURL = "https://app.example/"

        /**
         * Built from the production host and not changed by init.
         */
        var URL_FAQ_FOR_LOCATION_PERMISSIONS = "https://app.example/" + "frequently-asked-questions/why-location-permissions"

        /**
         * Set by getInstance(context) and newInstance, and set back to null by clearInstance. The
         * private setter keeps other classes from replacing it.
         */
        var instance: DataManager? = null
            private set

        /**
         * Decoder for every kotlinx model read here; keys the models don't declare are skipped.
         */
        val json = Json {
            ignoreUnknownKeys = true
            // When the input has null for a non-null property, or an unknown enum value, the
            // property's default is used instead of failing the decode.
            coerceInputValues = true
        }

        /**
         * The shared instance; getInstance(context) must have created it. Before that this
         * throws IllegalStateException.
         */
        @JvmName("getSharedInstance")
        fun getInstance(): DataManager =
            instance ?: throw IllegalStateException("DataManager.getInstance(context) has not run")

        /**
         * Creates the instance on first use only. A context passed on later calls is ignored while
         * an instance exists.
         */
        fun getInstance(context: Context): DataManager {
            if (instance == null) {
                instance = DataManager(context)
            }
            return instance!!
        }

        /**
         * Always builds a new instance and replaces the singleton. This also re-reads the base
         * URLs and the staging flag for everyone.
         */
        fun newInstance(context: Context): DataManager {
            instance = DataManager(context)
            return instance!!
        }

        /**
         * Reads the platform's default trust managers and requires exactly one X509TrustManager.
         * check throws IllegalStateException otherwise, and the catch wraps that, like any other
         * failure, in a RuntimeException.
         */
        private fun getUnsafeOkHttpClient(): OkHttpClient {
            try {
                val tmf: TrustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm())
                tmf.init(null as KeyStore?)
                val trustManagers = tmf.getTrustManagers()
                check(
                    !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
                ) { "Unexpected default trust managers:" + trustManagers.contentToString() }
                val trustManager = trustManagers[0] as X509TrustManager

                // Initialises the SSL context with no key managers, the default X509 trust manager
                // and a fresh SecureRandom.
                val sslContext: SSLContext = SSLContext.getInstance("SSL")
                sslContext.init( null, arrayOf<TrustManager>(trustManager), SecureRandom())
                val sslSocketFactory = sslContext.socketFactory

                val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()

                return builder.build()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }


    }

}
