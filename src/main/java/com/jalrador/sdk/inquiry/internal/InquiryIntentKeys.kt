/*
 * Holds the string keys for extras carried by inquiry intents and results, plus the set of status
 * values an inquiry can end with.
 */
package com.jalrador.sdk.inquiry.internal

internal object InquiryIntentKeys {
  const val INQUIRY_ID = "INQUIRY_ID_KEY"
  const val REFERENCE_ID = "REFERENCE_ID_KEY"
  const val TEMPLATE_ID = "TEMPLATE_ID_KEY"
  const val ACCOUNT_ID = "ACCOUNT_ID_KEY"
  const val NOTE = "NOTE_KEY"
  const val FIELDS_MAP = "FIELDS_MAP_KEY"
  const val ENVIRONMENT = "ENVIRONMENT_KEY"
  const val THEME = "THEME_KEY"
  const val ACCESS_TOKEN = "ACCESS_TOKEN_KEY"
  const val ROUTING_COUNTRY = "ROUTING_COUNTRY"

  const val PERSONA_ACTIVITY_RESULT = "PERSONA_ACTIVITY_RESULT"

  const val RELATIONSHIPS = "RELATIONSHIPS"
  const val ATTRIBUTES = "ATTRIBUTES"

  /**
   * There are six outcomes: one success, one cancel and four failure kinds.
   */
  enum class Status {
    INQUIRY_SUCCESS,
    INQUIRY_CANCELED,
    INQUIRY_FAILED,
    INQUIRY_NETWORK_ERROR,
    INQUIRY_BAD_TEMPLATE_ID_ERROR,
    INQUIRY_UNKNOWN_ERROR,
  }
}
