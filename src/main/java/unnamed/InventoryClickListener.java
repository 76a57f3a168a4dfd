/*
 * Routes a click to one of five handlers on the stored inventory view. The handler is chosen by
 * the action number fixed at construction, so one listener class can serve several clickable parts
 * of the view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.customView.v4components.OverallStatusViewInventory;

public final class InventoryClickListener implements View.OnClickListener {
    public final int action;
    public final OverallStatusViewInventory inventory;

    public InventoryClickListener(OverallStatusViewInventory inventory, int action) {
        this.action = action;
        this.inventory = inventory;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OverallStatusViewInventory inventory = this.inventory;
        // 0 calls onToggleDisplayStatus and 1 calls onClearSpanClick. 2 calls onJidSpanClick and 3
        // calls onHidSpanClick. Any other value, such as 4 or -1, falls through to onGidSpanClick.
        switch (action) {
            case 0:
                OverallStatusViewInventory.onToggleDisplayStatus(inventory, view);
                return;
            case 1:
                OverallStatusViewInventory.onClearSpanClick(inventory, view);
                return;
            default:
                if (action != 2) {
                    if (action != 3) {
                        OverallStatusViewInventory.onGidSpanClick(inventory, view);
                        return;
                    }
                    OverallStatusViewInventory.onHidSpanClick(inventory, view);
                    return;
                }
                OverallStatusViewInventory.onJidSpanClick(inventory, view);
        }
    }
}
