/*
 * Supplies a Compose modifier element that installs a caller-given measure lambda on a
 * MeasureModifierNode. create builds the node with the lambda, and update copies the current
 * lambda onto an existing node. Equality compares lambdas by identity, so two elements are equal
 * only when they hold the same lambda instance. That comparison decides whether Compose calls
 * update.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.functions.Function3

internal class MeasureModifierElement(
    val measureBlock: Function3<MeasureScope, Measurable, Constraints, MeasureResult>
) : ModifierNodeElement<MeasureModifierNode>() {
    override fun create() =
        MeasureModifierNode().also { it.measureBlock = measureBlock }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MeasureModifierElement) {
            return false
        }
        // A new lambda instance, even one with identical code, makes the elements unequal and
        // triggers update.
        return measureBlock === other.measureBlock
    }

    override fun hashCode(): Int = measureBlock.hashCode()

    override fun update(node: MeasureModifierNode) {
        node.measureBlock = measureBlock
    }

    /**
     * The layout inspector shows this element as layout, with the lambda under measure.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "layout"
        properties["measure"] = measureBlock
    }
}
