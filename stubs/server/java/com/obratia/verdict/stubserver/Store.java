// Stand-in for the app's API server (a game's server, not rebuilt): the in-memory data and the JSON views the app's parsers read.
package com.obratia.verdict.stubserver;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import org.json.*;

/**
 * Holds the whole fake database as one in-memory JSON tree and builds the JSON responses the app
 * reads from it. reset() loads data.json from the class path, rewrites every "now+3d"-style string
 * into epoch seconds measured from load time, fills missing fighter fields with placeholders, and
 * clears the token, email and payment maps. Lookups scan the stored arrays one by one, matching on
 * a key. The scoring helpers grade picks against fights with status 3 to get XP, standings and
 * percentile buckets. The view methods start from copies of stored objects and add per-viewer
 * flags, ballots, round averages and tournament join state, nesting as tournamentView to entryView
 * and eventView to fightView to roundView, and recompute from db on each call; strict() cuts
 * results down to the key sets in SHAPES.
 */
final class Store {
    /** Keys each kotlinx model declares; objects decoded into them are cut down to these keys (name:shape marks a nested model). */
    private static final Map<String, String> SHAPES = Map.of(
        "event", "eventID eventAssociation eventTitle eventShortTitle eventDate eventStatus eventActive eventSponsorEnabled eventSponsorName"
            + " eventSponsorImageURL eventSponsorClickURL eventType numberOfFights user:user fights:fight eventSponsor:sponsor reactions:reaction reducedXP",
        "user", "userID isAuthenticatedUser name profileImageURL profileImageURLs numberOfFightBallots placementPercent placementString rank:rank isFriend isFollowing isFollower",
        "rank", "level rank name nameCondensed stripes baseExperience sideExperience requiredExperience",
        "fight", "eventID eventType fightNumber fightStatus fightVictor fightVictoryTerms fightType fighter1:fighter fighter2:fighter roundsCount lastRound fightSponsor:sponsor sponsor:sponsor",
        "fighter", "fighterID fighterFirstName fighterLastName fighterNickname fighterRank fighterImageURL fighterCardURL recordString flagSrc",
        "sponsor", "enabled name imageURL clickURL",
        "reaction", "emoji count isSelected",
        "tournament", "tournamentID code parentTournamentID internalName externalName externalDescription mainImageURL altImageURL tournamentType numberOfEntriesRequired"
            + " maxEntryPerUser userNumberOfEntries status entryCost maxNumberOfEntries currentNumberOfEntries totalPrize payoutList payout eventID rules displayOrder"
            + " highlight highlights tournamentHeader timeStarting userAction traits event:event user:user entries:entry userEntries:entry",
        "entry", "entryID status experienceGainedPerEntry entries entryIndex experienceGained potentialPayout position userID user:user tournament:tournament subtext subtextColor subtextBackgroundColor subtextBorderColor highlights");
    private static final Pattern TIME = Pattern.compile("now([+-])(\\d+)([dhm])");

    JSONObject db;
    long now;
    String lastMagicLinkToken, lastMagicLink, lastEmailCode;
    final Map<String, Integer> magicTokens = new HashMap<>();
    final Map<Integer, String[]> pendingEmail = new HashMap<>();
    final Map<String, Object[]> paymentTokens = new HashMap<>();

    Store() { reset(); }

