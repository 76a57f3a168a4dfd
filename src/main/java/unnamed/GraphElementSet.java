/*
 * Live Set view over a graph object, with the meaning of membership, size and iteration chosen by
 * kind (0, 1, or anything else). Every call reads the graph's current fields, so the view reflects
 * later changes and keeps no copy of its own. AbstractSet derives the remaining operations from
 * these three methods.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class GraphElementSet extends AbstractSet {
    public final int kind;
    public final com.google.common.graph.c graph;

    public GraphElementSet(com.google.common.graph.c graph, int kind) {
        super();
        this.kind = kind;
        this.graph = graph;
    }

    /**
     * Kind 0 checks for a key. Kind 1 needs a stored value that is the sentinel c.e or a
     * ValueHolder. Other kinds need a stored value that is neither null nor c.e. For example, a
     * ValueHolder value matches both kinds 1 and 2, the sentinel matches only kind 1, and an
     * absent key matches neither.
     */
    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                return this.graph.a.containsKey(element);
            case 1:
                Object stored = this.graph.a.get(element);
                if (stored == com.google.common.graph.c.e || (stored instanceof ValueHolder)) {
                    return true;
                }
                return false;
            default:
                Object storedValue = this.graph.a.get(element);
                if (storedValue == com.google.common.graph.c.e || storedValue == null) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Kinds 1 and 2 follow the order in graph.b when it exists, and otherwise walk the entries of
     * graph.a. The mode number passed to EntryIterator tells the two sources apart.
     */
    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                Iterator keys = this.graph.b.iterator();
                // A fresh HashSet is made for each iterator, so separate iterations share no
                // state.
                return new ComputedIterator(keys, 1, new HashSet());
            case 1:
                List order = this.graph.b;
                if (order == null) {
                    Iterator entries = this.graph.a.entrySet().iterator();
                    return new EntryIterator(entries, 2);
                }
                Iterator ordered = order.iterator();
                return new EntryIterator(ordered, 3);
            default:
                List orderList = this.graph.b;
                if (orderList == null) {
                    Iterator entryIterator = this.graph.a.entrySet().iterator();
                    return new EntryIterator(entryIterator, 4);
                }
                Iterator orderedIterator = orderList.iterator();
                return new EntryIterator(orderedIterator, 5);
        }
    }

    /**
     * Only kind 0 counts the map directly; kinds 1 and 2 return counters kept on the graph, which
     * must stay in step with contains.
     */
    @Override // java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.graph.a.size();
            case 1:
                return this.graph.c;
            default:
                return this.graph.d;
        }
    }
}
