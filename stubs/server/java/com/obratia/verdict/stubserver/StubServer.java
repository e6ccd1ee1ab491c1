// Stand-in for the app's API server (a game's server, not rebuilt): HTTP on 127.0.0.1, sessions, web pages and test hooks.
package com.obratia.verdict.stubserver;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import com.sun.net.httpserver.*;
import org.json.*;

/**
 * Serves HTTP on the local loopback interface through one catch-all handler: each exchange is
 * logged, its query and JSON or form body are parsed, the session cookie is mapped to a user ID,
 * and the request is routed while the server's lock is held. Paths under /api/v1/ and /api/v2/ are
 * looked up in a method-plus-path route table that Api.register fills, with wildcard fallbacks for
 * layout and features. Every other path gets a small HTML page, an image, a social sign-in
 * redirect or a payment step that moves funds in the Store. Handlers return a Resp, or any other
 * object, which is sent as 200 JSON, or they throw Fail to give an error status with a body
 * holding "message", "success" false and an optional "code". Before sending, "{base}" in JSON and
 * HTML bodies is replaced with the server's base URL. The test hooks take the same lock and use
 * the same Store, so tests can read emailed tokens, open sessions directly, and edit or reset the
 * data.
 */
public final class StubServer {
    /** Name of the session cookie set by the sign-in endpoints. */
    public static final String COOKIE = "vdsession";
    private static final byte[] PNG = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /** A wide banner (64x10) for sponsor images, which screens scale to their width. */
    private static final byte[] BANNER = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAEAAAAAKCAIAAACLyM+DAAAAIElEQVR42mO4ePX2kEYMox4Y9cCoB0Y9MOqBUQ8MZQQA/QFC28kBMgEAAAAASUVORK5CYII=");

    interface Handler { Object handle(Req r) throws Exception; }

    /** An answer other than a 200 JSON object. */
    static final class Resp {
        final int status; final String type; final byte[] body; final Map<String, String> headers = new LinkedHashMap<>();
        Resp(int status, String type, String body) { this(status, type, body.getBytes(StandardCharsets.UTF_8)); }
        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        Resp header(String k, String v) { headers.put(k, v); return this; }
    }

