/*
 * Enables or disables the support button of the support-and-FAQ screen as a compound button is
 * checked or unchecked. Checking makes the button fully opaque and clickable and attaches the
 * stored click listener. Unchecking dims it to 40 percent opacity and makes it unclickable.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButton;

import net.galrevo.booking.SupportAndFaqFragment;

public final class FaqToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SupportAndFaqFragment fragment;
    public final View.OnClickListener clickListener;

    public FaqToggleListener(SupportAndFaqFragment supportAndFaqFragment, View.OnClickListener viewClickListener) {
        this.fragment = supportAndFaqFragment;
        this.clickListener = viewClickListener;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // getClass acts as a null check on the button and throws if it is null.
        compoundButton.getClass();
        SupportAndFaqFragment supportAndFaqFragment = this.fragment;
        if (z) {
            supportAndFaqFragment.getBinding().btnSupport.setAlpha(1.0f);
            supportAndFaqFragment.getBinding().btnSupport.setClickable(true);
            supportAndFaqFragment.getBinding().btnSupport.setOnClickListener(this.clickListener);
            return;
        }
        // The listener attached earlier stays in place. Only the alpha and the clickable flag
        // change on this path.
        supportAndFaqFragment.getBinding().btnSupport.setAlpha(0.4f);
        supportAndFaqFragment.getBinding().btnSupport.setClickable(false);
    }
}
