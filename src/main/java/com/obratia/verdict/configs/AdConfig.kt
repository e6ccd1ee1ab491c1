/*
 * Groups ad-serving identifiers as companion values, readable without creating an AdConfig.
 */
package com.obratia.verdict.configs

class AdConfig {
    companion object {
        val PUBLISHER_ID = "YOUR_PUBLISHER_ID"
        val PROFILE_ID = 0;
        val GAM_AD_UNIT = "YOUR_GAM_AD_UNIT"
        val OPENWRAP_AD_UNIT = "YOUR_OPENWRAP_AD_UNIT"
    }
}
