/*
 * Float supplier whose kind picks the source: 0 returns DefaultTwoRowsTopAppBarOverride.e() and
 * any other value returns NavigationDrawerKt.i(), evaluated afresh on each invoke.
 */
package unnamed;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.NavigationDrawerKt;

public final class TopAppBarHeightSupplier implements FloatProducer {
   public final int kind;

   public TopAppBarHeightSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final float invoke() {
      switch(this.kind) {
         case 0:
            return DefaultTwoRowsTopAppBarOverride.e();
         default:
            return NavigationDrawerKt.i();
      }
   }
}
