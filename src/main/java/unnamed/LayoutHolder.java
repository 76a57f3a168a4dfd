/*
 * Groups a content layout, a footer layout and a title view so the three can be passed around and
 * reached together.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder {

    public final ConstraintLayout contentLayout;
    
    public final ConstraintLayout footerLayout;
    
    public final TextView titleView;

    public LayoutHolder(ConstraintLayout contentLayout, ConstraintLayout footerLayout, TextView titleView) {

        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleView = titleView;

    }
    
}
