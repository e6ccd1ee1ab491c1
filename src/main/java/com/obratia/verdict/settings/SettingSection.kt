package com.obratia.verdict.settings

import com.obratia.verdict.models.DataObject
import org.json.JSONObject

/**
 * One row of a settings section: its style ("single-line" or "double-line"), texts, icon and the
 * link a tap follows.
 */
class SettingSection(settingRow: JSONObject) : DataObject(settingRow) {

    fun type(): String = super.getKey("type")

    fun title(): String = super.getKey("title")

    fun subtitle(): String = super.getKey("subtitle")

    fun iconURL(): String = super.getKey("iconURL")

    fun link(): String = super.getKey("link")
}
