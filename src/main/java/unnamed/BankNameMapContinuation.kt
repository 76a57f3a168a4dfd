@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.bankAccount.`BankDetailsViewModel$onBankNameChange$$inlined$map$1$2`

// Continuation used by the bank name mapping collector while its emit is suspended.
class BankNameMapContinuation(
    val mapCollector: `BankDetailsViewModel$onBankNameChange$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Stores the result, marks the call as resumed and re-enters the collector's emit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit so emit can tell a resume from a fresh call; the lower bits keep the
        // state, so 1 becomes Int.MIN_VALUE or 1.
        label = label or Int.MIN_VALUE
        val emit: suspend Any?.() -> Unit = mapCollector::emit
        // A suspend marker returned by emit goes straight back to whoever resumed this
        // continuation.
        return emit.startCoroutineUninterceptedOrReturn(null, this)
    }
}
