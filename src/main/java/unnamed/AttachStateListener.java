/*
 * Listens for a view being attached to or detached from a window, with the behaviour picked by
 * kind in the constructor. Kind 0 waits for the first attach, then passes the activity's window
 * token and the activity to the helper's c method. Kind 1 cancels a Recomposer once its view
 * leaves the window. Each role unregisters itself when it acts, so it fires at most once.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.Recomposer;

import java.lang.ref.WeakReference;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * 0 selects the activity/helper role and 1 the view/Recomposer role; target and ref are cast
     * according to this value in the callbacks.
     */
    public final int kind;
    public final Object target;
    public final Object ref;

    public AttachStateListener(androidx.window.layout.adapter.sidecar.b helper, Activity act) {
        this.kind = 0;
        this.target = helper;
        // Held weakly so a pending listener does not keep the activity alive.
        this.ref = new WeakReference<>(act);
    }

    public AttachStateListener(View view, Recomposer recomposer) {
        this.kind = 1;
        this.target = view;
        this.ref = recomposer;
    }

    private final void ignoreView$foundation_release(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        IBinder iBinder = null;
        switch (this.kind) {
            case 0:
                // Removed before anything else so later attaches do nothing, even when no token is
                // available yet and c is skipped.
                view.removeOnAttachStateChangeListener(this);
                Activity activity = (Activity) ((WeakReference) this.ref).get();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            iBinder = attributes.token;
                        }
                    }
                }
                // Both the activity and the token must be present; if the activity was collected
                // or the window has no token yet, the helper is not called.
                if (activity != null && iBinder != null) {
                    ((androidx.window.layout.adapter.sidecar.b) this.target).c(iBinder, activity);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        int i = this.kind;
        Object obj = this.ref;
        switch (i) {
            case 0:
                return;
            default:
                ((View) this.target).removeOnAttachStateChangeListener(this);
                ((Recomposer) obj).cancel();
                return;
        }
    }
}
