/*
 * Screen callbacks that HomePresenterImpl calls on the main thread: render the layout, hide
 * progress, show the placement dialog or a toast, or show the sponsor or AdMob.
 */
package com.obratia.verdict.home

import com.obratia.verdict.models.BFFEvent
import com.obratia.verdict.models.BFFHome
import com.obratia.verdict.models.Sponsor
import com.obratia.verdict.models.UserMessage

interface HomeView {
    fun displayHomeView(bffHome: BFFHome)
    fun hideProgressBar()
    fun displayPlacementDialog(event: BFFEvent?)
    fun showCustomToast(userMessage: UserMessage)
    fun displayGlobalSponsor(sponsor: Sponsor?)
    fun displayGoogleAdMob()
}
