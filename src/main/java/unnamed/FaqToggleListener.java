package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButton;

import net.galrevo.booking.SupportAndFaqFragment;

/**
 * Makes the fragment's action button usable only while the toggle is checked.
 */
public final class FaqToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SupportAndFaqFragment fragment;
    public final ViewClickListener clickListener;

    public FaqToggleListener(SupportAndFaqFragment supportAndFaqFragment, ViewClickListener viewClickListener) {
        this.fragment = supportAndFaqFragment;
        this.clickListener = viewClickListener;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Throws NullPointerException for a null button.
        compoundButton.getClass();
        SupportAndFaqFragment supportAndFaqFragment = this.fragment;
        // Checked means full opacity, clickable, and the click listener attached again on every
        // check. Unchecked means alpha 0.4 and not clickable, with the listener left in place.
        if (z) {
            ((MaterialButton) supportAndFaqFragment.getBinding().actionButton).setAlpha(1.0f);
            ((MaterialButton) supportAndFaqFragment.getBinding().actionButton).setClickable(true);
            ((MaterialButton) supportAndFaqFragment.getBinding().actionButton).setOnClickListener(this.clickListener);
            return;
        }
        ((MaterialButton) supportAndFaqFragment.getBinding().actionButton).setAlpha(0.4f);
        ((MaterialButton) supportAndFaqFragment.getBinding().actionButton).setClickable(false);
    }
}
