/*
 * Modifier element that creates a SemanticsClearNode holding the properties block and, when
 * Compose updates an existing node, swaps the block into it. Equality is by identity of the block,
 * so a new block instance counts as a change.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.InspectorInfo

internal class ParentSemanticsElement(
    private val properties: SemanticsBlock
) : ModifierNodeElement<SemanticsClearNode>() {
    override fun create(): SemanticsClearNode {
        return SemanticsClearNode(properties)
    }

    /**
     * Invalidating after the reassignment makes the node's semantics be recomputed from the new
     * block.
     */
    override fun update(node: SemanticsClearNode) {
        node.applier = properties
        node.invalidateSemantics()
    }

    @Suppress("OVERRIDE_BY_INLINE")
    override inline fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Reference comparison, so two elements are equal only when they share the same properties
        // instance.
        return other is ParentSemanticsElement &&
                properties === other.properties
    }

    @Suppress("OVERRIDE_BY_INLINE")
    override inline fun hashCode() = properties.hashCode()

    override fun InspectorInfo.inspectableProperties() {
        name = "parentSemantics"
        properties["properties"] = this@ParentSemanticsElement.properties
    }
}
