/*
 * A global layout listener that unregisters itself on the first layout pass and then runs its
 * action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver treeObserver;
    public final View view;
    public final DispatchRunnable2 action;

    public OneShotLayoutListener(ViewTreeObserver viewTreeObserver, View view, DispatchRunnable2 dispatchRunnable2) {
        this.treeObserver = viewTreeObserver;
        this.view = view;
        this.action = dispatchRunnable2;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.treeObserver;
        // A dead ViewTreeObserver throws when listeners are removed from it, so the view's current
        // observer is used instead.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = this.view.getViewTreeObserver();
        }
        // Removal happens before the action runs, so the action runs only once even if it triggers
        // another layout.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        this.action.run();
    }
}
