/*
 * Presents three kinds of source through one Iterator, with id recording what iterator holds: 0 an
 * Enumeration, 1 an ImmutableMapIterator over a TrieMapBuilder, 2 an ArrayElementIterator over an
 * array. hasNext, next and remove each switch on id and cast iterator to match.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public final class IteratorAdapter implements Iterator, ReadOnlyMarker {
  public final int id;
  public final Object iterator;

  public IteratorAdapter(TrieMapBuilder builder) {
    id = 1;
    // Builds eight EntryNodeIterator instances, each given this adapter, and hands the array with
    // the builder to ImmutableMapIterator.
    TrieNodeIterator[] nodeIterators = new TrieNodeIterator[8];
    for (int i = 0; i < 8; i++) {
      nodeIterators[i] = new EntryNodeIterator(this);
    }
    iterator = new ImmutableMapIterator(builder, nodeIterators);
  }

  @Override
  public final boolean hasNext() {
    switch (id) {
      case 0:
        return ((Enumeration) iterator).hasMoreElements();
      case 1:
        // Reads the hasNext field directly rather than calling a method.
        return ((ImmutableMapIterator) iterator).hasNext;
      default:
        return ((ArrayElementIterator) iterator).hasNext();
    }
  }

  @Override
  public final Object next() {
    switch (id) {
      case 0:
        return ((Enumeration) iterator).nextElement();
      case 1:
        return (Map.Entry) ((ImmutableMapIterator) iterator).next();
      default:
        return ((ArrayElementIterator) iterator).next();
    }
  }

  @Override
  public final void remove() {
    // Only the builder-backed form supports removal; the Enumeration form throws with a read-only
    // message and the array form throws with none.
    switch (id) {
      case 0:
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
        ((ImmutableMapIterator) iterator).remove();
        return;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public IteratorAdapter(Object[] elements) {
    id = 2;
    iterator = new ArrayElementIterator(elements);
  }

  public IteratorAdapter(Enumeration enumeration) {
    id = 0;
    iterator = enumeration;
  }
}
