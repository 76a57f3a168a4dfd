/*
 * Click handler for the book-name bottom sheet. One instance validates the typed name and hands it
 * to the sheet's listener; another only closes the sheet. Which of the two runs is fixed by the
 * action passed at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.text.StringsKt;

import net.galrevo.booking.ui.view.dialog.BottomSheetBookName;

public final class BottomSheetButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects validate-and-submit; every other value only dismisses the dialog.
     */
    public final int action;
    public final BottomSheetBookName bottomSheet;

    public BottomSheetButtonClickListener(BottomSheetBookName bottomSheet, int action) {
        this.action = action;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                String bookName = InputViewExtensionsKt.getTrimmedText(bottomSheet.getBinding().bookNameInput);
                // Blank text, including text of only spaces, gets the first error message. Text
                // shorter than three characters, such as "ab", gets the second, and "abc" is
                // accepted.
                if (StringsKt.isBlank(bookName)) {
                    bottomSheet.getBinding().bookNameInputLayout.setError("\u0646\u0627\u0645 \u062f\u0641\u062a\u0631 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f");
                } else if (bookName.length() < 3) {
                    bottomSheet.getBinding().bookNameInputLayout.setError("\u0646\u0627\u0645 \u062f\u0641\u062a\u0631 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0634 \u0627\u0632 \u06f2 \u062d\u0631\u0641 \u0628\u0627\u0634\u062f");
                } else {
                    BookNameListener listener = bottomSheet.listener;
                    // With no listener the name is not delivered, but the sheet still closes.
                    if (listener != null) {
                        listener.onBookNameChosen(bookName);
                    }
                    // Dismissal is skipped when the sheet has no dialog attached.
                    Dialog sheet = bottomSheet.getDialog();
                    if (sheet != null) {
                        sheet.dismiss();
                    }
                }
                break;
            }
            default: {
                Dialog sheet = bottomSheet.getDialog();
                if (sheet != null) {
                    sheet.dismiss();
                }
                break;
            }
        }
    }
}
