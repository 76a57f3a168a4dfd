package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MultiViewIterator implements Iterator, IterableMarker {
    public final Iterator iterator;
    public final int mode;

    public MultiViewIterator(Iterator it, int i) {
        this.mode = i;
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return ((Map.Entry) this.iterator.next()).getKey();
            case 1:
                return ((Map.Entry) this.iterator.next()).getValue();
            default:
                return (EntryItem) this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MultiViewIterator(EntryContainer entryContainer) {
        this.mode = 2;
        this.iterator = entryContainer.entries.iterator();
    }
}
