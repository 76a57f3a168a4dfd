/*
 * Presents a source list as a list of consecutive chunks, each chunkSize elements long except
 * possibly the last. Each get builds a subList on demand rather than storing chunks.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.math.RoundingMode;
import java.util.AbstractList;
import java.util.List;

public class ChunkedList extends AbstractList {
    public final int chunkSize;
    public final List source;

    public ChunkedList(List list, int i) {
        this.source = list;
        this.chunkSize = i;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, size());
        int size = this.chunkSize;
        int start = i * size;
        List list = this.source;
        // The end is clamped so the last chunk can be short: index 3 of a 10-element source with
        // chunkSize 3 covers elements 9 to 10.
        return list.subList(start, Math.min(size + start, list.size()));
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final int size() {
        // Rounds up, so 10 elements with chunkSize 3 give 4 chunks. A chunkSize of 0 makes
        // IntMath.divide throw ArithmeticException.
        return IntMath.divide(this.source.size(), this.chunkSize, RoundingMode.CEILING);
    }
}
