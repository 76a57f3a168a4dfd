/*
 * Listens for touch-exploration changes from AccessibilityManager and forwards them to a helper's
 * target view. When the target's text view exists and has input type 0, it switches the target's d
 * view between important (1) and not important (2) for accessibility. equals and hashCode delegate
 * to the helper, so two listeners wrapping equal helpers count as the same listener, e.g. when one
 * is removed from the manager.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final ExplorationStateListener helper;

    public TouchExplorationListener(ExplorationStateListener helper) {
        this.helper = helper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener other = (TouchExplorationListener) obj;
        return this.helper.equals(other.helper);
    }

    @Override
    public final int hashCode() {
        return this.helper.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The cast assumes the helper is a DispatchingCallback whose target is that text field
        // class; any other helper throws ClassCastException.
        com.google.android.material.textfield.e layout = (com.google.android.material.textfield.e) ((DispatchingCallback) this.helper).target;
        TextView textView = layout.h;
        if (textView == null) {
            return;
        }
        // Only a text view with input type 0 is handled; any other input type leaves accessibility
        // untouched.
        if (textView.getInputType() != 0) {
            return;
        }
        // Enabled exploration maps to IMPORTANT_FOR_ACCESSIBILITY_NO (2) and disabled maps to
        // IMPORTANT_FOR_ACCESSIBILITY_YES (1).
        ViewCompat.setImportantForAccessibility(layout.d, enabled ? 2 : 1);
    }
}
