/*
 * Turns an incoming link into an in-app navigation request published on RxBus.
 * findNavigationDestination reduces the URL to a route made of its first path piece, and
 * handleAppNavigation matches that route, or in a few cases the whole URL, against an ordered list
 * of prefixes. The chosen navigateTo helper pulls IDs out of fixed path-segment positions or query
 * parameters, puts them in a Bundle, and publishes either a Navigate event with a destination id
 * or a NavigateDialogFragment event with a ready-made fragment. Links that match nothing, and most
 * parse failures, open the full URL in a VDWebView dialog instead. Some tournaments links are held
 * in tournamentsDeepLinkToResolve and replayed later by resolveTournamentsDeepLink.
 */
package com.obratia.verdict

import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import androidx.core.os.bundleOf
import com.obratia.verdict.challenge.ChallengePagerFragment
import com.obratia.verdict.edituser.EditUserNameFragment
import com.obratia.verdict.extensions.then
import com.obratia.verdict.helper.BundleKeys
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.search.UniversalSearchFragment
import com.obratia.verdict.settings.PushNotificationsFragment
import com.obratia.verdict.subscriptions.SubscriptionStatusDialogFragment
import com.obratia.verdict.tournament.TournamentEntryFragment
import com.obratia.verdict.withdrawal.WithdrawalFragment
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.delay

/**
 * A tournaments link waiting to be replayed. navigateToTournaments stores the link here in its
 * fallback case, and clears it in its other tournament branches. resolveTournamentsDeepLink reads
 * it and always resets it to empty after handling it. An empty or blank value means nothing is
 * pending.
 */
var tournamentsDeepLinkToResolve = ""

/**
 * Entry point for links. Any exception thrown while parsing or inside handleAppNavigation and its
 * helpers is caught and turned into a native web view of the same URL. A URL that yields no route
 * publishes nothing at all.
 */
@Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
fun findNavigationDestination(
    url: String,
    title: String = ""
) {
    try {
        val urlSplit = url.split("/")
        val sanitizer = UrlQuerySanitizer()
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.parseUrl(url)

        var route = ""

        if (urlSplit[0].contains("https") || urlSplit[0].contains("http")) {
            route = "/" + urlSplit[3]
        } else if (urlSplit[0].contains("obratia")) {
            if (urlSplit[2].isNotEmpty()) {
                route = "/" + urlSplit[2]
            } else if (urlSplit[3].isNotEmpty()) {
                route = "/" + urlSplit[3]
            }
        }

        route.let { route ->
            if (route.isNotEmpty()) {
                handleAppNavigation(url, route, title)
            }
        }
    } catch (ex: Exception) {
        // Fallback for malformed links and for helpers that throw, such as a path that is too
        // short or an ID that is not numeric.
        navigateToNativeWebView(url, title)
    }
}

/**
 * Picks the first branch whose test passes, so order decides the outcome. Coming from
 * findNavigationDestination the route is one slash-free piece, which makes each contains a prefix
 * test. Coming from navigateToTournaments or resolveTournamentsDeepLink the route is the text
 * after "/tournaments" and can span several segments. Some branches test the whole url so that
 * they can see past the first segment.
 */
