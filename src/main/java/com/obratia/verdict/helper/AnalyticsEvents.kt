/*
 * Gathers the analytics event names into one singleton, each a lowercase snake_case string,
 * grouped loosely by feature: screen views, user interactions, login outcomes, deep links,
 * payments, in-app review and community actions. Callers read a property by name and pass its
 * string on, so the string, not the property name, is what gets recorded. Properties declared with
 * var can be reassigned by any code at runtime, which changes the name every later reader sees.
 * Those declared with val are fixed.
 */
package com.obratia.verdict.helper

/**
 * As an object it has one shared instance, created on first access, so a reassigned var is seen
 * everywhere in the process.
 */
object AnalyticsEvents {
    var viewScoreCard = "view_score_card"
    var viewPicksPage = "view_picks"
    var viewProfilePage = "view_profile_page"
    var viewLeaderboardGlobal = "view_leaderboard_global"
    var interactLeaderboardGlobal = "interact_leaderboard_global"
    var viewLeaderboardFriends = "view_leaderboard_friends"
    var interactLeaderboardFriends = "interact_leaderboard_friends"
    var viewGlobalFightBallots = "view_global_fight_ballots"
    /**
     * The property name is singular, but the recorded value ends in ballots, the plural form used
     * by viewGlobalFightBallots.
     */
    var viewFriendsFightBallot = "view_friends_fight_ballots"
    var viewFriendsRoundBallot= "view_friends_round_ballots"
    var viewSuggestUser = "view_suggest_user"
    var interactSearchUser = "interact_search_user"
    var interactHelp = "interact_help"
    /**
     * A generic login failure name that sits alongside the per-provider failure names further
     * down, so both forms are available.
     */
    var loginFailure = "login_failure"
    var viewScoreCardShared = "view_score_card_shared"
    var shareScoreCard = "share_score_card"
    var submitPicks = "submit_picks"
    var shareProfilePage = "share_profile"
    var shareFightsPage = "share_fights_page"
    var viewFightsPage = "view_fights_page"

    /**
     * The authentication group: interact_ values record which sign-in method the user chose, and
     * the _success and _failure values record the outcome, with one pair each for Google, email
     * and Twitter.
     */
    var interactSignUpComplete = "interact_signup_complete"
    var interactLoginWithGoogle = "interact_login_with_google"
    var interactLoginWithEmail = "interact_login_with_email"
    var interactLoginWithTwitter = "interact_login_with_twitter"
    var viewLogin = "view_login"
    var viewSignup = "view_signup"
    var loginWithGoogleSuccess = "login_with_google_success"
    var loginWithEmailSuccess = "login_with_email_success"
    var loginWithTwitterSuccess = "login_with_twitter_success"
    var loginWithGoogleFailure = "login_with_google_failure"
    var loginWithEmailFailure = "login_with_email_failure"
    var loginWithTwitterFailure = "login_with_twitter_failure"


    var interactEventSponsorship = "interact_event_sponsorship"
    var interactPushNotification = "interact_push_notification"
    var interactRoundSubmission = "interact_round_submission"
    var interactSponsorship = "interact_sponsorship"

    var interactSignOut = "interact_sign_out"
    var interactLocationService = "interact_location_service"
    var interactLocationServiceSuccess = "interact_location_service_success"
    var interactLocationServiceFailure = "interact_location_service_failure"
    var splashFromActivity = "splash_from_activity"
    var magicLinkFromActivity = "magiclink_from_activity"
    var homeFromActivity = "home_from_activity"
    var viewEventSponsorship = "view_event_sponsorship"
    var viewPickSponsorship = "view_pick_sponsorship"
    var interactPickSponsorship = "interact_pick_sponsorship"

    var interactPushNotificationScreen = "interact_push_notifications_screen"
    /**
     * The value names a push notifications screen, while the property name drops the word screen,
     * so match recorded data by value.
     */
    var viewPushNotification = "view_push_notifications_screen"

    var interactGuaranteedIcon = "interact_guaranteed"

    var shareWebviewUrl = "share_webview_url"
    var viewChallengeFriends = "view_challenge_friends"
    var viewChallengeContacts = "view_challenge_contacts"
    var interactChallengeTab = "interact_challenge_tab"
    var interactChallengeCopyLink = "interact_challenge_copy_link"
    var interactChallengeFriend = "interact_challenge_friend"
    var interactChallengeContact = "interact_challenge_contact"

    var interactInvalidCountry = "interact_invalid_country"

    var interactDeeplinkConfirmed = "interact_deep_link_confirmed"
    var interactDeeplinkExternal = "interact_deep_link_external"
    var deeplinkNotFound = "deeplink_not_found"
    var deeplinkError = "deeplink_error"

    /**
     * Declared with val, unlike most names above it, so it cannot be reassigned.
     */
    val viewLeaderboardSponsor = "view_leaderboard_sponsor"

    var interactScoreCardPick = "interact_scorecard_pick"
    var interactScoreCardRound = "interact_scorecard_round"

    /**
     * The five tournament payment names share one prefix and differ only in the last word:
     * failure, close, back, pending or success.
     */
    val viewTournamentsPaymentFailure = "view_tournaments_payment_failure"
    val viewTournamentsPaymentClose = "view_tournaments_payment_close"
    val viewTournamentsPaymentBack = "view_tournaments_payment_back"
    val viewTournamentsPaymentPending = "view_tournaments_payment_pending"
    val viewTournamentsPaymentSuccess = "view_tournaments_payment_success"

    var viewMediaRoundBallot= "view_media_round_ballots"
    var viewMediaFightBallot = "view_media_fight_ballots"

    var launchInAppReview = "launch_in_app_review"
    /**
     * These two values lack the launch_ prefix that their property names carry, so the recorded
     * strings begin with in_app_review.
     */
    var launchInAppCompleteReview = "in_app_review_complete"
    var launchInAppCompleteFailure = "in_app_review_failure"

    val viewNews = "view_news"

    /**
     * From here to the end every name is a val, so the news, community and post names cannot be
     * reassigned.
     */
    val interactCommunityTab = "interact_community_tab"
    val interactStaffTab = "interact_staff_tab"
    val interactCommunityRow = "interact_community_row"
    val interactStaffRow = "interact_staff_row"
    val interactCommunityLink = "interact_community_link"
    val interactCommunityViewAllComments = "interact_community_view_all_comments"
    val interactCommunityWriteComment = "interact_community_write_comment"
    val interactCommunityReply = "interact_community_reply"
    val interactCommunityReport = "interact_community_report"

    val viewCommunityPost = "view_community_post"
    val interactCreatePost = "interact_create_post"
}
