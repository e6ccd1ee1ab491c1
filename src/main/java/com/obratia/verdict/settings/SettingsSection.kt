/*
 * Wraps one settings section JSON object, giving its title and building the list of SettingSection
 * rows from its "rows" array on first request.
 */
package com.obratia.verdict.settings

import com.obratia.verdict.models.DataObject
import org.json.JSONException
import org.json.JSONObject

class SettingsSection(settingSection: JSONObject) : DataObject(settingSection) {
    private var settingsSection: ArrayList<SettingSection> = arrayListOf()

    fun title() : String? {
        return super.getKey("title")
    }

    fun rows() : ArrayList<SettingSection> {
        // The parsed list is cached, and an empty list counts as not yet parsed, so a section with
        // no rows checks the JSON again on each call.
        if (settingsSection.size == 0) {
            try {
                if (dataObject.has("rows")) {
                    val settingSectionArray = super.getJSONArray("rows")
                    settingsSection.clear()
                    for (i in 0 until settingSectionArray.length()) {
                        val setSection = settingSectionArray.getJSONObject(i)
                        val settingSection = SettingSection(setSection)
                        settingsSection.add(settingSection)
                    }
                }
            } catch (err: JSONException) {
                // do nothing
            }
        }
        return settingsSection
    }
}