private fun handleAppNavigation(
    url: String,
    route: String,
    title: String = ""
) {
    // Matches "/event/<word>/fight/<word>" anywhere in the URL. It is tested against the url
    // rather than the route because it spans four segments.
    val eventFightRegex = Regex("""/event/(\w+)/fight/(\w+)""")

    when {
        route.contains("/media-picks") -> {
            navigateToMediaPick(url)
        }
        route.contains("/search") -> {
            navigateToSearch(url)
        }
        route.contains("/media-round") -> {
            navigateToMediaRounds(url)
        }
        route.contains("/friends-picks") -> {
            navigateToFriendsPick(url)
        }
        route.contains("/friends-round") -> {
            navigateToFriendsRounds(url)
        }
        route.contains("/global-picks") -> {
            navigateToGlobalPicks(url)
        }
        eventFightRegex.containsMatchIn(url) -> {
            navigateToScorecardNavigateScorecardTab(url)
        }
        route.contains("/update_username") -> {
            navigateToUpdateUsername()
        }
        route.contains("/challenge_friend") -> {
            navigateToChallengeFriend(url)
        }
        route.contains("/confirm_email") -> {
            navigateToConfirmEmail(url)
        }
        route.contains("/update_email") -> {
            navigateToUpdateEmail()
        }
        route.contains("/webview?path=") -> {
            navigateToWebView(url)
        }
        route.contains("/fighter") -> {
            navigateToFighterCard(url)
        }
        url.contains("/tournaments/walkthrough") -> {
            navigateToHowToPlayTournaments()
        }
        route.contains("/walkthrough") -> {
            navigateToWalkthrough()
        }
        route.contains("/notifications") -> {
            navigateToNotifications()
        }
        route.contains("/email_suggestion") -> {
            navigateToContactSupport()
        }
        route.contains("/scorecard") -> {
            navigateToScorecard(url)
        }
        route.contains("/collect_user_attributes") -> {
            navigateToCollectUserInformation()
        }
        route.contains("/verification") -> {
            navigateToCollectUserInformation()
        }
        route.contains("/deposit") -> {
            navigateToDeposit(url)
        }
        route.contains("/transactions") -> {
            navigateToTransaction()
        }
        route.contains("/withdraw") -> {
            navigateToWithdrawal()
        }
        route.contains("/verify_identity") -> {
            navigateToKYC()
        }
        route.contains("/tournamentEntries") -> {
            navigateToTournamentEntries(url)
        }
        route.contains("/activity") -> {
            navigateToWebView("obratia://webview?path=/tournaments/activity&title=Transactions")
        }
        // Order matters among the tournament routes. "/tournaments" contains "/tournament", so the
        // join and plural tests must come before the singular one. "/tournamentEntries" is tested
        // earlier still.
        route.contains("/tournament/join") -> {
            navigateToTournamentJoin(url)
        }
        route.contains("/tournaments") -> {
            navigateToTournaments(url)
        }
        route.contains("/tournament") -> {
            navigateToTournament(url)
        }
        route.contains("/open_support_chat") -> {
            navigateToSupportChat()
        }
        route.contains("/support_tournaments") -> {
            navigateToSupportChat()
        }
        route.contains("/how_to_score") -> {
            navigateToHowToScore()
        }
        // Must come before "/event", because every "/events" route also contains "/event".
        route.contains("/events") -> {
            navigateToEvents(url)
        }
        route.contains("/event") -> {
            navigateToEvent(url)
        }
        // Checks the full URL so that a status link wins over the broader "/subscription" route
        // test just below.
        url.contains("/subscription/status") -> {
            navigateToSubscriptionsStatus()
        }
        route.contains("/subscription") -> {
            navigateToSubscriptions()
        }
        route.contains("/refer-friend") -> {
            navigateReferFriend(url)
        }
        // Needs the trailing slash in the url, so navigateToSeasonsLeagueFragment can rely on text
        // existing after it.
        url.contains("/seasons-leagues/") -> {
            navigateToSeasonsLeagueFragment(url)
        }
        route.startsWith("/post?") -> {
            navigateToCommunityPost(url)
        }
        else -> {
            // Anything unrecognised is shown as a web page using the full original URL.
            navigateToNativeWebView(url, title)
        }
    }
}

/**
 * Opens universal search as a dialog with an empty argument bundle.
 */
fun navigateToSearch(
    url: String
) {
    val bundle = bundleOf()
    RxBus.publish(
        RxNavigation.NavigateDialogFragment(
            UniversalSearchFragment().apply {
                arguments = bundle
            }
        )
    )
}

fun navigateToSubscriptions() {
    val bundle = bundleOf()
    RxBus.publish(
        RxNavigation.NavigateDialogFragment(
            SubscriptionDialogFragment().apply {
                arguments = bundle
            }
        )
    )
}

fun navigateToSubscriptionsStatus() {
    val bundle = bundleOf()
    RxBus.publish(
        RxNavigation.NavigateDialogFragment(
            SubscriptionStatusDialogFragment().apply {
                arguments = bundle
            }
        )
    )
}

