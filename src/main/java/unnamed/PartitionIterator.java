/*
 * Iterator that chops the delegate into consecutive unmodifiable lists of partitionSize elements.
 * Full chunks are returned as they are. A short last chunk is null-padded to full size when
 * allowPartial is true and cut to its real length otherwise. With five items and size two, it
 * yields [a, b], then [c, d], then [e, null] or [e].
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PartitionIterator extends UnmodifiableIterator {
    public final boolean allowPartial;
    public final Iterator delegate;
    public final int partitionSize;

    public PartitionIterator(Iterator iterator, int size, boolean partial) {
        super();
        this.delegate = iterator;
        this.partitionSize = size;
        this.allowPartial = partial;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Iterator iterator = this.delegate;
        // With the delegate exhausted, opc.n() is called and null is returned.
        if (!iterator.hasNext()) {
            opc.n();
            return null;
        }
        Object[] elements = new Object[this.partitionSize];
        int count;
        for(count = 0; true; ++count) {
            if(count < this.partitionSize && iterator.hasNext()) {
                elements[count] = iterator.next();
                continue;
            }

            break;
        }

        for (int i = count; i < this.partitionSize; ++i) {
            elements[i] = null;
        }

        List list = Collections.unmodifiableList(Arrays.asList(elements));
        return !this.allowPartial && count != this.partitionSize ? list.subList(0, count) : list;
    }
}
