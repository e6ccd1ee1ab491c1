/*
 * Requests the settings payload from the DataManager singleton and turns each object of its
 * "sections" array into a SettingsSection. It then hands the list to the view in the order the
 * server sent it.
 */
package com.obratia.verdict.settings

import com.obratia.verdict.manager.DataManager
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

class SettingsPresenterImpl(val view: SettingsView) : SettingsPresenter {
    private val TAG = "DepositPresenterImpl"
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    private val dataManager: DataManager? = DataManager.getInstance()

    override fun getSettings() {
        dataManager?.getSettings(object : DataManager.ResponseCallBack {
            override fun onSuccess(res: JSONObject?) {
                val settingsArray = res?.optJSONArray("sections")
                // If the response or its "sections" array is missing, the view is not called at
                // all.
                settingsArray?.let {
                    val resultArray = arrayListOf<SettingsSection>()
                    for (i in 0 until it.length()) {
                        val section = it.getJSONObject(i)
                        resultArray.add(SettingsSection(section))
                    }
                    view.displaySettings(resultArray)
                }
            }

            override fun onFailure(response: String) {
            }
        })
    }
}
