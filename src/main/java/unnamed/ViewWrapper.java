/*
 * Holds a single View reference that is fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view2) {
        this.view = view2;
    }
}
