/*
 * Builds the Android view for an entry screen rendering. It inflates the database entry layout
 * with an inflater cloned into the given context, wraps the binding in a screen runner, and binds
 * the root view so that renderings and view environments are passed to that runner's
 * showRendering.
 */
package com.jalrador.sdk.inquiry.database

import android.view.LayoutInflater
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.bindShowRendering
import com.jalrador.sdk.inquiry.database.databinding.DatabaseEntryBinding

/**
 * Creates a View which displays a [DatabaseWorkflow.Screen.EntryScreen]
 * emission from a [DatabaseWorkflow].
 */
@OptIn(WorkflowUiExperimentalApi::class)
internal object EntryScreenFactory : ViewFactory<DatabaseWorkflow.Screen.EntryScreen>
by BuilderViewFactory(
  type = DatabaseWorkflow.Screen.EntryScreen::class,
  viewConstructor = { initialRendering, initialViewEnvironment, context, container ->
    LayoutInflater.from(container?.context ?: context).cloneInContext(context)
      .let { inflater ->
        DatabaseEntryBinding.inflate(inflater)
          .apply {
            // One runner is made per inflated view and holds its binding and inflater.
            val runner = DatabaseEntryScreenRunner(this, initialRendering, inflater)
            // The lambda captures that runner, so each rendering shown on this root reuses the
            // same runner instance.
            root.bindShowRendering(initialRendering, initialViewEnvironment) { rendering, environment ->
              runner.showRendering(rendering, environment)
            }
          }
          .root
      }
  }
)