fun navigateToGlobalPicks(
    url: String
) {
    val pathSegment = Uri.parse(url).pathSegments

    val eventID = pathSegment.get(2)
    val fightNumber = pathSegment.get(4)

    val bundle = Bundle().apply {
        eventID?.let { putString("eventID", it) }
        fightNumber?.let { putString("fightNumber", it) }
    }
    RxBus.publish(RxNavigation.Navigate(R.id.globalRoundBallotsFragment, bundle))
}

fun navigateToFriendsRounds(
    url: String
) {
    val pathSegment = Uri.parse(url).pathSegments

    val eventID = pathSegment.get(2)
    val fightNumber = pathSegment.get(4)
    val roundNumber = pathSegment.get(6)
    val userID = pathSegment.get(7)

    val bundle = Bundle().apply {
        eventID?.let { putString("eventID", it) }
        fightNumber?.let { putString("fightNumber", it) }
        roundNumber?.let { putString("roundNumber", it) }
        userID?.let { putString("userID", it) }
    }
    RxBus.publish(RxNavigation.Navigate(R.id.friendsRoundBallotsFragment, bundle))
}

fun navigateToFriendsPick(
    url: String
) {
    val pathSegment = Uri.parse(url).pathSegments

    val eventID = pathSegment.get(2)
    val fightNumber = pathSegment.get(4)
    val userID = pathSegment.get(5)

    val bundle = Bundle().apply {
        eventID?.let { putString("eventID", it) }
        fightNumber?.let { putString("fightNumber", it) }
        userID?.let { putString("userID", it) }
    }
    RxBus.publish(RxNavigation.Navigate(R.id.friendsPickFragment, bundle))
}

/**
 * Like friends rounds without a user. Segment 6 is the round, for example 2 in
 * /media-round/event/12/fight/3/round/2.
 */
fun navigateToMediaRounds(
    url: String
) {
    val pathSegment = Uri.parse(url).pathSegments

    val eventID = pathSegment.get(2)
    val fightNumber = pathSegment.get(4)
    val roundNumber = pathSegment.get(6)

    val bundle = Bundle().apply {
        eventID?.let { putString("eventID", it) }
        fightNumber?.let { putString("fightNumber", it) }
        roundNumber?.let { putString("roundNumber", it) }
    }
    RxBus.publish(RxNavigation.Navigate(R.id.mediaRoundBallotsFragment, bundle))
}

fun navigateToMediaPick(
    url: String
) {
    val pathSegment = Uri.parse(url).pathSegments

    val eventID = pathSegment.get(2)
    val fightNumber = pathSegment.get(4)

    val bundle = Bundle().apply {
        eventID?.let { putString("eventID", it) }
        fightNumber?.let { putString("fightNumber", it) }
    }
    RxBus.publish(RxNavigation.Navigate(R.id.mediaPicksFragment, bundle))
}

fun navigateToSeasonsLeagueFragment(
    url: String
) {
    val bundle = bundleOf("path" to url.split("/seasons-leagues/")[1])
    RxBus.publish(RxNavigation.Navigate(R.id.leagueFragment, bundle))
}

fun navigationIsNotSupported() {
}

fun navigateReferFriend(
    url: String
) {
    val referLink = url.split("/refer-friend/")[1]
    RxBus.publish(
        RxNavigation.NavigateDialogFragment(
            VDWebView().apply {
                arguments = bundleOf(
                    "path" to "/refer-friend/$referLink"
                )
            }
        )
    )
}

fun navigateToSeasonsLobby() {
    RxBus.publish(RxNavigation.Navigate(R.id.leagueLobbyFragment, null))
}

fun navigateToSeasonsSearch() {
    RxBus.publish(RxNavigation.Navigate(R.id.leagueSearchFragment, null))
}

fun navigateToSeasonsCreate() {
    RxBus.publish(RxNavigation.Navigate(R.id.leagueCreateFragment, null))
}

/**
 * Opens a fixed relative walkthrough page in VDWebView. The dialog receives the "path" key rather
 * than a full "url".
 */
