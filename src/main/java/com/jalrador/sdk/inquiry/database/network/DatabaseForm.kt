package com.jalrador.sdk.inquiry.database.network

/**
 * The values entered on the database step, keyed by the attribute names the server reads.
 */
class DatabaseForm(val countryCode: String, val fields: Map<String, String>)
