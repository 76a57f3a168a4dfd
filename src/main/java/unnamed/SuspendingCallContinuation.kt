@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Suspended state of [ProductRepository.createProductAndSync]. */
class SuspendingCallContinuation(
    val repository: ProductRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  /**
   * These fields hold the locals of createProductAndSync while it is suspended.
   */
  var items: List<*>? = null

  var syncState: ProductSyncState? = null

  var index: Int = 0

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit marks a resumed call for the state machine.
    this.label = label or Int.MIN_VALUE
    // On resume the real arguments are null, so the function reads its progress from this object.
    return repository.createProductAndSync(null, null, this)
  }
}
