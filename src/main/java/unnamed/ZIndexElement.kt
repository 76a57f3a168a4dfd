/*
 * Builds and refreshes a ZIndexModifier for a Compose modifier chain. create and update copy
 * zIndex into the node, and equals decides whether Compose calls update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

class ZIndexElement(
    val zIndex: Float,
) : ModifierNodeElement<ZIndexModifier>() {
    override fun create(): ZIndexModifier {
        val node = ZIndexModifier()
        node.zIndex = zIndex
        return node
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "zIndex"
        properties["zIndex"] = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element =
            other as? ZIndexElement ?: return false
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Float.hashCode below hashes the same bits.
        return java.lang.Float.compare(zIndex, element.zIndex) == 0
    }

    override fun hashCode(): Int {
        var result = zIndex.hashCode()
        return result
    }

    override fun toString(): String =
        StringBuilderExt.appendFloatAndChar(StringBuilder("ZIndexElement(zIndex="), this.zIndex, ')')

    override fun update(node: ZIndexModifier) {
        node.zIndex = zIndex
    }
}
