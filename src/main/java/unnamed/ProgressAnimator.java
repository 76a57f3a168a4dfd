/*
 * Animates progress-indicator segments with a lazily created ObjectAnimator. The animator sweeps
 * the ANIMATION_FRACTION property from 0 to 1 every 333 ms and repeats until cancelled.
 * startAnimation and restart both reset every segment in indicators to the spec's first color and
 * half its spacing, and reset segmentIndex to 1. cancel stops the animator only if it has been
 * created.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class ProgressAnimator extends AnimatorDelegate {
    /**
     * The property the animator drives, named animationFraction and typed Float.
     */
    public static final IndexedProperty ANIMATION_FRACTION = new IndexedProperty(10, "animationFraction", Float.class);
    public ObjectAnimator animator;
    public boolean animationStarted;
    public float rotationOffset;
    public final ProgressSpec spec;
    public final PathCache pathCache;
    /**
     * Starts at 1 and is set back to 1 whenever the segments are reset.
     */
    public int segmentIndex = 1;

    public ProgressAnimator(ProgressSpec progressSpec) {
        super(3);
        this.spec = progressSpec;
        this.pathCache = new PathCache(1);
    }

    @Override
    public final void cancel() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    // Puts every segment back to the first color and half the spacing.
    public final void resetSegments() {
        this.animationStarted = true;
        this.segmentIndex = 1;
        for (GridPoint segment : (ArrayList<GridPoint>) this.indicators) {
            ProgressSpec spec = this.spec;
            segment.widthSpan = spec.colors[0];
            segment.heightSpan = spec.spacing / 2;
        }
    }

    @Override
    public final void restart() {
        resetSegments();
    }

    @Override
    public final void startAnimation() {
        // The animator is built once and reused, so later calls only reset the segments and start
        // it again.
        if (this.animator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            ofFloat.setDuration(333L);
            // A null interpolator makes ObjectAnimator fall back to linear interpolation.
            ofFloat.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the sweep repeats until cancel is called.
            ofFloat.setRepeatCount(-1);
            ofFloat.addListener(new IndexedAnimatorListener(this, 7));
            this.animator = ofFloat;
        }
        // Segments are reset before start, so the first animated frame sees the reset values.
        resetSegments();
        this.animator.start();
    }

    @Override
    public final void onEvent(CompletionCallback callback) {
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onHidden() {
    }
}
