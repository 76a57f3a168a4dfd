package unnamed

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds classifyText's locals across a suspension.
 */
class ClassifyTextContinuation(
    private val impl: PlatformSelectionBehaviorsImpl,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var text: CharSequence? = null
    var savedObject: Any? = null
    var mutex: Mutex? = null
    var selection: Long = 0L

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks a resumed call, so classifyText continues from label and ignores the
        // null arguments.
        label = label or Int.MIN_VALUE
        return impl.classifyText(null as CharSequence?, 0L, null as IntRange?, this)
    }
}
