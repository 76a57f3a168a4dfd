package unnamed

import androidx.compose.ui.platform.g
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Saves resume state so the owner's suspended call can continue where it stopped.
 */
class PointerOwnerContinuation(
    val owner: g,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Mark the call as a resumption of the suspended call
        label = label or Int.MIN_VALUE
        return owner.a(null, this)
    }
}
