/*
 * Groups references to a banner's MaterialButton, its ConstraintLayout container and its TextView
 * label, set once at construction and exposed as final fields.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class InfoBannerLayoutViews {
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final TextView label;

    public InfoBannerLayoutViews(MaterialButton button, ConstraintLayout container, TextView label) {
        super();
        this.button = button;
        this.container = container;
        this.label = label;
    }
}
