/*
 * Sends each deposit request through the inherited dataManager and turns its callbacks into
 * DepositView calls. Deposit and Nuvei failures show a message, while token failures are only
 * logged. A location-missing code from the Nuvei request makes the view ask for a GPS location.
 */
package com.obratia.verdict

import android.util.Log
import com.obratia.verdict.bff.BFFPresenterImpl
import com.obratia.verdict.manager.DataManager
import org.json.JSONException
import org.json.JSONObject

class DepositPresenterImpl(val view: DepositView) : BFFPresenterImpl(view), DepositPresenter {

    override var TAG = "DepositPresenterImpl"
    var clientToken = ""

    override fun sendDepositToServer(amount: Int) {

        // If dataManager is null, the call is skipped and the view gets no callback.
        dataManager?.sendDepositToPayPal(amount, object: DataManager.ResponseCallBack {
            override fun onFailure(response: String) {
                view.displayFailureMessage(response)
            }

            override fun onSuccess(response: JSONObject?) {
                view.displayCompleteDeposit()
            }

        })

    }

    override fun getBrainTreeToken() {

        dataManager?.getBrainTreeToken(object : DataManager.ResponseCallBack {
            override fun onFailure(response: String) {
                Log.e(TAG, response)
            }

            override fun onSuccess(response: JSONObject?) {
                // Keeps the token in clientToken and also hands it to the view.
                clientToken = response!!.optString("token")
                view.updateClientToken(clientToken)
            }
        })

    }

    override fun getNuveiWebViewUrl(amountCents: Double, additionalLocationParameters: HashMap<String, String>?) {

        // toInt truncates toward zero, so 1999.9 becomes 1999.
        dataManager?.getNuveiUrl(amountCents.toInt(), additionalLocationParameters, object: DataManager.LocationResponseCallback {

            override fun onResponseCode(code: String) {

                // GPS is requested only when no location parameters were sent, so a retry that
                // already carries them does not ask again.
                if (code == ErrorCodes.LocationNotProvided.type && additionalLocationParameters == null) {
                    view.requestLocationFromGPS()
                }

            }

            override fun onFailure(response: String) {
                view.displayFailureMessage(response)
            }

            @Throws(JSONException::class)
            override fun onSuccess(response: JSONObject?) {
                if (response != null) {
                    // A missing url field gives an empty string, which is still passed to the
                    // view.
                    val url = response.optString("url", "")
                    view.displayNuveiWebView(url)
                }
            }

        })

    }

}