fun navigateToHowToPlayTournaments() {
    val bundle = Bundle().apply {
        putString("path","/walkthrough/what-is/tournaments?isMobile=1")
        putString("title","What is Tournaments?")
    }
    RxBus.publish(RxNavigation.NavigateDialogFragment(VDWebView().apply { arguments = bundle }))
}

/**
 * The dialog text comes from the string resource, and infoText is passed empty.
 */
fun navigateToHowToScore() {
    val bundle = bundleOf(
        "title" to "Round Scoring",
        "stringResource" to R.string.info_ballot_fragment,
        "infoText" to ""
    )
    RxBus.publish(
        RxNavigation.NavigateDialogFragment(
            InfoDialogFragment().apply {
                arguments = bundle
            }
        )
    )
}

/**
 * Keeps only the userID query parameter, with the last occurrence winning and an empty string when
 * it is absent. It then opens the events list.
 */
fun navigateToEvents(
    url: String
) {
    val sanitizer = UrlQuerySanitizer()
    sanitizer.allowUnregisteredParamaters = true
    sanitizer.parseUrl(url)

    val listParam = sanitizer.parameterList
    var userID = ""
    for (i in 0 until listParam.size) {
        val param = listParam[i]
        when (param.mParameter) {
            "userID" -> userID = param.mValue
        }
    }

    RxBus.publish(
        RxNavigation.Navigate(
            R.id.eventsFragment,
            bundleOf("userID" to userID)
        )
    )
}

/**
 * Hands the whole URL over unparsed, so the receiver of NavigationByUrl decides what event to
 * show.
 */
fun navigateToEvent(
    url: String
) {
    RxBus.publish(RxNavigation.NavigationByUrl(url))
}

fun navigateToSupportChat() {
    RxBus.publish(RxNavigation.NavigateSupportChat(true))
}

private fun navigateToScorecard(
    url: String
) {
    val urlSplit = url.split("/")

    val username = urlSplit[4]
    val eventShortTitle = urlSplit[5]
    val fightNumber = urlSplit[6]

    val bundle = bundleOf(
        "username" to username,
        "eventShortTitle" to eventShortTitle,
        "fightNumber" to fightNumber,
        "eventID" to "0",
        "userID" to "0"
    )

    RxBus.publish(RxNavigation.Navigate(R.id.scoreCardFragment, bundle))
}

private fun navigateToScorecardNavigateScorecardTab(
    url: String
) {
    val pathSegment = Uri.parse(url).pathSegments
    // The one-argument constructor parses the URL immediately, and getValue returns null for a
    // missing key.
    val sanitizer = UrlQuerySanitizer(url)
    val roundNumber = sanitizer.getValue("score")
    val userID = sanitizer.getValue("pick")

    val bundle = Bundle().apply {
        pathSegment.get(1)?.let { putString("eventID", it) }
        pathSegment.get(3)?.let { putString("fightNumber", it) }
    }

    when {
        // score takes priority over pick. A link carrying both opens the round ballot with the
        // score value as roundNumber.
        roundNumber != null -> {
            bundle.putString("roundNumber", roundNumber)
            RxBus.publish(RxNavigation.Navigate(R.id.ballotFragmentUpdated, bundle))
        }
        userID != null -> {
            bundle.putString("userID", userID)
            RxBus.publish(RxNavigation.Navigate(R.id.pickSelectionFragment, bundle))
        }
        else -> {
            // With neither query key present, segments 4 and 5 become type and userID, as in
            // /event/12/fight/3/friends/77. A path with only four segments throws here and falls
            // back to the web view.
            pathSegment.get(4)?.let { bundle.putString("type", it) }
            pathSegment.get(5)?.let { bundle.putString("userID", it) }

            RxBus.publish(RxNavigation.Navigate(R.id.scoreCardFragment, bundle))
        }
    }
}

private fun navigateToWithdrawal() {
    val withdrawalFragment = WithdrawalFragment()
    RxBus.publish(RxNavigation.Navigate(R.id.withdrawalFragment, null))
}

private fun navigateToTransaction() {
}

fun navigateToKYC() {
    RxBus.publish(RxNavigation.NavigateKYC(true))
}

