/*
 * Chooses which neighbour of an IterableMapEntry methods a and b return: in mode 0, a follows next
 * and b follows previous, and any other mode swaps them so the same walk runs the other way.
 */
package unnamed;

public final class DirectionSelector extends androidx.arch.core.internal.a_2 {
    public final int mode;

    @Override
    public final IterableMapEntry a(IterableMapEntry node) {
        switch (this.mode) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public final IterableMapEntry b(IterableMapEntry node) {
        switch (this.mode) {
            case 0:
                return node.previous;
            default:
                return node.next;
        }
    }

    public DirectionSelector(IterableMapEntry start, IterableMapEntry end, int mode) {
        super();
        this.mode = mode;
        this.c = end;
        this.d = start;
    }
}
