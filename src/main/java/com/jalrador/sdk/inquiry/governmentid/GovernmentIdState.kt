/*
 * Models each step of the ID flow as an immutable state, with uploadingIds carried through every
 * one so uploads keep running whatever step is shown. Actions take side and id data from the state
 * captured at render, but take uploads from the live state. remove lets a finished upload leave
 * the list without changing the step. currentSide and remainingSides default to Front and empty in
 * states that do not track sides.
 */
package com.jalrador.sdk.inquiry.governmentid

import com.jalrador.sdk.inquiry.governmentid.GovernmentIdWorkflow.Screen.CameraScreen.ManualCapture
import com.jalrador.sdk.inquiry.governmentid.network.EntityConfidenceReason
import com.jalrador.sdk.inquiry.governmentid.network.Id

/**
 * Every state carries the accepted photos whose upload has not finished yet.
 */
sealed class GovernmentIdState {
  /**
   * Photos accepted in review whose upload has not yet reported success. The workflow runs one
   * upload worker per entry.
   */
  abstract val uploadingIds: List<GovernmentId>
  /**
   * The Front default is what every state that does not override currentSide reports.
   */
  open val currentSide: Id.Side = Id.Side.Front
  open val remainingSides: List<Id.Side> = emptyList()

  /**
   * The same state without [governmentId] among the uploads.
   */
  abstract fun remove(governmentId: GovernmentId): GovernmentIdState

  data class ShowInstructions(
    override val uploadingIds: List<GovernmentId> = emptyList(),
  ) : GovernmentIdState() {
    /**
     * List minus drops only the first element equal to governmentId, using data-class equality on
     * all its fields. For example, [a, b, a] - a gives [b, a], and a missing element leaves the
     * list as it is.
     */
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }

  /**
   * Holds the chosen id class while camera permission is pending. remainingSides starts as all of
   * its sides, none captured yet.
   */
  data class RequestPermissions(
    val idClass: Id,
    override val remainingSides: List<Id.Side>,
    override val uploadingIds: List<GovernmentId> = emptyList(),
  ) : GovernmentIdState() {
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }

  /**
   * The camera is open on currentSide, and remainingSides lists the sides after it; for example,
   * currentSide Front with remainingSides [Back].
   */
  data class WaitForAutocapture(
    override val currentSide: Id.Side,
    override val uploadingIds: List<GovernmentId>,
    val id: Id,
    val manualCaptureButtonState: ManualCapture,
    override val remainingSides: List<Id.Side>,
  ) : GovernmentIdState() {
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }

  /**
   * Entered when the analyzer detects the side. The countdown worker then takes the photo.
   */
  data class CountdownToCapture(
    override val currentSide: Id.Side,
    override val remainingSides: List<Id.Side>,
    val id: Id,
    override val uploadingIds: List<GovernmentId>,
  ) : GovernmentIdState() {
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }

  /**
   * idForReview is not yet in uploadingIds. It joins them only when the user accepts it.
   */
  data class ReviewCapturedImage(
    override val currentSide: Id.Side,
    override val uploadingIds: List<GovernmentId>,
    val id: Id,
    val idForReview: GovernmentId,
    override val remainingSides: List<Id.Side>,
  ) : GovernmentIdState() {
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }

  /**
   * Entered after the last side. Submission starts only once uploadingIds is empty.
   */
  data class Submit(override val uploadingIds: List<GovernmentId>) : GovernmentIdState() {
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }

  /**
   * Waiting for the verification outcome. The list of uploads defaults to empty.
   */
  data class Wait(override val uploadingIds: List<GovernmentId> = emptyList()) : GovernmentIdState() {
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }

  /**
   * Keeps the server's reason so the failed screen can show its title and body.
   */
  data class Failed(
    val reason: EntityConfidenceReason,
    override val uploadingIds: List<GovernmentId> = emptyList(),
  ) : GovernmentIdState() {
    override fun remove(governmentId: GovernmentId) = copy(uploadingIds = uploadingIds - governmentId)
  }
}
