package unnamed;

import com.google.common.collect.AbstractIterator;

import java.util.BitSet;

public final class BitSetIterator extends AbstractIterator {
    public int index;
    public final InverseKeySet keySet;

    public BitSetIterator(InverseKeySet inverseKeySet) {
        super();
        this.keySet = inverseKeySet;
        // Starting at -1 makes the first search begin at bit 0.
        this.index = -1;
    }

    @Override
    public final Object computeNext() {
        // Advance to the next set bit and return the key stored at that position
        int next = ((BitSet)this.keySet.bits).nextSetBit(this.index + 1);
        this.index = next;
        // nextSetBit returns -1 when no set bit remains, which ends iteration; otherwise the bit
        // index selects the key at that list position.
        return next == -1 ? this.endOfData() : ((KeyedTable)((IndexedSource)this.keySet.source).table).keyMap.keySet().asList().get(this.index);
    }
}
