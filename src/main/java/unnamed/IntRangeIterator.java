/*
 * Walks from first to last inclusive in increments of step, counting down when step is not
 * positive. The range ends only when next equals last exactly, so last must be reachable from
 * first in whole steps; e.g. 1, 7, 3 yields 1, 4, 7. An empty range starts with next set to last
 * and hasNext false, so nextInt throws at once.
 */
package unnamed;

public final class IntRangeIterator extends PrimitiveIntIterator {
   public boolean hasNext;
   public final int last;
   public int next;
   public final int step;

   public IntRangeIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean hasNext;
      if (step > 0) {
         hasNext = first <= last;
      } else {
         hasNext = first >= last;
      }

      this.hasNext = hasNext;
      if (!hasNext) {
         first = last;
      }

      this.next = first;
   }

   @Override
   public final boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public final int nextInt() {
      int value = this.next;
      // Reaching last yields it once and clears hasNext; a later call goes to
      // throwNoSuchElementEmpty.
      if (value == this.last) {
         if (this.hasNext) {
            this.hasNext = false;
            return value;
         } else {
            FailureThrower.throwNoSuchElementEmpty();
            return 0;
         }
      } else {
         this.next = this.step + value;
         return value;
      }
   }
}
