/*
 * Contract for submitting user attributes as string pairs and requesting current ones.
 */
package com.obratia.verdict.tournament

interface CollectUserInformationPresenter {
    fun submitUserInformation(parameters: HashMap<String, String>)
    fun getUserAttributes()
}
