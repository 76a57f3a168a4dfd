/*
 * One-shot global layout listener: on the first layout pass it sees, it unregisters itself and
 * passes the view's width to the callback. Both kind branches do the same thing.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

public final class WidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final View view;
    public final Function1 callback;

    public WidthLayoutListener(View view, Function1 callback, int kind) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Function1 callback = this.callback;
        View view = this.view;
        switch (kind) {
            case 0: {
                // Removing the listener before invoking the callback means later layout passes
                // never reach this listener again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                // The width is in pixels, boxed as an Integer, and is 0 if the view has no
                // laid-out size yet.
                callback.invoke(view.getWidth());
                break;
            }
            default: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
                callback.invoke(view.getWidth());
                break;
            }
        }
    }
}
