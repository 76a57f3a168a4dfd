/*
 * Builds a modifier node holding a fraction and keeps that node's value in step when the element
 * changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class FractionModifierElement(val fraction: Float) :
    ModifierNodeElement<FractionNode>() {
    /**
     * A new node gets the element's fraction at creation, and update copies it onto a reused node.
     */
    override fun create() = FractionNode().also { it.fraction = fraction }
    override fun update(node: FractionNode) {
        node.fraction = fraction
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "fraction"
        value = fraction
        properties["fraction"] = fraction
    }

    /**
     * Elements with equal fractions count as equal, so Compose can keep the existing node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? FractionModifierElement ?: return false
        return fraction == otherModifier.fraction
    }

    override fun hashCode(): Int {
        // Derived only from fraction, which matches the fields that equals compares.
        return fraction.hashCode() * 31
    }
}
