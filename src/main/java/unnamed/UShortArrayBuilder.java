/*
 * Growable buffer of unsigned shorts in which size counts the filled entries. build copies only
 * the first size entries into a new UShortArray, and getPosition reports that same count.
 */
package unnamed;

import java.util.Arrays;

import kotlin.UShortArray;
import kotlin.ranges.RangesKt;

public final class UShortArrayBuilder extends CounterHolder {
    public short[] buffer;
    public int size;

    @Override
    public final Object build() {
        return UShortArray.box_impl(UShortArray.constructor_impl_2(Arrays.copyOf(this.buffer, this.size)));
    }

    @Override
    public final void ensureCapacity(int i) {
        if (UShortArray.getSize_impl(this.buffer) < i) {
            short[] current = this.buffer;
            // The buffer grows to at least twice its length: a length-10 buffer needing 11 grows
            // to 20, and one needing 25 grows to 25.
            int newSize = RangesKt.coerceAtLeast(i, UShortArray.getSize_impl(current) * 2);
            short[] copy = Arrays.copyOf(current, newSize);
            this.buffer = UShortArray.constructor_impl_2(copy);
        }
    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
