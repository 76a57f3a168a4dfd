/*
 * Resumes a suspended ReminderRepository.activate call: it stores the result, sets label's sign
 * bit and re-enters activate with three nulls and itself as continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActivationContinuation(val source: ReminderRepository, impl: ContinuationImpl) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    var owner: ReminderItem? = null

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return source.activate(null, null, null, this)
    }
}
