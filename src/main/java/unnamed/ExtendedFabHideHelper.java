/*
 * Motion strategy for an ExtendedFloatingActionButton that runs the hide motion spec while keeping
 * a cancelled flag and the button's P field in step with the animator. startAnimation cancels any
 * animator held in the shared callbacks, stores the new one, resets the flag, shows the button and
 * sets P to 1. onAnimationEnd clears the stored animator, sets P to 0, and hides the button with
 * View.GONE unless a cancel came first.
 */
package unnamed;

import com.google.android.material.R;

import android.animation.Animator;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabHideHelper
    extends MotionStrategy {
    public boolean cancelled;
    public final ExtendedFloatingActionButton button;

    public ExtendedFabHideHelper(ExtendedFloatingActionButton extendedFloatingActionButton, DelegatingCallbacks delegatingCallbacks) {
        super(extendedFloatingActionButton, delegatingCallbacks);
        this.button = extendedFloatingActionButton;
    }

    @Override
    public final int getMotionSpecId() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public final void onAnimationCancel() {
        super.onAnimationCancel();
        // Recording the cancel makes onAnimationEnd leave the visibility unchanged.
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd() {
        this.callbacks.target = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        extendedFloatingActionButton.P = 0;
        if (!this.cancelled) {
            extendedFloatingActionButton.setVisibility(8);
        }
    }

    @Override
    public final void startAnimation(Animator animator) {
        DelegatingCallbacks delegatingCallbacks = this.callbacks;
        Animator animator2 = (Animator) delegatingCallbacks.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        delegatingCallbacks.target = animator;
        this.cancelled = false;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        extendedFloatingActionButton.setVisibility(0);
        extendedFloatingActionButton.P = 1;
    }

    @Override
    public final void onHideStart() {
        this.button.setVisibility(8);
    }

    @Override
    public final boolean isOrWillBeHidden() {
        boolean z;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        int visibility = extendedFloatingActionButton.getVisibility();
        int i = extendedFloatingActionButton.P;
        // When the button is visible, the result is true only while P is 1; when it is not
        // visible, the result is true unless P is 2. For example, a visible button with P at 0
        // gives false.
        if (visibility == 0 ? i == 1 : i != 2) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        return false;
    }
}
