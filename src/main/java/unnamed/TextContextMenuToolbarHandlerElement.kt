/*
 * A modifier element that creates and refreshes a TextContextMenuToolbarHandlerNode from a toolbar
 * requester, optional show and hide callbacks and a content-bounds function. Compose calls create
 * for a new node, and update when the new element is not equal to the previous one. So equals and
 * hashCode decide when the node receives new values.
 */
package unnamed

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequester
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

import kotlin.jvm.functions.Function1

internal class TextContextMenuToolbarHandlerElement(
    val toolbarRequester: ToolbarRequester,
    val onShow: Function1<*, *>?,
    val onHide: Function1<*, *>?,
    val computeContentBounds: Function1<*, *>
) : ModifierNodeElement<TextContextMenuToolbarHandlerNode>() {

    override fun create(): TextContextMenuToolbarHandlerNode {
        return TextContextMenuToolbarHandlerNode(
            toolbarRequester, onShow, onHide, computeContentBounds
        )
    }

    override fun update(node: TextContextMenuToolbarHandlerNode) {
        // Pushes all four values into the node, replacing whatever it held before.
        node.update(toolbarRequester)
        node.setOnShow(onShow)
        node.setOnHide(onHide)
        node.setComputeContentBounds(computeContentBounds)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextContextMenuToolbarHandlerElement) return false
        val element = other as TextContextMenuToolbarHandlerElement
        // Every field is compared by identity, so two elements built with fresh lambda instances
        // are unequal and cause an update.
        if (toolbarRequester !== element.toolbarRequester) return false
        if (onShow !== element.onShow) return false
        if (onHide !== element.onHide) return false
        return if (computeContentBounds !== element.computeContentBounds) false else true
    }

    override fun hashCode(): Int {
        var i = toolbarRequester.hashCode()
        // Null callbacks hash as 0, which matches equals treating two nulls as equal.
        i = 31 * i + (onShow?.hashCode() ?: 0)
        i = 31 * i + (onHide?.hashCode() ?: 0)
        i = 31 * i + computeContentBounds.hashCode()
        return i
    }

    // Nothing is reported to the inspector.
    override fun InspectorInfo.inspectableProperties() {
    }
}
