/*
 * Relays animator events to an animation host's listeners, with the mode picking which event is
 * relayed. Mode 0 forwards start events. Mode 1 finishes the host's animation and then forwards
 * end events. Every other event and mode only calls the adapter's own method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final AnimationHost transition;

    public TransitionAnimatorListener(AnimationHost host, int mode) {
        this.mode = mode;
        this.transition = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                AnimationHost host = this.transition;
                // Runs before any callback, so the callbacks see the host after its animation has
                // finished.
                AnimationHost.finishAnimation(host);
                ArrayList listeners = host.listeners;
                // No callbacks run when the host has no list or has suppressListeners set.
                if (listeners != null && !host.suppressListeners) {
                    // The host's live list is iterated, so a callback that adds or removes
                    // listeners during this loop makes ArrayList throw
                    // ConcurrentModificationException.
                    for (DrawableCallbackBase callback : (ArrayList<DrawableCallbackBase>) listeners) {
                        callback.onAnimationEnd(host);
                    }
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                AnimationHost host = this.transition;
                ArrayList listeners = host.listeners;
                // Follows the same null and suppressListeners checks as the end path.
                if (listeners != null && !host.suppressListeners) {
                    for (DrawableCallbackBase callback : (ArrayList<DrawableCallbackBase>) listeners) {
                        callback.onAnimationStart(host);
                    }
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
