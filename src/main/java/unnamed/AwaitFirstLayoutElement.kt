/*
 * Lets callers suspend on one shared CompletableDeferred that the element creates on the first
 * request, notifying its attached node when it does.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import kotlinx.coroutines.CompletableDeferred

internal class AwaitFirstLayoutElement :
    ModifierNodeElement<AwaitFirstLayoutNode>() {
    var deferred: CompletableDeferred<Unit>? = null
    var node: AwaitFirstLayoutNode? = null

    /**
     * Later callers reuse the stored deferred, so only the first request notifies the node, and a
     * missing or detached node is skipped.
     */
    suspend fun awaitFirstLayout() {
        val currentDeferred =
            deferred ?: CompletableDeferred<Unit>().also { newDeferred ->
                deferred = newDeferred
                node?.takeIf { it.isAttached }?.onAwaitRequested()
            }
        currentDeferred.await()
    }

    public override fun create(): AwaitFirstLayoutNode =
        AwaitFirstLayoutNode(element = this)

    public override fun update(node: AwaitFirstLayoutNode) {}

    /**
     * A constant hash stays consistent with identity equality, since only the same instance
     * compares equal.
     */
    override fun hashCode(): Int = 234

    override fun equals(other: kotlin.Any?): kotlin.Boolean =
        other === this

    public override fun InspectorInfo.inspectableProperties() {
        name = "AwaitFirstLayoutModifier"
    }
}
