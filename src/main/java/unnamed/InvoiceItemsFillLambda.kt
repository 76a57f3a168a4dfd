/*
 * Runs InvoiceItemsView.fillProductsAdapterList on the captured text as a two-argument suspend
 * lambda. invoke builds a fresh copy through create and starts it. invokeSuspend is a two-state
 * machine: label 0 starts the call and label 1 resumes after it. Both kind branches do the same
 * work.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import net.galrevo.booking.ui.view.customView.InvoiceItemsView

class InvoiceItemsFillLambda(
    val view: InvoiceItemsView,
    val text: CharSequence,
    continuation: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any kind other than 0 produces a copy with kind 1. view and text are shared, and only
        // the completion changes.
        return when (kind) {
            0 -> InvoiceItemsFillLambda(view, text, completion as Continuation<Any?>, 0)
            else -> InvoiceItemsFillLambda(view, text, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1, p2 as Continuation<*>) as InvoiceItemsFillLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as InvoiceItemsFillLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // Label 0 is the first run and label 1 is a resume after fillProductsAdapterList
                // suspended. Any other label logs and returns null.
                if (label != 0) {
                    if (label == 1) {
                        // Rethrows any failure the suspended call resumed with, so errors from
                        // fillProductsAdapterList reach the caller.
                        result.getOrThrow()
                    } else {
                        Logger2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val s = text.toString()
                    // The label is set before the call so that, if the call suspends, the resume
                    // lands in the label 1 branch instead of starting over.
                    label = 1
                    // If the call suspends, the marker is passed up the stack. Otherwise the call
                    // finished at once and the lambda completes with Unit.
                    if (view.fillProductsAdapterList(s, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Logger2.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    result.getOrThrow()
                    val s = text.toString()
                    label = 1
                    if (view.fillProductsAdapterList(s, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }
}
