/*
 * Packs twenty unrelated one-argument callbacks into one Function1, choosing the body by kind,
 * which is fixed at construction together with the two captured values arg and receiver. invoke
 * casts p1, arg and receiver to whatever the chosen branch expects, so pairing a kind with the
 * wrong captured values fails with ClassCastException only when the callback runs. Most branches
 * act by side effect and return Unit; kinds 6 and 13 return a Boolean. Kinds 0 through 18 select
 * their own branch, and every other value falls to the last one.
 */
package unnamed

import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.material.BackdropValue
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.MutableWindowInsets
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.`PointerInteropFilter$pointerInputFilter$1`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.findViewInsideOutShouldExist
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.paging.CombinedLoadStates
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import com.google.common.util.concurrent.ListenableFuture
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.android.replay.capture.`CaptureStrategy$ReplaySegment$Created`
import io.sentry.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableLazyCollectionState
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException

class DispatchingLambda4(
    private val kind: Int,
    private val arg: Any?,
    private val receiver: Any?
) : Function1<Any?, Any?> {

    // kind selects which of the callback bodies sharing this class runs.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 both unregister receiver as a frame callback: 0 goes through the
            // dispatcher, 1 through the frame clock's Choreographer.
            0 -> {
                (arg as AndroidUiDispatcher).removeFrameCallback(receiver as Choreographer.FrameCallback)
                Unit
            }
            1 -> {
                (arg as AndroidUiFrameClock).choreographer.removeFrameCallback(receiver as Choreographer.FrameCallback)
                Unit
            }
            // p1.then(receiver) keeps the incoming modifier first and chains receiver after it,
            // then replaces the node's whole modifier.
            2 -> {
                (arg as LayoutNode).modifier = (p1 as Modifier).then(receiver as Modifier)
                Unit
            }
            3 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val scope = receiver as CoroutineScope
                val backdropState = arg as androidx.compose.material.e
                // Exactly one semantics action is set: collapse while c.currentValue is Concealed,
                // otherwise expand; the trailing number tells BackdropToggleAction which move to
                // run.
                if (backdropState.c.currentValue == BackdropValue.Concealed) {
                    semantics.collapse(action = BackdropToggleAction(backdropState, scope, 0))
                } else {
                    semantics.expand(action = BackdropToggleAction(backdropState, scope, 1))
                }
                Unit
            }
            4 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val scope = receiver as CoroutineScope
                val sheetState = arg as androidx.compose.material.h
                val draggableState = sheetState.a
                // With one anchor or none the sheet cannot change position, so no expand or
                // collapse action is offered.
                if (draggableState.anchors.size > 1) {
                    if (draggableState.currentValue == BottomSheetValue.Collapsed) {
                        semantics.expand(action = BottomSheetToggleAction(sheetState, scope, 0))
                    } else {
                        semantics.collapse(action = BottomSheetToggleAction(sheetState, scope, 1))
                    }
                }
                Unit
            }
            5 -> {
                val error = p1 as Throwable?
                val completer = arg as FutureCompleter
                // A null error means success, so the completed value is read only on that path.
                // Coroutine cancellation is a java.util.concurrent.CancellationException, so it
                // becomes a cancelled future rather than a failed one.
                if (error != null) {
                    if (error is CancellationException) {
                        completer.setCancelled()
                    } else {
                        completer.setException(error)
                    }
                } else {
                    completer.set((receiver as CompletedDeferred).getCompleted())
                }
                Unit
            }
            6 -> {
                val view = p1 as View
                // Returns true only if the view reached through p1's next-focus-forward id,
                // searched from arg, is the very same instance as receiver (identity, not
                // equality).
                findViewInsideOutShouldExist(arg as View, view, view.nextFocusForwardId) === receiver as View
            }
            7 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val scope = receiver as CoroutineScope
                val modalState = arg as androidx.compose.material.t
                val draggableState = modalState.b
                // Dismiss is offered for every visible state. Then expand is offered when half
                // expanded, and collapse only when a HalfExpanded anchor exists to collapse to; a
                // fully expanded sheet without that anchor gets dismiss alone.
                if (draggableState.currentValue != ModalBottomSheetValue.Hidden) {
                    semantics.dismiss(action = ModalSheetAction(modalState, scope, 1))
                    val halfExpanded = ModalBottomSheetValue.HalfExpanded
                    if (draggableState.currentValue == halfExpanded) {
                        semantics.expand(action = ModalSheetAction(modalState, scope, 2))
                    } else if (draggableState.anchors.hasAnchorFor(halfExpanded)) {
                        semantics.collapse(action = ModalSheetAction(modalState, scope, 3))
                    }
                }
                Unit
            }
            8 -> {
                // The pending job is cancelled before the event is sent. trySend does not suspend,
                // and its result is ignored, so an event the channel refuses is dropped.
                val event = p1 as ChannelEvent
                (arg as PendingJob).cancel(null)
                (receiver as EventChannel).trySend(event)
                Unit
            }
            9 -> {
                // Prepend and append states go to two separate trackers, arg and receiver
                // respectively.
                val states = p1 as CombinedLoadStates
                (arg as LoadStateTracker).update(states.prepend)
                (receiver as LoadStateTracker).update(states.append)
                Unit
            }
            10 -> {
                (arg as (String) -> Unit)(receiver as String)
                Unit
            }
            11 -> {
                val selection = p1 as String
                (arg as (Any?) -> Unit)((receiver as List<*>)[selection.toInt() - 1])
                Unit
            }
            12 -> {
                val event = p1 as MotionEvent
                val filter = receiver as PointerInteropFilter
                // Only ACTION_DOWN decides whether the rest of the gesture dispatches to the view,
                // based on what onTouchEvent returns; later events are still forwarded but leave
                // the state unchanged.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val inputFilter = arg as `PointerInteropFilter$pointerInputFilter$1`
                    inputFilter.state = if (filter.onTouchEvent(event)) {
                        PointerInteropFilter.DispatchToViewState.Dispatching
                    } else {
                        PointerInteropFilter.DispatchToViewState.NotDispatching
                    }
                } else {
                    filter.onTouchEvent(event)
                }
                Unit
            }
            13 -> {
                val item = p1 as DraggableItemInfo
                val draggingItem = receiver as DraggableItemInfo
                val state = arg as ReorderableLazyCollectionState<*>
                // The item must have a reorderable key. In SWAP mode it must also share the
                // dragged item's cross-axis offset: in a vertical list with the dragged item at x
                // = 0, a candidate at x = 0 qualifies and one at x = 200 does not. INSERT accepts
                // any reorderable key.
                state.reorderableKeys.contains(item.key) && when (state.scrollMoveMode) {
                    MoveMode.SWAP -> when (state.orientation) {
                        Orientation.Vertical -> item.offset.x == draggingItem.offset.x
                        Orientation.Horizontal -> item.offset.y == draggingItem.offset.y
                    }
                    MoveMode.INSERT -> true
                }
            }
            14 -> {
                val offset = p1 as Offset
                val dragTarget = arg as DragStartTarget
                // The drag is started before the offset is forwarded, so the callback runs with
                // the drag already begun.
                dragTarget.state.startDrag(dragTarget.key)
                (receiver as (Offset) -> Unit)(offset)
                Unit
            }
            15 -> {
                val insets = p1 as WindowInsets
                (arg as MutableWindowInsets).insets = (receiver as WindowInsets).exclude(insets)
                Unit
            }
            16 -> {
                // Only WorkerStoppedException passes a stop reason to the worker. The future is
                // cancelled for every cause, including null, with mayInterruptIfRunning false.
                val cause = p1 as Throwable?
                if (cause is WorkerStoppedException) {
                    (arg as ListenableWorker).stop(cause.reason)
                }
                (receiver as ListenableFuture<*>).cancel(false)
                Unit
            }
            17 -> {
                val segment = p1 as io.sentry.android.replay.capture.f
                val strategy = arg as BufferCaptureStrategy
                // Buffered segments are captured first. Only a Created segment is then captured
                // with the strategy's scopes and has its replay's P passed to the Date callback.
                strategy.capture(strategy.bufferedSegments)
                if (segment is `CaptureStrategy$ReplaySegment$Created`) {
                    segment.capture(strategy.scopes)
                    (receiver as (Date) -> Unit)(segment.replay.P)
                }
                Unit
            }
            18 -> {
                val event = p1 as io.sentry.rrweb.b
                // Keeps events whose d_2 is at or after arg's time in milliseconds: with a time of
                // 1000, d_2 = 1000 is kept and 999 is dropped.
                if (event.d_2 >= (arg as Date).time) {
                    (receiver as ArrayList<Any?>).add(event)
                }
                Unit
            }
            else -> {
                val segment = p1 as io.sentry.android.replay.capture.f
                val captureStrategy = arg as io.sentry.android.replay.capture.j
                // The segment is captured before currentSegment is reset to -1 and the directory
                // is deleted recursively, so capture runs before its files are removed.
                if (segment is `CaptureStrategy$ReplaySegment$Created`) {
                    segment.capture(captureStrategy.c)
                }
                captureStrategy.currentSegment = -1
                FileUtils.deleteRecursively(receiver as File)
                Unit
            }
        }
    }
}
