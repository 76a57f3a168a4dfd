/*
 * Handles both buttons of the book-name edit sheet, and kind picks which one. Kind 0 validates the
 * trimmed name and shows an error on the input layout for blank or too-short text. Otherwise it
 * hands the name to the sheet's listener and dismisses the dialog. Every other kind just
 * dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.text.StringsKt;

import net.galrevo.booking.ui.view.dialog.BottomSheetBookNameEdit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookNameClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetBookNameEdit sheet;

    public BookNameClickListener(BottomSheetBookNameEdit bottomSheetBookNameEdit, int i) {
        this.kind = i;
        this.sheet = bottomSheetBookNameEdit;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                BottomSheetBookNameEdit owner = this.sheet;
                String trimmedText = InputViewExtensionsKt.getTrimmedText(owner.getBinding().nameInput);
                // Blank is tested before length, so empty or whitespace-only input gets its own
                // message, and returning here leaves the sheet open for correction.
                if (StringsKt.isBlank(trimmedText)) {
                    owner.getBinding().nameLayout.setError("\u0646\u0627\u0645 \u062f\u0641\u062a\u0631 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f");
                    return;
                } else if (trimmedText.length() < 3) {
                    owner.getBinding().nameLayout.setError("\u0646\u0627\u0645 \u062f\u0641\u062a\u0631 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0634 \u0627\u0632 \u06f2 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f");
                    return;
                } else {
                    // The listener is optional, so with none set the name is dropped but the sheet
                    // still closes.
                    Function1<String, Unit> listener = owner.listener;
                    if (listener != null) {
                        listener.invoke(trimmedText);
                    }
                    Dialog dialog = owner.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                Dialog dialog = this.sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