private fun navigateToCollectUserInformation() {
    RxBus.publish(RxNavigation.Navigate(R.id.collectUserFragment, null))
}

private fun navigateToDeposit(
    url: String
) {
    val depositFragment = DepositFragment()
    RxBus.publish(RxNavigation.Navigate(R.id.depositFragment, null))
}

private fun navigateToContactSupport() {
    RxBus.publish(RxNavigation.NavigateContactSupport(true))
}

private fun navigateToWalkthrough() {
    val bundle = Bundle().apply {
        putString("path","/walkthrough/what-is/verdict?isMobile=1")
        putString("title","What is Verdict?")
    }
    RxBus.publish(RxNavigation.NavigateDialogFragment(VDWebView().apply { arguments = bundle }))
}

private fun navigateToNotifications() {
    val pushNotificationsFragment = PushNotificationsFragment()
    RxBus.publish(RxNavigation.NavigateDialogFragment(pushNotificationsFragment))
}

/**
 * Builds a layout API path from the query, with title removed and shown separately.
 * ?title=Top_Picks&sport=mma gives title "Top Picks" and path
 * "/api/v1/layout/tournaments?sport=mma". With no query, the path ends in a bare "?".
 */
fun navigateToSeeAllTournaments(
    url: String
) {
    val sanitizer = UrlQuerySanitizer()
    sanitizer.allowUnregisteredParamaters = true
    sanitizer.parseUrl(url)

    val listParam = sanitizer.parameterList
    var title = ""
    val listPair = mutableListOf<String>()
    for (i in 0 until listParam.size) {
        val param = listParam[i]
        when (param.mParameter) {
            "title" -> title = param.mValue.replace("_", " ")
            else -> listPair.add("${param.mParameter}=${param.mValue}")
        }
    }
    val paramString = listPair.joinToString("&")
    val path = "/api/v1/layout/tournaments?$paramString"

    val bundle = bundleOf(
        "title" to title,
        "path" to path
    )

    RxBus.publish(
        RxNavigation.Navigate(
            R.id.bffLayoutFragment,
            bundle
        )
    )
}

fun navigateToTournamentJoin(
    url: String
) {
    val uri = Uri.parse(url)
    val pathSegment = uri.pathSegments
    val bundle = Bundle().apply {
        pathSegment.get(3)?.let { putInt("tournamentID", it.toInt()) }
    }
    uri.lastPathSegment?.let {
        bundle.putInt("entryID", it.toInt())
        RxBus.publish(
            RxNavigation.NavigateDialogFragment(
                TournamentEntryFragment().apply {
                    arguments = bundle
                }
            )
        )
    }
}

fun navigateToTournament(
    url: String
) {
    val uri = Uri.parse(url)
    uri.lastPathSegment?.let {
        val bundle = bundleOf(
            "tournamentID" to it.toInt()
        )
        RxBus.publish(
            RxNavigation.NavigateDialogFragment(
                TournamentEntryFragment().apply {
                    arguments = bundle
                }
            )
        )
    }
}

/**
 * Waits half a second, then replays any pending tournaments link. Exceptions here are not caught
 * by findNavigationDestination's try, so they reach the coroutine's caller and the pending link is
 * not cleared.
 */
suspend fun resolveTournamentsDeepLink() {
    delay(500)
    if (tournamentsDeepLinkToResolve.isNotBlank()) {
        // split always returns at least one element. The size is above 1 whenever "/tournaments"
        // occurs, even at the very end of the link.
        val parse = tournamentsDeepLinkToResolve.split("/tournaments")
        if (parse.size > 1) {
            handleAppNavigation(tournamentsDeepLinkToResolve, parse[1])
        } else {
            navigateToSeeAllTournaments(parse[0])
        }
        // Cleared after handling, so this overwrites any value the handler just stored.
        tournamentsDeepLinkToResolve = ""
    }
}

/**
 * Branches on the text after the first "/tournaments". This text always exists here, because the
 * route or url that led here contains that marker.
 */
