package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the owner of a DialogHelper dialog: when the owner is destroyed the dialog is dismissed,
 * so it does not outlive its window. DismissCallback removes it again when the dialog goes.
 */
public final class DismissObserver implements LifecycleEventObserver {
    public final Dialog dialog;
    public final int kind;

    public DismissObserver(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
