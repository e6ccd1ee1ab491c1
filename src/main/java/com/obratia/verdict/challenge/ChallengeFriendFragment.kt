/*
 * Lists the user's friends so they can be picked, filtered by name and challenged to a tournament
 * or an event, and gets a shareable link. A presenter is created in onViewCreated and asked for
 * the friend list on every resume. It answers through the ChallengeFriendView callbacks here: list
 * shown, link ready, success, too many invites, error, or the add-friends prompt. Three lists
 * share the state: allUsers holds the last fetched list, displayedUsers is the filtered subset the
 * adapter draws, and selectUsers holds the checked friends. Sending goes through a confirmation
 * dialog, and an empty tournament ID routes the challenge to the event-only call.
 */
package com.obratia.verdict.challenge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.R
import com.obratia.verdict.databinding.FragmentChallengeFriendBinding
import com.obratia.verdict.extensions.then
import com.obratia.verdict.findfriends.FindFriendsActivity
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.models.BFFUser
import org.json.JSONObject
import java.util.Locale

class ChallengeFriendFragment : Fragment(), ChallengeFriendView {
    companion object {
        /**
         * Both IDs are kept in the arguments bundle so the getters below can read them back after
         * the fragment is recreated.
         */
        fun newInstance(newTournamentID: String, eventID: String): ChallengeFriendFragment {
            return ChallengeFriendFragment().apply {
                arguments = bundleOf("tournamentID" to newTournamentID, "eventID" to eventID)
            }
        }
    }

    /**
     * Read from the arguments on every access; a missing value becomes "", which for tournamentID
     * selects the event flow in displayConfirmationModal.
     */
    private val tournamentID: String
        get() = arguments?.getString("tournamentID") ?: ""
    private val eventID: String
        get() = arguments?.getString("eventID") ?: ""


    private var challengeFriendAdapter: ChallengeFriendAdapter? = null
    /**
     * Full result of the last displayFriendsList call; it is the source that filterSearchList
     * narrows, so searches never lose users.
     */
    val allUsers = ArrayList<BFFUser>()
    /**
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll and then notified, never reassigned.
     */
    val displayedUsers = ArrayList<BFFUser>()
    /**
     * Shared with the adapter for checkbox state; filtering does not touch it, so a friend hidden
     * by the search stays selected and is still sent.
     */
    val selectUsers = ArrayList<BFFUser>()

    lateinit var binding: FragmentChallengeFriendBinding
    lateinit var challengeFriendPresenter: ChallengeFriendPresenterImpl


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChallengeFriendBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Must be set before the listeners and onResume use it; onResume runs after onViewCreated,
        // so the lateinit is set by then.
        challengeFriendPresenter = ChallengeFriendPresenterImpl(requireContext(), this as ChallengeFriendView)

