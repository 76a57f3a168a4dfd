/*
 * Modifier node whose traverse key is always the shared TRAVERSE_KEY sentinel, so every instance
 * answers to one key; enabled holds the constructor flag and stays mutable.
 */
package unnamed;

import androidx.compose.ui.Modifier$Node;

public final class TraversableNode extends Modifier$Node implements TraverseKeyHolder {
    public static final SentinelValue TRAVERSE_KEY = new SentinelValue(16);
    public boolean enabled;
    public final SentinelValue traverseKey;

    public final Object getTraverseKey() {
        return this.traverseKey;
    }

    public TraversableNode(boolean isTraversable) {
        this.traverseKey = TRAVERSE_KEY;
        this.enabled = isTraversable;
    }
}
