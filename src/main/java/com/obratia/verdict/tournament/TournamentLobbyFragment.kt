/*
 * Tournament lobby screen that serves as the TournamentLobbyView for a presenter it builds with
 * itself as the view. The presenter is created in onCreateView, and its getLayout is called once
 * the view exists, again on every RefreshLobby bus event, and again after the terms are accepted.
 * The overridden display methods switch the layout between the lobby pager, the terms prompt, the
 * waitlist, the region notice, the email update and a notice screen. Balance bus events update the
 * balance field and the toolbar deposit text. Both bus subscriptions are made in onCreateView and
 * disposed in onDestroyView.
 */
package com.obratia.verdict.tournament

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.Notice
import com.obratia.verdict.R
import com.obratia.verdict.UpdateEmailFragment
import com.obratia.verdict.bff.BFFFragment
import com.obratia.verdict.databinding.FragmentTournamentBinding
import com.obratia.verdict.extensions.currency
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.extensions.spanWith
import com.obratia.verdict.findNavigationDestination
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.helper.RxNavigation
import com.obratia.verdict.models.Tournament
import com.obratia.verdict.resolveTournamentsDeepLink

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.runBlocking

class TournamentLobbyFragment : BFFFragment(), TournamentLobbyView {

    /**
     * Last known balance. It starts at 0.0, so the deposit text reads "Add Funds" until a positive
     * update arrives.
     */
    var balance = 0.0
    lateinit var binding: FragmentTournamentBinding
    lateinit var tournamentLobbyPresenter: TournamentLobbyPresenterImpl
    val args: TournamentLobbyFragmentArgs by navArgs()
    private var refreshDisposable: Disposable? = null
    private var balanceUpdateDisposable: Disposable? = null
    val placeHolder: ArrayList<String> = ArrayList()
    /**
     * Copied from the navigation args in onCreateView and empty until then.
     */
    var query = ""
    /**
     * Sets the tournaments logo and then wires the deposit and header buttons. The title argument
     * is not read; displayTournamentLobby passes "".
     */
    override fun updateToolbar(title: String) {
        binding.toolbar.logo.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.verdict_tournaments_logo))
        binding.toolbar.logo.visibility = View.VISIBLE
        displayDepositActions()
        displayTournamentHeader()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding and presenter must exist here before onViewCreated calls getLayout and
        // before any bus event triggers a display method.
        binding = FragmentTournamentBinding.inflate(inflater, container, false)
        val root = binding.root
        tournamentLobbyPresenter = TournamentLobbyPresenterImpl(this)
        query = args.query
        displayEmptyToolbar()
        // On error the stream is only logged, and RxJava ends that subscription, so later balance
        // events are not received.
        val balanceUpdates = RxBus.listen(RxEvent.BalanceUpdate::class.java)

        balanceUpdateDisposable = balanceUpdates.subscribe({ balanceObj ->
            updateBalance(balanceObj.balanceUpdate)
        }, {
            logNonFatalIssue(it.toString())
        })

        // Each RefreshLobby event reloads the whole layout through the presenter, using the same
        // presenter instance created above.
        val refreshLobby = RxBus.listen(RxEvent.RefreshLobby::class.java)

        refreshDisposable = refreshLobby.subscribe({
            tournamentLobbyPresenter.getLayout()
        }, {
            logNonFatalIssue(it.toString())
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First layout request. It relies on the binding and presenter set in onCreateView.
        tournamentLobbyPresenter.getLayout()
    }


    override fun displayLoadingView() {
        showProgressDialog()
    }

    override fun displayTournamentLobby() {

        binding.tabIndicator.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        updateToolbar("")

        AnalyticsManager(requireContext()).logEvent("view_lobby")
        // Each call sets a new adapter, replacing the pages. childFragmentManager ties the page
        // fragments to this fragment's lifecycle.
        binding.viewPager.adapter =
            TournamentLobbyPagerAdapter(childFragmentManager, requireContext())
        binding.tabIndicator.setupWithViewPager(binding.viewPager)

        // runBlocking holds the calling thread until resolveTournamentsDeepLink returns, so
        // deep-link handling starts only after the pager and tabs are set up.
        runBlocking {
            resolveTournamentsDeepLink()
        }

    }

    /**
     * Opens the entry screen for an existing entry, passing the tournament ID converted to Int and
     * that entry's ID.
     */
    private fun displayTouramentDetailFragment(tournamentEntry: TournamentEntry) {
        val action =
            TournamentLobbyFragmentDirections.actionTournamentLobbyFragmentToTournamentEntryFragment(
                tournamentEntry.tournament().tournamentID().toInt(),
                tournamentEntry.entryID()
            )
        findNavController().navigate(action)
    }

    /**
     * Opens the same entry screen with -1 as the entry ID, instead of a real entry's ID.
     */
    private fun displayJoinTournament(tournament: Tournament) {
        val action =
            TournamentLobbyFragmentDirections.actionTournamentLobbyFragmentToTournamentEntryFragment(
                tournament.tournamentID().toInt(),
                -1
            )
        findNavController().navigate(action)
    }

    /**
     * Performs the same navigation as displayJoinTournament, with the same destination and -1 as
     * the entry ID.
     */
    private fun displayTournamentEntries(tournament: Tournament) {
        val action =
            TournamentLobbyFragmentDirections.actionTournamentLobbyFragmentToTournamentEntryFragment(
                tournament.tournamentID().toInt(),
                -1
            )
        findNavController().navigate(action)
    }

    /**
     * Shows the terms state and hides the pager and tabs. The link and the accept button both use
     * tosID.
     */
    override fun displayTermsView(tosLink: String, tosID: Int) {
        binding.lobbyLayout.visibility = View.VISIBLE
        AnalyticsManager(requireContext()).logEvent("view_terms_of_service")
        binding.logo.visibility = View.VISIBLE
        binding.waitlistView.visibility = View.VISIBLE
        binding.acceptTosButton.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.tabIndicator.visibility = View.GONE
        val str: CharSequence = requireContext().getString(R.string.continue_tos)
        val span = SpannableString(str)
        val link: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val url = "/tournaments/terms/$tosID"
                findNavigationDestination("obratia://webview?path=$url&title=Terms of Service")
            }
        }
        // Attaches the link to the "Terms of Service" text within the string. The movement method
        // set below is what lets taps on that span reach onClick.
        span.spanWith("Terms of Service") {
            what = link
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        binding.waitlistMessage.text = span
        binding.waitlistMessage.movementMethod = LinkMovementMethod.getInstance()
        // Accepting calls acceptTOS and then getLayout right away, hiding the terms views.
        // lobbyLayout stays visible for whatever the next layout shows.
        binding.acceptTosButton.setOnClickListener {
            tournamentLobbyPresenter.acceptTOS(tosID)
            AnalyticsManager(requireContext()).logEvent("interact_terms_of_service")
            binding.logo.visibility = View.GONE
            binding.waitlistView.visibility = View.GONE
            binding.acceptTosButton.visibility = View.GONE
            tournamentLobbyPresenter.getLayout()
        }
    }

    /**
     * Zero or negative balances show "Add Funds"; for example, -3.0 and 0.0 both do. balance is
     * set before the try, so it keeps the new value even if formatting throws and the old text
     * remains.
     */
    override fun updateBalance(balanceValue: Double) {
        balance = balanceValue
        try {
            if (balanceValue <= 0.0) {
                binding.toolbar.depositText.text = "Add Funds"
            } else {
                // For 12.5 this gives "12.50", which currency() then formats after the "$".
                val balanceStr = balanceValue.currency()
                binding.toolbar.depositText.text = "$" + balanceStr.currency()
                balance = balanceValue
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Reuses acceptTosButton as the join button and replaces any accept-terms listener. The
     * button's visibility is not changed, so it stays as the last state left it.
     */
    override fun displayWaitlist() {
        binding.waitlistView.visibility = View.VISIBLE
        binding.lobbyLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
        binding.tabIndicator.visibility = View.GONE
        binding.acceptTosButton.setOnClickListener {
            tournamentLobbyPresenter.joinWaitlist()
        }
    }

    override fun displaySuccessfullyJoinedWaitlist() {
        val joinText = "You have joined our waitlist! You will get an email when we operate in your area"
        val htmlString = Html.fromHtml(joinText)
        // Both buttons only dismiss the dialog and do nothing else.
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(htmlString)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setNeutralButton("Decline") { dialog, _ ->
                // Respond to neutral button press
                dialog.dismiss()
            }
            .create()

        dialog.show()
    }

    override fun displayIllegalView() {
        binding.waitlistView.visibility = View.VISIBLE
        binding.waitlistMessage.text = "Verdict Tournaments is not available in your region due to restrictions."
        binding.viewPager.visibility = View.GONE
        binding.tabIndicator.visibility = View.GONE
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        binding.acceptTosButton.visibility = View.INVISIBLE
    }

    override fun displayEmailUpdateView() {
        binding.viewPager.visibility = View.GONE
        binding.tabIndicator.visibility = View.GONE
        // The update-email dialog is shown by publishing a navigation event on the bus, not
        // through this fragment's nav controller.
        val updateEmailFragment = UpdateEmailFragment()

        RxBus.publish(RxNavigation.NavigateDialogFragment(updateEmailFragment))
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroyView() {
        // Disposing before super stops bus events from touching the binding after the view is
        // gone. Nulling the fields lets the next onCreateView subscribe afresh.
        balanceUpdateDisposable?.dispose()
        balanceUpdateDisposable = null
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroyView()
    }

    override fun displayNotice(notice: Notice) {
        val actions = notice.actions()
        // When actions is null, the safe call yields null, and Kotlin's toString on null puts the
        // text "null" in the bundle.
        val bundle = bundleOf(
            "imageURL" to notice.imageURL(),
            "title" to notice.title(),
            "subTitle" to notice.subTitle(),
            "headerTitle" to "",
            "actions" to actions?.dataObject.toString()
        )
        findNavController().navigate(R.id.noticeFragment, bundle)
    }


    /**
     * Both header buttons log an event and publish a navigation event on the bus rather than
     * calling the nav controller directly.
     */
    fun displayTournamentHeader() {
        binding.toolbar.rightIcon.setOnClickListener {
            AnalyticsManager(requireContext()).logEvent("interact_lobby_settings")
            RxBus.publish(RxNavigation.Navigate(R.id.tournamentSettingsFragment, null))
        }

        binding.toolbar.secondaryRightIcon.setOnClickListener {
            AnalyticsManager(requireContext()).logEvent("interact_lobby_deposit")

            val name = "My Tournaments"
            // The secondary icon opens the generic layout fragment with this path and the "My
            // Tournaments" title.
            val slug = "/api/v1/layout/my_tournaments"
            val bundle = bundleOf(
                "path" to slug,
                "title" to name
            )
            RxBus.publish(RxNavigation.Navigate(R.id.bffLayoutFragment, bundle))
        }
    }

    private fun displayEmptyToolbar() {
    }


    /**
     * Shows the same text as updateBalance for the stored balance, so redrawing the toolbar keeps
     * the latest value. Tapping the deposit view logs the event and then calls
     * displayDepositFragment.
     */
    fun displayDepositActions() {

            if (balance > 0.0)
            binding.toolbar.depositText.text = "$" + balance.currency().currency()
        else
            binding.toolbar.depositText.text = "Add Funds"
        binding.toolbar.depositView.setOnClickListener {
            AnalyticsManager(requireContext()).logEvent("interact_lobby_deposit")
            displayDepositFragment()
        }
    }

}