fun navigateToTournaments(
    url: String
) {
    val path = url.split("/tournaments")[1]
    when {
        // Query-only and entries links become a layout API path, following the same title rule as
        // navigateToSeeAllTournaments.
        path.startsWith("?") || path.startsWith("/tournamentEntries") -> {
            val sanitizer = UrlQuerySanitizer()
            sanitizer.allowUnregisteredParamaters = true
            sanitizer.parseUrl(url)

            var title = ""
            val listPair = mutableListOf<String>()

            val listParam = sanitizer.parameterList
            for (i in 0 until listParam.size) {
                val param = listParam[i]
                when (param.mParameter) {
                    "title" -> title = param.mValue.replace("_", " ")
                    else -> listPair.add("${param.mParameter}=${param.mValue}")
                }
            }
            tournamentsDeepLinkToResolve = ""
            // Chooses the entries endpoint for "/tournamentEntries". The elvis fallback supplies
            // the tournaments endpoint whenever the then call yields null.
            val pathParse = (path.startsWith("/tournamentEntries").then("/api/v1/layout/tournamentEntries?${listPair.joinToString(separator = "&")}"))
                ?: run {
                    "/api/v1/layout/tournaments?${listPair.joinToString(separator = "&")}"
                }
            val bundle = bundleOf(
                "title" to title,
                "path" to pathParse
            )

            RxBus.publish(
                RxNavigation.Navigate(
                    R.id.bffLayoutFragment,
                    bundle
                )
            )
        }
        path.startsWith("/leaderboard") || path.startsWith("/head_to_head") -> {
            navigateToNativeWebView(url, "")
        }
        // Re-dispatches the remainder as a route. /tournaments/tournament/join/42/7 becomes route
        // "/tournament/join/42/7" and goes to navigateToTournamentJoin with the full url. This
        // test sits after the tournamentEntries one, which would also pass it.
        path.startsWith("/tournament") -> {
            tournamentsDeepLinkToResolve = ""
            handleAppNavigation(url, path)
        }
        else -> {
            // Opens the tournaments screen and, for anything except the lobby, stores the link for
            // resolveTournamentsDeepLink to replay.
            if (path.startsWith("/lobby").not()) {
                tournamentsDeepLinkToResolve = url
            }
            RxBus.publish(
                RxNavigation.NavigateToTournaments(true)
            )
        }
    }
}

fun navigateToTournamentEntries(
    url: String
) {
    val sanitizer = UrlQuerySanitizer()
    sanitizer.allowUnregisteredParamaters = true
    sanitizer.parseUrl(url)

    val listParam = sanitizer.parameterList
    var title = ""
    val listPair = mutableListOf<String>()
    for (i in 0 until listParam.size) {
        val param = listParam[i]
        when (param.mParameter) {
            "title" -> title = param.mValue.replace("_", " ")
            else -> listPair.add("${param.mParameter}=${param.mValue}")
        }
    }
    val paramString = listPair.joinToString("&")
    val path = "/api/v1/layout/tournamentEntries?$paramString"

    val bundle = bundleOf(
        "title" to title,
        "path" to path
    )

    RxBus.publish(RxNavigation.Navigate(R.id.bffLayoutFragment, bundle))
}

fun navigateToWebView(
    url: String
) {
    val sanitizer = UrlQuerySanitizer()
    sanitizer.allowUnregisteredParamaters = true
    sanitizer.parseUrl(url)

    val bundle = Bundle()
    val path = sanitizer.getValue("path")
    if (sanitizer.hasParameter("title")) {
        val title = sanitizer.getValue("title")
        bundle.putString("title", title.replace("_", " "))
    }
    // isMobile=1 is always appended. The device and version pair is added only for the exact path
    // "/help".
    bundle.putString("path", "$path?isMobile=1" + if (path == "/help") "&device=android&version=1.2.87" else "")

    val vdWebView = VDWebView()
    vdWebView.arguments = bundle

    RxBus.publish(RxNavigation.NavigateDialogFragment(vdWebView))
}

/**
 * Unlike the other web view helpers, this one passes the absolute URL under "url". meta is added
 * only when non-null.
 */
fun navigateToNativeWebView(
    url: String,
    title: String,
    meta: String? = null
) {
    val bundle = Bundle().apply {
        putString("url", url)
        putString("title", title)
        meta?.let {
            putString("meta", it)
        }
    }
    RxBus.publish(RxNavigation.NavigateDialogFragment(VDWebView().apply { arguments = bundle }))
}

