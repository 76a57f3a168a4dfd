/*
 * Reports a view's height from its last measure pass. It returns zero when visibility is 8, the
 * content height plus vertical padding for a ScrollView, and the view's own measured height
 * otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public boolean measured;
    public int heightOffset;
    public View view;

    public final int measureHeight() {
        View measuredView = this.view;
        if (measuredView.getVisibility() == 8) {
            return 0;
        }
        if (measuredView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) measuredView;
            int padding = scrollView.getPaddingBottom() + scrollView.getPaddingTop();
            // A child measuring 600 with top padding of 16 and bottom padding of 24 yields 640; a
            // ScrollView with no child fails here.
            return scrollView.getChildAt(0).getMeasuredHeight() + padding;
        }
        return measuredView.getMeasuredHeight();
    }
}
