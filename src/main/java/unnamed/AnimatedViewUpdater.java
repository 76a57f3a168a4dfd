/*
 * Contract for applying a ValueAnimator's current state to a given View.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public interface AnimatedViewUpdater {
    void updateView(ValueAnimator animator, View view);
}
