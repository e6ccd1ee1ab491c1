/*
 * Contract for requesting a layout and reporting a failure response string.
 */
package com.obratia.verdict.bff

interface BFFPresenter {

    fun getLayout()

    fun displayFailureMessage(response: String)
}
