/*
 * Abstract base for brushes that apply themselves to a CanvasPaint at a given size and alpha; the
 * intrinsic size stays Size.Unspecified unless a subclass overrides the getter.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Brush$Companion;

public abstract class BrushPainter {
   public static final int $stable = 0;
   public static final Brush$Companion Companion = new Brush$Companion(null);
   private final long intrinsicSize;

   public BrushPainter() {
      this.intrinsicSize = Size.Unspecified;
   }

   public long getIntrinsicSize_NH_jbRc() {
      return this.intrinsicSize;
   }

   /**
    * Subclasses configure paint for the given packed size and alpha.
    */
   public abstract void applyTo_Pq9zytI(long size, CanvasPaint paint, float alpha);
}
