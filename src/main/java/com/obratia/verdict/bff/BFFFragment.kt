/*
 * Gives fragments a shared implementation of the screen actions a layout presenter calls on its
 * view. A notice is opened directly through the navigation controller, while other screens are
 * requested by publishing navigation events on RxBus for another component to act on. Loading
 * state maps onto BaseFragment's progress dialog, and a user message web view is shown at most
 * once per message ID, remembered in the login shared preferences.
 */
package com.obratia.verdict.bff

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.obratia.verdict.LocationType
import com.obratia.verdict.MainActivity
import com.obratia.verdict.Notice
import com.obratia.verdict.R
import com.obratia.verdict.VDWebView
import com.obratia.verdict.extensions.hasViewedUserMessage
import com.obratia.verdict.extensions.setUserViewMessage
import com.obratia.verdict.helper.BaseFragment
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.helper.Util
import com.obratia.verdict.models.UserMessage
import org.json.JSONObject

abstract class BFFFragment : BaseFragment(), BFFView {

    /**
     * Defaults to the tournament layout type.
     */
    var bffType = BFFTypes.TOURNAMENT

    override fun displayNotice(notice: Notice) {
        // When actions() is null the safe call yields null, and toString turns that into the text
        // "null" passed as the actions argument.
        val actionData = notice.actions()?.getDataObject().toString()
        val args = bundleOf(
            "imageURL" to notice.imageURL(),
            "title" to notice.title(),
            "subTitle" to notice.subTitle(),
            "headerTitle" to notice.title(),
            "actions" to actionData
        )

        // Popping inclusively up to the tournament lobby removes the lobby and everything above it
        // from the back stack, so going back from the notice does not return to the lobby.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.tournamentLobbyFragment, true, false)
            .build()
        findNavController().navigate(R.id.noticeFragment, args, options)
    }

    override fun displayCollectUserInformation() {
        (activity as MainActivity).onBackPressed()
        RxBus.publish(RxNavigation.Navigate(R.id.collectUserFragment, null))
    }

    override fun displayTournamentFragment() {
        RxBus.publish(RxNavigation.Navigate(R.id.tournamentLobbyFragment, null))
    }

    override fun displayDepositFragment() {
        RxBus.publish(RxNavigation.Navigate(R.id.depositFragment, null))
    }

    override fun displayWithdrawalFragment() {
        RxBus.publish(RxNavigation.Navigate(R.id.withdrawalFragment, null))
    }

    override fun displayLayout(response: JSONObject) {

    }

    override fun displayLoadingView() {
        showProgressDialog()
    }

    override fun hideProgressBar() {
        finishProgressDialog()
    }

    override fun requestLocationFromGPS() {
        val mainActivity = activity as MainActivity
        mainActivity.checkLocationPermissions(LocationType.COORDINATES)
    }

    override fun displayUserMessageWebview(userMessage: UserMessage) {
        val messageID = userMessage.messageID
        if (messageID != null) {
            val url = userMessage.url
            val sharedPreferences = requireContext().getSharedPreferences(Util.loginPreference, 0)
            val userViewedMessage = sharedPreferences.hasViewedUserMessage(messageID)
            // Skipped when the message was already seen or has no URL; it is marked as viewed only
            // after the dialog event is published, so each message ID is shown once.
            if (!userViewedMessage && url.isNotEmpty()) {
                val fragment = VDWebView()
                val args = Bundle()
                args.putString("url", url)
                fragment.arguments = args
                RxBus.publish(RxNavigation.NavigateDialogFragment(fragment))
                sharedPreferences.setUserViewMessage(messageID)
            }
        }
    }

    override fun displayFailureMessage(response: String) {

    }

}
