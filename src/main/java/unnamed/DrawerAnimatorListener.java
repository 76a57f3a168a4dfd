/*
 * Forwards each ValueAnimator update, passing the animator itself, to the static helper
 * DrawerLayoutUtils.a.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.DrawerLayoutUtils;

public final class DrawerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        DrawerLayoutUtils.a(animation);
    }
}
