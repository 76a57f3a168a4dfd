/*
 * Resumes FileLoader.run: each resume saves the value held inside the incoming Result, flags the
 * label and re-enters run, wrapping any finished value in a new Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of FileLoader.run; wraps a finished value as a Result.
class FileLoaderContinuation(
    val fileLoader: FileLoader,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val value = fileLoader.run(null, this)
        // A suspended marker is returned unwrapped, so the caller keeps waiting.
        if (value === COROUTINE_SUSPENDED) {
            return value
        }
        return Result<Any?>(value)
    }
}
