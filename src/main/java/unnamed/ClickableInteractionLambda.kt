/*
 * Packs three different suspend actions into one class. Each constructor stores its arguments in
 * the shared subject, argument, flag and target slots and records a mode number. run then casts
 * those slots back to the types that mode expects. A new constructor must put its values in the
 * same order its branch reads them.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.delay

class ClickableInteractionLambda private constructor(
    private val mode: Int,
    private val subject: Any?,
    private val argument: Any?,
    private val flag: Boolean,
    private val target: Any?,
) {
    constructor(
        interactionSource: InteractionSource,
        interaction: DpStateExpanded,
        flag: Boolean,
        node: AbstractClickableNode,
    ) : this(0, interactionSource, interaction, flag, node)

    constructor(
        flag: Boolean,
        animation: LazyLayoutItemAnimation,
        animationSpec: ComposableLambda2,
        layer: GraphicsLayer,
    ) : this(1, animation, animationSpec, flag, layer)

    /**
     * Mode 2 leaves argument null because that branch reads the interaction from the state in
     * target.
     */
    constructor(
        state: ValueWithSetter,
        flag: Boolean,
        interactionSource: InteractionSource?,
    ) : this(2, interactionSource, null, flag, state)

    // Mode 0 emits a press after the tap delay, mode 1 runs the item appearance animation,
    // any other mode finishes the press held in the state.
    suspend fun run() = when (mode) {
        0 -> {
            val interaction = argument as DpStateExpanded
            // The press is emitted only after the tap indication delay. flag then picks whether
            // the node records it as an indirect pointer press or as a regular press.
            delay(TapTimeouts.tapIndicationDelay)
            (subject as InteractionSourceImpl).emitEvent(interaction)
            val node = target as AbstractClickableNode
            if (flag) {
                node.indirectPointerPressInteraction = interaction
            } else {
                node.pressInteraction = interaction
            }
            Unit
        }
        1 -> {
            val animation = subject as LazyLayoutItemAnimation
            val layer = target as GraphicsLayer
            // The catch clears the in-progress flag when the animation throws or is cancelled,
            // then rethrows so the failure still propagates.
            try {
                if (flag) {
                    // With flag set, the animation restarts from fully invisible instead of from
                    // its current value.
                    animation.visibilityAnimation.snapTo(0.0f)
                }
                animation.visibilityAnimation.animateTo(1.0f, argument as ComposableLambda2, block = LayerAlphaAnimationUpdater(layer, animation, 0))
            } catch (th: Throwable) {
                animation.isAppearanceAnimationInProgress = false
                throw th
            }
            animation.isAppearanceAnimationInProgress = false
            Unit
        }
        else -> {
            val se = target as ValueWithSetter
            val focusInteraction = se.getValue() as DpStateExpanded?
            if (focusInteraction == null) {
                Unit
            } else {
                val ce = subject as InteractionSource?
                val mf: DpState = if (flag) DelegatingWrapper(focusInteraction) else SourceWrapper(focusInteraction)
                if (ce != null) {
                    (ce as InteractionSourceImpl).emitEvent(mf)
                }
                se.setValue(null)
                Unit
            }
        }
    }
}
