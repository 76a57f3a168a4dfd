/*
 * Shared click listener for the product-record bottom sheet: the int given at construction picks
 * which static sheet handler runs, and each handler receives the sheet and the clicked view.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.BottomSheetAddProductRecord;

public final class BottomSheetAddProductRecordClickListener implements View.OnClickListener {
    public final int switchingId;
    public final BottomSheetAddProductRecord record;

    public BottomSheetAddProductRecordClickListener(BottomSheetAddProductRecord bottomSheetAddProductRecord, int i) {
        this.switchingId = i;
        this.record = bottomSheetAddProductRecord;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 submits the record; every other id takes the dismiss handler.
        switch (this.switchingId) {
            case 0:
                BottomSheetAddProductRecord.submitProductRecord(this.record, view);
                return;
            default:
                BottomSheetAddProductRecord.dismissDialog$lambda$2$lambda$1(this.record, view);
                return;
        }
    }
}
