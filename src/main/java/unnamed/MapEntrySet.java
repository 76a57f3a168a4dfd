/*
 * Set view backed by a NodeMap that shows either its entries or its keys, depending on kind. Kind
 * 0 treats members as Map.Entry objects, matching both key and value. Any other kind treats
 * members as keys. clear and size act on the whole map for both kinds, and the iterator passes the
 * kind choice on to NodeIterator as 0 or 1.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractSet {

    public final NodeMap map;

    public final int kind;

    @Override
    public final void clear() {
        int i = this.kind;
        NodeMap map = this.map;
        switch (i) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        NodeMap map = this.map;
        switch (i) {
            case 0:
                Node node = null;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // A null key is never looked up, so an entry with a null key is never
                    // contained.
                    if (key != null) {
                        try {
                            // A ClassCastException from an incomparable key is swallowed and
                            // treated as a missing entry rather than an error.
                            node = map.getNode(key, false);
                        } catch (ClassCastException e) {
                        }
                    }
                    // The stored value must also equal the entry's value. With the map {a=1},
                    // (a,1) is contained but (a,2) is not. A missing node never matches, even
                    // against a null value.
                    Node node2 = Objects.equals(node != null ? node.value : null, entry.getValue()) ? node : null;
                    if (node2 != null) {
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                // Key view: membership is plain key presence, whatever the value.
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        NodeMap map = this.map;
        switch (i) {
            case 0:
                return new NodeIterator(map, 0);
            default:
                return new NodeIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        NodeMap map = this.map;
        switch (i) {
            case 0: {
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Node node = null;
                    if (key != null) {
                        try {
                            node = map.getNode(key, false);
                        } catch (ClassCastException e) {
                        }
                    }
                    Node node2 = Objects.equals(node != null ? node.value : null, entry.getValue()) ? node : null;
                    if (node2 != null) {
                        // Removes only after both key and value matched, so removing (a,2) from
                        // {a=1} leaves the map unchanged and returns false.
                        map.removeNode(node2, true);
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Key removal uses the same lookup rules as the entry case: null keys and keys
                // that throw ClassCastException count as absent.
                Node nodeE = null;
                if (obj != null) {
                    try {
                        nodeE = map.getNode(obj, false);
                    } catch (ClassCastException e) {
                    }
                }

                if (nodeE != null) {
                    map.removeNode(nodeE, true);
                }

                // True only when a node existed and was removed.
                return nodeE != null;
            }
        }
    }

    @Override
    public final int size() {
        int i = this.kind;
        NodeMap map = this.map;
        switch (i) {
            case 0:
                // Both kinds report the map's own size field, since each entry has exactly one
                // key.
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    public MapEntrySet(NodeMap map, int i) {
        this.kind = i;
        this.map = map;
    }
}