        challengeFriendAdapter = ChallengeFriendAdapter(
            requireContext(), displayedUsers, selectUsers,
            object: OnChallengeFriendListener {
                override fun onCheckBoxClick(user: BFFUser, position: Int) {
                    // Toggles membership; contains and remove depend on BFFUser equality to find
                    // the same user again.
                    if (selectUsers.contains(user)) {
                        selectUsers.remove(user)
                    } else {
                        selectUsers.add(user)
                    }

                    // Only the tapped row is redrawn, then the send button label and enabled state
                    // follow the new selection size.
                    challengeFriendAdapter?.notifyItemChanged(position)
                    updateSelectedCount()
                }

                override fun onChallengeRowClick(user: BFFUser, position: Int) {
                    (activity as MainActivity).displayProfileFragment(user)
                }
            }
        )
        binding.challengeRv.adapter = challengeFriendAdapter
        binding.challengeRv.layoutManager = LinearLayoutManager(requireContext())
        binding.challengeRv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL_LIST
            )
        )

        binding.sendInvite.setOnClickListener {
            displayConfirmationModal()
        }

        binding.copyLink.setOnClickListener {
            challengeFriendPresenter.getChallengeFriendLink(tournamentID, eventID)
            AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactChallengeCopyLink, getAnalytics())
        }

        // Filters after every edit; an empty query matches every user because any name contains
        // the empty string.
        binding.searchValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filterSearchList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })

        binding.addFriendsButton.setOnClickListener {
            displayFindFriendsActivity()
        }

        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.viewChallengeFriends, getAnalytics())
    }

    fun displayFindFriendsActivity() {
        (activity as MainActivity).displayFindFriendsActivity(FindFriendsActivity.REQUEST_CODE_FOR_CHALLENGES)
    }

    fun getAnalytics(): JSONObject {
        return JSONObject().apply {
            put("tournamentID", tournamentID)
            put("eventID", eventID)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on each resume, for example after returning from FindFriendsActivity, and the
        // reply replaces both lists through displayFriendsList.
        challengeFriendPresenter.getChallengeFriendList()
    }

    override fun onDestroyView() {
        // Disposed together with the view that created it in onViewCreated.
        challengeFriendPresenter.dispose()
        super.onDestroyView()
    }

    /**
     * Case-insensitive substring match with the default locale, so the query "ANN" keeps "Joanna".
     */
    private fun filterSearchList(search: String) {
        val filteredList = ArrayList<BFFUser>()

        for (user in allUsers) {
            if (user.name.lowercase(Locale.getDefault()).contains(search.lowercase(Locale.getDefault()))) {
                filteredList.add(user)
            }
        }

        displayedUsers.clear()
        displayedUsers.addAll(filteredList)
        challengeFriendAdapter?.notifyDataSetChanged()
    }

    /**
     * With 3 selected the button reads "Notify 3 Friends" and is enabled; with none it reads
     * "Notify Friends" and is disabled.
     */
    fun updateSelectedCount() {
        if (selectUsers.size > 0) {
            binding.sendInvite.setText("Notify ${selectUsers.size} Friends")
            binding.sendInvite.isEnabled = true
        } else {
            binding.sendInvite.setText("Notify Friends")
            binding.sendInvite.isEnabled = false
        }
    }

    /**
     * Shows the list and search controls and hides the add-friends prompt, then resets both lists
     * to the new users.
     */
    override fun displayFriendsList(users: ArrayList<BFFUser>) {
        binding.apply {
            challengeRv.visibility = View.VISIBLE
            searchLayout.visibility = View.VISIBLE

            challengeFriendIcon.visibility = View.VISIBLE
            challengeFriendsIconLabel.visibility = View.VISIBLE
            friendsLabel.visibility = View.VISIBLE
            challengeRv.visibility = View.VISIBLE

            addFriendsLayout.visibility = View.GONE
        }


        displayedUsers.clear()
        allUsers.clear()

        displayedUsers.addAll(users)
        allUsers.addAll(users)

        challengeFriendAdapter?.notifyDataSetChanged()
    }

    /**
     * Logs the selected IDs joined by commas, such as "12,40". The dialog then changes with the
     * selection: with none selected it asks the user to select friends and its positive button
     * opens the find-friends screen.
     */
    fun displayConfirmationModal() {
        val analytics = getAnalytics()

        analytics.put("userIDs", selectUsers.map{ it.userID.toString()}.joinToString(","))
        AnalyticsManager(requireContext()).logEvent(AnalyticsEvents.interactChallengeFriend, analytics)

        val dialog = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme).apply {
            setTitle((selectUsers.size > 0) then "Notify " + selectUsers.size + " friends" ?: "Select Friends")
            setMessage((selectUsers.size > 0) then requireContext().getString(R.string.challenge_friend_modal_notify) ?: requireContext().getString(R.string.challenge_friend_select_friends))
            setPositiveButton((selectUsers.size > 0) then getString(R.string.ok) ?: getString(R.string.find_friends)) {
                dialog, _ ->
                binding.sendInvite.setLoading(true)
                if (selectUsers.size == 0) {
                    displayFindFriendsActivity()
                    binding.sendInvite.setLoading(false)
                } else {
                    // An empty tournament ID means the challenge is for the event alone.
                    val eventFlow = tournamentID.isEmpty()

                    if (eventFlow) {
                        challengeFriendPresenter.challengeFriendToEvent(selectUsers, eventID)
                    } else {
                        challengeFriendPresenter.challengeFriendToTournament(selectUsers, tournamentID, eventID)
                    }
                }
                dialog.dismiss()
            }
            setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }.create()

        dialog.show()
    }

    override fun displayCopyLinkIntent(link: String) {
        (activity as MainActivity).shareVerdictUrl(link)
    }

    /**
     * Presenter callback for the limit case; it ends the loading state before showing the dialog.
     */
    override fun displayTooManyInvitesModal() {
        binding.sendInvite.setLoading(false)
        val dialog = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme).apply {
            setTitle(requireContext().getString(R.string.too_many_challenges_title))
            setMessage(requireContext().getString(R.string.too_many_challenges_message))
            setPositiveButton(getString(R.string.ok)) {
                dialog, _ ->
                dialog.dismiss()

            }
        }.create()
        dialog.show()
    }

    /**
     * On success the selection is emptied and every row is redrawn so no checkbox stays ticked.
     */
    override fun displayChallengeConfirmation() {
        binding.sendInvite.setLoading(false)

        selectUsers.clear()
        challengeFriendAdapter?.notifyDataSetChanged()

        val dialog = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme).apply {
            setTitle(requireContext().getString(R.string.challenge_modal_confirmation_title))
            setMessage(requireContext().getString(R.string.challenge_friend_modal_challenge))
            setPositiveButton(getString(R.string.ok)) {
                    dialog, _ ->
                dialog.dismiss()
            }
        }.create()
        dialog.show()
    }

    override fun displayErrorMessage(message: String) {
        binding.sendInvite.setLoading(false)
        val dialog = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme).apply {
            setTitle(requireContext().getString(R.string.challenge_modal_friend_error))
            setMessage(message)
            setPositiveButton(getString(R.string.ok)) {
                    dialog, _ ->
                dialog.dismiss()
            }
        }.create()
        dialog.show()
    }

    /**
     * Replaces the list with the add-friends prompt; displayFriendsList swaps them back.
     */
    override fun addFriendsView() {
        binding.apply {
            addFriendsLayout.visibility = View.VISIBLE
            challengeRv.visibility = View.GONE
        }
    }
}
