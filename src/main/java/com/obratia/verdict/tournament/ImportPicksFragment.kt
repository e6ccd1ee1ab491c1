/*
 * Shows a full-screen dialog that lists a tournament's earlier entries so the user can import one.
 * The fragment creates its presenter in onCreate. Once the view exists, it reads the tournament ID
 * from its arguments and asks the presenter to load entries. The presenter calls back
 * displayPicks, which fills the list. Tapping an entry publishes its rows on RxBus and closes the
 * dialog, and onDestroyView cancels any load still pending.
 */
package com.obratia.verdict.tournament

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.obratia.verdict.databinding.FragmentImportPicksBinding
import com.obratia.verdict.helper.RxBus
import com.obratia.verdict.helper.RxEvent
import com.obratia.verdict.models.BFFImportPicks
import com.obratia.verdict.models.ImportRows

class ImportPicksFragment : DialogFragment(), ImportPicksView {

    lateinit var importPicksPresenter: ImportPicksPresenterImpl
    lateinit var binding: FragmentImportPicksBinding
    var TAG: String = "ImportPicksFragment"
    var eventID = ""
    var tournamentID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        importPicksPresenter = ImportPicksPresenterImpl(this)
    }

    /**
     * Builds a bare Dialog with no title bar and a transparent window background, so only the
     * inflated layout is visible.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    /**
     * Adds the fragment through its own transaction. If commit throws IllegalStateException, for
     * example after the host's state is saved, the exception is logged and no dialog appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
            Log.d(tag, "Exception", e)
        }
    }

    /**
     * Sets the size again once the dialog is starting, so the window fills the screen; FILL_PARENT
     * has the same value as MATCH_PARENT.
     */
    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            val width = ViewGroup.LayoutParams.FILL_PARENT
            val height = ViewGroup.LayoutParams.FILL_PARENT
            dialog!!.window!!.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an arguments bundle, both IDs keep their initial values.
        arguments?.let {
            eventID = it.getString("eventID", "")
            tournamentID = it.getString("tournamentID", "")
        }

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }

        importPicksPresenter.getTournamentEntries(tournamentID)
    }

    override fun displayPicks(bffImportPicks: BFFImportPicks) {
        // Runs on the main thread because the presenter observes on it. Each call replaces the
        // adapter and the layout manager with fresh ones.
        val adapter = ImportPicksAdapter(requireContext(), bffImportPicks.entries, object : ImportPickClickListener {
            override fun onImportEntryClick(importRows: ImportRows) {
                // Listeners on RxBus receive the chosen entry's rows, and the dialog then closes
                // itself.
                RxBus.publish(RxEvent.ImportEntryEvent(importRows.rows))
                dismiss()
            }
        })
        binding.importPicksRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.importPicksRecyclerview.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentImportPicksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        importPicksPresenter.dispose()
        super.onDestroyView()
    }
}
