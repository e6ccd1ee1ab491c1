/*
 * Defines the states of the selfie flow. Only states that hold selfies override selfies and
 * remove. The others report an empty list and return themselves from remove, so an upload that
 * finishes while one of them is current changes nothing. CaptureTransition holds no list of its
 * own and forwards both calls to the state it leads to.
 */
package com.jalrador.sdk.inquiry.selfie

/**
 * Every state carries the captured selfies whose upload has not finished yet.
 */
sealed class SelfieState {
  open val selfies: List<Selfie> = emptyList()

  /**
   * The same state without [selfie] among the uploads.
   */
  open fun remove(selfie: Selfie): SelfieState = this

  object ShowInstructions : SelfieState()

  object RequestPermissions : SelfieState()

  data class StartCapture(val countDown: Int = 3, val faceFound: Boolean = false) : SelfieState()

  data class CaptureCenter(val showBracket: Boolean = false) : SelfieState()

  data class CaptureLeft(
    override val selfies: List<Selfie>,
    val hasDescriptionApppeared: Boolean = false,
  ) : SelfieState() {
    /**
     * List minus drops only the first equal selfie; for example, [a, b] minus a gives [b].
     */
    override fun remove(selfie: Selfie) = copy(selfies = selfies - selfie)
  }

  data class CaptureRight(
    override val selfies: List<Selfie>,
    val hasDescriptionApppeared: Boolean = false,
  ) : SelfieState() {
    override fun remove(selfie: Selfie) = copy(selfies = selfies - selfie)
  }

  data class CenterOnly(
    override val selfies: List<Selfie> = emptyList(),
    val manualCaptureEnabled: Boolean = false,
  ) : SelfieState() {
    override fun remove(selfie: Selfie) = copy(selfies = selfies - selfie)
  }

  /**
   * Shown briefly after a capture before [nextState] takes over.
   */
  data class CaptureTransition(val nextState: SelfieState) : SelfieState() {
    /**
     * Forwarding means the selfies of the pending state still count as current while the
     * transition is shown.
     */
    override val selfies: List<Selfie> get() = nextState.selfies

    override fun remove(selfie: Selfie) = copy(nextState = nextState.remove(selfie))
  }

  data class Submit(override val selfies: List<Selfie>) : SelfieState() {
    override fun remove(selfie: Selfie) = copy(selfies = selfies - selfie)
  }

  object Wait : SelfieState()

  object Failed : SelfieState()
}
