/*
 * Resumes a suspended restoreBook call: invokeSuspend keeps the result (null when the Result
 * failed), sets the sign bit of stateBits, and calls repository.restoreBook again with a null
 * first argument and this continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.repositories.BookRepository

class RestoreBookContinuation(
    val repository: BookRepository,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrNull()
        stateBits = stateBits or Int.MIN_VALUE
        return repository.restoreBook(null, this)
    }
    
}
