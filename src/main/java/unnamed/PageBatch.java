/*
 * Immutable holder pairing an integer count with a list of items.
 */
package unnamed;

import java.util.List;

public final class PageBatch {
   public final int count;
   public final List items;

   public PageBatch(int var1, List var2) {
      this.count = var1;
      this.items = var2;
   }
}
