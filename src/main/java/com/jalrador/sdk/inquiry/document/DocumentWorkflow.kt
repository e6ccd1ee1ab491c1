/*
 * Walks through the requested documents one index at a time. Instructions offers a photo or a
 * file. TakingPhoto and Selecting run their worker and return to Instructions on cancel, and
 * Uploading sends the file and moves on to the next index. The index is the only progress carried
 * between states. The step outputs Finished once every document is uploaded, Canceled on a cancel,
 * and Error on an upload error.
 */
package com.jalrador.sdk.inquiry.document

import com.jalrador.sdk.inquiry.document.network.DocumentUploadWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * For each document the step asks for: explains it, gets a photo or a file of it, and uploads it
 * until the server has verified it.
 */
internal class DocumentWorkflow @Inject constructor(
  private val documentCameraWorker: DocumentCameraWorker,
  private val documentSelectWorker: DocumentSelectWorker,
  private val documentUploadWorkerFactory: DocumentUploadWorker.Factory,
) : StatefulWorkflow<DocumentWorkflow.Input, DocumentWorkflow.State, DocumentWorkflow.Output, Any>() {

  data class Input(val sessionToken: String, val documents: List<DocumentDescription>)

  sealed class State {
    /**
     * The position in Input.documents of the document being handled. Every state keeps it, so a
     * cancel or an upload returns to the right document.
     */
    abstract val index: Int

    data class Instructions(override val index: Int) : State()
    data class TakingPhoto(override val index: Int) : State()
    data class Selecting(override val index: Int) : State()
    data class Uploading(override val index: Int, val absolutePath: String) : State()
  }

  sealed class Output {
    object Finished : Output()
    object Canceled : Output()
    object Error : Output()
  }

  sealed class Screen {
    class InstructionsScreen(
      val document: DocumentDescription,
      val onTakePhoto: () -> Unit,
      val onUpload: () -> Unit,
      val onCancel: () -> Unit,
    ) : Screen()

    object LoadingScreen : Screen()
  }

  override fun initialState(props: Input, snapshot: Snapshot?): State = State.Instructions(0)

  /**
   * State is not saved, and initialState always starts from the first document.
   */
  override fun snapshotState(state: State): Snapshot? = null

  override fun render(renderProps: Input, renderState: State, context: RenderContext): Any {
    val document = renderProps.documents.getOrNull(renderState.index)
    // An index past the end, which happens at once for an empty document list, finishes the step
    // from a side effect rather than during render.
    if (document == null) {
      // The fixed key keeps this side effect to a single run while renders repeat.
      context.runningSideEffect("finished") { context.actionSink.send(action { setOutput(Output.Finished) }) }
      return Screen.LoadingScreen
    }
    return when (val state = renderState) {
      is State.Instructions -> Screen.InstructionsScreen(
        document = document,
        onTakePhoto = { context.actionSink.send(action { this.state = State.TakingPhoto(state.index) }) },
        onUpload = { context.actionSink.send(action { this.state = State.Selecting(state.index) }) },
        onCancel = { context.actionSink.send(action { setOutput(Output.Canceled) }) },
      )
      is State.TakingPhoto -> {
        // The injected camera worker runs again on each entry to TakingPhoto. Its result leads to
        // Uploading, or back to Instructions for the same index.
        context.runningWorker(documentCameraWorker) { output ->
          action {
            this.state = when (output) {
              is DocumentCameraWorker.Output.Success -> State.Uploading(state.index, output.absolutePath)
              DocumentCameraWorker.Output.Canceled -> State.Instructions(state.index)
            }
          }
        }
        Screen.LoadingScreen
      }
      is State.Selecting -> {
        context.runningWorker(documentSelectWorker) { output ->
          action {
            this.state = when (output) {
              is DocumentSelectWorker.Output.Success -> State.Uploading(state.index, output.absolutePath)
              DocumentSelectWorker.Output.Canceled -> State.Instructions(state.index)
            }
          }
        }
        Screen.LoadingScreen
      }
      is State.Uploading -> {
        context.runningWorker(
          documentUploadWorkerFactory.create(renderProps.sessionToken, state.absolutePath, document.kind)
        ) { response ->
          action {
            when (response) {
              DocumentUploadWorker.Response.Success -> {
                // With three documents, success at index 0 moves to Instructions(1). At index 2
                // the check 3 < 3 fails, so Finished is output.
                if (state.index + 1 < renderProps.documents.size) {
                  this.state = State.Instructions(state.index + 1)
                } else {
                  setOutput(Output.Finished)
                }
              }
              // An upload error ends the whole step; the file is not sent again.
              DocumentUploadWorker.Response.Error -> setOutput(Output.Error)
            }
          }
        }
        Screen.LoadingScreen
      }
    }
  }
}
