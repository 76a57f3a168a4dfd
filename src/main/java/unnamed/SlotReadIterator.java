/*
 * Read-only forward iterator over a SlotWriter's data slots, from cursorStart up to but not
 * including endBoundary. It maps each data index to a storage address before reading.
 */
package unnamed;

import androidx.compose.runtime.SlotWriter;

import java.util.Iterator;

public final class SlotReadIterator implements
        Iterator,
        IterableMarker {

    public final int endIndex;
    public int cursor;
    public final SlotWriter slotWriter;

    public SlotReadIterator(SlotWriter slotWriter, int cursorStart, int endBoundary) {
        this.endIndex = endBoundary;
        this.slotWriter = slotWriter;
        this.cursor = cursorStart;
    }

    @Override
    public final boolean hasNext() {
        // Example: start 3 and end 6 yield the slots for indices 3, 4 and 5.
        return cursor < endIndex;
    }

    @Override
    public final Object next() {
        // Past the end, next returns null rather than throwing, so callers must use hasNext to
        // tell exhaustion from a stored null.
        if (!hasNext()) {
            return null;
        }
        SlotWriter writer = slotWriter;
        // The storage address can differ from the data index, so slots is never indexed by cursor
        // directly; cursor advances after the read address is taken.
        int addr = writer.dataIndexToDataAddress(cursor++);
        return writer.slots[addr];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
