/*
 * Handles each value a flow emits in one of six ways, chosen by kind. The four untyped state slots
 * hold whatever that handler needs, so their meaning depends entirely on kind. Kinds 0 and 1
 * restart background work for each new value; kind 1 first waits for the old job to finish, and
 * its new job is stored so the next emission can stop it. Kind 2 starts or ends a text input
 * session, kind 3 reports a month from a list's scroll position, kind 4 turns interaction events
 * into press, hover and focus flags that trigger a redraw, and any other kind handles screen
 * events.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.invalidateDraw
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.launch

/**
 * The slots are Any?, so a slot of the wrong type is caught only at the first emit, when its cast
 * throws.
 */
class MultiStepCollector(
    val state0: Any?,
    val state1: Any?,
    val state2: Any?,
    val state3: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Suspends in kind 1 while the cancelled job finishes, so the caller's emission waits until
     * the replacement job has been launched.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // 0: cancels the previous job, acquires a permit and launches the work for the new flow
            0 -> {
                // A non-Flow value makes this cast throw before any job is touched or any permit
                // is taken.
                val sourceFlow = value as Flow<*>
                (state0 as Job?)?.let { kotlinx.coroutines.a_2.m(it) }
                (state1 as SuspendSemaphore).acquire()
                (state2 as ChannelHolder).launch(
                    block = CoroutineBlock(
                        sourceFlow,
                        state3 as ChannelFlowCollector,
                        state1 as SuspendSemaphore,
                        null,
                        26
                    )
                )
            }
            // 1: cancels and joins the previous job, then starts the transform for the new value
            1 -> {
                (state0 as Ref.ObjectRef<Job?>).let { ref ->
                    ref.element?.let { job ->
                        job.cancel(ScopedFlowCancellationException())
                        // Joining means the new transform starts only after the old one has fully
                        // finished, so the two never run at the same time.
                        job.join()
                    }
                    // UNDISPATCHED runs the new coroutine in the caller's thread up to its first
                    // suspension before launch returns. The job is stored in the shared ref so the
                    // next emission can cancel it.
                    ref.element = (state1 as CoroutineScope).launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = TransformLatestCollector(
                            state2 as ChannelFlowTransformLatest<*, *>,
                            state3 as FlowCollector<Any?>,
                            value,
                            null
                        )
                    )
                }
            }
            // 2: starts or ends the text input session when the focus changes
            2 -> {
                val manager = state2 as TextFieldSelectionManager
                val state = state0 as LegacyTextFieldState
                // The session starts only when the new value is true and the state also has focus.
                if (value as Boolean && state.hasFocus) {
                    startInputSession(
                        state1 as bjc,
                        state,
                        manager.value,
                        state3 as b36,
                        manager.offsetMapping
                    )
                } else {
                    // Runs on a false value, and also on a true value when the state has no focus.
                    endInputSession(state)
                }
            }
            // 3: reports the start of the month at the first visible item
            3 -> {
                (value as Number).toInt()
                (state0 as LazyListState).let { state ->
                    val yearIndex = state.firstVisibleItemIndex / 12
                    // Each block of 12 items is one year. For example, firstVisibleItemIndex 27
                    // gives yearIndex 2 and monthIndex 3, so the month is getMonth(offset + 2, 4),
                    // with the month passed 1-based.
                    val monthIndex = state.firstVisibleItemIndex % 12
                    (state1 as (Long) -> Unit).invoke(
                        (state2 as DateFormatter2)
                            .getMonth((state3 as MonthOffset).offset + yearIndex, monthIndex + 1)
                            .millis
                    )
                }
            }
            // 4: interaction counters
            4 -> {
                // state0..state2: pressed, hovered and focused counters; state3: the node to redraw
                (value as PressEvent).let { event ->
                    (state0 as IntBox2).let { pressedCount ->
                        (state1 as IntBox2).let { hoveredCount ->
                            (state2 as IntBox2).let { focusedCount ->
                                when (event) {
                                    is DpStateExpanded -> pressedCount.value++
                                    is DelegatingWrapper -> pressedCount.value--
                                    is SourceWrapper -> pressedCount.value--
                                    is DpStateCollapsed -> hoveredCount.value++
                                    is HoverExit -> hoveredCount.value--
                                    is EmptyInterceptor -> focusedCount.value++
                                    is PressExit -> focusedCount.value--
                                }

                                (state3 as InteractionHolder).let {
                                    // A flag is true while its counter is above zero, so
                                    // overlapping interactions combine. For example, two press
                                    // events followed by one release leave pressedCount at 1, so
                                    // pressed stays true. Event types not listed in the when leave
                                    // every counter unchanged.
                                    val isPressed = pressedCount.value > 0
                                    val isHovered = hoveredCount.value > 0
                                    val isFocused = focusedCount.value > 0

                                    // Gathering the changes first means invalidateDraw runs at
                                    // most once per event, and only if at least one flag actually
                                    // changed.
                                    var invalidate = false
                                    if (it.pressed != isPressed) {
                                        it.pressed = isPressed
                                        invalidate = true
                                    }
                                    if (it.hovered != isHovered) {
                                        it.hovered = isHovered
                                        invalidate = true
                                    }
                                    if (it.focused != isFocused) {
                                        it.focused = isFocused
                                        invalidate = true
                                    }
                                    if (invalidate) {
                                        it.invalidateDraw()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // 5: screen event handling
            else -> {
                // Screen events other than the three listed types do nothing. For a created
                // category, the Boolean state in state3 is set to false before the state2 callback
                // receives the category.
                when (val event = value as ScreenEvent) {
                    is DismissEvent -> (state0 as () -> Any?).invoke()
                    is ShowToastEvent -> {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(state1 as Context, event.message, 0).show()
                    }
                    is CategoryCreatedEvent -> {
                        (state3 as MutableState<Boolean>).value = false
                        (state2 as (Any?) -> Any?).invoke(event.category)
                    }
                }
            }
        }
    }
}
