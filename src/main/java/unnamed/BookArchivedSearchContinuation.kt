/*
 * Suspension frame for the archived-books search collector: it keeps the emit call's result and
 * label, and on resume calls emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.`ViewModelBookArchived$observeSearchAllBooks$$inlined$map$1$2`

class BookArchivedSearchContinuation(
    val collector: `ViewModelBookArchived$observeSearchAllBooks$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this frame as being resumed, so emit treats it as its own
        // saved state rather than a fresh caller.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
