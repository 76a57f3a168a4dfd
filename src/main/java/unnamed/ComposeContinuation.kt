/*
 * Keeps the result and step of a suspended PlatformSuspendHandler.handle call; resuming stores
 * both, sets the sign bit of label and calls handle again with itself.
 */
package unnamed

import androidx.compose.ui.platform.PlatformSuspendHandler

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ComposeContinuation(val owner: PlatformSuspendHandler, continuation: ContinuationImpl) :
    ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.handle(null, this)
    }
}
