/*
 * Applies a ValueAnimator's current value to the view of an AnimatedView holder on each update,
 * choosing the property by the stored mode: 0 sets alpha, 1 sets both scales, and any other mode
 * sets vertical translation.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int animationMode;
    public final AnimatedView holder;

    // The mode argument is not used; this listener always animates the translation.
    public AnimationUpdateListener(AnimatedView holder, int animationMode) {
        // Because mode 2 is fixed here, any animator driving a listener built this way must
        // produce Integer values, or the cast in onAnimationUpdate fails.
        this.animationMode = 2;
        this.holder = holder;
    }

    /**
     * The byte argument only selects this overload, which keeps the caller's mode as given.
     */
    public AnimationUpdateListener(AnimatedView holder, int animationMode, byte marker) {
        this.animationMode = animationMode;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // Modes 0 and 1 expect Float animated values, while mode 2 and every other mode expect
        // Integer values, which setTranslationY receives as pixels.
        switch (animationMode) {
            case 0:
                holder.view.setAlpha(((Float) it.getAnimatedValue()));
                return;
            case 1:
                {
                    float scale = (Float) it.getAnimatedValue();
                    View view = holder.view;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return;
                }
            case 2:
                {
                    int translation = (Integer) it.getAnimatedValue();
                    TimeInterpolator interpolator = AnimatedView.interpolator;
                    holder.view.setTranslationY(translation);
                    return;
                }
            default:
                {
                    int translation = (Integer) it.getAnimatedValue();
                    TimeInterpolator interpolator = AnimatedView.interpolator;
                    holder.view.setTranslationY(translation);
                    return;
                }
        }
    }
}
