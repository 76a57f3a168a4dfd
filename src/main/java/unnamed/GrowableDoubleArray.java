/*
 * Holds a double array and a fill count; ensureCapacity grows the array so that size plus n
 * elements fit.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableDoubleArray {
    public double[] elements;
    public int size;

    public GrowableDoubleArray(final int capacity) {
        this.size = 0;
        this.elements = new double[capacity];
    }

    public final void ensureCapacity(final int n) {
        int size = this.size + n;
        final double[] elements = this.elements;
        if (size > elements.length) {
            final int length = elements.length;
            // a negative sum means the requested size overflowed
            if (size >= 0) {
                // Grows by half plus one. If that is still short, it rounds up to a power of two:
                // for length 4 and a need of 14, 7 is short, and 13's top bit 8 doubles to 16.
                int copy = length + (length >> 1) + 1;
                if (copy < size) {
                    // Decrementing first keeps an exact power of two, so a need of 16 gives 16,
                    // not 32.
                    size--;
                    copy = Integer.highestOneBit(size) << 1;
                }
                this.elements = Arrays.copyOf(elements, copy < 0 ? Integer.MAX_VALUE : copy);
                return;
            }
            TaskDispatcher.throwAssertionError("cannot store more than MAX_VALUE elements");
        }
    }
}
