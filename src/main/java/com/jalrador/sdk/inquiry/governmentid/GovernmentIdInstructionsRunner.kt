/*
 * Binds the instructions layout to an InstructionsScreen rendering: the companion ViewFactory
 * inflates the layout and builds the runner from the inflated view, which sets up a vertical list
 * with dividers and hides the instructions body when its text is blank. Each rendering installs a
 * new adapter over its enabled ID classes, and tapping an item calls that rendering's
 * selectIdClass.
 */
package com.jalrador.sdk.inquiry.governmentid

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.InstructionsScreen

class GovernmentIdInstructionsRunner(
  view: View
) : LayoutRunner<InstructionsScreen> {

  private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerview_governmentid_idlist).apply {
    layoutManager = LinearLayoutManager(view.context)
    addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
  }

  init {
    val instructionsTextView = view.findViewById<TextView>(R.id.textview_governmentid_instructions_body)
    // Checked only once at construction, so text set on this view later does not change its
    // visibility.
    if (instructionsTextView.text.isBlank()) {
      instructionsTextView.visibility = View.GONE
    }
  }

  override fun showRendering(
    rendering: InstructionsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // A new adapter for each rendering keeps taps tied to the current rendering's callback instead
    // of an earlier one.
    recyclerView.adapter = GovernmentIdListAdapter(rendering.enabledIdClasses) {
      rendering.selectIdClass(it)
    }
  }

  companion object : ViewFactory<InstructionsScreen> by LayoutRunner.bind(
    R.layout.governmentid_instructions,
    ::GovernmentIdInstructionsRunner
  )
}
