/*
 * Suspending steps that drive Compose press interactions, item placement and scroll animations,
 * and text-selection suggestions. The press helpers build a DpStateExpanded from a packed position
 * and emit it through the emitter cast to InteractionEmitterImpl. They store that press on a node
 * or state, so a later call can first emit a SourceWrapper for it. The animation helpers start
 * from the current value and pass a wrapper block to the animate call.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun pressAfterDelay(
    node: AbstractClickableNode,
    pressPosition: Long,
    interactionSource: InteractionEmitter
) {
    // The wait happens only when the node asks for a delayed press. If the coroutine is cancelled
    // during the wait, nothing is emitted or stored.
    if (node.delayPressInteraction()) {
        delay(TapDelay.millis)
    }
    val press = DpStateExpanded(pressPosition)
    (interactionSource as InteractionEmitterImpl).emitInteraction(press)
    // The press is stored only after it is emitted, which lets later code find the active press on
    // the node.
    node.pressInteraction = press
}

internal suspend fun joinThenEmit(
    job: JoinableJob,
    pressPosition: Long,
    interactionSource: InteractionEmitter
) {
    // Nothing is emitted until job completes. Then the press and the DelegatingWrapper built from
    // it are sent back to back, in that order.
    job.join()
    val interaction = DpStateExpanded(pressPosition)
    val release = DelegatingWrapper(interaction)
    (interactionSource as InteractionEmitterImpl).emitInteraction(interaction)
    interactionSource.emitInteraction(release)
}

internal suspend fun animateInOut(
    animation: LazyLayoutItemAnimation,
    spec: AnimationSpecWrapper,
    offset: IntOffset
) {
    try {
        // while the placement animation runs, only an interruptible spec is kept
        val animationSpec = if (animation.placementDeltaAnimation.isRunning) {
            if (spec is InterruptibleSpec) spec else PlacementSpecDefaults.fallback
        } else {
            spec
        }
        // When idle, the animation first snaps to offset, so targetValue works out to offset minus
        // offset, which is zero. For example, a snap to (0, 40) animates back to (0, 0).
        if (!animation.placementDeltaAnimation.isRunning) {
            animation.placementDeltaAnimation.snapTo(offset)
            animation.onLayerPropertyChanged()
        }
        // While running, targetValue comes from the live value instead. For example, a value of
        // (0, 10) with an offset of (0, 40) gives a target of (0, -30).
        val targetValue = animation.placementDeltaAnimation.value - offset
        val animatable = animation.placementDeltaAnimation
        val block = PlacementDeltaBlock(animation, targetValue)
        animatable.animateTo(
            targetValue,
            animationSpec,
            block = block
        )
        // Both flags are cleared only after animateTo returns normally.
        animation.isPlacementAnimationInProgress = false
        animation.isRunningMovingAwayAnimation = false
    } catch (e: CancellationException) {
        // a cancelled animation leaves the placement flags unchanged
    }
}

internal suspend fun classifyTextSelection(
    behaviors: PlatformSelectionBehaviorsImpl,
    text: CharSequence,
    selection: TextRange,
    classifier: TextClassifier
) {
    // Passes the arguments unchanged to behaviors.classifyText.
    behaviors.classifyText(text, selection, classifier)
}

internal suspend fun animateLogic(
    logic: ScrollingLogic,
    offset: Offset,
    previousValue: FloatBox,
    scope: AnimationScope2
) {
    // toFloat is resolved inside logic's scope, so logic's own conversion reduces the Offset to
    // one float.
    val targetValue = with(logic) { offset.toFloat() }
    // The animation runs from 0 to targetValue, and the wrapper receives previousValue, logic and
    // scope.
    animate(
        0.0f,
        targetValue,
        block = ComposeLambdaWrapper(previousValue, logic, scope, 21)
    )
}

internal suspend fun emitAndSetValue(
    interactionSource: InteractionEmitter?,
    pressState: ValueWithSetter,
    pressPosition: Long
) {
    (pressState.value as DpStateExpanded?)?.let {
        // Any press still held is answered with a SourceWrapper, and the slot is cleared before
        // the new press is emitted.
        val cancel = SourceWrapper(it)
        if (interactionSource != null) {
            (interactionSource as InteractionEmitterImpl).emitInteraction(cancel)
        }
        pressState.value = null
    }
    val interaction = DpStateExpanded(pressPosition)
    // A null emitter skips only the emission; pressState still receives the new press.
    if (interactionSource != null) {
        (interactionSource as InteractionEmitterImpl).emitInteraction(interaction)
    }
    pressState.value = interaction
}

internal suspend fun suggestAndSelect(
    text: CharSequence,
    state: TextFieldSelectionState,
    toolbar: TextToolbarActions,
    selection: TextRange
) {
    val box = toolbar.suggestSelectionForLongPressOrDoubleClick(text, selection)
    // The box is applied only for a non-password field, a non-null box, and visual text and
    // selection that still equal the ones that were sent. If the text changed after the request,
    // the result is dropped.
    if (!state.isPassword
        && box != null
        && state.textFieldState.visualText.text == text
        && state.textFieldState.visualText.selection == selection
    ) {
        val currentSelection = state.textFieldState.visualText.selection
        // selectCharsIn is skipped when box already equals the current selection.
        if (box != currentSelection) {
            state.textFieldState.selectCharsIn(box)
        }
    }
}

internal suspend fun pressOnState(
    interactionSource: InteractionEmitter,
    state: TextFieldSelectionState,
    pressPosition: Long
) {
    // This follows the same order as emitAndSetValue, but the emitter is required and the press
    // lives on state.pressInteraction.
    state.pressInteraction?.let {
        (interactionSource as InteractionEmitterImpl).emitInteraction(SourceWrapper(it))
        state.pressInteraction = null
    }
    val interaction = DpStateExpanded(pressPosition)
    (interactionSource as InteractionEmitterImpl).emitInteraction(interaction)
    state.pressInteraction = interaction
}

internal suspend fun animateToOffset(
    offsetRef: Ref.LongRef,
    scope: AnimationScope3,
    target: Offset,
    animationSpec: OffsetAnimationSpec
) {
    // The start position is read from the packed long in offsetRef.element and animated to target
    // through Offset.VectorConverter.
    val animationState = AnimationState(
        Offset.VectorConverter,
        Offset(offsetRef.element)
    )
    // offsetRef and scope go to the block that animateTo calls on each frame. The AnimationState
    // itself is local and dropped on return.
    val block = DispatchingLambda3(3, offsetRef, scope)
    animationState.animateTo(
        target,
        animationSpec,
        block = block
    )
}
