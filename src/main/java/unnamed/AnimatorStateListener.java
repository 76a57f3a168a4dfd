/*
 * Animator listener whose cancel and end behaviour is chosen by the integer flag given at
 * construction. With flag 0 or 1, a cancel immediately calls end() on the same animator. Every
 * other flag leaves the cancel callback to the adapter's default handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final int flag;

    public AnimatorStateListener(int flag) {
        this.flag = flag;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cases 0 and 1 are identical, so either value turns a cancel into end(); only the default
        // branch falls back to the superclass.
        switch (this.flag) {
            case 0:
                animator.end();
                break;
            case 1:
                animator.end();
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(
            Animator animator) {
        switch (this.flag) {
            case 2:
                throw null;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
