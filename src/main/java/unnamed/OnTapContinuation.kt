/*
 * Keeps the state of a suspended onTap call in the Material 3 time picker, holding the
 * AnalogTimePickerState and the autoSwitch flag across the suspension. On resumption it stores the
 * unwrapped result value and calls the onTap accessor again with this frame and zero, false and
 * null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OnTapContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var state: AnalogTimePickerState? = null

    @JvmField
    var autoSwitch: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the frame as resumed so the suspend function continues from its saved label
        label = label or Int.MIN_VALUE
        return TimePickerKt.`_access$onTap_uYHVD98`(null, 0.0f, 0.0f, 0.0f, false, 0L, null, this)
    }
}
