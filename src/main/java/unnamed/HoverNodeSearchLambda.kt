/*
 * Serves as the visitor callback for Compose node traversals and stores a chosen node in holder,
 * with variant picking the rule. Variants 0, 1 and 3 always return true, variant 2 returns a
 * TraverseDescendantsAction, and the last branch returns false once it records a node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class HoverNodeSearchLambda(private val variant: Int, private val holder: Ref.ObjectRef<Any?>) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(node: Any?): Any {
        when (variant) {
            0 -> {
                // holder is overwritten on each visit, so the last FocusTargetNode visited wins.
                holder.element = node as FocusTargetNode
                return true
            }
            1 -> {
                val hoverNode = node as HoverIconModifierNode
                // Keeps the first node under the cursor. After that, only a node under the cursor
                // that overrides descendants can replace it.
                if (holder.element == null && hoverNode.cursorInBoundsOfNode) {
                    holder.element = hoverNode
                } else if (holder.element != null && hoverNode.overrideDescendants && hoverNode.cursorInBoundsOfNode) {
                    holder.element = hoverNode
                }
                return true
            }
            2 -> {
                val hoverNode = node as HoverIconModifierNode
                // A node under the cursor becomes the candidate. If it overrides descendants, its
                // subtree is skipped, so no deeper node can replace it.
                var action = TraverseDescendantsAction.ContinueTraversal
                if (hoverNode.cursorInBoundsOfNode) {
                    holder.element = hoverNode
                    if (hoverNode.overrideDescendants) {
                        action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                    }
                }
                return action
            }
            3 -> {
                val hoverNode = node as HoverIconModifierNode
                // Only nodes that override descendants and contain the cursor qualify, and the
                // last such node wins.
                if (hoverNode.overrideDescendants && hoverNode.cursorInBoundsOfNode) {
                    holder.element = hoverNode
                }
                return true
            }
            else -> {
                val traversable = node as TraversableNode
                // Stops at the first attached node.
                if (traversable.node.isAttached) {
                    holder.element = traversable
                    return false
                }
                return true
            }
        }
    }
}