fun navigateToFighterCard(
    url: String
) {
    val bundle = Bundle().apply {
          putString(
            "url",
            Uri.parse(url).buildUpon()
                .appendQueryParameter("isMobile", "1")
                .build()
                .toString())
    }
    RxBus.publish(RxNavigation.NavigateDialogFragment(VDWebView().apply { arguments = bundle }))
}

/**
 * The email is read decoded from the query and may be null when the parameter is absent.
 */
private fun navigateToConfirmEmail(
    url: String
) {
    val email = Uri.parse(url).getQueryParameter("email")
    val emailConfirmationFragment = EmailConfirmationFragment()
    val bundle = Bundle().apply {
        putString(BundleKeys.email, email)
    }
    emailConfirmationFragment.arguments = bundle
    RxBus.publish(RxNavigation.NavigateDialogFragment(emailConfirmationFragment))
}

private fun navigateToUpdateEmail() {
    val updateEmailFragment = UpdateEmailFragment()
    RxBus.publish(RxNavigation.NavigateDialogFragment(updateEmailFragment))
}

/**
 * A missing id query parameter is passed as an empty string.
 */
private fun navigateToCommunityPost(url: String) {
    val bundle = bundleOf("id" to (Uri.parse(url).getQueryParameter("id") ?: ""))
    RxBus.publish(RxNavigation.Navigate(R.id.communityFragment, bundle))
}

private fun navigateToUpdateUsername() {
    val editUserNameFragment = EditUserNameFragment()
    RxBus.publish(RxNavigation.NavigateDialogFragment(editUserNameFragment))
}

/**
 * Reads query parameters for the challenge screen.
 */
private fun navigateToChallengeFriend(url: String) {
    val sanitizer = UrlQuerySanitizer()
    sanitizer.allowUnregisteredParamaters = true
    sanitizer.parseUrl(url)
    val params = sanitizer.parameterList

    // find takes the first occurrence of each key and yields null when the key is absent. A null
    // is still stored under the BundleKeys name.
    val tournamentID = params.find { it.mParameter == "tournamentID" }?.mValue
    val eventID = params.find { it.mParameter == "eventID" }?.mValue

    val bundle = Bundle()

    bundle.putString(BundleKeys.tournamentID, tournamentID)
    bundle.putString(BundleKeys.eventID, eventID)

    val fragment = ChallengePagerFragment().apply {
        arguments = bundle
    }
    RxBus.publish(RxNavigation.Navigate(R.id.challengePagerFragment, bundle))
}

/**
 * Parses the query of [url] into a map from each decoded key to the list of
 * its decoded values. Pairs are separated by the ampersand and keys from
 * values by an equal character; a key without a value adds a null entry.
 *
 * @param url the URL to parse
 *
 * @return a map of keys to their values.
 *
 * @throws UnsupportedEncodingException on error.
 */
@Throws(UnsupportedEncodingException::class)
fun splitQuery(url: URL): Map<String, ArrayList<String?>> {
    val query_pairs = HashMap<String, ArrayList<String?>>()
    // A URL without a query returns an empty map.
    val query = url.query ?: return query_pairs
    val pairs = query.split("&")
    for (pair in pairs) {
        val idx = pair.indexOf("=")
        // A key is decoded only when "=" appears after position 0. "b" and "=x" are both kept raw
        // as keys, each with a null value. A HashMap does not preserve key order, but each key's
        // list keeps the order in which values appeared.
        val key = if (idx > 0) URLDecoder.decode(pair.substring(0, idx), "UTF-8") else pair
        if (!query_pairs.containsKey(key)) {
            query_pairs[key] = ArrayList()
        }
        // A trailing "=" also yields null, so "a=1&a=2&c=" gives a to [1, 2] and c to [null].
        val value = if (idx > 0 && pair.length > idx + 1) URLDecoder.decode(pair.substring(idx + 1), "UTF-8") else null
        query_pairs[key]!!.add(value)
    }
    return query_pairs
}
