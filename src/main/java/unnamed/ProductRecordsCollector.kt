/*
 * Coroutine body with two states, run for a ProductRecordsFragment. On the first run it hands the
 * fragment's view lifecycle owner, the STARTED state and a RestoreStateCollector block to
 * androidx.lifecycle.y.a. It returns the suspension marker if that call suspends, and on resume
 * checks the result and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.ui.view.fragments.record.RestoreStateCollector

class ProductRecordsCollector(
    @JvmField val fragment: ProductRecordsFragment,
    continuation: Continuation<*>?
) : SuspendingLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Each start gets a fresh instance so the label begins at 0; the value argument is not kept.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> =
        ProductRecordsCollector(fragment, continuation)

    /**
     * The first argument is only cast to CoroutineHost, and the body then runs from state 0 with
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineHost, p2 as Continuation<*>) as ProductRecordsCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val recordsFragment = fragment
                val viewLifecycleOwner = recordsFragment.viewLifecycleOwner
                val state = Lifecycle.State.STARTED
                val block = RestoreStateCollector(recordsFragment, null)
                // The label is set before the call, so a resume after suspension lands in state 1
                // instead of starting the collector again.
                label = 1
                if (androidx.lifecycle.y.a(viewLifecycleOwner, state, block, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // A failure delivered on resume is rethrown here; a success just falls through to
            // Unit.
            1 -> result.throwOnFailure()
            else -> {
                // Any label other than 0 or 1 means resume came before invoke. It is logged, and
                // null is returned if logging returns.
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
