package unnamed

import androidx.compose.animation.SkipToLookaheadSizeNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class SkipToLookaheadElement(
    val scaleToBounds: ConfigBinding?,
    val isEnabled: () -> Boolean,
) : ModifierNodeElement<SkipToLookaheadSizeNode>() {
    override fun create(): SkipToLookaheadSizeNode {
        return SkipToLookaheadSizeNode(scaleToBounds, isEnabled)
    }

    /**
     * Reuses the existing node by copying both fields onto it instead of creating a new one.
     */
    override fun update(node: SkipToLookaheadSizeNode) {
        node.scaleToBounds = scaleToBounds
        node.isEnabled = isEnabled
    }

    /**
     * isEnabled is compared by reference, so a lambda recreated on each composition makes elements
     * unequal and causes an update.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SkipToLookaheadElement) return false
        return other.isEnabled === isEnabled && other.scaleToBounds == scaleToBounds
    }

    /**
     * Built from the same two fields equals checks, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = isEnabled.hashCode()
        result = 31 * result + scaleToBounds.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "skipToLookahead"
        properties["scaleToBounds"] = scaleToBounds
        properties["isEnabled"] = isEnabled
    }
}
