/*
 * Pairs a value with an iterator. The constructor checks the value first and then the iterator,
 * throwing NullPointerException if either is null.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class ValueAndIterator {

    public final Object value;
    public final Iterator iterator;

    public ValueAndIterator(Iterator iterator, Object value) {
        this.value = Preconditions.checkNotNull(value);
        this.iterator = Preconditions.checkNotNull(iterator);
    }
}
