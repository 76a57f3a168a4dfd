package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends CounterHolder {
    public short[] buffer;
    public int size;

    @Override
    public final int getCount() {
        return this.size;
    }

    @Override
    public final Object getItem() {
        // Returns a copy trimmed to size, so later writes to buffer do not show in it.
        return Arrays.copyOf(this.buffer, this.size);
    }

    // Grows the backing array to at least the requested capacity, doubling when possible.
    @Override
    public final void setCount(int count) {
        short[] buffer = this.buffer;
        if (buffer.length < count) {
            // For example, length 8 with count 10 grows to 16, and count 20 grows to 20.
            this.buffer = Arrays.copyOf(buffer, kotlin.ranges.RangesKt.coerceAtLeast(count, buffer.length * 2));
        }
    }
}
