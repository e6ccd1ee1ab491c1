/*
 * Fetches tournament settings through the shared DataManager and turns each JSON object in the
 * response's "sections" array into a SettingsSection. The resulting list goes to the view in
 * response order. Nothing reaches the view if the response lacks that array or the request fails.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.manager.DataManager
import com.obratia.verdict.settings.SettingsSection
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

class TournamentSettingPresenterImpl(val view: TournamentSettingsView) :TournamentSettingPresenter {


    private val TAG = "TournamentSettingPresenterImpl"

    private val subscriptions: CompositeSubscription
    /**
     * Held as nullable; if getInstance returns null, getSettings makes no request.
     */
    private val dataManager: DataManager?

    init {
        subscriptions = CompositeSubscription()
        dataManager = DataManager.getInstance()
    }

    override fun getSettings(){
        dataManager?.getTournamentSettings(object : DataManager.ResponseCallBack {
            override fun onSuccess(response: JSONObject?) {
                val sectionsArray = response?.optJSONArray("sections")
                // An empty "sections" array gives the empty range 0..-1, so displaySettings is
                // still called, with an empty list.
                if (sectionsArray != null) {
                    val sectionsList: ArrayList<SettingsSection> = ArrayList()
                    for (i in 0..(sectionsArray.length() - 1)) {
                        val jsonObject = sectionsArray.getJSONObject(i)
                        val sectionObject = SettingsSection(settingSection = jsonObject)
                        sectionsList.add(sectionObject)
                    }
                    view.displaySettings(sectionsList)
                }
            }

            override fun onFailure(response: String) {

            }
        })
    }
}
