/*
 * Suspend helpers that each run one long-lived loop for a Compose screen. Two forward view-model
 * event flows into a ScreenEventFlowCollector, two turn a channel of ConstraintSets into animated
 * transitions between a start and an end slot, one runs drag detection, and one launches an
 * animation block through a mutate call. The class keeps no state of its own, and all mutable
 * state arrives as MutableState parameters owned by the caller. Each call suspends until its
 * source ends or it is cancelled, so running several at once needs one coroutine each.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.q
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.`_access$ConstraintLayout$lambda_17`
import androidx.constraintlayout.compose.`_access$ConstraintLayout$lambda_18`
import androidx.constraintlayout.compose.`_access$ConstraintLayout$lambda_20`
import androidx.constraintlayout.compose.`_access$ConstraintLayout$lambda_21`
import androidx.constraintlayout.compose.`MotionLayoutCore_TEds9UA$lambda$14`
import androidx.constraintlayout.compose.`MotionLayoutCore_TEds9UA$lambda$15`
import androidx.constraintlayout.compose.`MotionLayoutCore_TEds9UA$lambda$17`
import androidx.constraintlayout.compose.`MotionLayoutCore_TEds9UA$lambda$18`
import androidx.constraintlayout.compose.`MotionLayoutCore_TEds9UA$lambda$23`
import androidx.constraintlayout.compose.`MotionLayoutCore_TEds9UA$lambda$24`
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

import net.galrevo.booking.cheque.addedit.presentation.AddEditChequeViewModel
import net.galrevo.booking.core.presentation.AttachmentViewModel
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel

class ScreenEventCollector {
    suspend fun collectUiEvents(
        chequeViewModel: AddEditChequeViewModel,
        onEventHandled: () -> Unit,
        context: Context,
        onBackPressed: () -> Unit,
        updatePassengers: (Any?) -> Unit,
        activity: FragmentActivity,
        viewModel: AttachmentViewModel,
        state: MutableState<Any?>
    ) {
        // Every event from uiEvent goes to a ScreenEventFlowCollector built from the callbacks and
        // states below. The call returns only when the flow completes or throws, including on
        // cancellation.
        chequeViewModel.uiEvent.collect(
            ScreenEventFlowCollector(
                onEventHandled,
                context,
                onBackPressed,
                updatePassengers,
                activity,
                viewModel,
                state
            )
        )
    }

    /**
     * Direction 1 writes a new set into endState and animates progress to 1, and direction 0
     * writes into startState and animates to 0. For example, with direction 1 and a set X unlike
     * startState, X goes into endState, progress runs to 1f, and direction becomes 0.
     */
    suspend fun collectChannelAnimation(
        channel: Channel<ConstraintSet>,
        direction: MutableIntState,
        animatable: Animatable<Float, AnimationVector1D>,
        animationSpec: AnimationSpec<Float>,
        onAnimationFinished: (() -> Unit)?,
        startState: MutableState<ConstraintSet>,
        endState: MutableState<ConstraintSet>
    ) {
        // The loop ends once the channel is closed and empty, and on cancellation hasNext or
        // animateTo throws instead.
        val iterator = channel.iterator()
        // hasNext is suspending for Channels
        while (iterator.hasNext()) {
            var constraintSet = iterator.next()
            // Skips ahead to the newest queued item, if any
            val latestItem = channel.tryReceive().getOrNull()
            // Only one extra item is pulled: with A, B and C queued, next() yields A and
            // tryReceive yields B, so B is used and C waits for the next pass.
            if (latestItem != null) {
                constraintSet = latestItem
            }

            // The set is compared with startState while direction is 1 and with endState while it
            // is 0, so a set equal to that side causes no animation and leaves direction
            // unchanged.
            val current =
                if (direction.intValue == 1) `_access$ConstraintLayout$lambda_17`(startState)
                else `_access$ConstraintLayout$lambda_20`(endState)

            if (constraintSet != current) {
                // If animateTo throws on cancellation, the direction flip and onAnimationFinished
                // below are skipped.
                if (direction.intValue == 1) {
                    `_access$ConstraintLayout$lambda_21`(endState, constraintSet)
                } else {
                    `_access$ConstraintLayout$lambda_18`(startState, constraintSet)
                }

                // Run the animation
                animatable.animateTo(direction.intValue.toFloat(), animationSpec)

                // Flip the direction *after* animation for next time
                direction.intValue = if (direction.intValue == 1) 0 else 1

                // Optional post-animation callback
                onAnimationFinished?.invoke()
            }
        }
    }

    /**
     * Invoice events reach a ScreenEventFlowCollector built with another set of arguments, and the
     * call returns only when the events flow completes or throws.
     */
    suspend fun collectCreateInvoiceEvents(
        invoiceViewModel: CreateInvoiceViewModel,
        snackbarHostState: SnackbarHostState,
        activity: FragmentActivity,
        screenHandle: InvoiceScreenHandle,
        context: Context,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>
    ) {
        invoiceViewModel.events.collect(
            ScreenEventFlowCollector(
                snackbarHostState,
                activity,
                screenHandle,
                context,
                firstState,
                secondState,
                thirdState
            )
        )
    }

    /**
     * Runs detectDragGestures with the node's orientationLock and the given callbacks, and turns
     * cancellation of that loop into a DragCancellationEvent on the node's channel.
     */
    suspend fun collectDragGestures(
        scope: CoroutineScope,
        pointerInputScope: PointerInputScope,
        node: DragGestureNode,
        onDragStart: (PointerInputChange, Offset, Offset) -> Unit,
        onDragEnd: (PointerInputChange) -> Unit,
        onDragCancel: () -> Unit,
        shouldAwaitTouchSlop: () -> Boolean,
        onDrag: (PointerInputChange, Offset) -> Unit
    ) {
        try {
            pointerInputScope.detectDragGestures(
                node.orientationLock,
                onDragStart,
                onDragEnd,
                onDragCancel,
                shouldAwaitTouchSlop,
                onDrag
            )
        } catch (cancel: CancellationException) {
            // trySend does not suspend, so the event can be posted while this coroutine is being
            // cancelled, and with a null channel nothing is sent.
            node.channel?.trySend(DragCancellationEvent)

            // While scope is still active the cancellation is swallowed and the function returns
            // normally; the exception is rethrown only once scope itself is cancelled.
            if (!scope.isActive) throw cancel
        }
    }

    /**
     * Follows the loop of collectChannelAnimation, but the side comes from the Boolean read from
     * forwardState: true compares with startState, fills endState and animates to 1f, and false
     * does the reverse toward 0f.
     */
    suspend fun collectMotionToggle(
        channel: Channel<ConstraintSet>,
        progress: Animatable<Float, AnimationVector1D>,
        animation: AnimationSpec<Float>,
        update: (() -> Unit)?,
        forwardState: MutableState<Boolean>,
        startState: MutableState<ConstraintSet>,
        endState: MutableState<ConstraintSet>
    ) {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            var constraintSet = iterator.next()
            // Skips ahead to the newest queued item, if any
            val latestItem = channel.tryReceive().getOrNull()
            if (latestItem != null) {
                constraintSet = latestItem
            }
            // targetProgress is read before the toggle below, so it matches the side chosen for
            // this pass.
            val targetProgress = if (`MotionLayoutCore_TEds9UA$lambda$23`(forwardState)) 1f else 0f
            val current =
                if (`MotionLayoutCore_TEds9UA$lambda$23`(forwardState)) `MotionLayoutCore_TEds9UA$lambda$14`(startState)
                else `MotionLayoutCore_TEds9UA$lambda$17`(endState)
            if (constraintSet != current) {
                if (`MotionLayoutCore_TEds9UA$lambda$23`(forwardState)) {
                    `MotionLayoutCore_TEds9UA$lambda$18`(endState, constraintSet)
                } else {
                    `MotionLayoutCore_TEds9UA$lambda$15`(startState, constraintSet)
                }

                // On cancellation this throws, so forwardState is not toggled and update is not
                // called.
                progress.animateTo(targetProgress, animation)

                // Stores the negation of the value just read, so the next differing set animates
                // back the other way.
                `MotionLayoutCore_TEds9UA$lambda$24`(
                    forwardState,
                    !`MotionLayoutCore_TEds9UA$lambda$23`(forwardState)
                )

                update?.invoke()
            }
        }
    }

    /**
     * Builds a PriorityAnimationBlock from the flow, states and callbacks and passes it with
     * MutatePriority.Default to scrollable.b.
     */
    suspend fun collectWithPolicy(
        flow: Flow<*>,
        scrollable: q,
        targetState: AnimationTargetState,
        animatable: Animatable<Float, AnimationVector1D>,
        onValueChange: (Any?) -> Unit,
        scope: CoroutineScope,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>
    ) {
        scrollable.b(
            MutatePriority.Default,
            PriorityAnimationBlock(
                targetState,
                flow,
                animatable,
                onValueChange,
                scope,
                firstState,
                secondState,
                null,
                1
            )
        )
    }
}
