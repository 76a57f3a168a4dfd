/*
 * Iterates the owner's children list by index, returning each entry as a ChildEntry; hasNext
 * rereads the list size on each call, and owner must be set before the first call.
 */
package unnamed;

import java.util.Iterator;

public final class ChildIterator implements Iterator {
    public Owner2 owner;
    public int position;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.owner.children.size();
    }

    @Override // java.util.Iterator
    public final Object next() {
        ChildEntry child = (ChildEntry) this.owner.children.get(this.position);
        this.position++;
        return child;
    }
}
