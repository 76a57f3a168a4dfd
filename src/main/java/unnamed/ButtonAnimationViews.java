/*
 * Holds the views of the activity_why_number layout, built together by inflate: its root
 * ConstraintLayout, a Lottie animation view and a Material button.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import net.galrevo.booking.R;

public final class ButtonAnimationViews {
    public final LottieAnimationView animationView;
    public final MaterialButton button;
    public final ConstraintLayout layout;

    public ButtonAnimationViews(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, MaterialButton materialButton) {
        this.layout = constraintLayout;
        this.animationView = lottieAnimationView;
        this.button = materialButton;
    }

    public ConstraintLayout getRoot() {
        return layout;
    }

    /** Binding of activity_why_number. */
    public static ButtonAnimationViews inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the caller must place
        // getRoot() itself, for example through setContentView.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_why_number, null, false);
        // Each child is looked up by id, and an id missing from the layout leaves that field null.
        return new ButtonAnimationViews(root, root.findViewById(R.id.activity_why_number_animation), root.findViewById(R.id.activity_why_number_button));
    }
}
