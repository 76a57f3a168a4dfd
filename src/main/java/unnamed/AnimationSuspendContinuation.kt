@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspended state of [ChannelFactory.animate]. */
class AnimationSuspendContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
  var target: AnimationTarget? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks a resumed call for the state machine.
    this.label = label or Int.MIN_VALUE
    // On resume animate gets null and zero arguments, so its progress must come from the fields
    // here.
    return ChannelFactory.animate(null, 0.0f, null, this)
  }
}
