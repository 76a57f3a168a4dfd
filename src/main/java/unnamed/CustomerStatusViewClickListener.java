/*
 * Routes one click on a CustomerStatusView to a static handler chosen by the index given at
 * construction, passing the view instance and the clicked View.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.v4components.CustomerStatusView;

public final class CustomerStatusViewClickListener implements View.OnClickListener {
    public final int index;
    public final CustomerStatusView view;

    public CustomerStatusViewClickListener(CustomerStatusView customerStatusView, int i) {
        this.index = i;
        this.view = customerStatusView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        CustomerStatusView customerStatusView = this.view;
        // 0 calls onSmsClick, 1 onReminderClick and 2 onNoteClick; any other index, negatives
        // included, falls through to toggleDisplayStatus.
        switch (i) {
            case 0:
                CustomerStatusView.onSmsClick(customerStatusView, view);
                return;
            case 1:
                CustomerStatusView.onReminderClick(customerStatusView, view);
                return;
            case 2:
                CustomerStatusView.onNoteClick(customerStatusView, view);
                return;
            default:
                CustomerStatusView.toggleDisplayStatus(customerStatusView, view);
                return;
        }
    }
}