    void reset() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/data.json")) {
            if (in == null) throw new IllegalStateException("stubserver/data.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            now = System.currentTimeMillis() / 1000;
            db = (JSONObject) times(new JSONObject(out.toString(StandardCharsets.UTF_8)));
            for (JSONObject e : all("events")) for (JSONObject f : list(e.getJSONArray("fights"))) for (String k : new String[]{"fighter1", "fighter2"}) {
                JSONObject x = f.getJSONObject(k);
                int id = x.getInt("fighterID");
                if (!x.has("fighterImageURL")) x.put("fighterImageURL", "{base}img/f" + id + ".png");
                if (!x.has("fighterCardURL")) x.put("fighterCardURL", "{base}fighter/" + id);
                if (!x.has("fighterNickname")) x.put("fighterNickname", "");
                if (!x.has("flagSrc")) x.put("flagSrc", "{base}img/flag.png");
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        magicTokens.clear();
        lastMagicLinkToken = lastMagicLink = lastEmailCode = null;
        pendingEmail.clear();
        paymentTokens.clear();
    }

    /** Turns "now+3d" style strings into epoch seconds. */
    private Object times(Object v) throws JSONException {
        if (v instanceof JSONObject o) {
            for (Iterator<String> it = o.keys(); it.hasNext(); ) { String k = it.next(); o.put(k, times(o.get(k))); }
        } else if (v instanceof JSONArray a) {
            for (int i = 0; i < a.length(); i++) a.put(i, times(a.get(i)));
        } else if (v instanceof String s) {
            Matcher m = TIME.matcher(s);
            if (m.matches()) {
                long n = Long.parseLong(m.group(2)) * switch (m.group(3)) { case "d" -> 86400; case "h" -> 3600; default -> 60; };
                return now + (m.group(1).equals("+") ? n : -n);
            }
        }
        return v;
    }

    // ---- collections ----
    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }
    List<JSONObject> all(String name) { return list(db.optJSONArray(name)); }
    List<JSONObject> where(String name, Predicate<JSONObject> p) { return all(name).stream().filter(p).toList(); }
    JSONObject find(String name, String key, Object value) {
        for (JSONObject o : all(name)) if (String.valueOf(o.opt(key)).equals(String.valueOf(value))) return o;
        return null;
    }
    int nextId(String name, String key) { return all(name).stream().mapToInt(o -> o.optInt(key)).max().orElse(0) + 1; }
    void add(String name, JSONObject o) throws JSONException {
        if (!db.has(name)) db.put(name, new JSONArray());
        db.getJSONArray(name).put(o);
    }
    void remove(String name, Predicate<JSONObject> p) throws JSONException {
        JSONArray a = db.getJSONArray(name), kept = new JSONArray();
        for (JSONObject o : list(a)) if (!p.test(o)) kept.put(o);
        db.put(name, kept);
    }
    static JSONObject copy(JSONObject o) {
        try { return o == null ? null : new JSONObject(o.toString()); } catch (JSONException e) { throw new IllegalStateException(e); }
    }
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try { for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]); } catch (JSONException e) { throw new IllegalStateException(e); }
        return o;
    }
    static <T> List<T> page(List<T> items, int from, int size) {
        from = Math.max(0, Math.min(from, items.size()));
        return items.subList(from, Math.min(items.size(), from + size));
    }
    static JSONArray arr(List<?> items) { JSONArray a = new JSONArray(); items.forEach(a::put); return a; }

    /** Cuts an object (or array of objects) down to the keys of a kotlinx model, so strict decoders accept it. */
    static Object strict(Object v, String shape) {
        if (v instanceof JSONArray a) {
            JSONArray out = new JSONArray();
            for (int i = 0; i < a.length(); i++) out.put(strict(a.opt(i), shape));
            return out;
        }
        if (!(v instanceof JSONObject o)) return v;
        JSONObject out = new JSONObject();
        try {
            for (String spec : SHAPES.get(shape).split(" ")) {
                String[] p = spec.split(":");
                Object x = o.opt(p[0]);
                if (x != null && x != JSONObject.NULL) out.put(p[0], p.length > 1 ? strict(x, p[1]) : x);
            }
        } catch (JSONException e) { throw new IllegalStateException(e); }
        return out;
    }

    // ---- lookups ----
    JSONObject user(int id) { return find("users", "userID", id); }
    JSONObject userByName(String username) {
        for (JSONObject u : all("users")) if (u.optString("username").equalsIgnoreCase(username)) return u;
        // The app asks for its own profile by the signed-in user's "name".
        for (JSONObject u : all("users")) if (u.optString("name").equalsIgnoreCase(username)) return u;
        return null;
    }
    JSONObject event(int id) { return find("events", "eventID", id); }
    static JSONObject fight(JSONObject e, int n) {
        for (JSONObject f : list(e.optJSONArray("fights"))) if (f.optInt("fightNumber") == n) return f;
        return null;
    }
    static JSONObject round(JSONObject f, int n) {
        for (JSONObject r : list(f.optJSONArray("rounds"))) if (r.optInt("roundNumber") == n) return r;
        return null;
    }
    JSONObject tournament(int id) { return find("tournaments", "tournamentID", id); }
    JSONObject post(String idOrSlug) {
        for (JSONObject p : all("posts")) if (String.valueOf(p.optInt("id")).equals(idOrSlug) || p.optString("slug").equals(idOrSlug)) return p;
        return null;
    }
    boolean follows(int a, int b) {
        JSONArray f = db.optJSONArray("follows");
        for (int i = 0; i < f.length(); i++) { JSONArray p = f.optJSONArray(i); if (p.optInt(0) == a && p.optInt(1) == b) return true; }
        return false;
    }
    List<JSONObject> following(int id) { return all("users").stream().filter(u -> follows(id, u.optInt("userID"))).toList(); }
    List<JSONObject> followers(int id) { return all("users").stream().filter(u -> follows(u.optInt("userID"), id)).toList(); }
    JSONObject ballot(int userID, int eventID, int fightNumber) {
        for (JSONObject b : all("fightBallots"))
            if (b.optInt("userID") == userID && b.optInt("eventID") == eventID && b.optInt("fightNumber") == fightNumber) return b;
        return null;
    }
    JSONObject roundBallot(int userID, int eventID, int fightNumber, int round) {
        for (JSONObject b : all("roundBallots"))
            if (b.optInt("userID") == userID && b.optInt("eventID") == eventID && b.optInt("fightNumber") == fightNumber && b.optInt("roundNumber") == round) return b;
        return null;
    }

    // ---- scoring ----
    static double mult(JSONObject f, int fighterID) {
        JSONArray m = f.optJSONArray("multipliers");
        int i = f.optJSONObject("fighter1").optInt("fighterID") == fighterID ? 0 : 1;
        return m == null ? 1.0 : m.optDouble(i, 1.0);
    }
    static double termMult(JSONObject f, int fighterID, int terms) { return Math.round(mult(f, fighterID) * new double[]{1.2, 1.5, 1.4}[Math.max(0, Math.min(2, terms))] * 10) / 10.0; }
    /** {winner part, method part, round part} of the XP a pick can earn. */
    static int[] payout(JSONObject f, int fighterID, int terms, int side) {
        return new int[]{(int) Math.round((100 + side) * mult(f, fighterID)), terms >= 0 ? 50 : 0, terms > 0 ? 50 : 0};
    }
    static int winner(JSONObject f) {
        int v = f.optInt("fightVictor");
        return v == 1 ? f.optJSONObject("fighter1").optInt("fighterID") : v == 2 ? f.optJSONObject("fighter2").optInt("fighterID") : 0;
    }
    /** A pick with its result fields; the result counts only once the fight is over. */
    static JSONObject grade(JSONObject f, JSONObject pick) throws JSONException {
        JSONObject g = copy(pick);
        int fid = g.optInt("fighterID"), terms = g.optInt("fightVictoryTerms"), round = g.optInt("roundNumber");
        int[] p = payout(f, fid, terms, g.optInt("experienceSideBet"));
        g.put("experienceBaseBet", 100).put("maxPossibleExperienceGained", p[0] + p[1] + p[2]);
        if (f.optInt("fightStatus") == 3) {
            boolean fc = fid == winner(f), tc = fc && terms == f.optInt("fightVictoryTerms"), rc = tc && (terms == 0 || round == f.optInt("lastRound"));
            g.put("fighterIDCorrect", fc).put("fightVictoryTermsCorrect", tc).put("roundNumberCorrect", rc)
             .put("experienceGained", (fc ? p[0] : 0) + (tc ? p[1] : 0) + (rc && terms > 0 ? p[2] : 0));
        } else {
            g.put("experienceGained", 0);
        }
        return g;
    }
    int xp(int userID, JSONObject e) throws JSONException {
        int sum = 0;
        for (JSONObject f : list(e.optJSONArray("fights"))) {
            JSONObject b = ballot(userID, e.optInt("eventID"), f.optInt("fightNumber"));
            if (b != null) sum += grade(f, b).optInt("experienceGained");
        }
        return sum;
    }
    /** Users with a pick on the event, best first. */
    List<JSONObject> standings(JSONObject e) {
        int id = e.optInt("eventID");
        List<JSONObject> out = new ArrayList<>(all("users").stream().filter(u -> all("fightBallots").stream()
            .anyMatch(b -> b.optInt("eventID") == id && b.optInt("userID") == u.optInt("userID"))).toList());
        out.sort(Comparator.comparingInt((JSONObject u) -> { try { return -xp(u.optInt("userID"), e); } catch (JSONException x) { return 0; } })
            .thenComparingInt(u -> u.optInt("userID")));
        return out;
    }
    static int bucket(int position, int count) {
        int pct = (int) Math.ceil(position * 100.0 / Math.max(1, count));
        return pct <= 10 ? 10 : pct <= 25 ? 25 : pct <= 40 ? 40 : pct <= 60 ? 60 : 100;
    }

    // ---- views ----
    /** A user as both User (org.json) and BFFUser (kotlinx) read it. */
    JSONObject userView(JSONObject u, Integer viewer) throws JSONException {
        JSONObject o = new JSONObject();
        int id = u.optInt("userID");
        for (Iterator<String> it = u.keys(); it.hasNext(); ) { String k = it.next(); if (!k.startsWith("_")) o.put(k, u.get(k)); }
        if (viewer == null || viewer != id) o.remove("email");
        boolean me = viewer != null && viewer == id, fw = viewer != null && follows(viewer, id), fr = viewer != null && follows(id, viewer);
        List<JSONObject> fb = where("fightBallots", b -> b.optInt("userID") == id);
        int correct = 0, exp = 0;
        for (JSONObject b : fb) {
            JSONObject e = event(b.optInt("eventID")), f = e == null ? null : fight(e, b.optInt("fightNumber"));
            if (f == null) continue;
            JSONObject g = grade(f, b);
            if (g.optBoolean("fighterIDCorrect")) correct++;
            exp += g.optInt("experienceGained");
        }
        return o.put("isAuthenticatedUser", me).put("isFollowing", fw).put("isFollowingUser", fw).put("isFollower", fr).put("isFriend", fw && fr)
            .put("numberOfFollowing", following(id).size()).put("numberOfFollowers", followers(id).size())
            .put("numberOfFightBallots", fb.size()).put("numberOfCorrectFightBallots", correct)
            .put("numberOfRoundBallots", where("roundBallots", b -> b.optInt("userID") == id).size()).put("experience", exp);
    }
    /** userView plus the user's result on one event. */
    JSONObject userOnEvent(JSONObject u, JSONObject e, Integer viewer) throws JSONException {
        JSONObject o = userView(u, viewer);
        List<JSONObject> st = standings(e);
        int pos = st.indexOf(u);
        o.put("experienceGained", xp(u.optInt("userID"), e))
         .put("numberOfFightBallots", where("fightBallots", b -> b.optInt("userID") == u.optInt("userID") && b.optInt("eventID") == e.optInt("eventID")).size());
        if (pos >= 0 && e.optInt("eventStatus") != 0) {
            int b = bucket(pos + 1, st.size());
            o.put("position", pos + 1).put("placementPercent", String.valueOf(b)).put("placementString", b == 100 ? "" : "Top " + b + "%");
        }
        return o;
    }
    JSONArray reactions(String type, Object id, Integer viewer) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < db.optJSONArray("reactionEmojis").length(); i++) {
            String emoji = db.optJSONArray("reactionEmojis").optString(i);
            List<JSONObject> r = where("reactions", x -> x.optString("type").equals(type) && x.optString("id").equals(String.valueOf(id)) && x.optString("emoji").equals(emoji));
            out.put(obj("emoji", emoji, "count", r.size(), "isSelected", r.stream().anyMatch(x -> viewer != null && x.optInt("userID") == viewer)));
        }
        return out;
    }
    /** The ballots' average; the round's point deductions count on every ballot of it (scorers leave them out). */
    static JSONObject average(List<JSONObject> ballots, String name, JSONObject round) throws JSONException {
        if (ballots.isEmpty()) return null;
        double a = 0, b = 0;
        for (JSONObject x : ballots) { a += x.optDouble("fighter1Score"); b += x.optDouble("fighter2Score"); }
        return obj("fullName", name, "fighter1Score", Math.round(a / ballots.size() * 10) / 10.0, "fighter2Score", Math.round(b / ballots.size() * 10) / 10.0,
            "fighter1PointDeduction", round.optInt("fighter1PointDeduction"), "fighter2PointDeduction", round.optInt("fighter2PointDeduction"), "complete", true);
    }
    List<JSONObject> roundBallots(JSONObject e, JSONObject f, int round, Predicate<Integer> who) {
        return where("roundBallots", b -> b.optInt("eventID") == e.optInt("eventID") && b.optInt("fightNumber") == f.optInt("fightNumber")
            && b.optInt("roundNumber") == round && who.test(b.optInt("userID")));
    }
    /** Percent of picks on this fight for each fighter by a given method (and round). */
    JSONObject termAverage(JSONObject e, JSONObject f, int terms, int round) throws JSONException {
        List<JSONObject> all = where("fightBallots", b -> b.optInt("eventID") == e.optInt("eventID") && b.optInt("fightNumber") == f.optInt("fightNumber"));
        double[] n = new double[2];
        for (JSONObject b : all)
            if (b.optInt("fightVictoryTerms") == terms && (round == 0 || b.optInt("roundNumber") == round))
                n[f.optJSONObject("fighter1").optInt("fighterID") == b.optInt("fighterID") ? 0 : 1]++;
        int t = Math.max(1, all.size());
        return obj("fighter1Average", Math.round(n[0] * 100 / t), "fighter2Average", Math.round(n[1] * 100 / t));
    }
    JSONObject roundView(JSONObject e, JSONObject f, JSONObject r, JSONObject subject, Integer viewer) throws JSONException {
        int n = r.optInt("roundNumber"), sid = subject == null ? -1 : subject.optInt("userID");
        JSONObject o = copy(r);
        o.put("fighter1PointDeduction", r.optInt("fighter1PointDeduction")).put("fighter2PointDeduction", r.optInt("fighter2PointDeduction"))
         .put("timeRemaining", String.valueOf(r.optInt("timeRemaining"))).put("userRoundBallotIsLive", r.optInt("roundStatus") == 1)
         .put("canSubmitRoundBallot", r.optInt("roundStatus") == 1 && viewer != null && roundBallot(viewer, e.optInt("eventID"), f.optInt("fightNumber"), n) == null);
        JSONObject rb = new JSONObject();
        JSONObject mine = subject == null ? null : roundBallot(sid, e.optInt("eventID"), f.optInt("fightNumber"), n);
        if (mine != null) rb.put("user", average(List.of(mine), subject.optString("name"), r));
        rb.putOpt("friends", average(roundBallots(e, f, n, id -> follows(sid, id)), "Friends", r));
        JSONObject global = average(roundBallots(e, f, n, id -> true), "Global", r);
        rb.putOpt("global", global);
        rb.putOpt("media", average(roundBallots(e, f, n, id -> user(id) != null && user(id).optBoolean("isMedia")), "Media", r));
        if (r.has("fighter1Score")) rb.put("judges", obj("fullName", "Judges", "fighter1Score", r.optDouble("fighter1Score"), "fighter2Score", r.optDouble("fighter2Score"), "complete", true));
        o.put("roundBallots", rb);
        o.put("roundStats", obj("poll", obj("fighter1Score", global == null ? 0 : global.optDouble("fighter1Score"), "fighter2Score", global == null ? 0 : global.optDouble("fighter2Score"))));
        JSONObject sub = termAverage(e, f, 1, n), ko = termAverage(e, f, 2, n);
        o.put("averageFightBallots", obj("1", sub, "2", ko, "Submission", sub, "Knockout", ko));
        return o;
    }
    JSONArray rates(JSONObject f) throws JSONException {
        JSONArray out = new JSONArray();
        for (String k : new String[]{"fighter1", "fighter2"}) {
            int id = f.getJSONObject(k).optInt("fighterID");
            JSONArray sub = new JSONArray();
            for (int t = 0; t < 3; t++) sub.put(obj("fighterID", id, "fightVictoryTerms", String.valueOf(t), "multiplier", String.valueOf(termMult(f, id, t))));
            out.put(obj("fighterID", id, "multiplier", String.valueOf(mult(f, id)), "subrates", sub));
        }
        return out;
    }
    /** A fight as Fight (org.json) and BFFFight (kotlinx) read it, with the subject user's pick and round scores. */
    JSONObject fightView(JSONObject e, JSONObject f, JSONObject subject, Integer viewer) throws JSONException {
        JSONObject o = copy(f);
        o.remove("multipliers");
        // The data keeps a result as a pick's method (0 DEC, 1 SUB, 2 KO); the app reads result codes (1 DEC, 2 SUB, 5 KO).
        if (f.optInt("fightStatus") == 3) o.put("fightVictoryTerms", new int[]{1, 2, 5}[f.optInt("fightVictoryTerms")]);
        o.put("eventID", e.optInt("eventID")).put("eventType", e.optInt("eventType"));
        JSONArray rounds = new JSONArray();
        for (JSONObject r : list(f.optJSONArray("rounds"))) rounds.put(roundView(e, f, r, subject, viewer));
        o.put("rounds", rounds).put("feed", new JSONArray()).put("scoreCardOrder", arr(List.of("user", "friends", "global", "media")));
        o.put("numberOfRoundsPolled", list(f.optJSONArray("rounds")).stream().filter(r -> r.optInt("roundStatus") >= 1).count());
        if (!o.has("fightSponsor")) o.put("fightSponsor", obj("enabled", 0, "name", "", "imageURL", "", "clickURL", ""));
        JSONObject mine = subject == null ? null : ballot(subject.optInt("userID"), e.optInt("eventID"), f.optInt("fightNumber"));
        JSONObject fb = new JSONObject();
        if (mine != null) fb.put("user", grade(f, mine));
        // The pick screen's slider counts from the 100 XP base in steps of 50: side bets of 0 to 100.
        o.put("fightPoll", obj("fightPollDescription", "Who wins?", "rates", rates(f), "fightBallots", fb,
            "betRange", obj("minimum", "100", "maximum", "200", "increments", "50")));
        if (subject != null) {
            JSONObject u = userOnEvent(subject, e, viewer);
            if (mine != null) u.put("fightBallot", grade(f, mine));
            o.put("user", u);
        }
        return o;
    }
    /** An event as Event (org.json) and BFFEvent (kotlinx) read it. */
    JSONObject eventView(JSONObject e, JSONObject subject, Integer viewer, boolean fights) throws JSONException {
        JSONObject o = copy(e);
        JSONArray fs = new JSONArray();
        if (fights) for (JSONObject f : list(e.optJSONArray("fights"))) fs.put(fightView(e, f, subject, viewer));
        o.put("fights", fs).put("numberOfFights", e.optJSONArray("fights").length()).put("reactions", reactions("event", e.optInt("eventID"), viewer));
        JSONObject s = e.optJSONObject("eventSponsor");
        if (s != null) o.put("eventSponsorEnabled", s.optInt("enabled")).put("eventSponsorName", s.optString("name"))
            .put("eventSponsorImageURL", s.optString("imageURL")).put("eventSponsorClickURL", s.optString("clickURL"));
        if (subject != null) o.put("user", userOnEvent(subject, e, viewer));
        return o;
    }
    List<JSONObject> events(Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>(where("events", p));
        out.sort(Comparator.comparingLong((JSONObject e) -> -e.optLong("eventDate")));
        return out;
    }

    // ---- tournaments ----
    List<JSONObject> entries(int tournamentID) { return where("tournamentEntries", x -> x.optInt("tournamentID") == tournamentID); }
    int entryXP(JSONObject en) throws JSONException {
        JSONObject t = tournament(en.optInt("tournamentID")), e = t == null ? null : event(t.optInt("eventID"));
        int sum = 0;
        for (JSONObject p : list(en.optJSONArray("entries"))) {
            JSONObject f = e == null ? null : fight(e, p.optInt("fightNumber"));
            if (f != null) sum += grade(f, p).optInt("experienceGained");
        }
        return sum;
    }
    List<JSONObject> entryStandings(int tournamentID) {
        List<JSONObject> out = new ArrayList<>(entries(tournamentID));
        out.sort(Comparator.comparingInt((JSONObject x) -> { try { return -entryXP(x); } catch (JSONException ex) { return 0; } }).thenComparingInt(x -> x.optInt("entryID")));
        return out;
    }
    JSONObject entryView(JSONObject en, Integer viewer) throws JSONException {
        JSONObject t = tournament(en.optInt("tournamentID")), e = event(t.optInt("eventID")), owner = user(en.optInt("userID"));
        JSONArray picks = new JSONArray();
        for (JSONObject p : list(en.optJSONArray("entries"))) {
            JSONObject f = fight(e, p.optInt("fightNumber"));
            picks.put(f == null ? p : strictPick(grade(f, p)));
        }
        List<JSONObject> mine = where("tournamentEntries", x -> x.optInt("tournamentID") == t.optInt("tournamentID") && x.optInt("userID") == en.optInt("userID"));
        int pos = entryStandings(t.optInt("tournamentID")).indexOf(en) + 1;
        JSONArray payouts = t.optJSONObject("payout") == null ? new JSONArray() : t.optJSONObject("payout").optJSONArray("list");
        int index = mine.indexOf(en) + 1;
        return obj("entryID", en.optInt("entryID"), "status", en.optInt("status"), "entries", picks, "entryIndex", index,
            "experienceGained", entryXP(en), "potentialPayout", pos <= payouts.length() ? payouts.optJSONObject(pos - 1).optInt("amount") : 0,
            "position", pos, "userID", en.optInt("userID"), "user", owner == null ? null : userView(owner, viewer), "experienceGainedPerEntry", new JSONObject(),
            "subtext", "Entry #" + index, "subtextColor", "#1F2937", "subtextBackgroundColor", "#F3F4F6", "subtextBorderColor", "#E5E7EB", "highlights", new JSONArray(),
            "tournament", obj("tournamentID", t.optInt("tournamentID"), "externalName", t.optString("externalName"), "status", t.optInt("status"), "eventID", t.optInt("eventID")));
    }
    private static JSONObject strictPick(JSONObject g) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : "fighterID fightNumber roundNumber experienceBaseBet experienceSideBet fightVictoryTerms experienceGained maxPossibleExperienceGained fighterIDCorrect fightVictoryTermsCorrect roundNumberCorrect".split(" "))
            if (g.has(k)) o.put(k, g.get(k));
        return o;
    }
    /** A tournament as BFFTournament (kotlinx) and Tournament (org.json) read it, for the viewer. */
    JSONObject tournamentView(JSONObject t, Integer viewer) throws JSONException {
        JSONObject o = copy(t), me = viewer == null ? null : user(viewer);
        o.remove("requiresLocation");
        int id = t.optInt("tournamentID");
        List<JSONObject> all = entries(id), mine = all.stream().filter(x -> viewer != null && x.optInt("userID") == viewer).toList();
        JSONArray allV = new JSONArray(), mineV = new JSONArray();
        for (JSONObject x : all) allV.put(entryView(x, viewer));
        for (JSONObject x : mine) mineV.put(entryView(x, viewer));
        double balance = me == null ? 0 : me.optDouble("balance");
        boolean open = t.optInt("status") == 0, full = all.size() >= t.optInt("maxNumberOfEntries"), limit = mine.size() >= t.optInt("maxEntryPerUser", 1),
            poor = balance < t.optInt("entryCost");
        boolean join = open && !full && !limit && !poor;
        String title = join ? "Join for $" + t.optInt("entryCost") : !open ? "Closed" : full ? "Tournament full" : limit ? "Entry limit reached" : "Add funds to join";
        o.put("currentNumberOfEntries", all.size()).put("userNumberOfEntries", mine.size()).put("entries", allV).put("userEntries", mineV)
         .put("userAction", obj("isAbleToJoin", join, "isAbleToCancel", open, "title", title, "subtitle", join ? "" : title, "link", poor && open ? "obratia://deposit" : ""));
        if (t.optInt("maxNumberOfEntries") == 2) {
            // The 1v1 header: the viewer is user1 when in the match or able to join, the other entrant user2.
            JSONObject u1 = me != null && (!mine.isEmpty() || join) ? me : all.isEmpty() ? null : user(all.get(0).optInt("userID")), u2 = null;
            for (JSONObject x : all) if (u2 == null && (u1 == null || x.optInt("userID") != u1.optInt("userID"))) u2 = user(x.optInt("userID"));
            o.put("bffRowUser1v1Cell", obj("type", "user1v1", "user1", u1 == null ? null : strict(userView(u1, viewer), "user"),
                "user2", u2 == null ? null : strict(userView(u2, viewer), "user"), "user1Text", u1 == null ? "Open" : u1.optString("username"),
                "user2Text", u2 == null ? "Waiting for an opponent" : u2.optString("username"), "user1Percent", 50.0, "user2Percent", 50.0,
                "amount", "$" + t.optInt("totalPrize") / 100));
        }
        if (t.optJSONObject("payout") != null) o.put("payoutList", t.getJSONObject("payout").getJSONArray("list"));
        JSONObject e = event(t.optInt("eventID"));
        if (e != null) o.put("event", eventView(e, me, viewer, true));
        if (me != null) o.put("user", userView(me, viewer).put("balance", balance));
        return o;
    }
}
