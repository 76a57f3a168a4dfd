package unnamed;

import android.app.Dialog;

import kotlin.coroutines.Continuation;

public interface ItemDialogActions {

    Object showItemPicker(String title, String message, String key, Continuation<Object> continuation);

    void showConfirmDialog(Dialog dialog, String title, String message, String confirmText, String cancelText, boolean cancelable);

}
