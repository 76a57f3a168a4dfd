/*
 * Forwards a click and its view to one of two static handlers on the held FilterAndSortGeneral
 * dialog: kind 0 calls dismissOnClick, and any other value calls dismissOnSecondClick.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.FilterAndSortGeneral;

public final class FilterSortClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterAndSortGeneral dialog;

    public FilterSortClickListener(FilterAndSortGeneral dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The branch is fixed at construction, so every click on one listener takes the same path.
        switch (this.kind) {
            case 0: {
                FilterAndSortGeneral.dismissOnClick(this.dialog, it);
            }
            break;
            default: {
                FilterAndSortGeneral.dismissOnSecondClick(this.dialog, it);
            }
            break;
        }
    }
}