    /** Ends a request with an HTTP error and a JSON body the app's failure paths read ("message", optional "code"). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final String code;
        Fail(int status, String message) { this(status, message, null); }
        Fail(int status, String message, String code) { super(message); this.status = status; this.code = code; }
    }

    /** One request: query and body parameters, the session user. */
    final class Req {
        final String method, path; final Map<String, String> query; final JSONObject body; final Integer uid;
        Req(String method, String path, Map<String, String> query, JSONObject body, Integer uid) {
            this.method = method; this.path = path; this.query = query; this.body = body; this.uid = uid;
        }
        /** A query or body parameter as text, "" when absent. */
        String s(String k) {
            if (query.containsKey(k)) return query.get(k);
            Object v = body.opt(k);
            return v == null || v == JSONObject.NULL ? "" : String.valueOf(v);
        }
        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return def; }
        }
        boolean has(String k) { return !s(k).isEmpty() && !s(k).equals("null"); }
        /** The signed-in user; a 401 when there is none. */
        JSONObject me() {
            JSONObject u = uid == null ? null : store.user(uid);
            if (u == null) throw new Fail(401, "Please sign in again");
            return u;
        }
        /** The user named by userID (or userName / username), else the signed-in user. */
        JSONObject subject() {
            JSONObject u = has("userID") && i("userID", 0) > 0 ? store.user(i("userID", 0))
                : has("userName") ? store.userByName(s("userName")) : has("username") ? store.userByName(s("username")) : null;
            if (u != null) return u;
            if (has("userID") && i("userID", 0) > 0 || has("userName") || has("username")) throw new Fail(404, "User not found");
            return me();
        }
        /** True when any parameter carries a location (the app adds latitude/longitude style keys). */
        boolean hasLocation() {
            for (String k : query.keySet()) if (k.toLowerCase().contains("lat") || k.toLowerCase().contains("location")) return true;
            for (java.util.Iterator<String> it = body.keys(); it.hasNext(); ) { String k = it.next().toLowerCase(); if (k.contains("lat") || k.contains("location")) return true; }
            return false;
        }
    }

    final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private String base = "";

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        Api.register(this);
        http.start();
        base = "http://127.0.0.1:" + port() + "/";
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try { return new StubServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    /** "http://127.0.0.1:PORT/": WEBURL; API_URL is baseUrl() + "api/v1/", API_URL_V2 is baseUrl() + "api/v2/". */
    public String baseUrl() { return base; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---- test hooks ----
    /** The token of the last magic link the server "emailed". */
    public synchronized String lastMagicLinkToken() { return store.lastMagicLinkToken; }
    /** The whole last magic link (baseUrl + "magiclink?token=..."). */
    public synchronized String lastMagicLink() { return store.lastMagicLink; }
    /** The code of the last email-change confirmation the server "emailed". */
    public synchronized String lastEmailCode() { return store.lastEmailCode; }
    /** Opens a session for a user without the sign-in flow; the value goes in cookie COOKIE. */
    public synchronized String signIn(int userID) { return newSession(userID); }
    /** The live data (users, events, ...); tests may change it, e.g. set a user's "_gate". Lock on the server while doing so. */
    public synchronized JSONObject data() { return store.db; }
    /** Reloads the shipped data set and drops the sessions. */
    public synchronized void reset() { store.reset(); sessions.clear(); requests.clear(); }
    /** "METHOD /path?query" of every request so far. */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    // ---- plumbing ----
    void on(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    String newSession(int userID) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, userID);
        return token;
    }
    /** A JSON answer that also sets the session cookie for the user. */
    Resp withSession(int userID, JSONObject body) {
        return new Resp(200, "application/json; charset=utf-8", body.toString())
            .header("Set-Cookie", COOKIE + "=" + newSession(userID) + "; Path=/; Max-Age=31536000; HttpOnly");
    }

    private void exchange(HttpExchange x) throws IOException {
        Resp resp;
        try {
            String rawQuery = x.getRequestURI().getRawQuery(), path = x.getRequestURI().getPath();
            requests.add(x.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            Map<String, String> query = parse(rawQuery);
            String raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            JSONObject body = raw.startsWith("{") ? new JSONObject(raw) : new JSONObject();
            if (type.contains("x-www-form-urlencoded")) for (Map.Entry<String, String> kv : parse(raw).entrySet()) body.put(kv.getKey(), kv.getValue());
            String token = null;
            for (String h : x.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String c : h.split(";")) if (c.trim().startsWith(COOKIE + "=")) token = c.trim().substring(COOKIE.length() + 1);
            synchronized (this) {
                Req r = new Req(x.getRequestMethod(), path, query, body, token == null ? null : sessions.get(token));
                resp = route(r);
            }
        } catch (Fail f) {
            JSONObject b = f.code == null ? Store.obj("message", f.getMessage(), "success", false)
                : Store.obj("message", f.getMessage(), "success", false, "code", f.code);
            resp = new Resp(f.status, "application/json; charset=utf-8", b.toString());
        } catch (Exception e) {
            resp = new Resp(500, "application/json; charset=utf-8", Store.obj("message", "Server error: " + e).toString());
        }
        byte[] body = resp.body;
        if (resp.type.startsWith("application/json") || resp.type.startsWith("text/html"))
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", resp.type);
        resp.headers.forEach((k, v) -> x.getResponseHeaders().add(k, v));
        x.sendResponseHeaders(resp.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }

    private Resp route(Req r) throws Exception {
        String p = r.path.replaceAll("/+$", "");
        if (p.startsWith("/api/v1/") || p.startsWith("/api/v2/")) {
            String key = p.substring(5, 7) + "/" + p.substring(8);
            Handler h = routes.get(r.method + " " + key);
            if (h == null && key.startsWith("v1/layout/")) h = routes.get(r.method + " v1/layout/*");
            if (h == null && key.startsWith("v1/features/")) h = routes.get(r.method + " v1/features/*");
            if (h == null) throw new Fail(404, "No such endpoint: " + r.method + " " + p);
            Object out = h.handle(r);
            if (out instanceof Resp resp) return resp;
            return new Resp(200, "application/json; charset=utf-8", out == null ? "{}" : out.toString());
        }
        return web(r, p);
    }

    static Map<String, String> parse(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String part : q.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---- web pages ----
    private static final Map<String, String> TITLES = Map.ofEntries(
        Map.entry("terms", "Terms of Service"), Map.entry("terms_and_conditions", "Terms of Service"), Map.entry("faq", "FAQ"), Map.entry("frequently-asked-questions", "FAQ"),
        Map.entry("walkthrough", "How to play"), Map.entry("seasons-leagues", "Seasons"), Map.entry("tournaments", "Tournaments"),
        Map.entry("fight-forum", "Fight Forum"), Map.entry("profile", "Profile"), Map.entry("event", "Scorecard"),
        Map.entry("fighter", "Fighter"), Map.entry("refer-friend", "Refer a friend"), Map.entry("help", "Help"),
        Map.entry("comments", "Comments"), Map.entry("news", "News"), Map.entry("challenge", "Challenge"), Map.entry("login", "Sign in"), Map.entry("magiclink", "Sign in"),
        Map.entry("payments", "Payment"));

    private Resp web(Req r, String p) throws JSONException {
        String[] seg = p.replaceFirst("^/", "").split("/");
        if (seg[0].equals("img")) return new Resp(200, "image/png", p.contains("sponsor") ? BANNER : PNG);
        JSONObject me = r.uid == null ? null : store.user(r.uid);
        if (p.equals("/login/twitter")) {
            JSONObject u = r.has("userID") ? store.user(r.i("userID", 0)) : null;
            for (JSONObject x : store.all("users")) if (u == null && x.has("twitterUserID")) u = x;
            if (u == null) return page(404, "Sign in", "No account is linked to Twitter.", null);
            return new Resp(302, "text/html; charset=utf-8", "").header("Location", base + "login/twitter/done?oauth_success=1")
                .header("Set-Cookie", COOKIE + "=" + newSession(u.optInt("userID")) + "; Path=/; Max-Age=31536000; HttpOnly");
        }
        String line = "Stand-in page for " + p + ".";
        if (seg[0].equals("payments") && seg.length > 1) {
            Object[] pay = store.paymentTokens.remove(r.s("token"));
            if (pay == null) return page(400, "Payment", "This payment link is no longer valid.", me);
            JSONObject u = store.user((Integer) pay[0]);
            double amount = r.i("amountCents", 0) / 100.0 * (seg[1].equals("withdraw") ? -1 : 1);
            if (u.optDouble("balance") + amount < 0) return page(400, "Payment", "Not enough funds to withdraw.", me);
            Api.moveFunds(store, u, amount, seg[1].equals("withdraw") ? "Withdrawal" : "Deposit");
            // As a payment provider does, a completed payment returns to the app's success page.
            return new Resp(302, "text/html; charset=utf-8", "").header("Location", base + "tournaments/payment/success");
        } else if (p.equals("/magiclink")) {
            line = "Open this link on your phone to finish signing in.";
        } else if (p.equals("/terms") || p.equals("/terms_and_conditions") || p.startsWith("/tournaments/terms/")) {
            line = store.db.optString("tos");
        } else if (seg[0].equals("faq") || seg[0].equals("frequently-asked-questions")) {
            line = store.db.optString("faq");
        }
        return page(200, TITLES.getOrDefault(seg[0], seg[0].isEmpty() ? "Verdict" : seg[0]), line, me);
    }

    private static Resp page(int status, String title, String line, JSONObject me) {
        String who = me == null ? "" : "<p>Signed in as " + esc(me.optString("username")) + "</p>";
        return new Resp(status, "text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
            + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(line) + "</p>" + who + "</body></html>");
    }
    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
