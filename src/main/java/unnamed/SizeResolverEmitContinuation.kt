/*
 * Keeps the suspended state of an emit call on a coil size-resolver flow collector. result and
 * label persist across suspension, and invokeSuspend re-enters emit with this object so the call
 * continues from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.compose.`RealDrawScopeSizeResolver$size$$inlined$mapNotNull$1$2`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SizeResolverEmitContinuation(
    @JvmField val collector: `RealDrawScopeSizeResolver$size$$inlined$mapNotNull$1$2`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    // Stores the resumed value, flags the resumption and re-enters the suspended call.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
