/*
 * Append-only queue stored as a chain of fixed-size arrays: add fills the tail segment and links a
 * new one when it is full, while toString walks the chain from head for size elements.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChunkedQueue {
    public final int segmentSize;
    public volatile int size;
    public int tailIndex;
    public Object[] head;
    public Object[] tail;

    public ChunkedQueue(int segmentSize) {
        this.segmentSize = segmentSize;
    }

    // Each segment holds segmentSize elements; its last slot links to the next segment
    public final void add(Object element) {
        // An empty queue has no segment yet, so the first add allocates one and points both head
        // and tail at it.
        if (this.size == 0) {
            Object[] segment = new Object[this.segmentSize + 1];
            this.head = segment;
            this.tail = segment;
            segment[0] = element;
            this.tailIndex = 1;
            this.size = 1;
            return;
        }
        int index = this.tailIndex;
        int segmentSize = this.segmentSize;
        // Tail segment full: with segmentSize 2, adding a, b, c leaves head [a, b, link] and a new
        // tail [c, null, null] with tailIndex 1.
        if (index == segmentSize) {
            Object[] nextSegment = new Object[segmentSize + 1];
            nextSegment[0] = element;
            this.tail[segmentSize] = nextSegment;
            this.tail = nextSegment;
            this.tailIndex = 1;
            this.size++;
            return;
        }
        this.tail[index] = element;
        this.tailIndex = index + 1;
        this.size++;
    }

    @Override
    public final String toString() {
        int segmentSize = this.segmentSize;
        int size = this.size;
        ArrayList arrayList = new ArrayList(size + 1);
        Object[] segment = this.head;
        int offset = 0;
        for (int i = 0; i < size; i++) {
            arrayList.add(segment[offset]);
            offset++;
            // After segmentSize elements, the last slot holds the next segment, so reading moves
            // there and restarts at offset 0.
            if (offset == segmentSize) {
                segment = (Object[]) segment[segmentSize];
                offset = 0;
            }
        }
        return arrayList.toString();
    }
}
