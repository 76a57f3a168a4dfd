/*
 * When an animation ends, calls BottomAppBar.I with the stored menu view, offset, visibility and
 * false, unless the animation was cancelled first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Android calls onAnimationEnd even after onAnimationCancel, so this flag is what skips the
     * end call. Nothing here clears it, so one cancel disables this listener for good.
     */
    public boolean cancelled = false;
    public final BottomAppBar bottomAppBar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean visible;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.offset = i;
        this.visible = z;
    }

    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.bottomAppBar.I(this.menuView, this.offset, this.visible, false);
        }

    }
}
