/*
 * Deposit actions: send a deposit, fetch a Braintree token, request a Nuvei page URL.
 */
package com.obratia.verdict

interface DepositPresenter {

    fun sendDepositToServer(amount: Int)
    fun getBrainTreeToken()
    fun getNuveiWebViewUrl(amount: Double, additionalLocationParameters: HashMap<String, String>? = null)

}
