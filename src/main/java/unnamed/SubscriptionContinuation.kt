/*
 * Keeps SubscribedFlowCollector.onSubscription's state across a suspension: the saved subscribed
 * collector, its SafeCollector, the resume result and the step label. invokeSuspend stores the
 * result, flags the label and calls onSubscription on the same collector again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.SubscribedFlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/** Suspended state of [SubscribedFlowCollector.onSubscription]. */
class SubscriptionContinuation(
    val collector: SubscribedFlowCollector<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var subscribed: SubscribedFlowCollector<*>? = null

  var safeCollector: SafeCollector<*>? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks a resumed call for the state machine.
    this.label = label or Int.MIN_VALUE
    return collector.onSubscription(this)
  }
}
