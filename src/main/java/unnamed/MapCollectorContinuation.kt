/*
 * Serves as the continuation frame for the collector's suspending emit. On each resumption it
 * stores the incoming result, sets the high bit of label to signal a resume, and calls emit again
 * with itself, so emit continues from the state recorded in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsViewModelOnDataChangeMapCollector

/**
 * The collector is fixed at construction and receives every re-entry.
 */
internal class MapCollectorContinuation(
    private val collector: BankDetailsViewModelOnDataChangeMapCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the state machine that it is being resumed.
        label = label or Int.MIN_VALUE
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
