// Stand-in for the app's API server (a game's server, not rebuilt): every endpoint the app calls, answering in the shapes its parsers read.
package com.obratia.verdict.stubserver;

import static com.obratia.verdict.stubserver.Store.arr;
import static com.obratia.verdict.stubserver.Store.copy;
import static com.obratia.verdict.stubserver.Store.list;
import static com.obratia.verdict.stubserver.Store.obj;
import static com.obratia.verdict.stubserver.Store.page;
import static com.obratia.verdict.stubserver.Store.strict;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import org.json.*;

import com.obratia.verdict.stubserver.StubServer.Fail;
import com.obratia.verdict.stubserver.StubServer.Req;

final class Api {
    private static final Random RANDOM = new Random();

    private Api() { }

    static JSONObject ok(Object... kv) {
        JSONObject o = obj(kv);
        try { return o.put("success", true); } catch (JSONException e) { throw new IllegalStateException(e); }
    }
    static int id(JSONObject o) { return o.optInt("userID"); }

    static void register(StubServer s) {
        Store d = s.store;

        // ---- sign-in ----
        s.on("POST", "v1/login/magiclink/create", r -> {
            String email = r.s("email").trim().toLowerCase(Locale.ROOT), username = r.s("username").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email address");
            JSONObject u = byEmail(d, email);
            if (u == null) {
                if (username.isEmpty()) throw new Fail(404, "No account uses that email. Sign up first.");
                checkUsername(d, username, null);
                u = newUser(d, username, email);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            d.magicTokens.put(token, id(u));
            d.lastMagicLinkToken = token;
            d.lastMagicLink = s.baseUrl() + "magiclink?token=" + token;
            return ok("message", "Check " + email + " for your sign-in link");
        });
        s.on("POST", "v1/login/magiclink", r -> {
            Integer uid = d.magicTokens.remove(r.s("token"));
            if (uid == null || d.user(uid) == null) throw new Fail(400, "This sign-in link is no longer valid");
            return signedIn(s, d.user(uid));
        });
        s.on("POST", "v1/login/google", r -> {
            String token = r.s("token");
            if (!r.has("token")) throw new Fail(400, "Google sign-in failed");
            JSONObject u = d.find("users", "_googleIdToken", token);
            String email = jwtEmail(token);
            if (u == null && email != null) u = byEmail(d, email);
            if (u == null) {
                u = newUser(d, "fighter" + d.nextId("users", "userID"), email == null ? "" : email);
                u.put("_googleIdToken", token);
            }
            return signedIn(s, u);
        });

        // ---- the signed-in user ----
        s.on("GET", "v1/user", r -> obj("user", d.userView(r.subject(), id(r.me()))));
        s.on("PUT", "v1/user", r -> {
            JSONObject me = r.me();
            if (r.body.has("username")) {
                String name = r.s("username").trim();
                checkUsername(d, name, me);
                me.put("username", name).put("name", name);
            }
            if (r.body.has("profileImageURL")) me.put("profileImageURL", r.s("profileImageURL")).put("profileImageURLs", arr(List.of(r.s("profileImageURL"))));
            if (r.body.has("bannerImageURL")) me.put("backgroundImageURL", r.s("bannerImageURL"));
            return ok("user", d.userView(me, id(me)));
        });
        s.on("GET", "v1/user/attributes", r -> {
            JSONObject me = r.me();
            boolean passed = me.optBoolean("_verified");
            return obj("attributes", me.has("_attributes") ? me.getJSONObject("_attributes") : new JSONObject(),
                "secondaryVerification", obj("passed", passed, "description", passed ? "Your identity is verified." : ""));
        });
        s.on("POST", "v1/user/attributes", r -> {
            JSONObject me = r.me();
            if (!r.has("firstName") || !r.has("lastName")) throw new Fail(400, "First and last name are required");
            if (!me.has("_attributes")) me.put("_attributes", new JSONObject());
            for (java.util.Iterator<String> it = r.body.keys(); it.hasNext(); ) { String k = it.next(); me.getJSONObject("_attributes").put(k, r.body.get(k)); }
            clearGate(me, "collect-user-attributes");
            return ok();
        });
        s.on("POST", "v1/user/verification", r -> {
            if (!r.has("inquiryID")) throw new Fail(400, "Missing inquiry");
            r.me().put("_inquiryID", r.s("inquiryID")).put("_verified", true);
            return ok();
        });
        s.on("POST", "v1/user/update_email_begin", r -> {
            JSONObject me = r.me();
            String email = r.s("email").trim().toLowerCase(Locale.ROOT);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email address");
            JSONObject other = byEmail(d, email);
            if (other != null && other != me) throw new Fail(400, "That email is already in use");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            d.pendingEmail.put(id(me), new String[]{email, code});
            d.lastEmailCode = code;
            return ok("message", "We sent a code to " + email);
        });
        s.on("PUT", "v1/user/update_email_confirm", r -> {
            JSONObject me = r.me();
            String[] pending = d.pendingEmail.get(id(me));
            if (pending == null || !pending[1].equals(r.s("verificationCode").trim())) throw new Fail(400, "That code is not right");
            d.pendingEmail.remove(id(me));
            me.put("email", pending[0]);
            clearGate(me, "email-update");
            return ok("user", d.userView(me, id(me)));
        });
        s.on("GET", "v1/user/transactions", r -> {
            int me = id(r.me());
            List<JSONObject> t = new ArrayList<>(d.where("transactions", x -> x.optInt("userID") == me));
            t.sort(Comparator.comparingLong((JSONObject x) -> -x.optLong("created")));
            return obj("transactions", arr(page(t, r.i("seek", 0), 20)));
        });

        // ---- friends ----
        s.on("GET", "v1/suggestUsers", r -> {
            int me = id(r.me());
            return obj("users", users(d, d.where("users", u -> id(u) != me && !d.follows(me, id(u))), me));
        });
        s.on("GET", "v1/searchUsers", r -> {
            String q = r.s("searchString").trim().toLowerCase(Locale.ROOT);
            return obj("users", users(d, d.where("users", u -> !q.isEmpty() && (u.optString("name").toLowerCase(Locale.ROOT).contains(q)
                || u.optString("username").toLowerCase(Locale.ROOT).contains(q))), id(r.me())));
        });
        for (String kind : new String[]{"following", "followers", "friends"}) s.on("GET", "v1/" + kind, r -> {
            int me = id(r.me()), who = id(r.subject());
            List<JSONObject> l = kind.equals("following") ? d.following(who) : kind.equals("followers") ? d.followers(who)
                : d.following(who).stream().filter(u -> d.follows(id(u), who)).toList();
            int from = r.has("seek") ? after(l, x -> String.valueOf(id(x)).equals(r.s("seek"))) : r.i("offset", 0);
            return obj("users", users(d, page(l, from, 20), me));
        });
        for (String action : new String[]{"follow", "unfollow"}) s.on("POST", "v1/" + action, r -> {
            int me = id(r.me()), other = r.i("userID", 0);
            if (d.user(other) == null) throw new Fail(404, "User not found");
            if (other == me) throw new Fail(400, "You can't follow yourself");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < d.db.getJSONArray("follows").length(); i++) {
                JSONArray p = d.db.getJSONArray("follows").getJSONArray(i);
                if (!(p.optInt(0) == me && p.optInt(1) == other)) kept.put(p);
            }
            if (action.equals("follow")) kept.put(new JSONArray().put(me).put(other));
            d.db.put("follows", kept);
            return ok("isFollowing", action.equals("follow"));
        });

        // ---- events, fights, rounds ----
        s.on("GET", "v1/events", r -> {
            int me = id(r.me());
            JSONObject who = r.subject();
            List<JSONObject> l = d.events(e -> true);
            int from = r.i("seek", 0) != 0 ? after(l, e -> e.optInt("eventID") == r.i("seek", 0)) : r.i("offset", 0);
            JSONArray out = new JSONArray();
            for (JSONObject e : page(l, from, 10)) out.put(strict(d.eventView(e, who, me, true), "event"));
            return obj("events", out, "sponsor", d.db.getJSONObject("layouts").getJSONObject("home").getJSONObject("sponsor"));
        });
        s.on("GET", "v1/event", r -> obj("event", d.eventView(event(d, r), r.subject(), id(r.me()), true)));
        for (String v : new String[]{"v1", "v2"}) s.on("GET", v + "/fight", r -> {
            JSONObject e = event(d, r), f = fight(e, r), who = r.subject();
            JSONObject fv = d.fightView(e, f, who, id(r.me()));
            return obj("fight", fv, "event", d.eventView(e, who, id(r.me()), true), "user", fv.getJSONObject("user"));
        });
        s.on("GET", "v1/eventPolling", r -> {
            JSONObject me = r.me(), e = event(d, r), f = fight(e, r);
            int n = r.i("roundNumber", 0);
            JSONObject fv = d.fightView(e, f, me, id(me)), ev = d.eventView(e, me, id(me), false);
            JSONArray rounds = new JSONArray();
            for (JSONObject x : list(fv.getJSONArray("rounds"))) if (x.optInt("roundNumber") == n) rounds.put(x);
            ev.put("fights", new JSONArray().put(fv.put("rounds", rounds)));
            return obj("event", ev, "roundBallotSubmitted", d.roundBallot(id(me), e.optInt("eventID"), f.optInt("fightNumber"), n) != null);
        });
        s.on("GET", "v1/rounds", r -> {
            JSONObject me = r.me(), e = event(d, r), f = fight(e, r);
            JSONObject dec = d.termAverage(e, f, 0, 0);
            return obj("rounds", d.fightView(e, f, me, id(me)).getJSONArray("rounds"),
                "roundSummary", obj("roundNumber", 0, "averageFightBallots", obj("0", dec, "Decision", dec)));
        });

        // ---- picks and round scores ----
        s.on("POST", "v1/fightBallots", r -> {
            JSONObject me = r.me(), e = event(d, r), f = fight(e, r);
            if (f.optInt("fightStatus") != 0) throw new Fail(400, "Picks are locked for this fight");
            JSONObject pick = checkPick(f, r.body);
            d.remove("fightBallots", b -> b.optInt("userID") == id(me) && b.optInt("eventID") == e.optInt("eventID") && b.optInt("fightNumber") == f.optInt("fightNumber"));
            d.add("fightBallots", pick.put("userID", id(me)).put("eventID", e.optInt("eventID")));
            return ok("fightBallot", Store.grade(f, pick), "shouldRequestReview", false);
        });
        for (String path : new String[]{"v1/fightBallots/payout", "v1/tournamentPayout"}) s.on("GET", path, r -> {
            r.me();
            JSONObject e = event(d, r), f = fight(e, r), pick = checkPick(f, obj("fighterID", r.s("fighterID"),
                "fightVictoryTerms", r.has("fightVictoryTerms") ? r.s("fightVictoryTerms") : "-1", "roundNumber", r.s("roundNumber"), "experienceSideBet", r.s("experienceSideBet")), false);
            int fid = pick.optInt("fighterID"), terms = pick.optInt("fightVictoryTerms");
            int[] p = Store.payout(f, fid, terms, pick.optInt("experienceSideBet"));
            if (pick.optInt("roundNumber") < 1) p[2] = 0;
            JSONObject fighter = f.getJSONObject("fighter1").optInt("fighterID") == fid ? f.getJSONObject("fighter1") : f.getJSONObject("fighter2");
            JSONArray parts = new JSONArray().put(obj("description", "Win: " + fighter.optString("fighterLastName"), "experience", p[0]));
            if (p[1] > 0) parts.put(obj("description", "Method", "experience", p[1]));
            if (p[2] > 0) parts.put(obj("description", "Round", "experience", p[2]));
            return obj("payout", p[0], "potentialPayout", p[0] + p[1] + p[2], "payoutComponent", parts, "multiplier", Store.mult(f, fid));
        });
        s.on("GET", "v1/fightBallots", r -> pickers(d, r, u -> d.follows(id(r.subject()), id(u))));
        s.on("GET", "v1/fightBallots/media", r -> pickers(d, r, u -> u.optBoolean("isMedia")));
        s.on("POST", "v1/roundBallots", r -> {
            JSONObject me = r.me(), e = event(d, r), f = fight(e, r);
            int n = r.i("roundNumber", 0);
            JSONObject round = Store.round(f, n);
            if (round == null || round.optInt("roundStatus") != 1) throw new Fail(400, "Scoring for this round is closed");
            double a = num(r.s("fighter1Score")), b = num(r.s("fighter2Score"));
            if (a < 7 || a > 10 || b < 7 || b > 10 || (a != 10 && b != 10)) throw new Fail(400, "Score the round 10-9, 10-8, 10-7 or 10-10");
            d.remove("roundBallots", x -> x.optInt("userID") == id(me) && x.optInt("eventID") == e.optInt("eventID") && x.optInt("fightNumber") == f.optInt("fightNumber") && x.optInt("roundNumber") == n);
            d.add("roundBallots", obj("userID", id(me), "eventID", e.optInt("eventID"), "fightNumber", f.optInt("fightNumber"), "roundNumber", n, "fighter1Score", a, "fighter2Score", b));
            return ok();
        });
        s.on("GET", "v1/roundBallots", r -> scorers(d, r, u -> d.follows(id(r.subject()), id(u))));
        s.on("GET", "v1/roundBallots/media", r -> scorers(d, r, u -> u.optBoolean("isMedia")));

        // ---- leaderboards and placements ----
        for (String kind : new String[]{"global", "friends"}) s.on("GET", "v1/" + kind + "Leaderboard", r -> {
            int me = id(r.me());
            JSONObject e = event(d, r);
            List<JSONObject> st = d.standings(e).stream().filter(u -> kind.equals("global") || id(u) == me || d.follows(me, id(u))).toList();
            int from = r.i("seek", 0), mine = st.indexOf(d.user(me));
            JSONArray rows = new JSONArray();
            for (int i = from; i < Math.min(st.size(), from + 25); i++) rows.put(d.userOnEvent(st.get(i), e, me).put("userIndex", i).put("position", i + 1));
            return obj("leaderboard", rows, "totalCount", st.size(), "userPosition", mine + 1, "userIndex", Math.max(0, mine),
                "event", d.eventView(e, d.user(me), me, false), "sponsor", e.optJSONObject("leaderboardSponsor") == null ? e.optJSONObject("eventSponsor") : e.optJSONObject("leaderboardSponsor"));
        });
        s.on("GET", "v1/placementEvents", r -> {
            JSONObject who = r.subject();
            int pct = r.i("placementPercent", 100);
            List<JSONObject> l = d.events(e -> e.optInt("eventStatus") != 0 && placement(d, who, e) == pct);
            return obj("events", events(d, page(l, r.i("offset", 0), 10), who, id(r.me())));
        });

        // ---- tournaments ----
        s.on("GET", "v1/fantasy_layout", r -> {
            JSONObject me = r.me();
            String gate = me.optString("_gate");
            int latest = d.db.optInt("latestTermsOfServiceID");
            if (gate.equals("notice")) return obj("layout", "notice", "notice", d.db.getJSONObject("notice"));
            if (!gate.isEmpty()) return obj("layout", gate, "waitlisted", me.optBoolean("_waitlisted"));
            if (me.optInt("_acceptedTos") < latest)
                return obj("layout", "tos", "updated", me.optInt("_acceptedTos") > 0, "link", "{base}tournaments/terms/" + latest, "latestTermsOfServiceID", latest);
            return obj("layout", "tournaments", "sections", new JSONArray(), "user", obj("balance", me.optDouble("balance")));
        });
        s.on("POST", "v1/termsOfServices/accept", r -> {
            if (r.i("termsOfServiceID", 0) != d.db.optInt("latestTermsOfServiceID")) throw new Fail(400, "Those terms are out of date");
            r.me().put("_acceptedTos", r.i("termsOfServiceID", 0));
            return ok();
        });
        s.on("POST", "v1/waitlist", r -> { r.me().put("_waitlisted", true); return ok("message", "You joined the waitlist"); });
        s.on("GET", "v1/tournament", r -> obj("tournament", d.tournamentView(tournament(d, r), id(r.me())), "user", d.userView(r.subject(), id(r.me()))));
        s.on("GET", "v1/tournamentEntry", r -> {
            JSONObject me = r.me(), t = tournament(d, r), en = d.find("tournamentEntries", "entryID", r.i("entryID", 0));
            boolean found = en != null && en.optInt("tournamentID") == t.optInt("tournamentID");
            return obj("tournament", d.tournamentView(t, id(me)), "entry", found ? d.entryView(en, id(me)) : null, "user", d.userView(me, id(me)));
        });
        s.on("POST", "v1/tournamentEntries", r -> {
            JSONObject me = r.me(), t = tournament(d, r);
            JSONArray picks = openForEntries(d, r, t);
            List<JSONObject> all = d.entries(t.optInt("tournamentID"));
            if (all.size() >= t.optInt("maxNumberOfEntries")) throw new Fail(400, "This tournament is full");
            if (all.stream().filter(x -> x.optInt("userID") == id(me)).count() >= t.optInt("maxEntryPerUser", 1)) throw new Fail(400, "You have reached the entry limit");
            if (me.optDouble("balance") < t.optInt("entryCost")) throw new Fail(400, "Add funds to join this tournament");
            JSONObject en = obj("entryID", d.nextId("tournamentEntries", "entryID"), "tournamentID", t.optInt("tournamentID"), "userID", id(me), "status", 0, "entries", picks);
            d.add("tournamentEntries", en);
            moveFunds(d, me, -t.optInt("entryCost"), "Entry: " + t.optString("externalName"));
            return ok("entry", d.entryView(en, id(me)));
        });
        s.on("PUT", "v1/tournamentEntries", r -> {
            JSONObject me = r.me(), en = ownEntry(d, r, me), t = d.tournament(en.optInt("tournamentID"));
            en.put("entries", openForEntries(d, r, t));
            return ok("entry", d.entryView(en, id(me)));
        });
        s.on("DELETE", "v1/tournamentEntries", r -> {
            JSONObject me = r.me(), en = ownEntry(d, r, me), t = d.tournament(en.optInt("tournamentID"));
            openForEntries(d, r, t);
            d.remove("tournamentEntries", x -> x == en);
            moveFunds(d, me, t.optInt("entryCost"), "Refund: " + t.optString("externalName"));
            return ok();
        });
        s.on("GET", "v1/tournamentLeaderboard", r -> {
            int me = id(r.me());
            List<JSONObject> st = d.entryStandings(tournament(d, r).optInt("tournamentID"));
            JSONArray rows = new JSONArray();
            for (JSONObject en : page(st, r.i("seek", 0), 25)) rows.put(d.entryView(en, me));
            return obj("leaderboard", rows, "totalCount", st.size());
        });
        s.on("GET", "v1/bff/userEntries", r -> importPicks(d, r.me(), tournament(d, r)));
        s.on("GET", "v1/settings/fantasy", r -> fill(d.db.getJSONObject("tournamentSettings"), r.me()));

        // ---- server-built layouts ----
        s.on("GET", "v2/layout/home", r -> expand(d, r, "home"));
        s.on("GET", "v1/layout/*", r -> expand(d, r, r.path.replaceAll("/+$", "").substring("/api/v1/layout/".length())));
        s.on("GET", "v1/bff/news/community", r -> expand(d, r, "news_community"));
        s.on("GET", "v1/bff/news/staff", r -> expand(d, r, "news_staff"));
        for (String kind : new String[]{"deposit", "withdraw"}) s.on("GET", "v1/bff/" + kind, r -> {
            String balance = String.format(Locale.US, "%.2f", r.me().optDouble("balance"));
            return expand(d, r, kind).put("balanceTotal", balance).put("balanceWithdrawable", balance);
        });
        s.on("GET", "v1/bff/profile", r -> profile(d, r));
        s.on("GET", "v1/bff/scorecard", r -> scorecard(d, r));
        s.on("GET", "v1/bff/search/initial", r -> obj("sections", new JSONArray()
            .put(obj("header", "Upcoming events", "rows", eventRows(d, d.events(e -> e.optInt("eventStatus") <= 1), id(r.me()))))
            .put(obj("header", "Trending fighters", "rows", fighterRows(d, "", true)))));
        s.on("GET", "v1/bff/search", r -> search(d, r));
        s.on("GET", "v1/bff/search/fighter/initial", r -> { r.me(); return obj("results", fighterRows(d, "", false)); });
        s.on("GET", "v1/bff/search/fighter", r -> { r.me(); return obj("results", fighterRows(d, r.s("searchString"), false)); });

        // ---- news, comments, reactions ----
        s.on("GET", "v1/news/community", r -> {
            r.me();
            JSONObject p = d.post(r.s("id"));
            if (p == null) throw new Fail(404, "Post not found");
            return obj("type", "newscommunity", "userGeneratedPost", postView(d, p, id(r.me())));
        });
        s.on("GET", "v2/comment", r -> {
            int me = id(r.me());
            JSONObject p = d.post(r.s("slug"));
            if (p == null) throw new Fail(404, "Post not found");
            List<JSONObject> top = d.where("comments", c -> c.optInt("postID") == p.optInt("id") && c.optInt("parentID") == 0);
            JSONArray out = new JSONArray();
            for (int i = r.i("seek", 0); i < Math.min(top.size(), r.i("seek", 0) + 10); i++) out.put(comment(d, top.get(i), 0, me).put("seekIndex", i + 1));
            return obj("comments", out, "title", p.optString("title"));
        });
        s.on("POST", "v1/comment", r -> {
            JSONObject me = r.me(), p = d.post(r.s("id"));
            if (p == null) throw new Fail(404, "Post not found");
            if (r.s("content").trim().isEmpty()) throw new Fail(400, "Write something first");
            int parent = r.i("commentID", 0);
            if (parent > 0 && d.where("comments", c -> c.optInt("id") == parent && c.optInt("postID") == p.optInt("id")).isEmpty()) throw new Fail(404, "Comment not found");
            d.add("comments", obj("id", d.nextId("comments", "id"), "postID", p.optInt("id"), "parentID", parent, "userID", id(me), "content", r.s("content").trim(), "createdAt", now()));
            return new JSONObject();
        });
        s.on("PUT", "v1/reactions", r -> {
            int me = id(r.me()), type = r.i("type", -1);
            JSONArray types = d.db.getJSONArray("reactionTypes");
            if (type < 0 || type >= types.length()) throw new Fail(400, "Unknown reaction type");
            String kind = types.getString(type), target = r.s("id");
            d.remove("reactions", x -> x.optString("type").equals(kind) && x.optString("id").equals(target) && x.optInt("userID") == me);
            if (r.body.optBoolean("enabled", true)) d.add("reactions", obj("type", kind, "id", target, "userID", me, "emoji", r.s("emoji")));
            return ok("reactions", d.reactions(kind, target, me));
        });

        // ---- challenges ----
        s.on("GET", "v1/challenge/friends", r -> {
            int me = id(r.me());
            List<JSONObject> l = d.where("users", u -> id(u) != me && (d.follows(me, id(u)) || d.follows(id(u), me)));
            JSONArray out = new JSONArray();
            for (JSONObject u : page(l, r.i("seek", 0), 20)) {
                // The app offers only friends to challenge; for them the one-way flags stay off.
                JSONObject v = (JSONObject) strict(d.userView(u, me), "user");
                if (v.optBoolean("isFriend")) v.put("isFollowing", false).put("isFollower", false);
                out.put(v);
            }
            return obj("users", out);
        });
        s.on("POST", "v1/challenge/friends", r -> {
            JSONObject me = r.me();
            event(d, r);
            JSONArray ids = r.body.optJSONArray("userIDs") == null ? new JSONArray() : r.body.getJSONArray("userIDs");
            int sent = 0;
            for (int i = 0; i < ids.length(); i++) if (d.user(ids.optInt(i)) != null) sent++;
            if (sent == 0) throw new Fail(400, "Pick at least one friend");
            d.add("challenges", obj("userID", id(me), "userIDs", ids, "eventID", r.i("eventID", 0), "tournamentID", r.s("tournamentID"), "created", now()));
            return obj("numberOfNotificationsSentOut", sent);
        });
        s.on("GET", "v1/challenge/link", r -> {
            JSONObject me = r.me(), e = event(d, r);
            String code = UUID.randomUUID().toString().substring(0, 8);
            d.add("challenges", obj("userID", id(me), "code", code, "eventID", e.optInt("eventID"), "tournamentID", r.s("tournamentID"), "created", now()));
            return obj("link", "{base}challenge/" + code);
        });

        // ---- settings and notifications ----
        s.on("GET", "v1/settings", r -> fill(d.db.getJSONObject("settings"), r.me()));
        s.on("GET", "v1/notifications", r -> {
            JSONObject prefs = r.me().optJSONObject("_notifications");
            JSONArray out = new JSONArray();
            for (JSONObject t : d.all("notificationTypes"))
                out.put(copy(t).put("enabled", prefs == null || prefs.optBoolean(t.optString("notificationID"), true)));
            return obj("notifications", out);
        });
        s.on("POST", "v1/notifications", r -> {
            JSONObject me = r.me();
            if (d.find("notificationTypes", "notificationID", r.s("notificationID")) == null) throw new Fail(400, "Unknown notification");
            if (!me.has("_notifications")) me.put("_notifications", new JSONObject());
            me.getJSONObject("_notifications").put(r.s("notificationID"), r.body.optBoolean("enabled"));
            return ok();
        });
        s.on("POST", "v1/deviceToken", r -> { r.me().put("_deviceToken", r.s("deviceToken")); return ok(); });

        // ---- funds and subscription ----
        s.on("POST", "v1/deposit", r -> {
            JSONObject me = r.me();
            double amount = num(r.s("amount"));
            if (!(amount > 0)) throw new Fail(400, "Enter an amount");
            moveFunds(d, me, amount, "Deposit");
            return ok("balance", me.optDouble("balance"));
        });
        // Always answers the same fixed string, whereas a real Braintree client token is generated
        // by Braintree's gateway for each request.
        s.on("GET", "v1/deposit/braintree/client_token", r -> { r.me(); return obj("token", "stand-in-braintree-client-token"); });
        for (String kind : new String[]{"deposit", "withdraw"}) s.on("GET", "v1/" + kind + "/nuvei/url", r -> {
            JSONObject me = r.me();
            int cents = r.i("amountCents", 0);
            if (cents <= 0) throw new Fail(400, "Enter an amount");
            if (d.db.optBoolean("paymentsRequireLocation") && !r.hasLocation()) throw new Fail(400, "Location is required for payments", "locationNotProvided");
            if (kind.equals("withdraw") && cents / 100.0 > me.optDouble("balance")) throw new Fail(400, "Not enough funds to withdraw");
            String token = UUID.randomUUID().toString().replace("-", "");
            d.paymentTokens.put(token, new Object[]{id(me)});
            return obj("url", "{base}payments/" + kind + "?amountCents=" + cents + "&token=" + token);
        });
        s.on("POST", "v1/withdraw/paypal", r -> {
            JSONObject me = r.me();
            double amount = num(r.s("amount")) / 100;
            if (!(amount > 0)) throw new Fail(400, "Enter an amount");
            if (amount > me.optDouble("balance")) throw new Fail(400, "Not enough funds to withdraw");
            moveFunds(d, me, -amount, "Withdrawal");
            return ok("balance", me.optDouble("balance"));
        });
        s.on("POST", "v1/subscription", r -> {
            JSONObject me = r.me();
            boolean valid = false;
            JSONArray tokens = d.db.getJSONArray("validPurchaseTokens");
            for (int i = 0; i < tokens.length(); i++) valid |= tokens.getString(i).equals(r.s("token"));
            me.put("_purchaseToken", r.s("token")).put("isSubscribedToVerdictPro", valid);
            return obj("isSubscriptionValid", valid);
        });

        // ---- static answers from the data set ----
        s.on("GET", "v1/faq", r -> obj("faq", d.db.optString("faq")));
        s.on("GET", "v1/tos", r -> obj("tos", d.db.optString("tos")));
        s.on("GET", "v1/features/*", r -> obj("enabled", d.db.getJSONObject("features").optBoolean(r.path.substring(r.path.lastIndexOf('/') + 1))));
        s.on("GET", "v1/mock/reset", r -> { d.reset(); return ok(); });
    }

