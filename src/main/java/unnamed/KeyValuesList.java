/*
 * Presents the values stored under one key of a LinkedListMultimap as a sequential list view
 * backed by that multimap.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

public final class KeyValuesList extends AbstractSequentialList<Object> {
  public final Object key;
  public final LinkedListMultimap multimap;

  public KeyValuesList(LinkedListMultimap multimap, Object key) {
     this.multimap = multimap;
     this.key = key;
  }

  @Override
  public ListIterator listIterator(int index) {
     // Each iterator is created fresh over the live multimap for this key and starts at the
     // requested index.
     return (ListIterator)(new MultimapEntryIterator(this.multimap, this.key, index));
  }

  @Override
  public int size() {
     // The size is read on every call from the key's node count, so a key with no node reads as an
     // empty list.
     KeyCountNode node = (KeyCountNode)this.multimap.keyToKeyList.get(this.key);
     return node == null ? 0 : node.count;
  }
}
