/*
 * Dismisses the given BottomSheetAskSendMessage when clicked. kind selects a branch of the switch,
 * and each of its three branches (0, 1 and any other value) calls dismiss().
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.galrevo.booking.ui.view.dialog.BottomSheetAskSendMessage;

public final class DismissClickListener implements View.OnClickListener
{
    public final int kind;
    public final BottomSheetAskSendMessage sheet;
    
    public DismissClickListener(final BottomSheetAskSendMessage sheet, final int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
    
    @Override
    public final void onClick(final View view) {
        // The sheet is held by its BottomSheetDialogFragment type to reach dismiss().
        final BottomSheetDialogFragment fragment = this.sheet;
        switch (this.kind) {
            case 0: {
                fragment.dismiss();
                return;
            }
            case 1: {
                fragment.dismiss();
                return;
            }
            default: {
                fragment.dismiss();
                return;
            }
        }
    }
}
