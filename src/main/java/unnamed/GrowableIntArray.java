/*
 * Backs a list of ints with an array that ensureCapacity enlarges so that size plus n more ints
 * fit; size itself is never changed here.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableIntArray {

    public int[] elements;
    public int size = 0;

    public GrowableIntArray(int capacity) {
        this.elements = new int[capacity];
    }

    public final void ensureCapacity(int n) {
        int required = this.size + n;
        int[] array = this.elements;
        if (required > array.length) {
            int currentCapacity = array.length;
            // A negative sum means size + n overflowed int, so an assertion error is raised
            // instead of growing.
            if (required >= 0) {
                // Grows by half plus one, e.g. 10 becomes 16; if required is still larger, e.g.
                // 40, the next power of two at or above it is used, 64.
                int newCapacity = currentCapacity + (currentCapacity >> 1) + 1;
                if (newCapacity < required) {
                    newCapacity = Integer.highestOneBit(required - 1) << 1;
                }
                // A negative capacity from overflow is clamped to Integer.MAX_VALUE.
                this.elements = Arrays.copyOf(array, newCapacity < 0 ? Integer.MAX_VALUE : newCapacity);
                return;
            }
            TaskDispatcher.throwAssertionError("cannot store more than MAX_VALUE elements");
        }
    }
}
