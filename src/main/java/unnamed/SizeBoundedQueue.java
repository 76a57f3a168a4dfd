/*
 * Keeps a linked queue bounded by capacity by dropping the oldest node whenever size goes over it.
 */
package unnamed;

public final class SizeBoundedQueue extends AbstractBoundedQueue {
   public final int capacity;

   public SizeBoundedQueue(int capacity) {
      super();
      this.capacity = capacity;
   }

   @Override
   public final void evictOldest() {
      // Drops one node per call, so one call brings size back within the bound only if it was
      // exceeded by one.
      if (this.size > this.capacity) {
         // The node after the current head becomes the new head; if there is none, "Empty list!"
         // is thrown.
         QueueNode next = (QueueNode)((QueueNode)this.get()).get();
         if (next != null) {
            --this.size;
            this.set(next);
            return;
         }

         CompatHelpers.throwIllegalStateMessage("Empty list!");
      }

   }
}
