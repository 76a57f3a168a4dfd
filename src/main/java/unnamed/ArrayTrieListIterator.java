/*
 * Iterates, in both directions, over a list whose first elements live in a trie reached through
 * root and whose last elements live in a separate tail array. A nested TrieIterator serves
 * positions inside the trie, and tail positions are found by subtracting the trie size.
 */
package unnamed;

public final class ArrayTrieListIterator extends IndexedListIterator {
    public final Object[] buffer;
    public final TrieIterator leafIterator;

    public ArrayTrieListIterator(Object[] root, Object[] tail, int i, int i2, int i3) {
        super(i, i2);
        this.buffer = tail;
        // Rounds size minus one down to a multiple of 32 to get the trie's element count; e.g.
        // size 70 gives 69 & -32 = 64, so positions 64 to 69 come from tail.
        int tailSize = ((i2 - 1) & (-32));
        this.leafIterator = new TrieIterator(root, kotlin.ranges.RangesKt.coerceAtMost(i, tailSize), tailSize, i3);
    }

    public final Object next() {
        if (!hasNext()) {
            FailureThrower.throwNoSuchElementEmpty();
            return null;
        }
        TrieIterator leaf = this.leafIterator;
        if (leaf.hasNext()) {
            this.index++;
            return leaf.next();
        }
        Object[] objArr = this.buffer;
        int i = this.index;
        this.index = i + 1;
        return objArr[i - leaf.size];
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            FailureThrower.throwNoSuchElementEmpty();
            return null;
        }
        int i = this.index;
        TrieIterator leaf = this.leafIterator;
        int size = leaf.size;
        if (i > size) {
            this.index = i - 1;
            return this.buffer[i - 1 - size];
        }
        this.index = i - 1;
        return leaf.previous();
    }
}
