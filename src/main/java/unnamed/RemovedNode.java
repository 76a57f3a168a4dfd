package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Marker for a removed LockFreeLinkedList node.
 * It does not have any state except the reference to the actual node.
 */
public final class RemovedNode {
    /**
     * Points to the actual node.
     */
    public final LockFreeLinkedListNode node;

    public RemovedNode(LockFreeLinkedListNode node) {
        this.node = node;
    }

    /**
     * There is no equals override, so two markers for the same node are different objects.
     */
    @Override
    public final String toString() {
        return "Removed[" + this.node + "]";
    }
}
