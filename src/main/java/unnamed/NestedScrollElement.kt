/*
 * Describes a nested-scroll modifier by its connection and optional dispatcher. create builds a
 * node from these values, and update moves an existing node onto new ones while keeping the
 * dispatcher's back-references pointed at the right node. Equality over both values lets Compose
 * skip update when nothing changed.
 */
package unnamed

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.node.ModifierNodeElement

internal class NestedScrollElement(
    val connection: NestedScrollHandler,
    val dispatcher: NestedScrollDispatch?
) : ModifierNodeElement<NestedScrollNode>() {
    override fun create(): NestedScrollNode {
        return NestedScrollNode(
            connection = connection,
            dispatcher = dispatcher
        )
    }

    override fun update(node: NestedScrollNode) {
        node.connection = connection

        // clean-up the old state if needed
        if (node.dispatcher.startNode === node) {
            node.dispatcher.startNode = null
        }

        if (dispatcher == null) {
            // When no dispatcher is supplied, the node gets a fresh one of its own.
            node.dispatcher = NestedScrollDispatch()
        } else if (dispatcher !== node.dispatcher) {
            node.dispatcher = dispatcher
        }
        // there already should be no state from the old dispatcher
        if (node.isAttached) {
            // Rebinds the dispatcher to this node and its coroutine scope; a detached node is
            // skipped here.
            with(node.dispatcher) {
                startNode = node
                fallbackNode = null
                node.lastParentNode = null
                scopeProvider = { node.coroutineScope }
                scope = node.coroutineScope
            }
        }
    }

    override fun hashCode(): Int = connection.hashCode() * 31 + dispatcher.hashCode()
    override fun equals(other: Any?): Boolean {
        if (other !is NestedScrollElement) return false
        if (other.connection != connection) return false
        if (other.dispatcher != dispatcher) return false
        return true
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "nestedScroll"
        properties["connection"] = connection
        properties["dispatcher"] = dispatcher
    }
}
