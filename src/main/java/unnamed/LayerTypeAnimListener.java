/*
 * Tracks a view through a fading animation and transition. At animation start, a view with
 * overlapping rendering and no layer is given a hardware layer (type 2), and the change is
 * remembered so the end can put type 0 back. A forward end or a cancel sets transition alpha to 1.
 * On pause the current alpha is stored in a view tag, and on resume the tag is removed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.R;

public final class LayerTypeAnimListener extends AnimatorListenerAdapter implements TransitionListener {
    /**
     * Set only when onAnimationStart switched the layer itself. A layer the view already had is
     * therefore never reset at the end.
     */
    public boolean layerChanged;
    public final View view;

    public LayerTypeAnimListener(View view) {
        this.layerChanged = false;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        androidx.transition.j.a.setTransitionAlpha(this.view, 1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A plain end counts as a forward end, so alpha is reset as well.
        onAnimationEnd(animator, false);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        boolean layerChanged = this.layerChanged;
        View view = this.view;
        if (layerChanged) {
            view.setLayerType(0, null);
        }
        // After a reverse run the alpha is left as it is. Only a forward end restores full alpha
        // and clears the separate non-transition alpha.
        if (!isReverse) {
            androidx.transition.k transitionUtils = androidx.transition.j.a;
            transitionUtils.setTransitionAlpha(view, 1.0f);
            transitionUtils.clearNonTransitionAlpha(view);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // The view is left alone if it has no overlapping rendering or already has a layer of any
        // type.
        if (!view.hasOverlappingRendering() || view.getLayerType() != 0) {
            return;
        }
        this.layerChanged = true;
        view.setLayerType(2, null);
    }

    /**
     * The transition callbacks other than pause and resume do nothing.
     */
    @Override
    public final void onTransitionCancel(androidx.transition.g transition) {
    }

    @Override
    public final void onTransitionEnd(androidx.transition.g transition) {
    }

    @Override
    public final void onTransitionPause(androidx.transition.g transition) {
        View view = this.view;
        float f = 0.0f;
        // Visibility 0 is VISIBLE. A hidden view records 0 rather than its current transition
        // alpha.
        if (view.getVisibility() == 0) {
            f = androidx.transition.j.a.getTransitionAlpha(view);
        }
        view.setTag(R.id.transition_pause_alpha, Float.valueOf(f));
    }

    @Override
    public final void onTransitionResume(androidx.transition.g transition) {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onTransitionStart(androidx.transition.g transition) {
    }

    @Override
    public final void onTransitionStart(androidx.transition.g transition, boolean isReverse) {
    }
}
