/*
 * Draws a progress indicator whose filled part ends at springState.y, a fraction from 0 to 1 equal
 * to the drawable level divided by 10000. When the system animator duration scale is 0, a level
 * change sets that fraction at once; otherwise it goes through springAnimation, configured with
 * springVelocity. draw hands track, indicator and stop-mark painting to the
 * ProgressDrawingDelegate, with colours scaled by totalAlpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public final class SpringProgressDrawable extends AnimatedVisibilityDrawable {
    public final ProgressDrawingDelegate spec;
    public final androidx.dynamicanimation.animation.c springAnimation;
    public final SpringConfig springVelocity;
    public final GridPoint springState;

    public boolean animationsDisabled = false;

    public static final ScaleFactorProperty PROPERTY = new ScaleFactorProperty();

    @Override  // AnimatedVisibilityDrawable
    public final boolean setVisibleInternal(boolean z, boolean z2, boolean z3) {
        boolean changed = super.setVisibleInternal(z, z2, z3);
        // A scale of 0 is treated as animations off, so onLevelChange jumps straight to the level.
        // Otherwise stiffness is 50 divided by the scale, for example 25 at scale 2 or 100 at
        // scale 0.5.
        float durationScale = animatorScaleProvider.getSystemAnimatorDurationScale(context.getContentResolver());
        if (durationScale == 0.0f) {
            this.animationsDisabled = true;
            return changed;
        }
        this.animationsDisabled = false;
        this.springVelocity.setStiffness(50.0f / durationScale);
        return changed;
    }

    @Override  // AnimatedVisibilityDrawable
    public final void draw(Canvas canvas) {
        Rect clip;
        // Nothing is drawn when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clip = new Rect())) return;

        // save and restore bracket the drawing, so any canvas changes made while drawing are
        // undone at the end.
        canvas.save();
        Rect bounds = getBounds();
        float b = getGrowFraction();
        boolean isRunning = this.showAnimator != null && this.showAnimator.isRunning();
        boolean isRunning2 = this.hideAnimator != null && this.hideAnimator.isRunning();
        this.spec.adjustCanvas(canvas, bounds, b, isRunning, isRunning2);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        ProgressIndicatorSpec indicatorSpec = this.indicatorSpec;
        // widthSpan holds the first indicator colour, which is later combined with totalAlpha for
        // fillIndicator.
        this.springState.widthSpan = indicatorSpec.indicatorColors[0];
        int trackInactiveColor = indicatorSpec.trackGapSize;
        // With a positive gap, the track is filled only from the indicator end to 1.0, using that
        // gap. Without one, the whole track from 0 to 1 is filled with no gap.
        if (trackInactiveColor > 0) {
            if (this.spec == null) {
                trackInactiveColor = (int) ((trackInactiveColor * MathHelper.clamp(this.springState.y, 0.0f, 0.01f)) / 0.01f);
            }

            this.spec.fillTrack(canvas, paint, this.springState.y, 1.0f, indicatorSpec.trackColor, this.totalAlpha, trackInactiveColor);
        } else {
            this.spec.fillTrack(canvas, paint, 0.0f, 1.0f, indicatorSpec.trackColor, this.totalAlpha, 0);
        }

        ProgressDrawingDelegate spec = this.spec;
        GridPoint point = this.springState;
        spec.fillIndicator(canvas, paint, point.x, point.y, ColorHelper.withAlpha(point.widthSpan, this.totalAlpha), point.heightSpan, point.heightSpan);
        int argb = ColorHelper.withAlpha(indicatorSpec.indicatorColors[0], this.totalAlpha);
        ProgressIndicatorSpec spec2 = this.spec.spec;
        // The stop mark is drawn only when its size is positive and the alpha-adjusted first
        // colour is not 0. It is placed at x = trackLength / 2 - trackThickness / 2.
        if (spec2.stopIndicatorSize > 0 && argb != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(argb);
            ProgressDrawingDelegate spec3 = this.spec;
            float f = spec2.stopIndicatorSize;
            spec3.drawStopIndicator(canvas, paint, new PointF((spec3.trackLength / 2.0f) - (spec3.trackThickness / 2.0f), 0.0f), null, f, f);
        }

        canvas.restore();
    }

    @Override  // AnimatedVisibilityDrawable
    public final int getIntrinsicHeight() {
        ProgressDrawingDelegate spec = this.spec;
        return spec.spec.trackThickness;
    }

    @Override  // AnimatedVisibilityDrawable
    public final int getIntrinsicWidth() {
        // -1 reports no intrinsic width, following the Drawable convention.
        return -1;
    }

    @Override  // AnimatedVisibilityDrawable
    public final void jumpToCurrentState() {
        this.springAnimation.c();
        // Example: level 5000 sets the fraction to 0.5.
        this.springState.y = this.getLevel() / 10000.0f;
        this.invalidateSelf();
    }

    @Override  // android.graphics.drawable.Drawable
    public final boolean onLevelChange(int level) {
        GridPoint point = this.springState;
        androidx.dynamicanimation.animation.c animation = this.springAnimation;
        if (this.animationsDisabled) {
            animation.c();
            this.springState.y = level / 10000.0f;
            this.invalidateSelf();
        } else {
            // springAnimation.b is seeded with the current fraction scaled back to level units,
            // 0.5 becoming 5000, before b receives the new level.
            animation.b = point.y * 10000.0f;
            animation.c = true;
            animation.b(level);
        }

        return true;
    }

    public SpringProgressDrawable(Context context, ProgressIndicatorSpec indicatorSpec, ProgressDrawingDelegate spec) {
        super(context, indicatorSpec);
        this.spec = spec;
        this.springState = new GridPoint();
        SpringConfig springVelocity = new SpringConfig();
        this.springVelocity = springVelocity;
        // The spring starts with damping ratio 1.0 and stiffness 50, the same value
        // setVisibleInternal uses at scale 1.
        springVelocity.dampingRatio = 1.0;
        springVelocity.initialized = false;
        springVelocity.setStiffness(50.0f);
        androidx.dynamicanimation.animation.c springAnimation = new androidx.dynamicanimation.animation.c(this);
        springAnimation.t = Float.MAX_VALUE;
        springAnimation.u = false;
        this.springAnimation = springAnimation;
        springAnimation.s = this.springVelocity;
        float transitionFraction = growFraction;
        // growFraction is forced to 1, with an invalidate if it held any other value.
        if (transitionFraction != 1.0f) {
            growFraction = 1.0f;
            this.invalidateSelf();
        }
    }
}
