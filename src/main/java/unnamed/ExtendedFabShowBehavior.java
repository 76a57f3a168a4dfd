/*
 * Show motion for an extended floating action button. onAnimationStart cancels any animator still
 * tracked, records the new one, makes the button visible and sets P to 2. onAnimationEnd clears
 * the tracked animator and resets P to 0. performNow skips animation and sets the button straight
 * to full alpha and scale.
 */
package unnamed;

import com.google.android.material.R;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabShowBehavior extends MotionStrategy {
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabShowBehavior(ExtendedFloatingActionButton extendedFloatingActionButton, DelegatingCallbacks delegatingCallbacks) {
        super(extendedFloatingActionButton, delegatingCallbacks);
        this.fab = extendedFloatingActionButton;
    }

    @Override // unnamed.MotionStrategy
    public final int getMotionSpecResource() {
        return R.animator.mtrl_extended_fab_show_motion_spec;
    }

    @Override // unnamed.MotionStrategy
    public final void onAnimationEnd() {
        this.tracker.target = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.P = 0;
    }

    @Override // unnamed.MotionStrategy
    public final void onAnimationStart(Animator animator) {
        DelegatingCallbacks delegatingCallbacks = this.tracker;
        // Only one animator is tracked at a time, so a running one is cancelled before it is
        // replaced.
        Animator previous = (Animator) delegatingCallbacks.target;
        if (previous != null) {
            previous.cancel();
        }
        delegatingCallbacks.target = animator;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.P = 2;
    }

    @Override // unnamed.MotionStrategy
    public final void performNow() {
        View extendedFloatingActionButton = this.fab;
        // Visibility 0 is View.VISIBLE.
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.setAlpha(1.0f);
        extendedFloatingActionButton.setScaleY(1.0f);
        extendedFloatingActionButton.setScaleX(1.0f);
    }

    @Override // unnamed.MotionStrategy
    public final boolean shouldCancel() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        int visibility = extendedFloatingActionButton.getVisibility();
        int i = extendedFloatingActionButton.P;
        // Traced cases: hidden with P 2 cancels, and hidden with any other P proceeds. Visible
        // with P 1 proceeds, and visible with P 0 or 2 cancels.
        if (visibility != 0) {
            if (i != 2) {
                return false;
            }
            return true;
        }
        if (i != 1) {
            return true;
        }
        return false;
    }
}
