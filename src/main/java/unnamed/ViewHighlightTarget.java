/*
 * Highlight target bound to an Android View, which rejects a null view at construction. runAction
 * builds a DispatchRunnable2 carrying this target and the tap target view. It runs that runnable
 * at once if the view is laid out with nonzero size, and otherwise hands it to a
 * OneShotLayoutListener on the view's ViewTreeObserver.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

public final class ViewHighlightTarget extends HighlightTarget {

    public final View target;

    public ViewHighlightTarget(View view, String title, String description) {
        super(title, description);
        if (view != null) {
            this.target = view;
        } else {
            TaskDispatcher.throwIllegalArgument("Given null view to target");
            throw null;
        }
    }

    @Override
    public final void runAction(com.getkeepsafe.taptargetview.f tapTargetView) {
        DispatchRunnable2 dispatchRunnable2 = new DispatchRunnable2(20, this, tapTargetView);
        View view = this.target;
        // A laid-out view can still measure zero, so the size checks keep the action waiting until
        // a layout gives the view real bounds.
        if (ViewCompat.isLaidOut(view) && view.getWidth() > 0 && view.getHeight() > 0) {
            dispatchRunnable2.run();
            return;
        }
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The listener receives the observer it is registered on, along with the view and the
        // runnable.
        viewTreeObserver.addOnGlobalLayoutListener(new OneShotLayoutListener(viewTreeObserver, view, dispatchRunnable2));
    }
}
