/*
 * Animates an ExtendedFloatingActionButton toward the sizing held in targetSize, in the direction
 * fixed by the extending flag. createAnimator fills the motion spec's width, height, padding and
 * label-opacity holders with values running from the button's current measures to the target.
 * onAnimationStart records the running animator in the shared tracker, cancelling any earlier one,
 * and sets b0 and c0 on the button. onAnimationEnd clears the tracker and c0 and copies the target
 * layout size. onChangeEnd applies the final size and padding directly and requests a layout.
 */
package unnamed;

import com.google.android.material.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabChangeSizeStrategy extends MotionStrategy {
    public final ExtendedFloatingActionButton fab;
    public final boolean extending;
    public final LayoutSizing targetSize;

    public ExtendedFabChangeSizeStrategy(ExtendedFloatingActionButton extendedFloatingActionButton, DelegatingCallbacks delegatingCallbacks, LayoutSizing layoutSizing, boolean z) {
        super(extendedFloatingActionButton, delegatingCallbacks);
        this.fab = extendedFloatingActionButton;
        this.targetSize = layoutSizing;
        this.extending = z;
    }

    @Override // unnamed.MotionStrategy
    public final boolean shouldSkip() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        return this.extending == extendedFloatingActionButton.b0 || extendedFloatingActionButton.getIcon() == null || TextUtils.isEmpty(extendedFloatingActionButton.getText());
    }

    @Override // unnamed.MotionStrategy
    public final void onAnimationEnd() {
        // Clears the tracker first, so a later onAnimationStart finds no finished animator to
        // cancel.
        this.tracker.target = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.c0 = false;
        extendedFloatingActionButton.setHorizontallyScrolling(false);
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        // With no layout params nothing more is applied, but c0 and horizontal scrolling have
        // already been reset above.
        if (layoutParams == null) {
            return;
        }
        LayoutSizing layoutSizing = this.targetSize;
        layoutParams.width = layoutSizing.getLayoutParams().width;
        layoutParams.height = layoutSizing.getLayoutParams().height;
    }

    @Override // unnamed.MotionStrategy
    public final void onAnimationStart(Animator animator) {
        DelegatingCallbacks delegatingCallbacks = this.tracker;
        // Only one size animation runs through the shared tracker at a time: any previous animator
        // still stored there is cancelled before the new one replaces it.
        Animator animator2 = (Animator) delegatingCallbacks.target;
        if (animator2 != null) {
            animator2.cancel();
        }
        delegatingCallbacks.target = animator;
        boolean z = this.extending;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.b0 = z;
        extendedFloatingActionButton.c0 = true;
        extendedFloatingActionButton.setHorizontallyScrolling(true);
    }

    @Override // unnamed.MotionStrategy
    public final void onChangeEnd() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        boolean z = this.extending;
        extendedFloatingActionButton.b0 = z;
        boolean z2 = z;
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Only when collapsing are the current layout width and height saved into f0 and g0. They
        // must be read here, before the target sizes overwrite them on the following lines.
        if (!z2) {
            extendedFloatingActionButton.f0 = layoutParams.width;
            extendedFloatingActionButton.g0 = layoutParams.height;
        }
        LayoutSizing layoutSizing = this.targetSize;
        layoutParams.width = layoutSizing.getLayoutParams().width;
        layoutParams.height = layoutSizing.getLayoutParams().height;
        int visibility = layoutSizing.getVisibility();
        // Padding start takes targetSize.getVisibility() and padding end takes
        // getMeasuredWidthOrHeight(), the same end values createAnimator animates paddingStart and
        // paddingEnd toward. requestLayout then makes the new params and padding take effect.
        ViewCompat.setPaddingRelative(extendedFloatingActionButton, visibility, extendedFloatingActionButton.getPaddingTop(), layoutSizing.getMeasuredWidthOrHeight(), extendedFloatingActionButton.getPaddingBottom());
        extendedFloatingActionButton.requestLayout();
    }

    @Override // unnamed.MotionStrategy
    public final int getDefaultMotionSpecResId() {
        return this.extending ? R.animator.mtrl_extended_fab_change_size_expand_motion_spec : R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override // unnamed.MotionStrategy
    public final AnimatorSet createAnimator() {
        // A motion spec set on this strategy takes precedence. Otherwise the default spec for the
        // direction is loaded once from its animator resource and cached in defaultMotionSpec, and
        // checkNotNull throws if that load gave null.
        MotionSpec2 motionSpec = this.motionSpec;
        if (motionSpec == null) {
            if (this.defaultMotionSpec == null) {
                this.defaultMotionSpec = MotionSpec2.fromResource(this.context, getDefaultMotionSpecResId());
            }
            motionSpec = Preconditions.checkNotNull(this.defaultMotionSpec);
        }
        // Each property is rewritten only if the spec defines it, and only its first holder gets
        // new values, so every defined property needs at least one holder. Example: a button 56 px
        // wide extending to a target width of 180 animates width from 56 to 180.
        if (motionSpec.hasValues("width")) {
            PropertyValuesHolder[] holders = motionSpec.getValues("width");
            ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
            holders[0].setFloatValues(extendedFloatingActionButton.getWidth(), this.targetSize.getWidth());
            motionSpec.setValues("width", holders);
        }
        if (motionSpec.hasValues("height")) {
            PropertyValuesHolder[] holders = motionSpec.getValues("height");
            holders[0].setFloatValues(this.fab.getHeight(), this.targetSize.getHeight());
            motionSpec.setValues("height", holders);
        }
        if (motionSpec.hasValues("paddingStart")) {
            PropertyValuesHolder[] holders = motionSpec.getValues("paddingStart");
            holders[0].setFloatValues(ViewCompat.getPaddingStart(this.fab), this.targetSize.getVisibility());
            motionSpec.setValues("paddingStart", holders);
        }
        if (motionSpec.hasValues("paddingEnd")) {
            PropertyValuesHolder[] holders = motionSpec.getValues("paddingEnd");
            holders[0].setFloatValues(ViewCompat.getPaddingEnd(this.fab), this.targetSize.getMeasuredWidthOrHeight());
            motionSpec.setValues("paddingEnd", holders);
        }
        if (motionSpec.hasValues("labelOpacity")) {
            PropertyValuesHolder[] holders = motionSpec.getValues("labelOpacity");
            boolean z = this.extending;
            // Extending fades the label in from 0 to 1; collapsing fades it out from 1 to 0.
            float from = z ? 0.0f : 1.0f;
            float to = !z ? 0.0f : 1.0f;
            holders[0].setFloatValues(from, to);
            motionSpec.setValues("labelOpacity", holders);
        }
        return buildAnimator(motionSpec);
    }
}
