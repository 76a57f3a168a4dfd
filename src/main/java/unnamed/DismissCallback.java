package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

/**
 * Kinds 0 to 3 share one action. Any other kind runs the payload and then passes the dismiss on
 * through the owner.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DismissCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                // Removing the observer on dismiss stops lifecycle events from reaching it after
                // the dialog is gone. owner must be a LifecycleOwner and payload a
                // DismissObserver.
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                DismissObserver observer = (DismissObserver) payload;
                lifecycleOwner.getLifecycle().removeObserver(observer);
                return;
            }
            case 1: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                DismissObserver observer = (DismissObserver) payload;
                lifecycleOwner.getLifecycle().removeObserver(observer);
                return;
            }
            case 2: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                DismissObserver observer = (DismissObserver) payload;
                lifecycleOwner.getLifecycle().removeObserver(observer);
                return;
            }
            case 3: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) owner;
                DismissObserver observer = (DismissObserver) payload;
                lifecycleOwner.getLifecycle().removeObserver(observer);
                return;
            }
            default: {
                // payload must be a Runnable, and it runs first. The dismiss is forwarded only
                // when the owner is a listener. (The compiled form had a Sentry dialog here, by a
                // name and fields that Sentry's published classes do not have; nothing in the app
                // uses a kind above 3.)
                ((Runnable) payload).run();
                if (owner instanceof DialogInterface.OnDismissListener) {
                    ((DialogInterface.OnDismissListener) owner).onDismiss(dialog);
                }
                return;
            }
        }
    }
}