    // ---- helpers ----
    static long now() { return System.currentTimeMillis() / 1000; }
    /** How long ago, as the app shows it ("5m ago", "2h ago", "3d ago"). */
    static String ago(long at) {
        long s = Math.max(0, now() - at);
        return s < 60 ? "just now" : s < 3600 ? s / 60 + "m ago" : s < 86400 ? s / 3600 + "h ago" : s / 86400 + "d ago";
    }
    static double num(String s) { try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return Double.NaN; } }
    /** Index just after the first item matching, or 0. */
    static int after(List<JSONObject> l, Predicate<JSONObject> p) {
        for (int i = 0; i < l.size(); i++) if (p.test(l.get(i))) return i + 1;
        return 0;
    }
    static JSONObject byEmail(Store d, String email) {
        for (JSONObject u : d.all("users")) if (!email.isEmpty() && u.optString("email").equalsIgnoreCase(email)) return u;
        return null;
    }
    static void checkUsername(Store d, String name, JSONObject self) {
        if (!name.matches("[A-Za-z0-9_]{3,20}")) throw new Fail(400, "Usernames are 3 to 20 letters, numbers or underscores");
        JSONObject other = d.userByName(name);
        if (other != null && other != self) throw new Fail(400, "That username is taken");
    }
    static JSONObject newUser(Store d, String username, String email) throws JSONException {
        JSONObject u = obj("userID", d.nextId("users", "userID"), "name", username, "username", username, "email", email, "profileImageURL", "{base}img/u0.png",
            "profileImageURLs", arr(List.of("{base}img/u0.png")), "creation", now(), "level", "1", "bio", "", "balance", 0.0,
            "rank", obj("level", 1, "rank", 0, "name", "White Belt", "nameCondensed", "White", "stripes", 0, "baseExperience", 0, "sideExperience", 0, "requiredExperience", 1000),
            "_acceptedTos", 0, "_gate", "", "_notifications", new JSONObject(), "_isNew", true);
        d.add("users", u);
        return u;
    }
    static String jwtEmail(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).optString("email", null);
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
    static StubServer.Resp signedIn(StubServer s, JSONObject u) throws JSONException {
        boolean isNew = u.optBoolean("_isNew");
        u.remove("_isNew");
        return s.withSession(id(u), ok("user", s.store.userView(u, id(u)), "isNewUser", isNew));
    }
    static void clearGate(JSONObject u, String gate) throws JSONException {
        if (u.optString("_gate").equals(gate)) u.put("_gate", "");
    }
    static void moveFunds(Store d, JSONObject u, double amount, String title) {
        try {
            double old = u.optDouble("balance"), balance = Math.round((old + amount) * 100) / 100.0;
            u.put("balance", balance);
            d.add("transactions", obj("transactionID", d.nextId("transactions", "transactionID"), "userID", id(u), "transactionType", amount >= 0 ? 0 : 1,
                "delta", amount, "oldBalance", old, "newBalance", balance, "reason", title, "readableTitle", title,
                "readableString", (amount >= 0 ? "+$" : "-$") + String.format(Locale.US, "%.2f", Math.abs(amount)), "created", now(), "iconURL", "{base}img/icon.png", "meta", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
    static JSONArray users(Store d, List<JSONObject> l, int viewer) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject u : l) out.put(d.userView(u, viewer));
        return out;
    }
    static JSONArray events(Store d, List<JSONObject> l, JSONObject who, int viewer) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject e : l) out.put(d.eventView(e, who, viewer, false));
        return out;
    }
    static int placement(Store d, JSONObject who, JSONObject e) {
        List<JSONObject> st = d.standings(e);
        int pos = st.indexOf(who);
        return pos < 0 ? 0 : Store.bucket(pos + 1, st.size());
    }
    static JSONObject event(Store d, Req r) {
        JSONObject e = null;
        if (r.has("eventShortTitle")) for (JSONObject x : d.all("events"))
            if (x.optString("eventShortTitle").equalsIgnoreCase(r.s("eventShortTitle")) || x.optString("slug").equalsIgnoreCase(r.s("eventShortTitle"))) e = x;
        if (e == null && r.has("eventSlug")) e = d.find("events", "slug", r.s("eventSlug"));
        if (e == null) e = d.event(r.i("eventID", 0));
        if (e == null) throw new Fail(404, "Event not found");
        return e;
    }
    static JSONObject fight(JSONObject e, Req r) {
        JSONObject f = Store.fight(e, r.has("fightNumber") ? r.i("fightNumber", 0) : r.i("fightSlug", 0));
        if (f == null) throw new Fail(404, "Fight not found");
        return f;
    }
    static JSONObject tournament(Store d, Req r) {
        JSONObject t = d.tournament(r.i("tournamentID", 0));
        if (t == null) throw new Fail(404, "Tournament not found");
        return t;
    }
    /** A pick as the app sends it (all values may be strings), checked against the fight. */
    static JSONObject checkPick(JSONObject f, JSONObject in) { return checkPick(f, in, true); }
    /** The same, where a payout preview may price a method before its round is chosen (roundRequired false). */
    static JSONObject checkPick(JSONObject f, JSONObject in, boolean roundRequired) {
        int fid = (int) num(in.optString("fighterID")), terms = (int) num(in.optString("fightVictoryTerms", "-1"));
        int round = in.optString("roundNumber").isEmpty() ? 0 : (int) num(in.optString("roundNumber")), side = (int) num(in.optString("experienceSideBet", "0"));
        if (fid != f.optJSONObject("fighter1").optInt("fighterID") && fid != f.optJSONObject("fighter2").optInt("fighterID")) throw new Fail(400, "Pick a fighter in this fight");
        if (terms < -1 || terms > 2) throw new Fail(400, "Pick how the fight ends");
        if (terms > 0 && (round < 1 && roundRequired || round > f.optInt("roundsCount"))) throw new Fail(400, "Select a round number");
        if (side < 0 || side > 100) throw new Fail(400, "Wagers go from 0 to 100 XP");
        return obj("fightNumber", f.optInt("fightNumber"), "fighterID", fid, "fightVictoryTerms", Math.max(0, terms), "roundNumber", terms > 0 ? Math.max(round, 0) : 0, "experienceSideBet", side);
    }
    /** Checks that entries can change (open tournament, location when required) and returns the checked picks. */
    static JSONArray openForEntries(Store d, Req r, JSONObject t) throws JSONException {
        if (t.optInt("status") != 0) throw new Fail(400, "Entries for this tournament are closed");
        if (t.optBoolean("requiresLocation") && !r.hasLocation()) throw new Fail(400, "Location is required for this tournament", "locationNotProvided");
        JSONObject e = d.event(t.optInt("eventID"));
        JSONArray out = new JSONArray();
        for (JSONObject p : list(r.body.optJSONArray("entries"))) {
            JSONObject f = Store.fight(e, p.optInt("fightNumber"));
            if (f == null) throw new Fail(400, "Unknown fight " + p.optInt("fightNumber"));
            out.put(checkPick(f, p));
        }
        if (r.method.equals("DELETE")) return out;
        if (out.length() == 0) throw new Fail(400, "Make at least one pick");
        return out;
    }
    static JSONObject ownEntry(Store d, Req r, JSONObject me) {
        JSONObject en = d.find("tournamentEntries", "entryID", r.i("entryID", 0));
        if (en == null || en.optInt("userID") != id(me)) throw new Fail(404, "Entry not found");
        return en;
    }
    static JSONObject pickers(Store d, Req r, Predicate<JSONObject> who) throws JSONException {
        int me = id(r.me());
        JSONObject e = event(d, r), f = fight(e, r);
        JSONArray out = new JSONArray();
        for (JSONObject u : d.all("users")) {
            JSONObject b = d.ballot(id(u), e.optInt("eventID"), f.optInt("fightNumber"));
            if (b != null && who.test(u)) out.put(d.userOnEvent(u, e, me).put("fightBallot", Store.grade(f, b)));
        }
        return obj("users", out);
    }
    static JSONObject scorers(Store d, Req r, Predicate<JSONObject> who) throws JSONException {
        int me = id(r.me()), n = r.i("roundNumber", 0);
        JSONObject e = event(d, r), f = fight(e, r);
        JSONArray out = new JSONArray();
        for (JSONObject u : d.all("users")) {
            JSONObject b = d.roundBallot(id(u), e.optInt("eventID"), f.optInt("fightNumber"), n);
            if (b != null && who.test(u)) out.put(d.userView(u, me).put("roundBallot", Store.average(List.of(b), u.optString("name"), Store.round(f, n))));
        }
        return obj("users", out);
    }
    static JSONObject fill(JSONObject template, JSONObject me) throws JSONException {
        String s = template.toString().replace("{username}", JSONObject.quote(me.optString("username")).replaceAll("^\"|\"$", ""))
            .replace("{email}", JSONObject.quote(me.optString("email")).replaceAll("^\"|\"$", ""))
            .replace("{balance}", String.format(Locale.US, "%.2f", me.optDouble("balance")))
            .replace("{subscription}", me.optBoolean("isSubscribedToVerdictPro") ? "/status" : "");
        return new JSONObject(s);
    }

    // ---- rows and layouts ----
    static JSONArray eventRows(Store d, List<JSONObject> l, int me) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject e : l) rows.put(obj("type", "event", "event", strict(d.eventView(e, d.user(me), me, true), "event")));
        return rows;
    }
    static JSONArray entryRows(Store d, List<JSONObject> l, int me) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject en : l) {
            // The entry's card shows its tournament's event, prize and image: the row's entry carries the whole tournament.
            JSONObject t = (JSONObject) strict(d.tournamentView(d.tournament(en.optInt("tournamentID")), me), "tournament");
            rows.put(obj("type", "entry", "entry", ((JSONObject) strict(d.entryView(en, me), "entry")).put("tournament", t), "tournament", t));
        }
        return rows;
    }
    static JSONArray rows(Store d, Req r, String from) throws JSONException {
        int me = id(r.me());
        String[] p = from.split(":");
        switch (p[0]) {
            case "events": {
                int status = p[1].equals("live") ? 1 : p[1].equals("upcoming") ? 0 : 3;
                return eventRows(d, d.events(e -> e.optInt("eventStatus") == status), me);
            }
            case "tournaments": {
                JSONArray rows = new JSONArray();
                for (JSONObject t : d.all("tournaments")) {
                    int max = t.optInt("maxNumberOfEntries");
                    if (p[1].equals("all") || p[1].equals("1v1") == (max == 2))
                        rows.put(obj("type", "tournament", "tournament", strict(d.tournamentView(t, me), "tournament")));
                }
                return rows;
            }
            case "entries":
                return entryRows(d, d.where("tournamentEntries", x -> p[1].equals("mine") ? x.optInt("userID") == me : x.optInt("tournamentID") == r.i("tournamentID", 0)), me);
            default: {
                List<JSONObject> posts = new ArrayList<>(d.where("posts", x -> x.optString("kind").equals(p[1])));
                Comparator<JSONObject> byDate = Comparator.comparingLong(x -> -x.optLong("date"));
                posts.sort(r.s("type").equals("top") ? Comparator.comparingInt((JSONObject x) -> -reactionCount(d, x)).thenComparing(byDate) : byDate);
                JSONArray rows = new JSONArray();
                for (JSONObject x : page(posts, r.i("seek", 0), r.i("limit", 20)))
                    rows.put(p[1].equals("staff") ? obj("type", "newsstaff", "title", x.optString("title"), "subtitle", x.optString("subtitle"),
                        "iconURL", x.optString("iconURL"), "link", x.optString("link")) : obj("type", "newscommunity", "userGeneratedPost", postView(d, x, me)));
                return rows;
            }
        }
    }
    static int reactionCount(Store d, JSONObject post) {
        return d.where("reactions", x -> x.optString("type").equals("post") && x.optString("id").equals(String.valueOf(post.optInt("id")))).size();
    }
    /** A layout from the data set with its generated rows filled in ("rowsFrom"). */
    static JSONObject expand(Store d, Req r, String name) throws JSONException {
        JSONObject me = r.me(), layout = d.db.getJSONObject("layouts").optJSONObject(name);
        if (layout == null) throw new Fail(404, "No layout " + name);
        layout = copy(layout);
        for (JSONObject section : list(layout.optJSONArray("sections"))) {
            if (!section.has("rowsFrom")) continue;
            JSONArray rows = rows(d, r, section.getString("rowsFrom"));
            section.remove("rowsFrom");
            section.put("rows", rows);
            if (section.optBoolean("isPaginated")) section.put("seekIndex", String.valueOf(r.i("seek", 0) + rows.length()));
        }
        return layout.put("user", ((JSONObject) strict(d.userView(me, id(me)), "user")).put("balance", me.optDouble("balance")));
    }
    static JSONObject author(Store d, int userID) {
        JSONObject u = d.user(userID);
        if (u == null) return obj("userID", userID, "name", "");
        JSONObject rank = u.optJSONObject("rank");
        return obj("userID", userID, "name", u.optString("username"), "profileImageURL", u.optString("profileImageURL"),
            "profileImageURLs", u.optJSONArray("profileImageURLs") == null ? new JSONArray() : u.optJSONArray("profileImageURLs"),
            "rankLevel", rank == null ? 0 : rank.optInt("level"), "rankName", rank == null ? "" : rank.optString("name"), "patreonType", u.optInt("patreonType"), "isOfficial", u.optBoolean("isOfficial"));
    }
    static JSONObject postView(Store d, JSONObject p, int me) throws JSONException {
        JSONObject o = obj("id", p.optInt("id"), "title", p.optString("title"), "author", author(d, p.optInt("authorID")), "date", ago(p.optLong("date")),
            "content", p.optString("content"), "tags", p.optJSONArray("tags") == null ? new JSONArray() : p.getJSONArray("tags"),
            "commentCount", d.where("comments", c -> c.optInt("postID") == p.optInt("id")).size(), "seekIndex", String.valueOf(p.optInt("id")),
            "reactions", d.reactions("post", p.optInt("id"), me), "slug", p.optString("slug"));
        for (String k : new String[]{"link", "imageURL", "videoURL", "mediaWidth", "mediaHeight"}) if (p.has(k)) o.put(k, p.get(k));
        return o;
    }
    static JSONObject comment(Store d, JSONObject c, int depth, int me) throws JSONException {
        JSONArray children = new JSONArray();
        for (JSONObject x : d.where("comments", y -> y.optInt("parentID") == c.optInt("id"))) children.put(comment(d, x, depth + 1, me));
        String at = ago(c.optLong("createdAt"));
        return obj("id", c.optInt("id"), "author", author(d, c.optInt("userID")), "createdAt", at, "updatedAt", at, "content", c.optString("content"),
            "children", children, "reactions", d.reactions("comment", c.optInt("id"), me), "depth", depth, "seekIndex", 0);
    }
    static JSONObject profile(Store d, Req r) throws JSONException {
        int me = id(r.me());
        JSONObject who = r.subject(), rank = who.optJSONObject("rank") == null ? new JSONObject() : who.getJSONObject("rank"), v = d.userView(who, me);
        JSONObject header = obj("userID", id(who), "isCurrentUser", id(who) == me, "isFollowing", v.optBoolean("isFollowing"), "username", who.optString("username"),
            "profileImageURL", who.optString("profileImageURL"), "profileImageURLs", v.optJSONArray("profileImageURLs") == null ? new JSONArray() : v.getJSONArray("profileImageURLs"),
            "bezelImageURL", "", "backgroundImageURL", who.optString("backgroundImageURL").isEmpty() ? "{base}img/banner0.png" : who.optString("backgroundImageURL"), "bio", who.optString("bio"), "flagImageURL", who.optString("flagImageURL"),
            "since", "Since " + new SimpleDateFormat("MMM yyyy", Locale.US).format(new Date(who.optLong("creation") * 1000)),
            "following", v.optInt("numberOfFollowing"), "followers", v.optInt("numberOfFollowers"),
            "friends", d.following(id(who)).stream().filter(u -> d.follows(id(u), id(who))).count(),
            "belt", obj("name", rank.optString("name"), "imageURL", "{base}img/belt.png", "xp", v.optInt("experience") + " XP",
                "progress", rank.optInt("requiredExperience") == 0 ? 0.0 : Math.min(1.0, rank.optDouble("baseExperience") / rank.optInt("requiredExperience")),
                "next", "Next: level " + (rank.optInt("level") + 1), "nextColor", "#6B7280", "color", "#2563EB", "bioURL", ""),
            "isSubscribedToVerdictPro", who.optBoolean("isSubscribedToVerdictPro"), "bioURL", "");
        List<JSONObject> evs = d.events(e -> placement(d, who, e) > 0);
        JSONArray trophies = new JSONArray();
        for (int pct : new int[]{10, 25, 40, 60}) {
            int n = d.events(e -> e.optInt("eventStatus") != 0 && placement(d, who, e) == pct).size();
            if (n > 0) trophies.put(obj("type", "trophy", "title", "Top " + pct + "%", "subtitle", n + (n == 1 ? " event" : " events"),
                "iconURL", "{base}img/trophy.png", "badge", obj("amount", n), "placementPercent", pct));
        }
        JSONArray columns = new JSONArray()
            .put(obj("title", "Events", "layout", "events", "sections", new JSONArray().put(obj("header", "Trophies", "rows", orNull(trophies)))
                .put(obj("header", "Events", "rows", orNull(eventRowsFor(d, evs, who, me))))))
            .put(obj("title", "Tournaments", "layout", "tournaments", "sections", new JSONArray().put(obj("header", "Entries",
                "rows", orNull(entryRows(d, d.where("tournamentEntries", x -> x.optInt("userID") == id(who)), me))))));
        return obj("user", strict(v, "user"), "header", header, "sections", new JSONArray(), "columns", columns);
    }
    /** The profile's sections leave out "rows" when there are none, as the app expects. */
    static JSONArray orNull(JSONArray rows) { return rows.length() == 0 ? null : rows; }
    static JSONArray eventRowsFor(Store d, List<JSONObject> l, JSONObject who, int me) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject e : l) rows.put(obj("type", "event", "event", strict(d.eventView(e, who, me, false), "event")));
        return rows;
    }
    static final String[] TERMS = {"Decision", "Submission", "KO"};
    /** The scorecard tabs: pick rows and round rows for the subject user, friends, everyone, media or the judges. */
    static JSONObject scorecard(Store d, Req r) throws JSONException {
        int me = id(r.me());
        JSONObject e = event(d, r), f = fight(e, r), who = r.subject();
        String tab = r.s("tab").replace("-scorecard", ""), link = "{base}event/" + e.optInt("eventID") + "/fight/" + f.optInt("fightNumber");
        List<JSONObject> people = switch (tab) {
            case "friends" -> d.following(id(who));
            case "media" -> d.where("users", u -> u.optBoolean("isMedia"));
            case "global" -> d.all("users");
            case "judges" -> List.of();
            default -> List.of(who);
        };
        JSONArray picks = new JSONArray(), rounds = new JSONArray();
        for (JSONObject u : tab.equals("global") ? List.<JSONObject>of() : people) {
            JSONObject b = d.ballot(id(u), e.optInt("eventID"), f.optInt("fightNumber"));
            if (b == null && !tab.equals("user")) continue;
            JSONObject g = b == null ? null : Store.grade(f, b), fighter = g == null ? null
                : f.getJSONObject("fighter1").optInt("fighterID") == g.optInt("fighterID") ? f.getJSONObject("fighter1") : f.getJSONObject("fighter2");
            JSONObject row = obj("type", "pick", "title", g == null ? u.optString("username") + " has no pick" : u.optString("username") + ": " + fighter.optString("fighterLastName")
                + " by " + TERMS[g.optInt("fightVictoryTerms")] + (g.optInt("fightVictoryTerms") > 0 ? " in round " + g.optInt("roundNumber") : ""),
                "imageURLs", arr(List.of(u.optString("profileImageURL"))), "entries", new JSONArray());
            if (fighter != null) row.getJSONArray("entries").put(f.optInt("fightStatus") == 3 ? obj("imageURL", fighter.optString("fighterImageURL"), "isCorrect", g.optBoolean("fighterIDCorrect"))
                : obj("imageURL", fighter.optString("fighterImageURL")));
            if (id(u) == me && f.optInt("fightStatus") == 0) row.put("action", obj("title", g == null ? "Make a pick" : "Edit pick", "link", link + "?pick=" + me));
            else if (tab.equals("friends")) row.put("action", obj("title", "Friends' picks", "link", "{base}friends-picks/event/" + e.optInt("eventID") + "/fight/" + f.optInt("fightNumber") + "/" + id(who)));
            picks.put(row);
        }
        for (JSONObject round : list(f.optJSONArray("rounds"))) {
            int n = round.optInt("roundNumber");
            JSONObject rb = d.roundView(e, f, round, who, me).getJSONObject("roundBallots");
            JSONObject ballot = switch (tab) { case "friends" -> rb.optJSONObject("friends"); case "global" -> rb.optJSONObject("global");
                case "media" -> rb.optJSONObject("media"); case "judges" -> rb.optJSONObject("judges"); default -> rb.optJSONObject("user"); };
            JSONObject row = obj("type", "roundscore", "title", "Round " + n, "status", round.optInt("roundStatus") == 1 ? "Live" : "", "statusColor", "#DC2626");
            if (ballot != null) ballot.remove("complete");
            if (ballot != null) row.put("roundBallot", ballot);
            if (round.optInt("roundStatus") == 1 && id(who) == me && d.roundBallot(me, e.optInt("eventID"), f.optInt("fightNumber"), n) == null)
                row.put("action", obj("title", "Score round " + n, "link", link + "?score=" + n));
            else if (!tab.equals("user") && !tab.equals("judges")) row.put("action", obj("title", "Round " + n, "link", "{base}" + (tab.equals("global")
                ? "global-picks/event/" + e.optInt("eventID") + "/fight/" + f.optInt("fightNumber")
                : tab + "-round/event/" + e.optInt("eventID") + "/fight/" + f.optInt("fightNumber") + "/round/" + n + (tab.equals("friends") ? "/" + id(who) : ""))));
            rounds.put(row);
        }
        JSONArray sections = new JSONArray();
        if (picks.length() > 0) sections.put(obj("header", "Picks", "rows", picks));
        sections.put(obj("header", "Rounds", "rows", rounds));
        return obj("layout", "scorecard", "sections", sections, "fight", strict(d.fightView(e, f, who, me), "fight"),
            "event", strict(d.eventView(e, who, me, false), "event"), "user", strict(d.userOnEvent(who, e, me), "user"));
    }
    /** Fighters of all events, as search rows ("fightersearch") or fighter search results. */
    static JSONArray fighterRows(Store d, String query, boolean rows) throws JSONException {
        JSONArray out = new JSONArray();
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (JSONObject e : d.events(x -> true)) for (JSONObject f : list(e.optJSONArray("fights"))) for (String k : new String[]{"fighter1", "fighter2"}) {
            JSONObject x = f.getJSONObject(k);
            String name = x.optString("fighterFirstName") + " " + x.optString("fighterLastName");
            if (!name.toLowerCase(Locale.ROOT).contains(q) && !x.optString("fighterNickname").toLowerCase(Locale.ROOT).contains(q)) continue;
            JSONObject action = obj("title", "Fighter card", "link", x.optString("fighterCardURL"));
            out.put(rows ? obj("type", "fightersearch", "title", name, "subtitle", x.optString("recordString"), "leftImageURL", x.optString("fighterImageURL"),
                "aboveTitle", x.optString("fighterNickname"), "aboveTitleIconURL", "", "action", action)
                : obj("type", "fighter", "title", name, "subTitle", x.optString("recordString"), "leftImageURL", x.optString("fighterImageURL"),
                "aboveTitle", e.optString("eventShortTitle"), "aboveTitleIconURL", "", "action", action));
        }
        return out;
    }
    static JSONObject search(Store d, Req r) throws JSONException {
        int me = id(r.me());
        String q = r.s("searchString").trim().toLowerCase(Locale.ROOT);
        JSONArray sections = new JSONArray();
        if (q.isEmpty()) return obj("sections", sections);
        List<JSONObject> evs = d.events(e -> e.optString("eventTitle").toLowerCase(Locale.ROOT).contains(q) || e.optString("eventShortTitle").toLowerCase(Locale.ROOT).contains(q));
        if (!evs.isEmpty()) sections.put(obj("header", "Events", "rows", eventRows(d, evs, me)));
        JSONArray fights = new JSONArray();
        for (JSONObject e : d.events(x -> true)) for (JSONObject f : list(e.optJSONArray("fights"))) {
            String names = (f.getJSONObject("fighter1").optString("fighterFirstName") + " " + f.getJSONObject("fighter1").optString("fighterLastName") + " "
                + f.getJSONObject("fighter2").optString("fighterFirstName") + " " + f.getJSONObject("fighter2").optString("fighterLastName")).toLowerCase(Locale.ROOT);
            if (names.contains(q)) fights.put(obj("type", "fightversus", "topCenterText", e.optString("eventShortTitle"),
                "fighter1", strict(f.getJSONObject("fighter1"), "fighter"), "fighter2", strict(f.getJSONObject("fighter2"), "fighter"),
                "belowVersusText", f.optInt("roundsCount") + " rounds", "partnerLogoURL", "",
                "action", obj("title", "Scorecard", "link", "{base}event/" + e.optInt("eventID") + "/fight/" + f.optInt("fightNumber"))));
        }
        if (fights.length() > 0) sections.put(obj("header", "Fights", "rows", fights));
        JSONArray fighters = fighterRows(d, q, true);
        if (fighters.length() > 0) sections.put(obj("header", "Fighters", "rows", fighters));
        return obj("sections", sections);
    }
    /** Picks the user can copy into a tournament entry: their main-game picks and their other entries on the same event. */
    static JSONObject importPicks(Store d, JSONObject me, JSONObject t) throws JSONException {
        JSONObject e = d.event(t.optInt("eventID"));
        List<JSONObject[]> sources = new ArrayList<>();
        JSONObject main = new JSONObject();
        for (JSONObject f : list(e.optJSONArray("fights"))) {
            JSONObject b = d.ballot(id(me), e.optInt("eventID"), f.optInt("fightNumber"));
            if (b != null) main.put(String.valueOf(f.optInt("fightNumber")), b);
        }
        if (main.length() > 0) sources.add(new JSONObject[]{main, obj("note", "Your picks for " + e.optString("eventShortTitle"), "isFreeGame", true)});
        for (JSONObject en : d.where("tournamentEntries", x -> x.optInt("userID") == id(me) && x.optInt("tournamentID") != t.optInt("tournamentID"))) {
            JSONObject other = d.tournament(en.optInt("tournamentID"));
            if (other == null || other.optInt("eventID") != t.optInt("eventID")) continue;
            JSONObject m = new JSONObject();
            for (JSONObject p : list(en.optJSONArray("entries"))) m.put(String.valueOf(p.optInt("fightNumber")), p);
            sources.add(new JSONObject[]{m, obj("note", other.optString("externalName"), "isFreeGame", false)});
        }
        JSONArray entries = new JSONArray();
        for (JSONObject[] src : sources) {
            JSONArray rows = new JSONArray();
            for (JSONObject f : list(e.optJSONArray("fights"))) {
                JSONObject p = src[0].optJSONObject(String.valueOf(f.optInt("fightNumber")));
                if (p == null) {
                    rows.put(obj("fighterImageURL", "", "fightBallotVictoryTerms", 0, "roundNumber", 0, "totalRounds", f.optInt("roundsCount"), "xpBoosted", 0, "percent", 0.0, "isMissing", true));
                    continue;
                }
                int fid = p.optInt("fighterID");
                JSONObject fighter = f.getJSONObject("fighter1").optInt("fighterID") == fid ? f.getJSONObject("fighter1") : f.getJSONObject("fighter2");
                rows.put(obj("fighterImageURL", fighter.optString("fighterImageURL"), "fightBallotVictoryTerms", p.optInt("fightVictoryTerms"), "roundNumber", p.optInt("roundNumber"),
                    "totalRounds", f.optInt("roundsCount"), "xpBoosted", p.optInt("experienceSideBet"), "percent", Math.round(100 / Store.mult(f, fid)) / 100.0, "progressBarColor", "#2563EB",
                    "isMissing", false, "fightBallotModel", obj("fighterID", fid, "fightNumber", f.optInt("fightNumber"), "roundNumber", p.optInt("roundNumber"),
                        "experienceBaseBet", 100, "experienceSideBet", p.optInt("experienceSideBet"), "fightVictoryTerms", p.optInt("fightVictoryTerms"))));
            }
            entries.put(src[1].put("rows", rows));
        }
        return obj("entries", entries);
    }
}
