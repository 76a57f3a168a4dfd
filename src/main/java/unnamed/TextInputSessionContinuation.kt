/*
 * Continuation that resumes a suspended textInputSession call on an AndroidComposeView:
 * invokeSuspend saves the result, sets the sign bit of label to mark a resumption and calls
 * textInputSession again with itself.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TextInputSessionContinuation(
    val view: AndroidComposeView,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(
        result: Any?,
    ): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.view.textInputSession(null, this)
    }
}
