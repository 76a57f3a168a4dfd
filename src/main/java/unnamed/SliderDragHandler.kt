/*
 * Handles one pointer gesture on a two-thumb slider as a restricted suspend lambda over
 * AwaitPointerEventScope. It waits for the first down, picks the start or end thumb from where the
 * press lands, waits past touch slop, and reports the initial drag. It then tracks a horizontal
 * drag until the pointer lifts or the drag is cancelled. Labels 1, 2 and 3 mark resumes after
 * awaitFirstDown, awaitSlop and horizontalDrag, and fields carry the press, the chosen thumb and
 * the DragStartInteraction between them. At the end it reports the thumb to onValueChange and
 * launches a coroutine with the stop or cancel interaction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.gestures.TapGestureDetectorKt
import androidx.compose.material.DragGestureDetectorCopyKt
import androidx.compose.material.SliderKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import java.util.concurrent.CancellationException
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SliderDragHandler(
    val reverseDirection: Boolean,
    val maxPx: Float,
    val sliderState: AttachmentRowBinding,
    val rawValue: InvoiceCreationState,
    val scope: CoroutineScope,
    val onValueChange: InvoiceCreationState,
    val startValue: InvoiceCreationState,
    val endValue: InvoiceCreationState,
    continuation: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    // Holds the first down change, later the dragging-start flag
    var heldValue: Any? = null
    /**
     * Holds a value only while suspended at label 2, and is cleared before label 3.
     */
    var interaction: DragStartInteraction? = null
    /**
     * Press x position, mirrored when reverseDirection is set. It has the same lifetime as
     * interaction.
     */
    var touch: FloatBox? = null
    /**
     * True when the start thumb is being dragged and false for the end thumb. The same BooleanRef
     * is shared with HorizontalDragCallback.
     */
    var draggingStart: BooleanRef? = null
    /**
     * 0 is the first run, 1 is after awaitFirstDown, 2 is after awaitSlop and 3 is after
     * horizontalDrag.
     */
    var label: Int = 0
    // Holds the pointer scope, later the drag start interaction
    var heldReceiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val start = startValue
        val end = endValue
        val handler = SliderDragHandler(
            reverseDirection, maxPx, sliderState, rawValue, scope, onValueChange, start, end,
            completion as Continuation<Any?>
        )
        // value is the AwaitPointerEventScope receiver. Labels 0 to 2 read it back as the pointer
        // scope.
        handler.heldReceiver = value
        return handler
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SliderDragHandler).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val logic = sliderState
        // Current offsets of the two thumbs, on the same scale as the press position they are
        // compared with below.
        val endOffset = logic.endOffset as InvoiceCreationState
        val startOffset = logic.startOffset as InvoiceCreationState
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        val coroutineScope = scope
        val raw = rawValue
        val reversed = reverseDirection
        val startDragging: BooleanRef
        val finish: Any
        // Label 3 means horizontalDrag has finished. Only startDragging and the start interaction
        // survive, in the held fields.
        if (state == 3) {
            startDragging = this.heldValue as BooleanRef
            val start = this.heldReceiver as DragStartInteraction
            finish = try {
                val dragged = result.getOrThrow()
                // horizontalDrag returning true means the drag ended normally and gives a stop.
                // False gives a cancel.
                if (dragged as Boolean) DragStopInteraction(start) else DragCancelInteraction(start)
            } catch (e: CancellationException) {
                DragCancelInteraction(start)
            }
        } else {
            val pointerScope: AwaitPointerEventScope
            val down: PointerInputChange
            val start: DragStartInteraction
            val press: FloatBox
            val slop: Any?
            if (state == 2) {
                startDragging = this.draggingStart!!
                press = this.touch!!
                start = this.interaction!!
                down = this.heldValue as PointerInputChange
                pointerScope = this.heldReceiver as AwaitPointerEventScope
                // awaitSlop's result: a pair of a pointer change and a movement delta, or null.
                slop = result.getOrThrow()
            } else {
                val first: Any?
                if (state == 1) {
                    pointerScope = this.heldReceiver as AwaitPointerEventScope
                    first = result.getOrThrow()
                } else if (state == 0) {
                    result.getOrThrow()
                    pointerScope = this.heldReceiver as AwaitPointerEventScope
                    this.heldReceiver = pointerScope
                    this.label = 1
                    // Waits for a down without requiring it to be unconsumed. The result arrives
                    // either directly or through label 1.
                    first = TapGestureDetectorKt.`awaitFirstDown$default`(pointerScope, false, null, this, 2, null)
                    if (first == suspended) {
                        return suspended
                    }
                } else {
                    // Any other label means the frame was resumed without being started.
                    Logger2.i("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                down = first as PointerInputChange
                start = DragStartInteraction()
                press = FloatBox()
                val pressX: Float
                if (reversed) {
                    val x = down.position.x
                    // Mirrors the press for a reversed slider. For example, maxPx 300 and x 50
                    // give 250.
                    pressX = maxPx - x
                } else {
                    pressX = down.position.x
                }
                press.value = pressX
                // The result is negative when the press is closer to the start thumb, positive
                // when closer to the end thumb, and 0 on a tie.
                val compare = abs((startOffset.value as Number).toFloat() - pressX)
                    .compareTo(abs((endOffset.value as Number).toFloat() - pressX))
                startDragging = BooleanRef()
                // Example: start 100, end 200, press 140 gives distances 40 and 60, so the start
                // thumb is chosen. On a tie at 150, the start thumb wins only if raw.value is
                // above 150.
                startDragging.element =
                    if (compare != 0) compare < 0 else (raw.value as Number).toFloat() > press.value
                val id = down.id
                val type = down.type
                // Everything needed after awaitSlop is saved to fields before suspending, because
                // locals do not survive the suspension.
                this.heldReceiver = pointerScope
                this.heldValue = down
                this.interaction = start
                this.touch = press
                this.draggingStart = startDragging
                this.label = 2
                slop = SliderKt.`_access$awaitSlop_8vUncbI`(pointerScope, id, type, this)
                if (slop == suspended) {
                    return suspended
                }
            }
            val pair = slop as Pair<*, *>?
            if (pair != null) {
                val pointerSlop = DragGestureDetectorCopyKt.pointerSlop_E8SPZFQ(pointerScope.viewConfiguration, down.type)
                // If both startValue and raw lie within touch slop of the press, the thumbs
                // overlap under the finger, so the first movement decides instead of distance.
                if (abs((startValue.value as Number).toFloat() - press.value) < pointerSlop
                    && abs((raw.value as Number).toFloat() - press.value) < pointerSlop
                ) {
                    val delta = (pair.second as Number).toFloat()
                    // Not reversed: a negative delta picks start. Reversed: a zero or positive
                    // delta picks start.
                    startDragging.element = if (reversed) delta >= 0f else delta < 0f
                    val previous = press.value
                    // Adds the slop movement so the reported position follows the finger.
                    press.value = (pair.first as PointerInputChange).positionChange().x + previous
                }
            }
            // onDrag receives the thumb and the press minus that thumb's offset. For example,
            // press 140 with start offset 100 gives 40.
            val isStart = startDragging.element
            val position = press.value
            ((logic.onDrag as InvoiceCreationState).value as Function2<Any?, Any?, Any?>)
                .invoke(isStart, position - ((if (isStart) startOffset.value else endOffset.value) as Number).toFloat())
            coroutineScope.launch(block = SliderInteractionLambda(logic, isStart, start, null, 4))
            finish = try {
                val id = down.id
                val dragCallback = HorizontalDragCallback(endValue, startDragging, reversed)
                // After horizontalDrag only the start interaction and startDragging are read, so
                // the other fields are cleared to drop their references.
                this.heldReceiver = start
                this.heldValue = startDragging
                this.interaction = null
                this.touch = null
                this.draggingStart = null
                this.label = 3
                val dragged = DragGestureDetectorKt.horizontalDrag_jO51t88(pointerScope, id, dragCallback, this)
                if (dragged == suspended) {
                    return suspended
                }
                if (dragged as Boolean) DragStopInteraction(start) else DragCancelInteraction(start)
            } catch (e: CancellationException) {
                // A cancelled wait still yields a finish interaction, namely a cancel.
                DragCancelInteraction(start)
            }
        }
        (onValueChange.value as Function1<Any?, Any?>).invoke(startDragging.element)
        // Both the label 3 resume and the direct path reach this point and launch the finish
        // interaction without waiting for it.
        coroutineScope.launch(block = SharedSuspendLambda(logic, startDragging, finish, null, 26))
        return Unit
    }
}
