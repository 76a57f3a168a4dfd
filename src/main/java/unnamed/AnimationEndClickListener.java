/*
 * When an animation ends, this reports a click on the swiped view held by the
 * SwipeDismissTouchListener. It then puts that view back to its resting look: full alpha, no
 * horizontal shift and its saved height.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class AnimationEndClickListener extends AnimatorListenerAdapter {
    public final SwipeDismissTouchListener listener;
    public final ViewGroup.LayoutParams layoutParams;
    public final int originalHeight;

    public AnimationEndClickListener(SwipeDismissTouchListener swipeDismissTouchListener, ViewGroup.LayoutParams layoutParams, int i) {
        super();
        this.listener = swipeDismissTouchListener;
        this.layoutParams = layoutParams;
        this.originalHeight = i;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The view and the callbacks are read from the listener when the animation ends, not when
        // this adapter was made. callback.target must be a ClickCallbacks, or the cast throws
        // ClassCastException.
        View downView = this.listener.downView;
        ClickCallbacks callbacks = (ClickCallbacks) this.listener.callback.target;
        if (callbacks.getClickListener() != null) {
            callbacks.getClickListener().onClick(downView);
        }
        downView.setAlpha(1.0f);
        downView.setTranslationX(0.0f);
        // The original height is written back into the same params object, and setting that object
        // on the view again lays the view out at that height.
        this.layoutParams.height = this.originalHeight;
        downView.setLayoutParams(this.layoutParams);
    }
}
