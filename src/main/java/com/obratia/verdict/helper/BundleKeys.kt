/*
 * Holds the string keys used for Bundle arguments passed between screens. They sit in a companion
 * object, so code reads them as BundleKeys.name without an instance.
 */
package com.obratia.verdict.helper

class BundleKeys{
    companion object {

        val fightNumber = "FIGHT_NUMBER"
        val email = "EMAIL"
        val entriesURL = "ENTRIES_URL"
        val entriesPath = "ENTRIES_PATH"
        val entriesTitle = "ENTRIES_TITLE"
        /**
         * Keys from here on are var and can be reassigned at runtime, which changes the key for
         * every reader and writer.
         */
        var beltPromotion = "BELT_PROMOTION"
        var displayEntry = "DISPLAY_ENTRY"
        var userID = "USER_ID"
        var eventID = "EVENT_ID"
        var placementType = "PLACEMENT_TYPE"
        var username = "USERNAME"
        var eventShortTitle = "EVENT_SHORT_TITLE"
        var tournamentID = "TOURNAMENT_ID"
        var fightBallot = "FIGHT_BALLOT"
        var entryID = "ENTRY_ID"
        var title = "TITLE"
        var subTitle = "SUBTITLE"
        var imageURL = "IMAGEURL"
        var actions = "ACTIONS"
        var actionTitle = "ACTION_TITLE"
        var actionLink = "ACTION_LINK"
        var headerTitle = "HEADER_TITLE"
        var path = "PATH"
        var lottieAnimationFile = "LOTTIE_ANIMATION_FILE"
        var stringResource = "STRING_RESOURCE"
        var headerResource = "HEADER_RESOURCE"

    }
}
