/*
 * Keeps cookies in a process-wide map of domain, then name, then cookie, and the map itself is the
 * lock. Every change is written through to one preferences file as JSON under a "domain|name" key.
 * The first instance built in a process fills the map from that file and drops expired entries;
 * later instances reuse the map. add, remove and removeAll change the map and the file together,
 * while get and getCookies go through liveCookies, which prunes expired cookies from both before
 * returning the rest.
 */
package com.obratia.verdict.manager

import android.content.Context
import android.content.SharedPreferences
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import org.json.JSONObject

/**
 * A java.net.CookieStore kept in SharedPreferences, so the session cookie outlives the process.
 * All instances share one set of cookies, loaded from the preferences once per process: a cookie
 * added or removed through one store (for example by the OkHttp cookie handler) is seen by every
 * other. Cookies are keyed by domain (the request host when the cookie names none) and name;
 * expired cookies are dropped when read.
 */
class PersistentCookieStore(context: Context) : CookieStore {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(COOKIE_PREFERENCES, Context.MODE_PRIVATE)

    init {
        // Locks the shared map because several instances and network threads may reach it at the
        // same time.
        synchronized(cookiesByDomain) {
            // The system hands out one preferences object per file and process, so a different
            // object means a fresh process state and the cookies are read again.
            if (source !== preferences) {
                cookiesByDomain.clear()
                for ((key, value) in preferences.all) {
                    // Entries that are not strings or do not parse are skipped and stay in the
                    // file.
                    val text = value as? String ?: continue
                    val stored = StoredCookie.fromJson(text) ?: continue
                    if (stored.isExpired()) {
                        preferences.edit().remove(key).apply()
                    } else {
                        cookiesByDomain.getOrPut(stored.domain) { HashMap() }[stored.cookie.name] = stored
                    }
                }
                // Recorded after loading, so instances built later in this process skip the
                // reload.
                source = preferences
            }
        }
    }

    override fun add(uri: URI?, cookie: HttpCookie?) {
        synchronized(cookiesByDomain) {
            if (cookie == null) return
            // Domains are compared case-blind and without a leading dot, so ".Example.com" becomes
            // "example.com"; with neither a cookie domain nor a URI host, the cookie is dropped.
            val domain = (cookie.domain ?: uri?.host ?: return).removePrefix(".").lowercase()
            val key = preferenceKey(domain, cookie.name)
            // A max age of 0 is the server deleting the cookie.
            if (cookie.maxAge == 0L) {
                cookiesByDomain[domain]?.remove(cookie.name)
                preferences.edit().remove(key).apply()
                return
            }
            // A cookie without a path applies to the whole site; java.net.CookieManager skips
            // cookies whose path is missing.
            if (cookie.path == null) cookie.path = "/"
            // Expiry is fixed at add time: a max age of 3600 added at time T gives T + 3,600,000
            // ms.
            val stored = StoredCookie(domain, cookie, expiry(cookie))
            cookiesByDomain.getOrPut(domain) { HashMap() }[cookie.name] = stored
            // apply() updates the preferences in memory at once and writes the file in the
            // background.
            preferences.edit().putString(key, stored.toJson()).apply()
        }
    }

    /**
     * The live cookies whose domain matches the URI's host, including its parent domains.
     */
    override fun get(uri: URI?): List<HttpCookie> {
        synchronized(cookiesByDomain) {
            val host = uri?.host?.lowercase() ?: return emptyList()
            // A host matches its own domain and every parent, so "api.example.com" gets cookies
            // for "api.example.com" and "example.com"; the added dot keeps "badexample.com" from
            // matching "example.com".
            return liveCookies().filter { (domain, _) ->
                host == domain || host.endsWith(".$domain")
            }.map { it.second.cookie }
        }
    }

    override fun getCookies(): List<HttpCookie> = synchronized(cookiesByDomain) { liveCookies().map { it.second.cookie } }

