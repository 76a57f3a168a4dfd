/*
 * Wires an Android GestureDetector to a listener that receives this controller. The controller
 * carries the long-press state and pointer count, starting at zero, alongside the view callback.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class GestureController {
   public boolean isLongPressing;
   public final AndroidComposeViewLambda listener;
   public int pointerCount;
   public final GestureDetector detector;

   public GestureController(Context context, AndroidComposeViewLambda listener) {
      this.listener = listener;
      this.pointerCount = 0;
      this.detector = new GestureDetector(context, new GestureControllerListener(this));
   }
}
