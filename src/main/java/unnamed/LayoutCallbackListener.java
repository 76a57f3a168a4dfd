/*
 * Runs a callback on every global layout of a view while the view is attached. It listens for
 * attach and detach, adds itself as a layout listener on attach and removes itself on detach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class LayoutCallbackListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function0 callback;
    /**
     * Guards against adding the layout listener twice, e.g. when the view is already attached at
     * construction and later reports an attach.
     */
    public boolean registered;

    public LayoutCallbackListener(final View view, final Function0 callback) {
        this.view = view;
        this.callback = callback;
        this.view.addOnAttachStateChangeListener(this);
        if (this.registered || !this.view.isAttachedToWindow()) {
            return;
        }
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.registered = true;
    }

    @Override
    public final void onGlobalLayout() {
        this.callback.invoke();
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        // Checks the stored view rather than the callback argument.
        if (this.registered || !this.view.isAttachedToWindow()) {
            return;
        }
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.registered = true;
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        if (!this.registered) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.registered = false;
    }
}
