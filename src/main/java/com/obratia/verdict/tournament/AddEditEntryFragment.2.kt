package com.obratia.verdict.tournament

/**
 * Each getter rebuilds its string on access. Code points above 0xFFFF become two-char surrogate
 * pairs.
 */
val emojiWarning: String get() = String(Character.toChars(0x26A0))
val emojiCheckmark: String get() = String(Character.toChars(0x2705))
val emojiStar: String get() = String(Character.toChars(0x1F31F))
val celebrationEmoji: String get() = String(Character.toChars(0x1F389))
