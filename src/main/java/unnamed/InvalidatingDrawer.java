/*
 * Base for content that paints itself into a DrawScope and can notify an optional listener when it
 * needs redrawing.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public abstract class InvalidatingDrawer {
   public static final int $stable = 8;
   private Function1 invalidateListener;

   public abstract void draw(DrawScope scope);

   public Function1 getInvalidateListener$ui() {
      return this.invalidateListener;
   }

   /**
    * Passes this drawer to the listener if one is set; with no listener the call does nothing.
    */
   public final void invalidate() {
      Function1 listener = this.getInvalidateListener$ui();
      if (listener != null) {
         listener.invoke(this);
      }

   }

   public void setInvalidateListener$ui(Function1 invalidateListener) {
      this.invalidateListener = invalidateListener;
   }
}
