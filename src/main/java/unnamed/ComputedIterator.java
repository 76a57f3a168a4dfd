/*
 * Implements several lazily computed Guava iterators in one AbstractIterator subclass. The chosen
 * constructor sets mode, source and state, and computeNext switches on mode to produce the next
 * element or call endOfData. Modes 1 to 7 filter or map an underlying iterator held in state
 * against source. Mode 0 steps through permutations in lexicographic order, mode 8 walks
 * fixed-size subsets encoded as bit sets, and the default mode yields tree nodes in post-order.
 * state is mutated on every call, so an instance is consumed as it is read.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Multisets;
import com.google.common.collect.TreeTraverser;
import com.google.common.graph.EndpointPair;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ComputedIterator extends AbstractIterator {
    // selects the iteration that computeNext performs
    public final int mode;
    /**
     * The fixed input the mode compares against: a comparator, set, predicate, flag, value holder,
     * filter source, power-set source or tree traverser.
     */
    public final Object source;
    /**
     * The mutable progress: the current permutation (null once exhausted), an underlying iterator,
     * a bit set, or a stack of tree nodes with their child iterators.
     */
    public Object state;

    public ComputedIterator(TreeTraverser treeTraverser, Object root) {
        this.mode = 9;
        this.source = treeTraverser;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.state = arrayDeque;
        // The stack starts with the root and its child iterator, and the root itself is yielded
        // last.
        arrayDeque.addLast(new ValueAndIterator(treeTraverser.children(root).iterator(), root));
    }

    @Override // com.google.common.collect.AbstractIterator
    public final Object computeNext() {
        switch (this.mode) {
            case 0:
                ArrayList list = (ArrayList) this.state;
                if (list == null) {
                    return (List) endOfData();
                }
                // The current permutation is copied before advancing, so the returned list does
                // not change when state is permuted in place.
                List snapshot = ImmutableList.copyOf(list);
                Comparator comparator = (Comparator) this.source;
                Objects.requireNonNull((ArrayList) this.state);
                // Finds the rightmost i with state[i] < state[i+1]; for [1,3,2] that is i = 0.
                int i = ((ArrayList) this.state).size() - 2;
                while (true) {
                    if (i < 0) {
                        i = -1;
                        break;
                    }
                    if (comparator.compare(((ArrayList) this.state).get(i), ((ArrayList) this.state).get(i + 1)) < 0) {
                        break;
                    }
                    i--;
                }
                if (i != -1) {
                    Objects.requireNonNull((ArrayList) this.state);
                    Objects.requireNonNull((ArrayList) this.state);
                    Object obj = ((ArrayList) this.state).get(i);
                    // Scans from the right for the first element greater than state[i]; one always
                    // exists, at worst at i + 1, so the assertion after the loop is not reached.
                    for (int j = ((ArrayList) this.state).size() - 1; j > i; j--) {
                        if (comparator.compare(obj, ((ArrayList) this.state).get(j)) < 0) {
                            Collections.swap((ArrayList) this.state, i, j);
                            ArrayList permutation = (ArrayList) this.state;
                            // Swapping and then reversing the tail gives the next ordering:
                            // [1,3,2] swaps 1 and 2 to give [2,3,1], and reversing after index 0
                            // gives [2,1,3]. Equal elements are never swapped because the
                            // comparison is strict.
                            Collections.reverse(permutation.subList(i + 1, permutation.size()));
                            return snapshot;
                        }
                    }
                    TaskDispatcher.throwAssertionError("this statement should be unreachable");
                    return null;
                }
                // No ascending pair means the list is in its last, descending order, so nulling
                // state makes the next call end after this snapshot is returned. An empty or
                // single-element list yields only itself.
                this.state = null;
                return snapshot;
            case 1:
                Iterator entries = (Iterator) this.state;
                while (entries.hasNext()) {
                    Entry entry = (Entry) entries.next();
                    // HashSet.add returns false for keys already seen, so each key is returned
                    // only at its first occurrence.
                    if (((HashSet) this.source).add(entry.key)) {
                        return entry.key;
                    }
                }
                return endOfData();
            case 2:
                Iterator pairs = (Iterator) this.state;
                while (pairs.hasNext()) {
                    EndpointPair endpointPair = (EndpointPair) pairs.next();
                    // Pairs with distinct endpoints always pass, while a pair with equal endpoints
                    // passes only while the flag is still false. getAndSet flips the flag on first
                    // use, so only the first such pair is returned.
                    if (!endpointPair.nodeU().equals(endpointPair.nodeV()) || !((AtomicBoolean) this.source).getAndSet(true)) {
                        return endpointPair;
                    }
                }
                return (EndpointPair) endOfData();
            case 3:
                Iterator candidates = (Iterator) this.state;
                while (candidates.hasNext()) {
                    Object next = candidates.next();
                    if (((Predicate) this.source).apply(next)) {
                        return next;
                    }
                }
                return endOfData();
            case 4:
                Iterator mapEntries = (Iterator) this.state;
                while (mapEntries.hasNext()) {
                    Map.Entry mapEntry = (Map.Entry) mapEntries.next();
                    // Yields the keys whose mapped value equals the holder's value, in the order
                    // of the map iterator.
                    if (((ValueMatcher2) this.source).value.equals(mapEntry.getValue())) {
                        return mapEntry.getKey();
                    }
                }
                return endOfData();
            case 5:
                Iterator countedEntries = (Iterator) this.state;
                while (countedEntries.hasNext()) {
                    MultisetEntry multisetEntry = (MultisetEntry) countedEntries.next();
                    Object element = multisetEntry.getElement();
                    // Pairs each element with the smaller of its own count and the count source
                    // gives for it, and drops zero minimums; counts 3 and 1 give (element, 1).
                    int min = Math.min(multisetEntry.getCount(), ((com.google.common.collect.u4) this.source).n.count(element));
                    if (min > 0) {
                        return Multisets.immutableEntry(element, min);
                    }
                }
                return (MultisetEntry) endOfData();
            case 6:
                Iterator sharedCandidates = (Iterator) this.state;
                while (sharedCandidates.hasNext()) {
                    Object shared = sharedCandidates.next();
                    // Yields the elements of set1 that set2 also contains, in set1's order.
                    if (((FilterSource) this.source).set2.contains(shared)) {
                        return shared;
                    }
                }
                return endOfData();
            case 7:
                Iterator remainingCandidates = (Iterator) this.state;
                while (remainingCandidates.hasNext()) {
                    Object remaining = remainingCandidates.next();
                    // Yields the elements of set1 that are absent from set2.
                    if (!((FilterSource) this.source).set2.contains(remaining)) {
                        return remaining;
                    }
                }
                return endOfData();
            case 8:
                PowerSetSource powerSetSource = (PowerSetSource) this.source;
                BitSet bitSet = (BitSet) this.state;
                // An empty bit set marks the first call, when the lowest size bits are set; with
                // index size 4 and size 2 the first subset is {0,1}.
                if (bitSet.isEmpty()) {
                    bitSet.set(0, powerSetSource.size);
                } else {
                    int nextSetBit = bitSet.nextSetBit(0);
                    int nextClearBit = bitSet.nextClearBit(nextSetBit);
                    // Once the lowest run of set bits reaches the top index, no subset of this
                    // size remains.
                    if (nextClearBit == powerSetSource.index.size()) {
                        return (Set) endOfData();
                    }
                    // Moves the highest bit of the lowest run up one place and packs the rest of
                    // that run at the bottom: {0,1} becomes {0,2}, then {1,2}, then {0,3}.
                    int lowBits = (nextClearBit - nextSetBit) - 1;
                    bitSet.set(0, lowBits);
                    bitSet.clear(lowBits, nextClearBit);
                    bitSet.set(nextClearBit);
                }
                // A clone is wrapped so that the returned subset stays fixed as the bit set
                // advances.
                return new InverseKeySet(this, (BitSet) bitSet.clone());
            default:
                ArrayDeque arrayDeque = (ArrayDeque) this.state;
                while (!arrayDeque.isEmpty()) {
                    // A node is returned only once its child iterator is exhausted, so children
                    // come before parents: a root r with leaf children a and b yields a, b, r.
                    ValueAndIterator valueAndIterator = (ValueAndIterator) arrayDeque.getLast();
                    if (!valueAndIterator.iterator.hasNext()) {
                        arrayDeque.removeLast();
                        return valueAndIterator.value;
                    }
                    Object child = valueAndIterator.iterator.next();
                    arrayDeque.addLast(new ValueAndIterator(((TreeTraverser) this.source).children(child).iterator(), child));
                }
                return endOfData();
        }
    }

    /**
     * Used by the filtering modes; source must have the type that the mode's case casts to, since
     * nothing checks it here.
     */
    public ComputedIterator(Iterator iterator, int mode, Object source) {
        this.mode = mode;
        this.state = iterator;
        this.source = source;
    }

    /**
     * Same role as the previous constructor with the arguments in another order, with a collection
     * as source.
     */
    public ComputedIterator(AbstractCollection collection, Iterator iterator, int mode) {
        this.mode = mode;
        this.source = collection;
        this.state = iterator;
    }

    /**
     * Lists.newArrayList copies the input, so permuting state leaves the caller's list untouched.
     */
    public ComputedIterator(List list, Comparator comparator) {
        this.mode = 0;
        this.state = Lists.newArrayList(list);
        this.source = comparator;
    }

    /**
     * Mode 6 walks set1 and keeps only what set2 also contains.
     */
    public ComputedIterator(FilterSource filterSource) {
        this.mode = 6;
        this.source = filterSource;
        this.state = filterSource.set1.iterator();
    }

    // the byte only selects the overload that skips elements contained in the second set
    public ComputedIterator(FilterSource filterSource, byte marker) {
        this.mode = 7;
        this.source = filterSource;
        this.state = filterSource.set1.iterator();
    }

    public ComputedIterator(PowerSetSource powerSetSource) {
        this.mode = 8;
        this.source = powerSetSource;
        this.state = new BitSet(powerSetSource.index.size());
    }
}
