package unnamed;

import android.app.Dialog;

import net.galrevo.booking.ui.view.customView.BankCardInvoiceCoroutine;

public interface ItemDialogActions {

    Object showItemPicker(String title, String message, String key, BankCardInvoiceCoroutine continuation);

    void showConfirmDialog(Dialog dialog, String title, String message, String confirmText, String cancelText, boolean cancelable);

}
