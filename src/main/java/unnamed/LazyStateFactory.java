/*
 * Function that rebuilds a lazy layout state from a list of saved numbers, producing a
 * LazyGridState for kind 0 and a LazyListState for any other kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyStateFactory implements Function1 {
   public final int kind;
   public final IntrinsicMeasurer measurer;

   public LazyStateFactory(IntrinsicMeasurer measurer, int kind) {
      this.kind = kind;
      this.measurer = measurer;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      IntrinsicMeasurer measurer = this.measurer;
      // The value must be a List whose first two entries are Numbers; on the list branch, [3, 40]
      // gives firstIndex 3 and firstOffset 40.
      List list = (List)value;
      switch(kind) {
      case 0:
         return new LazyGridState(measurer, ((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
      default:
         int firstIndex = ((Number)list.get(0)).intValue();
         int firstOffset = ((Number)list.get(1)).intValue();
         return new LazyListState(measurer, firstIndex, firstOffset);
      }
   }
}
