/*
 * ListIterator over the values stored under a single key of a LinkedListMultimap, walking that
 * key's chain of r2 nodes. nextNode and previousNode bracket the cursor, and index counts the
 * positions before it. lastReturned holds the node from the latest next or previous call, so
 * remove and set know which node to act on. add and remove change the multimap through its addNode
 * and removeNode and then adjust the cursor fields to match.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.LinkedListMultimap;

import java.util.ListIterator;

public final class MultimapEntryIterator implements ListIterator {
    public final LinkedListMultimap multimap;
    public final Object key;
    public com.google.common.collect.r2 nextNode;
    public com.google.common.collect.r2 previousNode;
    public int index;
    public com.google.common.collect.r2 lastReturned;

    public MultimapEntryIterator(LinkedListMultimap multimap, Object key, int startIndex) {
        this.multimap = multimap;
        KeyCountNode keyCountNode = (KeyCountNode)multimap.keyToKeyList.get(key);
        int size = keyCountNode == null ? 0 : keyCountNode.count;
        // startIndex may equal size, which places the cursor after the last value; anything
        // outside 0..size throws IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(startIndex, size);
        // Walk from whichever end of the key's list is closer to the start index.
        if(startIndex >= size / 2) {
            this.previousNode = keyCountNode == null ? null : keyCountNode.tail;
            this.index = size;
            // For example, with size 5 and startIndex 4, index starts at 5 and one previous() call
            // leaves it at 4, with nextNode on the last value.
            while(startIndex++ < size) {
                this.previous();
            }
        }
        else {
            this.nextNode = keyCountNode == null ? null : keyCountNode.head;
            // Stepping forward from the head: startIndex 1 of 5 takes one next() call.
            while(startIndex-- > 0) {
                this.next();
            }
        }

        this.key = key;
        // Cleared after positioning, so the caller cannot call remove or set until they move the
        // cursor themselves.
        this.lastReturned = null;
    }

    @Override  // java.util.ListIterator
    public final void add(Object value) {
        Object key = this.key;
        com.google.common.collect.r2 next = this.nextNode;
        // The returned node becomes previousNode, so the new value sits just before the cursor and
        // a following next() returns what it would have before the insert.
        this.previousNode = this.multimap.addNode(key, value, next);
        ++this.index;
        // Clearing it makes remove or set right after add fail their state check.
        this.lastReturned = null;
    }

    @Override  // java.util.ListIterator
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override  // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.previousNode != null;
    }

    @Override  // java.util.ListIterator
    public final Object next() {
        com.google.common.collect.r2 node = this.nextNode;
        if(node != null) {
            this.lastReturned = node;
            this.previousNode = node;
            this.nextNode = node.w;
            ++this.index;
            return node.d;
        }

        IterationErrors.noSuchElement();
        return null;
    }

    @Override  // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override  // java.util.ListIterator
    public final Object previous() {
        com.google.common.collect.r2 node = this.previousNode;
        if(node != null) {
            this.lastReturned = node;
            this.nextNode = node;
            this.previousNode = node.x;
            --this.index;
            return node.d;
        }

        IterationErrors.noSuchElement();
        return null;
    }

    @Override  // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override  // java.util.ListIterator
    public final void remove() {
        Preconditions.checkState(this.lastReturned != null, "no calls to next() since the last call to remove()");
        com.google.common.collect.r2 node = this.lastReturned;
        // After previous(), lastReturned equals nextNode and the index stays put. After next(), it
        // is the node before the cursor, so index drops by one.
        if(node != this.nextNode) {
            this.previousNode = node.x;
            --this.index;
        }
        else {
            this.nextNode = node.w;
        }

        this.multimap.removeNode(node);
        this.lastReturned = null;
    }

    @Override  // java.util.ListIterator
    public final void set(Object value) {
        // Requires a prior next or previous. Repeated set calls are allowed because set leaves
        // lastReturned in place.
        Preconditions.checkState(this.lastReturned != null);
        this.lastReturned.d = value;
    }

    /**
     * Starts at the head with index 0 and no bounds check, unlike the positioned constructor.
     */
    public MultimapEntryIterator(LinkedListMultimap multimap, Object key) {
        this.multimap = multimap;
        this.key = key;
        KeyCountNode keyCountNode = (KeyCountNode)multimap.keyToKeyList.get(key);
        this.nextNode = keyCountNode == null ? null : keyCountNode.head;
    }
}
