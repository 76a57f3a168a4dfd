/*
 * Sequence whose iterator type is fixed by a mode set at construction. Mode 0 yields a
 * DistinctIterator over the source's iterator using transform; mode 1 and every other value build
 * a SequenceWrapperIterator around this wrapper through two different constructors. Each iterator
 * call creates a new iterator object.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class LazySequenceWrapper implements Sequence {
    public final int mode;
    public final Sequence source;
    public final Function1 transform;

    public LazySequenceWrapper(Sequence sequence, int mode, Function1 transform) {
        this.mode = mode;
        this.source = sequence;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new DistinctIterator(this.source.iterator(), this.transform);
            case 1:
                return new SequenceWrapperIterator(this);
            default:
                // the byte argument selects the iterator's second constructor
                return new SequenceWrapperIterator(this, (byte) 0);
        }
    }
}
