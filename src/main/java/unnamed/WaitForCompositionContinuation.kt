@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.SeekableTransitionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspended state of [SeekableTransitionState.waitForComposition]. */
class WaitForCompositionContinuation(
    val transitionState: SeekableTransitionState<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  /**
   * Holds the value captured before suspending, which is needed once composition resumes.
   */
  var savedState: Any? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks a resumed call for the state machine.
    this.label = label or Int.MIN_VALUE
    // Re-enters with only this continuation; the flagged label makes waitForComposition continue
    // rather than start over.
    return transitionState.waitForComposition(this)
  }
}
