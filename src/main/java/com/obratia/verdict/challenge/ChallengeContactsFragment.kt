/*
 * Lists the device contacts that have a phone number, filters them by name as the user types, and
 * asks the presenter for a challenge link for a tapped contact or for the copy-link button.
 * Contacts load once the contacts permission is present, either when the view is created or when
 * an RxBus ContactsPermissionGranted event arrives. allContacts keeps the full sorted load, while
 * displayContacts, which the adapter reads, holds the current search result. The presenter answers
 * through ChallengeContactsView, either opening an SMS composer or handing the link to
 * MainActivity.
 */
package com.obratia.verdict.challenge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obratia.verdict.AnalyticsManager
import com.obratia.verdict.MainActivity
import com.obratia.verdict.databinding.FragmentChallengeContactsBinding
import com.obratia.verdict.extensions.logNonFatalIssue
import com.obratia.verdict.helper.AnalyticsEvents
import com.obratia.verdict.helper.DividerItemDecoration
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.models.Contacts
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.Locale

class ChallengeContactsFragment : Fragment(), ChallengeContactsView {

    lateinit var binding: FragmentChallengeContactsBinding
    lateinit var challengeContactsPresenter: ChallengeContactsPresenterImpl
    private var challengeContactsAdapter: ChallengeContactsAdapter? = null
    private var contactPermissionDisposable: Disposable? = null
    /**
     * The list the adapter shows. It is refilled in place rather than replaced, because the
     * adapter holds this same instance.
     */
    val displayContacts = ArrayList<Contacts>()
    /**
     * Full result of the last load. Every search filters from here, so clearing the search brings
     * every contact back.
     */
    val allContacts = ArrayList<Contacts>()

    companion object {
        fun newInstance(newTournamentID: String, eventID: String): ChallengeContactsFragment {
            return ChallengeContactsFragment().apply {
                arguments = bundleOf("tournamentID" to newTournamentID, "eventID" to eventID)
            }
        }
    }

    /**
     * Read from the arguments on each access. It falls back to an empty string when no arguments
     * or key were set, so a fragment made without newInstance sends empty IDs.
     */
    private val tournamentID: String
        get() = arguments?.getString("tournamentID") ?: ""
    private val eventID: String
        get() = arguments?.getString("eventID") ?: ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentChallengeContactsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Released before the view goes away, so a late permission event or link answer does not
        // reach the destroyed binding.
        contactPermissionDisposable?.dispose()
        challengeContactsPresenter.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        challengeContactsPresenter = ChallengeContactsPresenterImpl(requireContext(), this)
        challengeContactsAdapter =
                ChallengeContactsAdapter(
                        requireContext(),
                        displayContacts,
                        object : OnChallengeContactsListener {
                            override fun onChallengeRowClick(contact: Contacts) {
                                challengeContactsPresenter.getChallengeLink(
                                        contact,
                                        tournamentID,
                                        eventID
                                )
                            }
                        }
                )
        binding.challengeRv.adapter = challengeContactsAdapter
        binding.challengeRv.layoutManager = LinearLayoutManager(requireContext())
        binding.challengeRv.addItemDecoration(
                DividerItemDecoration(
                        requireActivity(),
                        DividerItemDecoration.VERTICAL_LIST
                )
        )

        // Covers a permission granted after this view was created: the event runs the same load as
        // the granted branch below.
        contactPermissionDisposable =
                RxBus.listen(RxEvent.ContactsPermissionGranted::class.java)
                        .subscribe(
                                { updateContactList() },
                                { logNonFatalIssue(it.toString()) })

        binding.copyLink.setOnClickListener {
            challengeContactsPresenter.getChallengeLink(null, tournamentID, eventID)
            AnalyticsManager(requireContext()).logEvent(
                    AnalyticsEvents.interactChallengeCopyLink,
                    getAnalytics()
            )
        }
        // Without the permission the button asks MainActivity to request it. The list and search
        // only become visible once updateContactList runs, through the RxBus event above.
        if ((activity as MainActivity).contactsPermission()) {
            updateContactList()
        } else {
            binding.requestContactPermissionButton.setOnClickListener {
                (activity as MainActivity).requestContactsPermission()
            }
        }

