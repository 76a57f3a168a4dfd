/*
 * Runs one of several suspending actions chosen by an integer. Each branch casts the untyped
 * receiver and argument to the types it needs, so passing the wrong type for a kind throws
 * ClassCastException at the cast. A caller builds an instance with the kind, the target and the
 * packed Long, then invokes it with the per-call argument. Most branches end by returning Unit.
 * Kind 5 returns the result of its own call, and several branches return Unit early when a value
 * they need is null.
 */
package unnamed

import androidx.compose.animation.DefaultMomentumSpring
import androidx.compose.animation.SharedElement
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.toOffset
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity
import sh.calvin.reorderable.ReorderableLazyCollectionState

// Suspending actions sharing one class: [kind] selects the action, [receiver] is its target and
// [position] its packed value (a velocity, a delay, a number of seconds or an offset).
// Kinds 1, 5, 7 and the default kind take an Offset argument, kind 2 a producer scope.
class SuspendActions(private val kind: Int, private val receiver: Any?, private val position: Long) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(argument: Any?): Any? {
        // No state changes between calls, because receiver, kind and position are read-only. The
        // same instance can therefore be invoked more than once.
        when (kind) {
            0 -> {
                val holder = receiver as AndroidViewHolder
                holder.dispatcher.c(position)
            }
            1 -> {
                val offset = argument as Offset
                val selectionState = receiver as TextFieldSelectionState
                // The clipboard entry is refreshed before the null check below. It is refreshed
                // even when no platform selection behaviors exist and no menu is shown.
                selectionState.updateClipboardEntry()
                val behaviors = selectionState.platformSelectionBehaviors ?: return Unit
                val content = selectionState.textFieldState.visualText
                behaviors.onShowContextMenu(content.n, content.v, offset)
            }
            2 -> {
                val producer = argument as ProducerScope<Unit>
                // Position is a period in milliseconds. The first tick comes after one period, and
                // then Unit is sent once per period; with position 500, ticks go out at about 500,
                // 1000 and 1500 ms. The loop ends only when the coroutine is cancelled or send
                // throws.
                delay(position)
                while (true) {
                    producer.channel.send(Unit)
                    delay(position)
                }
            }
            3 -> {
                val activity = receiver as LoginRegisterActivity
                // Only the current value of the fetched state is read; later changes to the state
                // do not affect this call.
                val state = activity.viewModel.fetchState().value
                return when (state) {
                    is RequestSuccess -> {
                        val phase = state.phase
                        when (phase) {
                            RequestPhase.INITIAL -> {
                                activity.TAG
                                activity.nextStyle()
                            }
                            else -> {
                                activity.TAG
                                phase.toString()
                            }
                        }
                        val attempts = activity.viewModel.countdown.attempts
                        // Every success increments the attempt counter, even when a countdown is
                        // already running and is left untouched.
                        attempts.value = attempts.value + 1
                        val countdown = activity.viewModel.countdown
                        // position holds seconds; the countdown runs in milliseconds
                        val millis = position * 1000L
                        // This check keeps a later success from restarting a running timer. With
                        // position 60, a 60000 ms countdown starts only if none is active.
                        if (!countdown.isRunning.value) {
                            countdown.isRunning.value = true
                            countdown.remainingMillis.value = millis
                            countdown.timer = CountdownTask(millis, countdown, 0).start()
                        }
                        Unit
                    }
                    is RequestFailure -> {
                        activity.TAG
                        Unit
                    }
                }
            }
            4 -> {
                val reorderState = receiver as ReorderableLazyCollectionState<*>
                // The offset first jumps to the packed position and then springs back to zero.
                // Because animateTo suspends until it finishes, the key is cleared only after the
                // animation ends, and it stays set if the animation is cancelled.
                reorderState.previousDraggingItemOffset.snapTo(Offset(position))
                reorderState.previousDraggingItemOffset.animateTo(
                    Offset.Zero,
                    spring(stiffness = 400f, visibilityThreshold = Offset.VisibilityThreshold),
                )
                reorderState.previousDraggingItemKey = null
            }
            5 -> {
                val offset = argument as Offset
                val node = receiver as Scrollable2DNode
                // Here the result of this call is returned in place of Unit.
                return androidx.compose.foundation.gestures.p.b(node.scrollingLogic, offset)
            }
            6 -> {
                val animatable = receiver as Animatable<Offset, AnimationVector2D>
                // Position is unpacked as the Offset target. The call suspends until the spring
                // settles.
                animatable.animateTo(Offset(position), MagnifierSpringSpec)
            }
            7 -> {
                val offset = argument as Offset
                val manager = receiver as SelectionManager
                // A missing text and selection pair, or missing platform behaviors, ends the
                // action with Unit and shows no menu.
                val pair = manager.contextTextAndSelection ?: return Unit
                val (text, selection) = pair
                val behaviors = manager.platformSelectionBehaviors ?: return Unit
                behaviors.onShowContextMenu(text, selection, offset)
            }
            8 -> {
                val element = receiver as SharedElement
                // Position is unpacked as a Velocity and used as the starting velocity of a spring
                // toward zero.
                element.momentumAnimation.animateTo(
                    Offset.Zero,
                    DefaultMomentumSpring,
                    Velocity(position).toOffset(),
                )
                // This flag is set only after the animation completes. It stays unset if the
                // animation is cancelled.
                element.animationSpecFinalized = true
            }
            9 -> {
                val magnifierNode = receiver as TextFieldMagnifierNodeImpl28
                // This works like kind 6 but animates the node's own animatable.
                magnifierNode.animatable.animateTo(Offset(position), MagnifierSpringSpec)
            }
            else -> {
                val offset = argument as Offset
                val manager = receiver as TextFieldSelectionManager
                // Like kind 1 and unlike kind 7, this refreshes the clipboard entry before any
                // null check.
                manager.updateClipboardEntry()
                val pair = manager.contextTextAndSelection ?: return Unit
                val (text, selection) = pair
                val behaviors = manager.platformSelectionBehaviors ?: return Unit
                behaviors.onShowContextMenu(text, selection, offset)
            }
        }
        // Branches that do not return early end here. Kind 2 never reaches this line.
        return Unit
    }
}
