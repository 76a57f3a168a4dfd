/*
 * Mutable list view over a backing list, in which every indexed access is remapped before it
 * reaches that list. Reads, writes, inserts, removals and clear all go straight through, so
 * changes show up on both sides. The size is always the backing list's size.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedList2 extends MutableListBase {
    public final List list;

    public ReversedList2(List list) {
        super(0);
        this.list = list;
    }

    @Override
    public final void add(int i, Object obj) {
        // Insertion uses a separate position mapping, not the element mapping that get, set and
        // removeAt use.
        this.list.add(kotlin.collections.i._access$reversePositionIndex(this, i), obj);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int i) {
        return this.list.get(kotlin.collections.i._access$reverseElementIndex(this, i));
    }

    @Override
    public final int getSize() {
        return this.list.size();
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final Object removeAt(int i) {
        return this.list.remove(kotlin.collections.i._access$reverseElementIndex(this, i));
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.list.set(kotlin.collections.i._access$reverseElementIndex(this, i), obj);
    }

    /**
     * The other iterator methods start at 0, while this one starts at the given view index.
     */
    @Override
    public final ListIterator listIterator(int i) {
        return new ReversedListIterator(this, i);
    }
}
