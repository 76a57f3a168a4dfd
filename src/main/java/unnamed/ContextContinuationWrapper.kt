/*
 * Lets a suspended call run under a substitute coroutine context while its results still flow to
 * the original continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

// Resumes the wrapped continuation directly while reporting its own context.
internal class ContextContinuationWrapper<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext): Continuation<T>, CoroutineStackFrame {
    /**
     * Chains stack-frame walks to the delegate when it is a frame, and otherwise ends them with
     * null.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    override fun getStackTraceElement(): StackTraceElement? = null
}
