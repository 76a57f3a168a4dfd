/*
 * Stores a single three-argument function for later calls by its holder.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class Function3Holder {
   public final Function3 function;

   public Function3Holder(Function3 function) {
      this.function = function;
   }
}
