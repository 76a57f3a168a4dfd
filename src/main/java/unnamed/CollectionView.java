/*
 * Exposes either every permutation of an immutable list or the values of a map through one
 * Collection type, with the constructor choosing which. The mode field picks the branch in each
 * method, and source holds the list or map, cast back on each use. Permutation mode works out
 * membership and size from the list without generating any permutations. Map mode reads through to
 * the live map. Its removal methods fall back to removing by key when the inherited iterator-based
 * removal throws UnsupportedOperationException.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.math.IntMath;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionView extends AbstractCollection {
        /**
         * Creates the collection of all permutations of the given elements.
         * @param elements the elements to permute
         */
        public CollectionView(ImmutableList elements) {
            this.mode = 0;
            // Unlike the map constructor, this one does not null-check the list.
            this.source = elements;
        }

        /**
         * Creates a view of the values of the given map.
         * @param map the backing map
         */
        public CollectionView(Map map) {
            this.mode = 1;
            // A null map throws NullPointerException here, so map mode never holds null.
            this.source = Preconditions.checkNotNull(map);
        }

    // 0: permutations of an ImmutableList, 1: values of a Map
    public final int mode;
    /**
     * Holds an ImmutableList in mode 0 or a Map in mode 1, and each method casts it according to
     * mode.
     */
    public final Object source;

        @Override
        public final boolean contains(Object element) {
            // Any mode other than 0 is treated as map mode here and in the other read methods,
            // while the removal methods and clear test for 1 explicitly.
            switch (mode) {
                case 0: {
                    boolean isPermutation;
                    if (element instanceof List) {
                        List list = (List)element;
                        ImmutableList temps = (ImmutableList)source;
                        // True when list holds the same elements with the same counts in any
                        // order: for [a, b, a], the list [a, a, b] matches and [a, b] does not.
                        isPermutation = Collections2.isPermutation(temps, list);
                    } else {
                        isPermutation = false;
                    }
                    return isPermutation;
                }
                default:
                    return ((Map)source).containsValue(element);
            }
        }

        @Override
        public final Iterator iterator() {
            switch (mode) {
                case 0: {
                    ImmutableList elements = (ImmutableList)source;
                    return (Iterator)(new PermutationIterator(elements));
                }
                default:
                    // Walks the live entry set and yields each entry's value, so changes to the
                    // map show up in later iteration.
                    return Maps.valueIterator(((Map)source).entrySet().iterator());
            }
        }

        @Override
        public final int size() {
            switch (mode) {
                case 0: {

                    ImmutableList temps = (ImmutableList)source;
                    // Returns n! for the list size, so [a, b, c] gives 6 and an empty list gives
                    // 1; Guava's factorial returns Integer.MAX_VALUE once the result overflows
                    // int, from 13 elements on, and repeated elements still count as separate
                    // positions.
                    return IntMath.factorial(temps.size());

                }

                default:
                    return ((Map)source).size();
            }
        }

        @Override
        public String toString() {
            switch (mode) {
                case 0:
                    // Prints permutations([a, b]) for the list [a, b].
                    return "permutations(" + (ImmutableList)source + ")";
                default:
                    return super.toString();
            }
        }


        /** {@inheritDoc} */
        @Override
        public boolean removeAll(Collection c)  {
            switch (mode) {
                case 1: {
                    Map source = ((Map)this.source);
                    boolean removed;
                    try {
                        // The inherited removeAll walks iterator() and removes through it; a null
                        // collection throws NullPointerException before that.
                        removed = super.removeAll(Preconditions.checkNotNull(c));
                    } catch (UnsupportedOperationException e) {
                        // Fallback when the iterator cannot remove: gather the keys whose value is
                        // in c, then drop them from the key set, so {1=a, 2=b, 3=a} with c = [a]
                        // loses keys 1 and 3 and returns true.
                        Set keys = Sets.newHashSet();

                        for(Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                            if (c.contains(entry.getValue())) {
                                keys.add(entry.getKey());
                            }
                        }

                        removed = ((Collection)source.keySet()).removeAll(keys);
                    }

                    return removed;
                }
                default:
                    // Permutation mode uses the inherited iterator-based removal with no fallback.
                    return super.removeAll(c);
            }


        }

        /** {@inheritDoc} */
        @Override
        public boolean retainAll(Collection c) {
            switch (mode) {
                case 1: {
                    Map source = ((Map)this.source);
                    boolean changed;
                    try {
                        changed = super.retainAll(Preconditions.checkNotNull(c));
                    } catch (UnsupportedOperationException e) {
                        Set keys = Sets.newHashSet();

                        for(Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
                            if (c.contains(entry.getValue())) {
                                keys.add(entry.getKey());
                            }
                        }

                        // Keeps only keys whose value is in c, so {1=a, 2=b} with c = [a] loses
                        // key 2 and returns true.
                        changed = ((Collection)source.keySet()).retainAll(keys);
                    }

                    return changed;
                }
                default:
                    return super.retainAll(c);
            }


        }

        /** {@inheritDoc} */
        @Override
        public boolean remove(Object o) {
            switch (mode) {
                case 1: {
                    Map source = ((Map)this.source);
                    boolean removed;
                    try {
                        removed = super.remove(o);
                    } catch (UnsupportedOperationException e) {
                        // The fallback removes only the first entry whose value equals o, compared
                        // null-safely, and leaves any later duplicates in place.
                        Iterator iterator = source.entrySet().iterator();

                        while(true) {
                            if (!iterator.hasNext()) {
                                // No entry held the value, so nothing changed.
                                return false;
                            }

                            Map.Entry entry = (Map.Entry)iterator.next();
                            if (Objects.equal(o, entry.getValue())) {
                                // The loop breaks right after removing through the map, so the
                                // entry iterator is never advanced after the map has changed.
                                source.remove(entry.getKey());
                                break;
                            }
                        }

                        removed = true;
                    }

                    return removed;
                }
                default:
                    return super.remove(o);
            }


        }

        @Override
        public final boolean isEmpty() {
            switch (mode) {
                // Permutation mode is never empty, because even an empty list has one permutation,
                // matching size() of 1.
                case 0: return false;
                default: return ((Map)source).isEmpty();
            }
        }

        /** {@inheritDoc} */
        @Override
        public void clear() {
            switch (mode) {
                case 1:
                    ((Map)source).clear();
                    return;
                default:
                    super.clear();
                    return;
            }

        }
    }
