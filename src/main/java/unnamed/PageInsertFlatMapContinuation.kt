/*
 * Resume state for PageEvent.Insert.flatMap. It keeps the resumed value, sets the label's sign bit
 * and calls flatMap again with itself. Its fields give flatMap slots for the owner, transform, the
 * pending, nested and outer lists and iterators, the page state, and the insert index and count to
 * carry across suspensions.
 */
package unnamed

import androidx.paging.PageEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PageInsertFlatMapContinuation(val insert: PageEvent.Insert<Any>, completion: Continuation<Any?>?)
    : ContinuationImpl(completion) {
    var label = 0
    var owner: InsertEventSource<Any>? = null
    var sourceInsert: PageEvent.Insert<Any>? = null
    var transform: ((Any, Any?) -> Any)? = null
    var pendingList: List<Any?>? = null
    var nestedList: List<Any?>? = null
    var outerList: List<Any?>? = null
    var pendingCollection: Collection<Any?>? = null
    var outerCollection: Collection<Any?>? = null
    var pendingIterator: Iterator<Any?>? = null
    var outerIterator: Iterator<Any?>? = null
    var pendingState: InsertPageState? = null
    var insertIndex = 0
    var insertCount = 0
    var lastResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before flatMap is re-entered.
        lastResult = result.getOrThrow()
        // flags the call as resumed from this continuation
        label = label or Integer.MIN_VALUE
        return insert.flatMap(null, this)
    }
}
