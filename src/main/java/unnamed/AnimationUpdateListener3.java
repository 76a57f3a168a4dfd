package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.Iterator;

import net.galrevo.booking.ui.view.activities.IntroSliderActivity;
import net.galrevo.booking.ui.view.activities.WhyNumberActivity;

/**
 * One update listener shared by four animations. The type picks the branch and fixes what receiver
 * and argument must be; a mismatch throws ClassCastException on the first frame.
 */
public final class AnimationUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object receiver;
    public final Object argument;

    public AnimationUpdateListener3(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        switch (type) {
            case 0: {
                AppBarLayout appBarLayout = (AppBarLayout) receiver;
                MaterialShapeDrawable background = (MaterialShapeDrawable) argument;
                int i = AppBarLayout.U;
                // The animated value must be a Float. It is applied as elevation to the background
                // and, when the second drawable is also a MaterialShapeDrawable, to that one too.
                float elevation = (Float) valueAnimator.getAnimatedValue();
                background.setElevation(elevation);
                Drawable overlay = appBarLayout.Q;
                if (overlay instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) overlay).setElevation(elevation);
                }

                // The update finishes normally only when this collection is empty. A non-null
                // first element goes to ExceptionThrower.throwClassCast.
                Iterator it = appBarLayout.M.iterator();
                if (it.hasNext()) {
                    // A null listener fails here with a NullPointerException.
                    if (it.next() == null) {
                        background.getResolvedTintColor();
                        throw null;
                    }
                    ExceptionThrower.throwClassCast();
                }
                return;
            }
            case 1:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) receiver, (Rect) argument, valueAnimator);
                return;
            case 2: {
                IntroSliderActivity activity = (IntroSliderActivity) receiver;
                SearchState it = (SearchState) argument;
                int i2 = IntroSliderActivity.startIndex;
                // Result unused; this only fails fast on a null animator.
                valueAnimator.getClass();
                // Past this progress mark, speed rises on every frame, by 0.03 here and 0.01 in
                // the default branch. For example, 10 frames here add 0.3.
                if (activity.getBinding().animationView.getProgress() > it.value) {
                    LottieAnimationView animationView = activity.getBinding().animationView;
                    animationView.setSpeed(animationView.getSpeed() + 0.03f);
                }
                return;
            }
            default: {
                WhyNumberActivity activity = (WhyNumberActivity) receiver;
                SearchState it2 = (SearchState) argument;
                int i3 = WhyNumberActivity.stable;
                valueAnimator.getClass();
                if (activity.getBinding().animationView.getProgress() > it2.value) {
                    LottieAnimationView animationView = activity.getBinding().animationView;
                    animationView.setSpeed(animationView.getSpeed() + 0.01f);
                }
                return;
            }
        }
    }
}
