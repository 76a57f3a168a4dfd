package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends MainActivity's bottom bar slide: kind 0 (slide down) hides the view, any other kind (slide
 * up) shows it.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;
    public final View view;

    public AnimationEndListener(final int kind, final View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.view.setVisibility(this.kind == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
