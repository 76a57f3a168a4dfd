/*
 * Click listener whose kind picks the action: kind 0 forwards the clicked view to a paging-bills
 * view-holder handler, and every other kind reports an uninitialized property instead.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.adapter.AdapterPagingSharedBills;
import net.galrevo.booking.ui.view.dialog.ButtonSelectionBottomSheet;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;

    /**
     * The no-argument form always uses kind 0.
     */
    public ClickDispatcher2() {
        this.kind = 0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AdapterPagingSharedBills.PagingBillsViewHolder.handleEmptyClick(view);
                break;
            }
            case 1: {
                ComposeHelpers.throwUninitializedProperty("primaryButtonClickListener");
                // If the call above returns, throw null raises a NullPointerException, so this
                // branch never completes normally.
                throw null;
            }
            default: {
                ComposeHelpers.throwUninitializedProperty("secondaryButtonClickListener");
                throw null;
            }
        }
    }

    /**
     * The sheet argument is not stored; only kind is kept.
     */
    public ClickDispatcher2(ButtonSelectionBottomSheet sheet, int kind) {
        this.kind = kind;
    }
}
