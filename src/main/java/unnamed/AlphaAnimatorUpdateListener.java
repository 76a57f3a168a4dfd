/*
 * On each animation frame, moves a swipe-dismiss listener's view and changes its alpha, both
 * linearly from a start value by a fixed range.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float alphaRange;
    public final float offsetRange;
    public final SwipeDismissTouchListener target;
    public final float startAlpha;
    public final float startOffset;

    public AlphaAnimatorUpdateListener(SwipeDismissTouchListener target, float startOffset, float offsetRange, float startAlpha, float alphaRange) {
        this.target = target;
        this.startOffset = startOffset;
        this.offsetRange = offsetRange;
        this.startAlpha = startAlpha;
        this.alphaRange = alphaRange;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animator) {
        // Uses the animated fraction, so each range is covered once from start to end; e.g.
        // startOffset 0, offsetRange 300 at fraction 0.5 gives translation 150.
        float offset = ((float) animator.getAnimatedFraction()) * this.offsetRange;
        float alpha = ((float) animator.getAnimatedFraction()) * this.alphaRange;
        this.target.setViewTranslation(this.startOffset + offset);
        // Alpha follows the same rule: startAlpha 1 and alphaRange -1 at fraction 0.5 give 0.5.
        this.target.view.setAlpha(this.startAlpha + alpha);
    }
}
