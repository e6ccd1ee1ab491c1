package com.obratia.verdict.models

import kotlinx.serialization.Serializable

/**
 * One row of a server-driven layout. type picks the view ("event", "tournament", "flex", "user1v1",
 * ...), and each view reads only its own fields. Every field has a default, so a row decodes from
 * any subset of keys. Colours are "#RRGGBB" strings; percent is a 0..1 fraction while user1Percent
 * and user2Percent run from 0 to 100.
 */
@Serializable
data class BFFRow(
    val type: String = "",
    val title: String = "",
    val subtitle: String = "",
    val titleColor: String = "",
    val subtitleColor: String = "",
    val textColor: String = "",
    val strokeColor: String = "",
    val backgroundColor: String = "",
    val backgroundURL: String = "",
    val iconURL: String? = null,
    val imageURL: String? = null,
    val imageURLs: ArrayList<String> = ArrayList(),
    val link: String = "",
    val status: String = "",
    val statusColor: String = "",
    val number: String? = null,
    val topRight: String = "",
    val percent: Double = 0.0,
    val placementPercent: Int = 0,
    val seekIndex: String? = null,
    val badge: BFFBadge? = null,
    val action: BFFAction? = null,

    val homeLink: HomeLink? = null,
    val event: BFFEvent? = null,
    val tournament: BFFTournament? = null,
    val entry: BFFEntry? = null,
    val entries: ArrayList<BFFPickEntry>? = null,
    val roundBallot: BFFRoundBallot? = null,
    val userGeneratedPost: UserGeneratedPost? = null,
    val reactions: ArrayList<Reaction>? = null,
    val networkAd: NetworkAd? = null,

    // fightversus and fightersearch rows
    val topCenterText: String = "",
    val belowVersusText: String = "",
    val fighter1: BFFFighter? = null,
    val fighter2: BFFFighter? = null,
    val partnerLogoURL: String? = null,
    val leftImageURL: String? = null,
    val aboveTitle: String = "",
    val aboveTitleIconURL: String? = null,

    // usertopthree rows
    val user1: BFFUser? = null,
    val user2: BFFUser? = null,
    val user3: BFFUser? = null,
    val user1Winnings: String = "",
    val user2Winnings: String = "",
    val user3Winnings: String = "",

    // user1v1 rows
    val user1Text: String = "",
    val user1TextColor: String = "",
    val user1Percent: Double = 0.0,
    val user1PercentColor: String = "",
    val user2Text: String = "",
    val user2TextColor: String = "",
    val user2Percent: Double = 0.0,
    val user2PercentColor: String = "",
    val user2BottomTextColor: String = "",
    val bottomLeftText: String = "",
    val bottomCenterText: String = "",
    val bottomRightText: String = "",
    val amount: String = "",
    val amountTextColor: String = "",
    val amountBackgroundColor: String = "",
    val amountStrokeColor: String = "",
)
