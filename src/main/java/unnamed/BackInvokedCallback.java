/*
 * Adapts a system back-invoked callback to one of three handlers chosen by kind: 0 calls
 * handleBackInvoked on a MaterialBackHandler, 1 passes the target to OnBackInvokedInput.a, and any
 * other value runs the target as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.navigationevent.OnBackInvokedInput;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        int i = this.kind;
        Object target = this.target;
        // The target must have the type its kind expects, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            case 1:
                OnBackInvokedInput.a((OnBackInvokedInput) target);
                return;
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
