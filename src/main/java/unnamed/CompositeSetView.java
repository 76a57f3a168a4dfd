/*
 * Set view over one of several backing objects, where kind selects both the source's type and how
 * each operation is answered. Kinds 0 and 2 expose graph edges as EndpointPair values, kind 1 the
 * keys of two maps, kind 3 the entries of an array map, and kind 4 the entries of a held map.
 * Kinds 5, 6 and 7 expose the entries of three sorted-map types and can also be changed through
 * add, remove and clear. Any operation a kind does not handle falls back to AbstractSet, which
 * builds it from iterator and size.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.math.IntMath;
import com.google.common.primitives.Ints;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class CompositeSetView extends AbstractSet {
    /**
     * Must match the type of the object passed as source, because every case casts source without
     * checking it.
     */
    public final int kind;
    public final Object source;

    public CompositeSetView(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Only kinds 5 to 7 accept additions. An entry already present with an equal value is
     * rejected; otherwise its key, which must be Comparable, and its value are put into the map,
     * replacing any different value for that key.
     */
    public boolean add(Object element) {
      switch(this.kind) {
        case 5:
          Map.Entry entryA = (Map.Entry)element;
          if (!this.contains(entryA)) {
            ((OrderedMapA)this.source).putValue((Comparable)entryA.getKey(), entryA.getValue());
            return true;
          } else {
            return false;
          }
        case 6:
          Map.Entry entryB = (Map.Entry)element;
          if (!this.contains(entryB)) {
            ((SmallSortedMap)this.source).putValue((Comparable)entryB.getKey(), entryB.getValue());
            return true;
          } else {
            return false;
          }
        case 7:
          Map.Entry entryC = (Map.Entry)element;
          if (!this.contains(entryC)) {
            ((OrderedMapC)this.source).putValue((Comparable)entryC.getKey(), entryC.getValue());
            return true;
          } else {
            return false;
          }
        default:
          return super.add(element);
      }
    }

    /**
     * For kinds 5 to 7, clearing the view clears the backing map; other kinds use AbstractSet's
     * clear, which removes through the iterator.
     */
    public void clear() {
      switch(this.kind) {
        case 5:
          ((OrderedMapA)this.source).clear();
          return;
        case 6:
          ((SmallSortedMap)this.source).clear();
          return;
        case 7:
          ((OrderedMapC)this.source).clear();
          return;
        default:
          super.clear();
      }
    }

    public boolean contains(Object element) {
      switch(this.kind) {
        case 0:
          GraphBase graph = (GraphBase)this.source;
          if (element instanceof EndpointPair) {
            EndpointPair pair = (EndpointPair)element;
            // An edge counts only if its ordering fits the graph, its first node is in the graph
            // and the second node is a successor of the first; the node check runs first, so
            // successors is only asked about a node the graph holds.
            return graph.isOrderingCompatible(pair) && graph.nodes().contains(pair.nodeU()) && graph.successors(pair.nodeU()).contains(pair.nodeV());
          } else {
            return false;
          }
        case 1:
          DualMapSets sets = (DualMapSets)this.source;
          // A key found in either map counts as an element.
          return sets.firstMap.containsKey(element) || sets.secondMap.containsKey(element);
        case 2:
          NetworkHolder holder = (NetworkHolder)this.source;
          AbstractNetwork network = (AbstractNetwork)holder.network;
          if (element instanceof EndpointPair) {
            EndpointPair pair = (EndpointPair)element;
            // The node check comes before successors because Guava networks reject a successors
            // query for a node they do not contain.
            return holder.isOrderingCompatible(pair) && network.nodes().contains(pair.nodeU()) && network.successors(pair.nodeU()).contains(pair.nodeV());
          } else {
            return false;
          }
        case 4:
          return ((MapHolder)this.source).containsElement(element);
        case 5:
          // Compares the map's current value for the key with the entry's value, treating two
          // nulls as equal. A key that is absent matches only an entry whose value is null, and a
          // non-Entry argument throws ClassCastException.
          Object keyA = ((Map.Entry)element).getKey();
          Object valueA = ((Map.Entry)element).getValue();
          Object currentA = ((OrderedMapA)this.source).get(keyA);
          return currentA == valueA || currentA != null && currentA.equals(valueA);
        case 6:
          Object keyB = ((Map.Entry)element).getKey();
          Object valueB = ((Map.Entry)element).getValue();
          Object currentB = ((SmallSortedMap)this.source).get(keyB);
          return currentB == valueB || currentB != null && currentB.equals(valueB);
        case 7:
          Object keyC = ((Map.Entry)element).getKey();
          Object valueC = ((Map.Entry)element).getValue();
          Object currentC = ((OrderedMapC)this.source).get(keyC);
          return currentC == valueC || currentC != null && currentC.equals(valueC);
        default:
          return super.contains(element);
      }
    }

    public boolean remove(Object element) {
      switch(this.kind) {
        case 0:
          // Removing edges through the kind 0 view is refused outright.
          throw new UnsupportedOperationException();
        case 5:
          Map.Entry entryA = (Map.Entry)element;
          // Removes by key only when the whole entry matches, so an entry holding a stale value
          // leaves the map unchanged.
          if (this.contains(entryA)) {
            ((OrderedMapA)this.source).remove(entryA.getKey());
            return true;
          } else {
            return false;
          }
        case 6:
          Map.Entry entryB = (Map.Entry)element;
          if (this.contains(entryB)) {
            ((SmallSortedMap)this.source).remove(entryB.getKey());
            return true;
          } else {
            return false;
          }
        case 7:
          Map.Entry entryC = (Map.Entry)element;
          if (this.contains(entryC)) {
            ((OrderedMapC)this.source).remove(entryC.getKey());
            return true;
          } else {
            return false;
          }
        default:
          return super.remove(element);
      }
    }

    public final int size() {
        switch (this.kind) {
            case 0:
                GraphBase graph = (GraphBase) this.source;
                // edgeCount is a long; saturatedCast clamps it to Integer.MAX_VALUE instead of
                // wrapping.
                return Ints.saturatedCast(graph.edgeCount());
            case 1:
                DualMapSets sets = (DualMapSets) this.source;
                // Keys held by both maps are counted once by subtracting overlapCount. For
                // example, maps of 3 and 4 keys that share 2 keys give 3 + (4 - 2) = 5, and the
                // sum is clamped at Integer.MAX_VALUE.
                return IntMath.saturatedAdd(sets.firstMap.size(), sets.secondMap.size() - sets.overlapCount);
            case 2:
                NetworkHolder holder = (NetworkHolder) this.source;
                AbstractNetwork network = (AbstractNetwork) holder.network;
                return network.edges().size();
            case 3:
                return ((ArrayMapCompat) this.source).size();
            case 4:
                return ((MapHolder) this.source).map.size();
            case 5:
                return ((OrderedMapA) this.source).size();
            case 6:
                return ((SmallSortedMap) this.source).size();
            default:
                // Kind 7 lands in this default branch.
                return ((OrderedMapC) this.source).size();
        }
    }

    public Iterator iterator() {
        switch(this.kind) {
            case 0:
                GraphBase graph = (GraphBase)this.source;
                GraphIteratorBase pairIterator;
                // Only the undirected iterator is given a hash set, sized for every node plus one,
                // in which it records visited nodes.
                if (graph.isDirected()) {
                    pairIterator = new DirectedGraphIterator(graph);
                } else {
                    UndirectedGraphIterator undirected = new UndirectedGraphIterator(graph);
                    undirected.visitedNodes = Sets.newHashSetWithExpectedSize(graph.nodes().size() + 1);
                    pairIterator = undirected;
                }

                return pairIterator;
            case 1:
                DualMapSets sets = (DualMapSets)this.source;
                int overlapCount = sets.overlapCount;
                Map secondMap = sets.secondMap;
                Map firstMap = sets.firstMap;
                Object keys;
                // With no shared keys, plain concatenation already yields each key once; otherwise
                // Sets.union skips second-map keys that are already in the first map.
                if (overlapCount == 0) {
                    keys = Iterables.concat(firstMap.keySet(), secondMap.keySet());
                } else {
                    keys = Sets.union(firstMap.keySet(), secondMap.keySet());
                }

                // The iterator is wrapped as unmodifiable, so calling remove on it cannot change
                // the backing maps.
                return Iterators.unmodifiableIterator(((Iterable)keys).iterator());
            case 2:
                NetworkHolder holder = (NetworkHolder)this.source;
                // Each network edge is turned into an element lazily by EndpointPairFunction as
                // the iteration advances.
                return Iterators.transform(((Network)holder.network).edges().iterator(), new EndpointPairFunction(this, 0));
            case 3:
                return new ArrayMapEntryIterator((ArrayMapCompat) this.source);
            case 4:
                MapHolder mapHolder = (MapHolder)this.source;
                Iterator entries = mapHolder.map.entrySet().iterator();
                EntryIterator entryIterator = new EntryIterator(this, entries);
                return entryIterator;
            case 5:
                OrderedMapA mapA = (OrderedMapA)this.source;
                return new MapEntryIterator(mapA, 0);
            case 6:
                SmallSortedMap mapB = (SmallSortedMap)this.source;
                return new MapEntryIterator(mapB, 1);
            default:
                OrderedMapC mapC = (OrderedMapC)this.source;
                return new MapEntryIterator(mapC, 2);
        }
    }
}
