/*
 * Sets a shared boolean reference true each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlagSetterLambda(
    private val flag: Ref.BooleanRef,
    val mode: Int,
) {
    suspend fun invoke(collector: FlowSink, cause: Throwable?) {
        flag.element = true
    }
}
