/*
 * Relays user attribute requests through the shared DataManager and reports each outcome to a
 * CollectionUserInformationView. Submitting forwards the parameter map; on failure it either
 * passes the error text to the view or asks the view for a GPS location, depending on whether the
 * map has a hash key. Fetching reads the attributes object, may show a secondary verification
 * description, then dismisses the progress dialog and hands the attributes over.
 */
package com.obratia.verdict.tournament

import com.obratia.verdict.manager.DataManager

import java.text.ParseException

import org.json.JSONObject

import rx.subscriptions.CompositeSubscription

class CollectUserInformationPresenterImp(private val view: CollectionUserInformationView) :
    CollectUserInformationPresenter {
    private val TAG = "CollectUserInformationPresenterImp"

    private val subscriptions = CompositeSubscription()
    /**
     * Nullable, so if getInstance returns null both requests do nothing and the view never gets a
     * callback.
     */
    private val dataManager: DataManager?

    init {
        dataManager = DataManager.getInstance()
    }

    override fun submitUserInformation(parameters: HashMap<String, String>) {
        dataManager?.submitUserAttributes(parameters,
            object : DataManager.ResponseCallBack {
                override fun onSuccess(response: JSONObject?) {
                    view.displaySuccessfulAlert("Success", "Information has been updated")
                }

                override fun onFailure(response: String) {
                    // With a hash key the failure text goes to the view; without one, the view is
                    // asked for a GPS location instead.
                    if (parameters.containsKey("hash")) {
                        view.onFailedResponse(response)
                        return
                    }

                    view.requestLocationFromGPS()
                }
            })
    }

    override fun getUserAttributes() {
        dataManager?.getUserAttributes(
            object : DataManager.ResponseCallBack {
                @Throws(ParseException::class)
                override fun onSuccess(response: JSONObject?) {
                    // A null response ends here, so the progress dialog is not dismissed.
                    response?.let {
                        val jsonUserAttributes = response.optJSONObject("attributes")
                        // The !! throws when the response has no attributes object, skipping both
                        // the dismissal and the update below.
                        val userAttributes = UserAttributes(jsonUserAttributes!!)
                        if (response.has("secondaryVerification")) {
                            val data = response.optJSONObject("secondaryVerification")
                            data?.let {
                                // A missing passed flag counts as false, so the description is
                                // shown only on an explicit true.
                                if (data.optBoolean("passed", false)) {
                                    val description = data.optString("description", "")
                                    view.displaySecondaryVerificationDescription(description)
                                }
                            }
                        }
                        // The description above is shown before the dialog closes and the
                        // attributes arrive.
                        view.dismissProgressDialog()
                        view.updateUserAttributes(userAttributes)
                    }
                }

                override fun onFailure(response: String) {
                    view.dismissProgressDialog()
                }
            },
        )
    }

    fun getView(): CollectionUserInformationView {
        return view
    }
}