    /**
     * One http URI per domain key, built from the domain alone.
     */
    override fun getURIs(): List<URI> = synchronized(cookiesByDomain) { cookiesByDomain.keys.map { URI("http", it, null, null) } }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        synchronized(cookiesByDomain) {
            if (cookie == null) return false
            val domain = (cookie.domain ?: uri?.host ?: return false).removePrefix(".").lowercase()
            // Uses the same domain normalisation as add, so it finds the entry add stored; true
            // only if a cookie of that name existed.
            val removed = cookiesByDomain[domain]?.remove(cookie.name) != null
            if (removed) {
                preferences.edit().remove(preferenceKey(domain, cookie.name)).apply()
            }
            return removed
        }
    }

    override fun removeAll(): Boolean {
        synchronized(cookiesByDomain) {
            // Reports whether any cookie was held, then empties the map and the whole preferences
            // file.
            val hadCookies = cookiesByDomain.values.any { it.isNotEmpty() }
            cookiesByDomain.clear()
            preferences.edit().clear().apply()
            return hadCookies
        }
    }

    /**
     * Drops expired cookies from memory and preferences and returns the rest with their domains.
     */
    private fun liveCookies(): List<Pair<String, StoredCookie>> {
        val live = ArrayList<Pair<String, StoredCookie>>()
        // One editor collects every removal, so all of them are written with a single apply.
        val editor = preferences.edit()
        for ((domain, byName) in cookiesByDomain) {
            // Removing through the iterator lets expired entries go during the loop without a
            // ConcurrentModificationException.
            val iterator = byName.values.iterator()
            while (iterator.hasNext()) {
                val stored = iterator.next()
                if (stored.isExpired()) {
                    iterator.remove()
                    editor.remove(preferenceKey(domain, stored.cookie.name))
                } else {
                    live.add(domain to stored)
                }
            }
        }
        editor.apply()
        return live
    }

    /**
     * For example "example.com|sid".
     */
    private fun preferenceKey(domain: String, name: String) = "$domain|$name"

    /**
     * Epoch millis when the cookie stops being valid, or -1 for a session cookie (no max age),
     * which is kept until removed.
     */
    private fun expiry(cookie: HttpCookie): Long =
        if (cookie.maxAge < 0) -1 else System.currentTimeMillis() + cookie.maxAge * 1000

    private class StoredCookie(val domain: String, val cookie: HttpCookie, val expiresAt: Long) {

        /**
         * Session cookies (-1) never expire here; the others expire once the clock reaches
         * expiresAt.
         */
        fun isExpired(): Boolean = expiresAt >= 0 && System.currentTimeMillis() >= expiresAt

        fun toJson(): String = JSONObject()
            .put("domain", domain)
            .put("name", cookie.name)
            .put("value", cookie.value)
            .put("path", cookie.path)
            .put("secure", cookie.secure)
            .put("httpOnly", cookie.isHttpOnly)
            .put("version", cookie.version)
            .put("expiresAt", expiresAt)
            .toString()

        companion object {
            /**
             * Null for text that is not a stored cookie.
             */
            fun fromJson(text: String): StoredCookie? = try {
                val json = JSONObject(text)
                val domain = json.getString("domain")
                // A missing expiry reads as a session cookie.
                val expiresAt = json.optLong("expiresAt", -1)
                val cookie = HttpCookie(json.getString("name"), json.optString("value", "")).apply {
                    this.domain = domain
                    path = if (json.isNull("path")) null else json.optString("path")
                    secure = json.optBoolean("secure")
                    isHttpOnly = json.optBoolean("httpOnly")
                    version = json.optInt("version", 1)
                    // Remaining lifetime in whole seconds: an expiry 90,500 ms ahead gives a max
                    // age of 90.
                    maxAge = if (expiresAt < 0) -1 else (expiresAt - System.currentTimeMillis()) / 1000
                }
                StoredCookie(domain, cookie, expiresAt)
            } catch (e: Exception) {
                null
            }
        }
    }

    companion object {
        private const val COOKIE_PREFERENCES = "CookiePreferences"

        /**
         * Domain to cookies by name, shared by every instance; guarded by itself.
         */
        private val cookiesByDomain = HashMap<String, HashMap<String, StoredCookie>>()
        /**
         * The preferences object the map was last loaded from; null until the first instance is
         * built.
         */
        private var source: SharedPreferences? = null
    }
}
