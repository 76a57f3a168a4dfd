/*
 * Writes false or true into dialogState through the chosen dialog's helper from a coroutine.
 * create copies the captured status, state and variant into a fresh instance, and invoke runs it.
 * invokeSuspend writes false at once for any status other than Success; for Success it waits 500
 * ms, then writes true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.throwOnFailure
import kotlinx.coroutines.delay
import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt
import net.galrevo.booking.compose.ui.LoadingStatusDialogKt

// Suspend lambda that updates a status dialog's state, after a 500 ms pause when the status is Success.
class DelayedStatusDialogLambda(
    val status: LoadStatus,
    val dialogState: MutableValue<Boolean>,
    completion: Continuation<*>?,
    val stateMachine: Int
) : SuspendingLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, 1 once the delay has been started; any other value is treated as a
     * resume without invoke.
     */
    var label: Int = 0

    /**
     * Every call makes a new instance with label 0, so runs never share progress; the value
     * argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (stateMachine) {
            0 -> DelayedStatusDialogLambda(status, dialogState, completion, 0)
            else -> DelayedStatusDialogLambda(status, dialogState, completion, 1)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DelayedStatusDialogLambda).invokeSuspend(Unit)

    // Variant 0 drives the invoice loading dialog, any other the plain loading dialog.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                if (status != LoadStatus.Success) {
                    if (stateMachine == 0) {
                        InvoiceLoadingStatusDialogKt.`InvoiceLoadingStatusDialog$lambda$9`(dialogState, false)
                    } else {
                        LoadingStatusDialogKt.`LoadingStatusDialog$lambda$5`(dialogState, false)
                    }
                    return Unit
                }
                // Set before starting the delay so that resumption after the pause lands in branch
                // 1.
                label = 1
                val pause: suspend Long.() -> Unit = ::delay
                // If delay finishes without suspending, control falls through to the true write
                // straight away.
                if (pause.startCoroutineUninterceptedOrReturn(500L, this) === suspended) {
                    return suspended
                }
            }
            // A failed or cancelled delay is rethrown here, so true is never written in that case.
            1 -> result.throwOnFailure()
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (stateMachine == 0) {
            InvoiceLoadingStatusDialogKt.`InvoiceLoadingStatusDialog$lambda$9`(dialogState, true)
        } else {
            LoadingStatusDialogKt.`LoadingStatusDialog$lambda$5`(dialogState, true)
        }
        return Unit
    }
}
