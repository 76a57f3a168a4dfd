/*
 * Handles the two buttons of the record unit-price bottom sheet: action 0 validates the entered
 * price, stores it in the record details view model and closes the sheet, and any other action
 * only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import net.galrevo.booking.ui.view.dialog.BottomSheetRecordUnitPrice;
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsViewModel;

public final class UnitPriceDialogClickListener implements View.OnClickListener {

    public final int action;
    public final BottomSheetRecordUnitPrice sheet;


    public UnitPriceDialogClickListener(BottomSheetRecordUnitPrice bottomSheetRecordUnitPrice, int i) {
        this.action = i;
        this.sheet = bottomSheetRecordUnitPrice;
    }

    @Override
    public final void onClick(View it) {
        int targetId = this.action;
        BottomSheetRecordUnitPrice bottomSheetRecordUnitPrice = this.sheet;
        switch (targetId) {
            case 0: {
                // The entered value is multiplied by ten before it is stored.
                long price = AppHelpers.readLongFromInput(bottomSheetRecordUnitPrice.getBinding().text) * 10;
                // The raw text is read separately so an empty field gets its own error before the
                // range check.
                String editTextVal = String.valueOf(bottomSheetRecordUnitPrice.getBinding().text.getText());
                if (editTextVal.length() == 0) {
                    bottomSheetRecordUnitPrice.getBinding().layout.setError("\u0641\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                } else {
                    // Since price is ten times the entry, this rejects entries below 1: entering 0
                    // gives 0 and fails, entering 5 gives 50 and passes.
                    if (price < 10) {
                        bottomSheetRecordUnitPrice.getBinding().layout.setError("\u0641\u06cc \u0628\u0627\u06cc\u062f \u0627\u0632 \u062f\u0647 \u062a\u0648\u0645\u0627\u0646 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f");
                    } else {
                        TextResultCallback listener = bottomSheetRecordUnitPrice.getRecordListener();
                        if (listener != null) {
                            RecordDetailsViewModel viewModel = listener.getOwner().getViewModel();
                            // The price is written to the LiveData returned by getQuantity.
                            MutableLiveData<Long> unitPrice = viewModel.getQuantity();
                            Long l = unitPrice.getValue();
                            // The has-changes flag is raised only when the stored value differs or
                            // was unset, so confirming the same price does not mark the record
                            // changed; nothing here clears it.
                            if (l == null || l.longValue() != price) {
                                viewModel.getHasChanges().setValue(true);
                            }
                            unitPrice.setValue(price);
                        }
                        // The sheet closes after a valid entry even when no listener is set, in
                        // which case the value is not stored anywhere.
                        Dialog dialog = bottomSheetRecordUnitPrice.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
                return;
            }
            default: {
                Dialog dialog = bottomSheetRecordUnitPrice.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
