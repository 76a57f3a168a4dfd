/*
 * Keeps the progress of a suspended call between resumptions: invokeSuspend stores the resumed
 * result, marks label and calls createProductRecordAndSave again with null and this object, which
 * also carries state across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ProductRepository.createProductRecordAndSave].
 */
class CollectContinuation2(
    val collector: ProductRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var state: ProductRecord? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit lets the called method tell a resumption apart from a first call.
        label = label or Int.MIN_VALUE
        return (collector::createProductRecordAndSave as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
