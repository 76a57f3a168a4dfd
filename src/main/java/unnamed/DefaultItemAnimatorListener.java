/*
 * Follows the move animation of one RecyclerView item for an item animator. On cancel it puts back
 * to zero the translation of each axis that was moving. On end it detaches itself, reports the
 * holder's animation as ended, drops the holder from the animator's moveAnimations and then calls
 * dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class DefaultItemAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animation;
    public final ItemChangeAnimator itemAnimator;
    public final int deltaX;
    public final int deltaY;
    public final androidx.recyclerview.widget.q holder;
    public final View view;

    public DefaultItemAnimatorListener(ItemChangeAnimator itemAnimator, androidx.recyclerview.widget.q holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
        // Only an axis with a nonzero delta was translated, so only that axis is reset.
        if (deltaX != 0) {
            view.setTranslationX(0.0f);
        }
        if (deltaY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        // The listener is cleared first so that later animations run on the same
        // ViewPropertyAnimator do not call back into this one.
        animation.setListener(null);
        this.itemAnimator.dispatchAnimationEnded(this.holder);
        this.itemAnimator.moveAnimations.remove(this.holder);
        this.itemAnimator.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator anim) {
        // Nothing is done at start beyond touching itemAnimator.
        this.itemAnimator.getClass();
    }
}
