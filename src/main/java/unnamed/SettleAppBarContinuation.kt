/*
 * Carries the state of settleAppBar across a suspension: the controller, the float state box, the
 * label and the resume value, which is stored in result2. When resumed, it calls settleAppBar
 * again with null and zero arguments and passes itself as the continuation; the sign bit set on
 * label marks the call as a resume of this instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.AppBarKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SettleAppBarContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var controller: AppBarController? = null

    @JvmField
    var state: FloatBox? = null

    @JvmField
    var result2: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result2 = result.value
        label = label or Int.MIN_VALUE
        return AppBarKt.settleAppBar(
            null,
            0.0f,
            null,
            null,
            this
        )
    }
}
