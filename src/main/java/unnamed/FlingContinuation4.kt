/*
 * Resumes a suspended applyToFling_BMRW4eQ on Compose's AndroidEdgeEffectOverscrollEffect: it
 * stores the result, sets label's sign bit and calls it again with 0L, null and itself as
 * continuation.
 */
package unnamed

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlingContinuation4(val effect: AndroidEdgeEffectOverscrollEffect, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var velocity: Long = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return effect.applyToFling_BMRW4eQ(0L, null, this)
    }
}
