/*
 * Plain mutable holder for a transition, its animator, name, window id, target view and a
 * propagation object; it has no behaviour, and each field starts as null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder {
   public androidx.transition.g transition;
   public Animator animator;
   public String name;
   public ftc propagation;
   public WindowId windowId;
   public View targetView;
}
