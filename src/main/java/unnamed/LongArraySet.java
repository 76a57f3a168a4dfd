/*
 * Insertion-ordered set of longs kept in the first size slots of a growable array, with
 * linear-time add, contains and remove.
 */
package unnamed;

import java.util.Arrays;

public final class LongArraySet {

    public int size;
    public long[] values;

    /**
     * The values array must already be assigned. When it is full, it grows to max(size + 1, 2 ×
     * length), so length 4 becomes 8 and length 0 becomes 1. A value already present is ignored.
     */
    public final void add(long l) {
        if (!contains(l)) {
            int size = this.size;
            long[] array = this.values;
            if (size >= array.length) {
                array = Arrays.copyOf(array, Math.max(size + 1, array.length * 2));
                this.values = array;
            }
            array[size] = l;
            if (size >= this.size) {
                this.size = size + 1;
            }
        }
    }


    public final boolean contains(long l) {
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] == l) {
                return true;
            }
        }
        return false;
    }


    public final void remove(long l) {
        for (int i = 0; i < this.size; i++) {
            if (l == this.values[i]) {
                // Later elements shift left by one place, so order is kept; the old last slot
                // keeps a stale copy but lies beyond size.
                for (int i2 = i; i2 < this.size - 1; i2++) {
                    long[] array = this.values;
                    array[i2] = array[i2 + 1];
                }
                this.size--;
                return;
            }
        }
    }
}
