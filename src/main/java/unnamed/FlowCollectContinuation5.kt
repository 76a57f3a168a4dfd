/*
 * Continuation for the emit function of the owner flow collector. When resumed, it records the
 * result, marks label with the sign bit and calls owner.emit again with a null value and itself,
 * so emit's state machine resumes from the label it stored here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.view.fragments.bankAccount.`BankDetailsViewModel$originalBankAccountInfo$$inlined$map$1$2`

/**
 * Continuation for flow collection state machine.
 */
internal class FlowCollectContinuation5(
    val owner: `BankDetailsViewModel$originalBankAccountInfo$$inlined$map$1$2`,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * Holds the last resumption result for the re-entered emit to read, starting as a success with
     * null.
     */
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resuming, so emit reuses it rather than
        // creating a new one.
        label = label or Int.MIN_VALUE
        // Re-enters emit with this continuation, as its compiled state machine expects.
        @Suppress("UNCHECKED_CAST")
        val emit = owner::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}
