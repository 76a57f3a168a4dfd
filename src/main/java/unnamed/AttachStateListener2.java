/*
 * Reacts to a view joining or leaving a window, with the mode fixed at construction deciding what
 * happens to the stored target. Mode 1 acts on attach: it unregisters itself from the target view
 * and asks for a new insets pass. Modes 0 and 2 act on detach by removing a popup controller's
 * global layout listener from its tree observer. Mode 3 disposes a Compose view's composition, and
 * any other mode cancels a Job. The target is cast to the type its mode expects, so a mismatched
 * pair fails with ClassCastException when the event fires.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.core.view.ViewCompat;
import androidx.customview.poolingcontainer.PoolingContainer;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {

    public final int mode;
    public final Object target;

    private final void noOpAttach(View view) {
    }

    private final void noOpDetach(View view) {
    }

    private final void noOpInsets(View view) {
    }

    private final void noOpLayout(View view) {
    }

    private final void noOpDispose(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                View target = (View) this.target;
                // Removed before the insets request so the request runs on the first attach only;
                // the listener must be registered on the target itself, since that is the view it
                // unregisters from.
                target.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(target);
                break;
            }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (mode) {
            case 0: {
                PopupController popup = (PopupController) this.target;
                ViewTreeObserver observer = popup.treeObserver;
                if (observer != null) {
                    // Calls on a ViewTreeObserver that is no longer alive throw
                    // IllegalStateException, so a dead observer is replaced with the detached
                    // view's current one before the removal.
                    if (!observer.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1:
                break;
            case 2: {
                MenuPopupController popup = (MenuPopupController) this.target;
                ViewTreeObserver observer = popup.treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
            }
            case 3: {
                AbstractComposeView target = (AbstractComposeView) this.target;
                // Unlike the other detach modes this one stays registered and runs again on every
                // later detach; views inside a pooling container keep their composition.
                if (!PoolingContainer.isWithinPoolingContainer(target)) {
                    target.disposeComposition();
                }
                return;
            }
            default:
                // Unregisters before cancelling, and the job is cancelled with no cause.
                view.removeOnAttachStateChangeListener(this);
                ((Job) this.target).cancel(null);
                return;
        }
    }

    public AttachStateListener2(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
}
