package unnamed;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Ref;

import net.galrevo.booking.ui.view.activities.IntroSliderActivity;
import net.galrevo.booking.ui.view.activities.WhyNumberActivity;

/**
 * One update listener shared by two animations. The type picks the branch and fixes what receiver
 * and argument must be; a mismatch throws ClassCastException on the first frame.
 */
public final class LottieSpeedUpListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object receiver;
    public final Object argument;

    public LottieSpeedUpListener(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        switch (type) {
            // Cases 0 and 1 were Material's own listeners (AppBarLayout's lift-on-scroll elevation and
            // ExpandCollapseAnimationHelper), merged in here by the shrinker; Material carries them itself.
            // The app builds this listener with type 3 (WhyNumberActivity); type 2 is IntroSliderActivity's.
            case 2: {
                IntroSliderActivity activity = (IntroSliderActivity) receiver;
                Ref.FloatRef it = (Ref.FloatRef) argument;
                int i2 = IntroSliderActivity.startIndex;
                // Result unused; this only fails fast on a null animator.
                valueAnimator.getClass();
                // Past this progress mark, speed rises on every frame, by 0.03 here and 0.01 in
                // the default branch. For example, 10 frames here add 0.3.
                if (activity.getBinding().animationView.getProgress() > it.element) {
                    LottieAnimationView animationView = activity.getBinding().animationView;
                    animationView.setSpeed(animationView.getSpeed() + 0.03f);
                }
                return;
            }
            default: {
                WhyNumberActivity activity = (WhyNumberActivity) receiver;
                Ref.FloatRef it2 = (Ref.FloatRef) argument;
                valueAnimator.getClass();
                if (activity.getBinding().animationView.getProgress() > it2.element) {
                    LottieAnimationView animationView = activity.getBinding().animationView;
                    animationView.setSpeed(animationView.getSpeed() + 0.01f);
                }
                return;
            }
        }
    }
}
