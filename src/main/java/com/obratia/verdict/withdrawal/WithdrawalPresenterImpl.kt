/*
 * Requests the withdrawal page URL for an amount in cents and passes the URL or the error to the
 * fragment. When the server answers that no location was given, it waits for one device location
 * event. It then repeats the request once, with that location's parameters.
 */
package com.obratia.verdict.withdrawal

import com.obratia.verdict.ErrorCodes
import com.obratia.verdict.bff.BFFPresenterImpl
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.Util
import com.obratia.verdict.manager.DataManager
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * Loads the withdrawal layout (through BFFPresenterImpl) and asks the server for the payment page
 * of a withdrawal. A request the server refuses for want of a location is sent once more with the
 * device location.
 */
class WithdrawalPresenterImpl(val view: WithdrawalFragment) : BFFPresenterImpl(view) {

    override val TAG = "WithdrawalPresenterImpl"
    private var locationServiceDisposable: Disposable? = null

    fun getNuveiWithdrawalUrl(amountCents: Double, additionalLocationParameters: HashMap<String, String>? = null) {
        dataManager.nuveiWithdrawalUrl(amountCents.toInt(), additionalLocationParameters, object : DataManager.LocationResponseCallback {
            override fun onResponseCode(code: String) {
                // Only the first attempt, made without location parameters, retries. A second
                // refusal carries parameters, so it is not retried and the loop stops.
                if (code == ErrorCodes.LocationNotProvided.type && additionalLocationParameters == null) {
                    locationServiceDisposable?.dispose()
                    // The listener subscribes before requestLocationFromGPS is called below and is
                    // disposed on the first event, so each refusal handles at most one location
                    // reply. Any earlier pending listener is dropped first, so repeated taps do
                    // not stack listeners.
                    locationServiceDisposable = RxBus.listen(RxEvent.LocationServiceCoordinates::class.java).subscribe {
                        locationServiceDisposable?.dispose()
                        if (!it.hasAccess) {
                            view.displayFailureMessage("Require GPS Permission")
                        } else {
                            getNuveiWithdrawalUrl(amountCents, Util.buildLocationParameters(it))
                        }
                    }
                    view.requestLocationFromGPS()
                }
            }

            override fun onFailure(response: String) {
                view.displayFailureMessage(response)
            }

            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    view.displayNuveiWebView(response.optString("url", ""))
                }
            }
        })
    }

    fun dispose() {
        locationServiceDisposable?.dispose()
    }
}