        binding.searchValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filterSearchList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })

        AnalyticsManager(requireContext()).logEvent(
                AnalyticsEvents.viewChallengeContacts,
                getAnalytics()
        )
    }

    private fun updateContactList() {
        binding.requestContactPermissionButton.visibility = View.GONE
        binding.requestContactsPermissionLayout.visibility = View.GONE
        // Queries the contacts provider synchronously on the calling thread, with one extra query
        // per contact that has a number.
        val contacts = getContacts(requireContext())
        // Plain string order, so case matters: "Zoe" sorts before "adam".
        if (contacts.size > 1) {
            contacts.sortBy { it.name }
        }
        // Both lists share the same Contacts objects; allContacts is the source for every search.
        // They are refilled, not added to, so a second load (a view back from the back stack, or a
        // late permission event) shows each contact once.
        allContacts.clear()
        displayContacts.clear()
        allContacts.addAll(contacts)
        displayContacts.addAll(contacts)
        binding.challengeRv.visibility = View.VISIBLE
        binding.searchLayout.visibility = View.VISIBLE
        challengeContactsAdapter?.notifyDataSetChanged()
    }

    /**
     * Keeps each contact whose name contains the search text, ignoring case under the default
     * locale. An empty search keeps everyone, since every string contains the empty string; "an"
     * keeps both "Ann" and "Dana".
     */
    private fun filterSearchList(search: String) {
        val filteredList = ArrayList<Contacts>()

        allContacts.forEach {
            val name = it.name.lowercase(Locale.getDefault())

            if (name.contains(search.lowercase(Locale.getDefault()))) {
                filteredList.add(it)
            }
        }

        displayContacts.clear()
        displayContacts.addAll(filteredList)
        challengeContactsAdapter?.notifyDataSetChanged()
    }

    /**
     * Reached on the main thread with the finished message. The smsto URI carries the number and
     * the sms_body extra carries the text for whichever app handles the intent.
     */
    override fun sendChallengeSMSToContact(message: String, contact: Contacts) {
        AnalyticsManager(requireContext()).logEvent(
                AnalyticsEvents.interactChallengeContact,
                getAnalytics()
        )
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.data = Uri.parse("smsto: ${contact.mobileNumber}")
        smsIntent.putExtra("sms_body", message)
        startActivity(smsIntent)
    }

    override fun displayCopyLinkMessage(link: String) {
        (activity as MainActivity).shareVerdictUrl(link)
    }

    /**
     * Walks every contact and, for each one whose HAS_PHONE_NUMBER is above zero, queries its
     * phone rows by CONTACT_ID. It makes one Contacts entry per phone row, so a person with two
     * numbers appears twice under the same name and a person with none is left out. A null or
     * empty first cursor gives an empty list.
     */
    fun getContacts(context: Context): ArrayList<Contacts> {
        val contacts = ArrayList<Contacts>()
        val cr = context.contentResolver
        val cur = cr.query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null
        )
        if ((cur?.count ?: 0) > 0) {
            while (cur != null && cur.moveToNext()) {
                val id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID)
                )
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    val pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                    )
                    while (pCur?.moveToNext() == true) {
                        val contact = Contacts()
                        contact.name = cur.getString(
                                cur.getColumnIndex(
                                        ContactsContract.Contacts.DISPLAY_NAME
                                )
                        )
                        contact.mobileNumber = pCur.getString(
                                pCur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                )
                        )
                        contacts.add(contact)
                    }
                    pCur?.close()
                }
            }
            cur?.close()
        }
        return contacts
    }

    /**
     * Rebuilt for every event and may carry empty strings when the arguments are missing.
     */
    fun getAnalytics(): JSONObject {
        return JSONObject().also {
            it.put("tournamentID", tournamentID)
            it.put("eventID", eventID)
        }
    }
}
