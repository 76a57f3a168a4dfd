/*
 * Holds the paused state of the SMS parse-and-save call on a SmsTransactionsViewModel, next to a
 * ref slot, the resumed value and the label. Each resume re-enters that call through its access
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import net.galrevo.booking.ui.view.fragments.SmsTransactionsViewModel

class SmsParseContinuation(
    @JvmField val viewModel: SmsTransactionsViewModel,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var ref: Ref.ObjectRef<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags a resumed call so the parser continues its state machine
        label = label or Int.MIN_VALUE
        val outcome = SmsTransactionsViewModel.`_access$parseAndSaveDeviceSms_IoAF18A`(viewModel, this)
        // A suspension marker passes through untouched; any other outcome is wrapped in
        // ResultHolder before it is returned.
        if (outcome === SuspensionMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        return ResultHolder(outcome)
    }
}
