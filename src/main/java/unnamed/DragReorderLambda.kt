/*
 * Detects drag gestures inside a pointer input scope when enabled, wiring start, end and cancel
 * handlers built from the shared drag state, scope, interaction and offset cells. invoke copies
 * every captured value into a new instance through create, stores the PointerInputScope in
 * pointerScope, then runs it. The body suspends inside detectDragGestures; label 1 only unwraps
 * the outcome once detection returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import sh.calvin.reorderable.a_2
import sh.calvin.reorderable.b

class DragReorderLambda(
    @JvmField val enabled: Boolean,
    @JvmField val picker: PickerHandle,
    @JvmField val detector: (PointerInputChange, Offset) -> Unit,
    @JvmField val onStart: Function1<*, *>,
    @JvmField val dragState: StateCell,
    @JvmField val scope: CoroutineScope,
    @JvmField val interaction: InteractionCell,
    @JvmField val dragOffsetState: StateCell,
    @JvmField val onStop: Function0<*>,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    // Pointer input scope the gestures are detected in
    @JvmField
    var pointerScope: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val lambda = DragReorderLambda(enabled, picker, detector, onStart, dragState, scope, interaction, dragOffsetState, onStop, completion)
        lambda.pointerScope = value
        return lambda
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerInputScope, p2 as Continuation<Any?>) as DragReorderLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label == 1) {
                result.getOrThrow()
                return Unit
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.getOrThrow()
        val inputScope = pointerScope as PointerInputScope
        // When disabled, the block returns Unit at once and installs no gesture detection for this
        // pointer scope.
        if (!enabled) return Unit
        val startHandler = a_2(onStart, dragState, scope, interaction, dragOffsetState)
        // The end and cancel handlers come from the same call with the same cells, differing only
        // in the last argument, 0 versus 1.
        val endHandler = b(onStop, dragOffsetState, scope, interaction, dragState, 0)
        val cancelHandler = b(onStop, dragOffsetState, scope, interaction, dragState, 1)
        // Set before the suspending call, so a resume takes the label 1 path.
        label = 1
        picker as PickerDialogs
        val outcome = DragGestureDetectorKt.detectDragGestures(inputScope, startHandler, endHandler, cancelHandler, detector, this)
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
