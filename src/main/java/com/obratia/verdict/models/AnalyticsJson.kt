package com.obratia.verdict.models

import org.json.JSONObject

/**
 * Call form of BFFAction.analyticsJson; a missing action gives null.
 */
fun analyticsJson(action: BFFAction?): JSONObject? = action?.analyticsJson()
