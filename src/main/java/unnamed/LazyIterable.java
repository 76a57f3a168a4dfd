/*
 * Each iterator() call invokes the stored factory afresh and wraps its iterator in
 * IndexingIterator, pairing each element with its index.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;

public final class LazyIterable implements Iterable, IterableMarker {
    public final Function0 iteratorFactory;

    public LazyIterable(Function0 iteratorFactory) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public final Iterator iterator() {
        return new IndexingIterator((Iterator) this.iteratorFactory.invoke());
    }
}
