/*
 * Continuation that re-enters emit on the held search-all-books emitter after a suspension, giving
 * emit null as its value argument and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.viewModel.`BooksViewModel$observeSearchAllBooks$$inlined$map$1$2`

// Resumes the collector's emit of the mapped search-all-books flow in BooksViewModel.
class BooksSearchEmitContinuation(
    val emitter: `BooksViewModel$observeSearchAllBooks$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    /**
     * Whatever emit returns goes up to ContinuationImpl, which resumes completion unless emit
     * suspended again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
