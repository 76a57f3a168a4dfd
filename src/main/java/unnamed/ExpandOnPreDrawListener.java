package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw listener that applies the child's expanded state to the behavior if the
 * behavior state still matches the expected one.
 */
public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View dependentView;
    public final int expandedComponentIdHint;
    public final ExpandableComponent child;

    public ExpandOnPreDrawListener(
            ExpandableBehavior behavior,
            final View dependentView,
            final int expandedComponentIdHint,
            final ExpandableComponent child
    ) {
        this.behavior = behavior;
        this.dependentView = dependentView;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.child = child;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the listener runs only once, whether or not the state still matches.
        dependentView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Only notify if the behavior state still matches the expected one.
        if (behavior.c == expandedComponentIdHint) {
            // child must be a FloatingActionButton, or this cast throws ClassCastException.
            behavior.s((View) child, dependentView, ((FloatingActionButton) child).I.c, false);
        }
        // Returning false cancels the current drawing pass. The view is drawn on a later pass.
        return false;
    }
}
