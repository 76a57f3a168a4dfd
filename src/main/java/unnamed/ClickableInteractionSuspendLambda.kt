/*
 * Suspend extensions that forward an interaction to the node's interactionSource, cast to
 * InteractionEventBus. They differ only in whether the interaction is sent inside a SourceWrapper,
 * inside a DelegatingWrapper, or as it is. Each one does nothing when interactionSource is null.
 */
package unnamed

import androidx.compose.foundation.AbstractClickableNode

suspend fun AbstractClickableNode.emitPressSource(interaction: DpStateExpanded) {
    val source = interactionSource
    if (source != null) {
        val wrapper = SourceWrapper(interaction)
        (source as InteractionEventBus).emitEvent(wrapper)
    }
}

suspend fun AbstractClickableNode.emitReleaseSource(interaction: DpStateExpanded) {
    val source = interactionSource
    if (source != null) {
        val wrapper = SourceWrapper(interaction)
        (source as InteractionEventBus).emitEvent(wrapper)
    }
}

suspend fun AbstractClickableNode.emitDirect(interaction: DpStateExpanded) {
    val source = interactionSource
    if (source != null) {
        (source as InteractionEventBus).emitEvent(interaction)
    }
}

suspend fun AbstractClickableNode.emitDelegating(interaction: DpStateExpanded) {
    val source = interactionSource
    if (source != null) {
        val wrapper = DelegatingWrapper(interaction)
        (source as InteractionEventBus).emitEvent(wrapper)
    }
}
