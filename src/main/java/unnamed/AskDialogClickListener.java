package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The buttons of DialogHelper's ask dialogs: each dismisses the dialog and tells the callback;
 * kinds 1 (OK), 2 and 4 approve, 0 and 3 reject.
 */
public final class AskDialogClickListener implements View.OnClickListener {
    public final DialogCallback callback;
    public final Dialog dialog;
    public final int kind;

    public AskDialogClickListener(DialogCallback callback, Dialog dialog, int kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (kind == 0 || kind == 3) {
            callback.onReject();
        } else {
            callback.onApprove();
        }
    }
}
