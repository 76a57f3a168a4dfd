package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Groups one button, container and label. The references are final.
 */
public final class ViewHolder3 {
    public final MaterialButton button;
    public final ConstraintLayout container;
    public final TextView label;

    public ViewHolder3(MaterialButton button, ConstraintLayout container, TextView label) {
        super();
        this.button = button;
        this.container = container;
        this.label = label;
    }
}
