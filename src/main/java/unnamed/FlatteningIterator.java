/*
 * Flattens an iterator of iterators into one sequence. hasNext advances to the next non-empty
 * inner iterator, drawing from outer and then from a stack of saved outer iterators. When an inner
 * iterator is itself a FlatteningIterator, its state is spliced in so nesting does not deepen.
 * remove acts on the inner iterator that produced the last element.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator {
    public Iterator currentIterator;
    public ArrayDeque stack;
    public Iterator lastReturned;
    public Iterator outer;

    @Override
    public final boolean hasNext() {
        // currentIterator must be non-null here, as checkNotNull throws otherwise; the loop
        // repeats until some inner iterator has an element or every source is spent.
        while (!((Iterator) Preconditions.checkNotNull(this.currentIterator)).hasNext()) {
            Iterator<? extends Iterator<?>> next = null;
            while (true) {
                Iterator<? extends Iterator<?>> iterator = this.outer;
                if (iterator != null && iterator.hasNext()) {
                    next = this.outer;
                    break;
                }
                ArrayDeque deque = this.stack;
                if (deque == null || deque.isEmpty()) {
                    break;
                }
                this.outer = (Iterator) this.stack.removeFirst();
            }
            this.outer = next;
            if (next == null) {
                return false;
            }
            Iterator nextIter = (Iterator) next.next();
            this.currentIterator = nextIter;
            // Splice: take the nested iterator's current position, save our outer on the stack,
            // then copy its stack in front with its order kept; e.g. its stack [A, B] and ours [O]
            // give [A, B, O], and its outer becomes ours.
            if (nextIter instanceof FlatteningIterator) {
                FlatteningIterator it = (FlatteningIterator) this.currentIterator;
                this.currentIterator = it.currentIterator;
                if (this.stack == null) {
                    this.stack = new ArrayDeque();
                }
                this.stack.addFirst(this.outer);
                if (it.stack != null) {
                    while (!it.stack.isEmpty()) {
                        this.stack.addFirst(it.stack.removeLast());
                    }
                }
                this.outer = it.outer;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Iterator it = this.currentIterator;
            this.lastReturned = it;
            return it.next();
        }
        FailureThrower.throwNoSuchElementEmpty();
        return null;
    }

    @Override
    public final void remove() {
        Iterator it = this.lastReturned;
        if (it != null) {
            it.remove();
            this.lastReturned = null;
        } else {
            CompatHelpers.throwIllegalStateMessage("no calls to next() since the last call to remove()");
        }
    }
}
