package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Holder for a layout, a Lottie animation view and a button. All three are final and set only by
 * the constructor.
 */
public final class ButtonAnimationViews {
    public final LottieAnimationView animationView;
    public final MaterialButton button;
    public final ConstraintLayout layout;

    public ButtonAnimationViews(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, MaterialButton materialButton) {
        this.layout = constraintLayout;
        this.animationView = lottieAnimationView;
        this.button = materialButton;
    }
}
