package unnamed;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import net.galrevo.booking.R;

/**
 * Binding of activity_intro_slider: the animation and the button that goes on to login.
 */
public final class ActivityIntroSliderBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final MaterialButton button;

    public ActivityIntroSliderBinding(ConstraintLayout root, LottieAnimationView animationView, MaterialButton button) {
        this.root = root;
        this.animationView = animationView;
        this.button = button;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityIntroSliderBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_intro_slider, null, false);
        return new ActivityIntroSliderBinding(root, root.findViewById(R.id.activity_intro_slider_animation), root.findViewById(R.id.activity_intro_slider_button));
    }
}
