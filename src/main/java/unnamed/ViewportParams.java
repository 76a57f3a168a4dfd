/*
 * Mutable holder for width, height, rotation and a Rational ratio.
 */
package unnamed;

import android.util.Rational;

public final class ViewportParams {
   public int height;
   public Rational ratio;
   public int rotation;
   public int width;
}
