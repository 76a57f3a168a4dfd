/*
 * List view that presents forwardList back to front; every read and write maps its index onto the
 * backing list, so changes made through either list are seen by both.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList<T> extends AbstractList<T>{
   public final List<T> forwardList;
   public ReversedList(List<T> list) {
      this.forwardList = Preconditions.checkNotNull(list);
   }

   /**
    * Maps an element index, valid from 0 to size-1, to its mirror; with size 5, index 0 becomes 4
    * and index 4 becomes 0.
    */
   private int reverseIndex(int index) {
      int size = this.forwardList.size();
      Preconditions.checkElementIndex(index, size);
      return size - 1 - index;
   }

   /**
    * Maps a position between elements, valid from 0 to size inclusive; with size 5, position 0
    * becomes 5, so add at index 0 appends to forwardList.
    */
   public final int reversePosition(int index) {
      int size = this.forwardList.size();
      Preconditions.checkPositionIndex(index, size);
      return size - index;
   }

   @Override
   public void add(int index, T element) {
      this.forwardList.add(this.reversePosition(index), element);
   }

   @Override
   public void clear() {
      this.forwardList.clear();
   }

   @Override
   public T remove(int index) {
      return this.forwardList.remove(this.reverseIndex(index));
   }

   @Override
   public void removeRange(int fromIndex, int toIndex) {
      this.subList(fromIndex, toIndex).clear();
   }

   @Override
   public T set(int index, T element) {
      return this.forwardList.set(this.reverseIndex(index), element);
   }

   @Override
   public T get(int index) {
      return this.forwardList.get(this.reverseIndex(index));
   }

   @Override
   public int size() {
      return this.forwardList.size();
   }

   @Override
   public List<T> subList(int fromIndex, int toIndex) {
      Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
      // The reversed range [from, to) is the backing range [size-to, size-from) read backwards;
      // with size 5, subList(1,3) takes backing indexes 2 and 3 in the order 3, 2.
      return Lists.reverse(this.forwardList.subList(this.reversePosition(toIndex), this.reversePosition(fromIndex)));
   }

   @Override
   public Iterator<T> iterator() {
      return this.listIterator();
   }

   @Override
   public ListIterator<T> listIterator(int index) {
      int start = this.reversePosition(index);
      ListIterator<T> forwardIterator = this.forwardList.listIterator(start);
      return new com.google.common.collect.s2(this, forwardIterator);
   }
}
