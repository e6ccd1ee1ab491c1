/*
 * Lists the row kinds a BFF list can hold, each tagged with an integer view type that mostly
 * counts up from 0 to 35.
 */
package com.obratia.verdict

public enum class BFFRowType(
  public val viewType: Int,
) {
  TOURNAMENT(0),
  FLEX(1),
  ENTRY(2),
  /**
   * Shares view type 2 with ENTRY, so anything keyed by viewType treats the two alike.
   */
  PAST_ENTRY(2),
  ENTRIES(3),
  WEB(4),
  NOT_SUPPORTED(5),
  HOME_LINK(6),
  EVENT(7),
  EVENT_UPCOMING(8),
  EVENT_LIVE(9),
  EVENT_PAST(10),
  TOURNAMENT_UPCOMING(11),
  TOURNAMENT_LIVE(12),
  TOURNAMENT_PAST(13),
  TOURNAMENT_COMPRESSED(14),
  FLEX_PILL(15),
  FEATURED(16),
  STAT(17),
  TROPHY(18),
  VIEW_MORE(19),
  COUNTDOWN(20),
  PICK(21),
  ROUND_SCORE(22),
  SHOW_ME_MORE_LINK(23),
  INFO_CARD_BASIC(24),
  INFO_CARD_BACKGROUND(25),
  INFO_CARD_STACKED(26),
  IMAGE_TWO_BY_ONE(27),
  IMAGE_TWO_BY_ONE_NUMBERED(28),
  NEWS_COMMUNITY(29),
  NEWS_STAFF(30),
  TOAST(31),
  USER_1V1(32),
  USER_TOP_THREE(33),
  NETWORK_AD(34),
  NATIVE_AD(35),
}
