/*
 * Forwards each scroll and fling phase to the nearest ancestor of the stored node, but only while
 * that node is attached. Without such an ancestor, most phases return zero, while post-fling falls
 * back to the stored modifier node. The coroutine scope comes from a provider, and reading it
 * fails until that provider yields a scope.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * Simple wrapper to use to dispatch nested scrolling events to the nested scroll chain.
 */
class NestedScrollDispatcher {
    /**
     * Starting point of every ancestor lookup; a detached or null node makes the lookup yield
     * nothing.
     */
    var nestedScrollNode: ScrollConnectionNode? = null

    /**
     * Read only by dispatchPostFling, as the receiver when no attached ancestor is found.
     */
    var modifierNode: ScrollConnectionNode? = null

    var scope: CoroutineScope? = null

    /**
     * The default lambda reads the scope field when it is invoked, so later assignments to scope
     * are picked up; replacing the provider ignores that field.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    fun dispatchPreScroll(source: NestedScrollSource, available: Offset): Offset {
        val node = nestedScrollNode
        return (if (node != null && node.isAttached) node.findNearestAncestor() else null)
            ?.onPreScroll(available, source) ?: Offset.Zero
    }

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        val node = nestedScrollNode
        if ((if (node != null && node.isAttached) node.findNearestAncestor() else null) == null) {
            // no attached parent any more: fall back to the last known one
            val lastParent = modifierNode ?: return Velocity.Zero
            return lastParent.onPostFling(consumed, available)
        }
        // The ancestor is looked up again here rather than reusing the result of the check above.
        val current = nestedScrollNode
        val parent = (if (current != null && current.isAttached) current.findNearestAncestor() else null)
            ?: return Velocity.Zero
        return parent.onPostFling(consumed, available)
    }

    suspend fun dispatchPreFling(available: Velocity): Velocity {
        val node = nestedScrollNode
        val parent = (if (node != null && node.isAttached) node.findNearestAncestor() else null)
            ?: return Velocity.Zero
        return parent.onPreFling(available)
    }

    fun dispatchPostScroll(
        source: NestedScrollSource,
        consumed: Offset,
        available: Offset
    ): Offset {
        val node = nestedScrollNode
        return (if (node != null && node.isAttached) node.findNearestAncestor() else null)
            ?.onPostScroll(consumed, available, source) ?: Offset.Zero
    }

    /**
     * When the provider yields null, the message is passed to throwIllegalStateMessage.
     */
    fun getCoroutineScope(): CoroutineScope {
        return scopeProvider.invoke()
            ?: throwIllegalStateMessage("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
