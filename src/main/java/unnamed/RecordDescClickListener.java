/*
 * Handles the two buttons of a BottomSheetRecordDesc. Action 0 passes the trimmed description text
 * to the sheet's recordListener and then dismisses; any other action only dismisses. An empty
 * trimmed text is reported as null rather than as an empty string. For example, input of only
 * spaces trims to length 0 and yields onResult(null).
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import net.galrevo.booking.ui.view.dialog.BottomSheetRecordDesc;

public final class RecordDescClickListener implements View.OnClickListener {

    public final int action;
    public final BottomSheetRecordDesc sheet;

    public RecordDescClickListener(BottomSheetRecordDesc bottomSheetRecordDesc, int i) {
        this.action = i;
        this.sheet = bottomSheetRecordDesc;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetRecordDesc bottomSheetRecordDesc = this.sheet;
        switch (i) {
            case 0:
                String string = InputViewExtensionsKt.getTrimmedText((TextInputEditText) bottomSheetRecordDesc.getBinding2().descriptionInput);
                if (string.length() == 0) {
                    TextResultCallback textResultCallback = bottomSheetRecordDesc.recordListener;
                    if (textResultCallback != null) {
                        textResultCallback.onResult(null);
                    }
                } else {
                    TextResultCallback textResultCallback2 = bottomSheetRecordDesc.recordListener;
                    if (textResultCallback2 != null) {
                        textResultCallback2.onResult(string);
                    }
                }
                // Dismissal follows the callback and happens even when recordListener is null. If
                // getDialog returns null, nothing is dismissed.
                Dialog dialog = bottomSheetRecordDesc.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                Dialog dialog2 = bottomSheetRecordDesc.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
