/*
 * Maps a server reason key to a fixed title and body for a rejected ID photo. fromString finds the
 * entry whose key equals the value and falls back to Unknown when nothing matches.
 */
package com.jalrador.sdk.inquiry.governmentid.network

/**
 * Why the server could not accept the photographed ID, with the text shown to the user.
 */
enum class EntityConfidenceReason(val key: String?, val title: String, val body: String) {
  Blurry("blurry", "Your photo is blurry", "Hold the ID still and make sure it is in focus."),
  Glare("glare", "Your photo has glare", "Move away from direct light so the whole ID is readable."),
  IdNotDetected("id_not_detected", "We could not find an ID", "Fill the frame with the front of your ID."),
  ExpiredId("expired", "Your ID has expired", "Use an ID that has not expired."),
  UnsupportedId("unsupported", "This ID is not supported", "Choose another type of ID."),
  Unknown(null, "We could not verify your ID", "Please try again.");

  companion object {
    /**
     * Unknown has a null key and is skipped by the search, so a null value still ends in the
     * fallback. For example, "glare" gives Glare, while "foo" or null gives Unknown.
     */
    fun fromString(value: String?): EntityConfidenceReason =
      values().firstOrNull { it.key != null && it.key == value } ?: Unknown
  }
}
