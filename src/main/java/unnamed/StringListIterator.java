/*
 * Read-only ListIterator view that forwards navigation and index queries to delegate and casts
 * each element it returns to String. add, set and remove always throw
 * UnsupportedOperationException. In every method the kind value chooses a switch branch, and both
 * branches act the same way.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    /**
     * Read only by the switch statements, where 0 and every other value lead to the same
     * behaviour.
     */
    public final int kind;

    /**
     * Must be assigned before any navigation call, because each of those methods dereferences it.
     */
    public ListIterator delegate;

    public StringListIterator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.ListIterator
    public final void add(Object object) {
        switch (kind) {
            case 0:
                {
                    // The cast runs before the throw, so a non-String argument gives
                    // ClassCastException instead of UnsupportedOperationException.
                    String value = (String) object;
                    throw new UnsupportedOperationException();
                }
            default:
                {
                    String value = (String) object;
                    throw new UnsupportedOperationException();
                }
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (kind) {
            case 0:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override // java.util.ListIterator
    public final Object next() {
        switch (kind) {
            case 0:
                // A non-String element from the delegate fails here with ClassCastException.
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (kind) {
            case 0:
                return this.delegate.nextIndex();
            default:
                return this.delegate.nextIndex();
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (kind) {
            case 0:
                return (String) this.delegate.previous();
            default:
                return (String) this.delegate.previous();
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (kind) {
            case 0:
                return this.delegate.previousIndex();
            default:
                return this.delegate.previousIndex();
        }
    }

    /**
     * Removal is refused like add and set, so the delegate's list is never changed through this
     * view.
     */
    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object object) {
        switch (kind) {
            case 0:
                {
                    String value = (String) object;
                    throw new UnsupportedOperationException();
                }
            default:
                {
                    String value = (String) object;
                    throw new UnsupportedOperationException();
                }
        }
    }
}
