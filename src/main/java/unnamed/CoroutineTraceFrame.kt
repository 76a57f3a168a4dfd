/*
 * A fixed frame in a coroutine debug stack trace that returns its given caller link and stack
 * element unchanged.
 */
package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class CoroutineTraceFrame(
    caller: CoroutineTraceFrame?,
    private val element: StackTraceElement?
) : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? = caller

    override fun getStackTraceElement(): StackTraceElement? = element
}
