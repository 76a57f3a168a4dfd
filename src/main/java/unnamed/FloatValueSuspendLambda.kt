/*
 * Adapts a one-argument suspend block to a call that also passes a scope, which the block never
 * receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FloatValueSuspendLambda(val block: suspend (Float) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope, p1: Float) {
        block.invoke(p1)
    }
}
