/*
 * Holds the paused state of BillUtil.processFile: a file slot, the resumed value and the label.
 * Each resume stores the value, marks label and calls processFile again with null arguments and
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileSuspendContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var file: File? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // flags a resumed call so the callee continues its state machine
        label = label or Int.MIN_VALUE
        return BillUtil.processFile(null, null, this)
    }
}
