/*
 * Tracks a two-sided range; setRange records the raw request in the pending fields and writes
 * first and second, swapped when reversed is set.
 */
package unnamed;

public final class SizeHolder {
    public int first;
    public int extraFirst;
    public int second;
    public int extraSecond;
    public int pendingFirst;
    public int pendingSecond;
    public boolean reversed;
    public boolean updated;

    public final void setRange(int newFirst, int newSecond) {
        pendingFirst = newFirst;
        pendingSecond = newSecond;
        updated = true;

        // Integer.MIN_VALUE marks a side that is left unchanged
        if (reversed) {
            // Reversed example: setRange(10, 20) sets first to 20 and second to 10.
            if (newSecond != Integer.MIN_VALUE) first = newSecond;
            if (newFirst != Integer.MIN_VALUE) second = newFirst;
        } else {
            if (newFirst != Integer.MIN_VALUE) first = newFirst;
            if (newSecond != Integer.MIN_VALUE) second = newSecond;
        }
    }
}
