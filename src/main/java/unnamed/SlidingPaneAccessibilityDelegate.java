/*
 * Serves as the accessibility delegate for a SlidingPaneLayout: it reports the layout under its
 * own class name and leaves out child views for which layout.b returns true. Node info is built by
 * letting the base delegate fill a scratch copy of the node. The copy's bounds, state flags, text
 * and actions then go into the real node. Source and parent point at the host view, and only
 * visible children that pass the b test are added. Events from children that fail the test are not
 * sent.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public final class SlidingPaneAccessibilityDelegate extends AccessibilityDelegateBase {
    public final SlidingPaneLayout slidingPaneLayout;
    /**
     * Shared across calls; each node-info pass overwrites it with the copy's screen bounds before
     * handing it to the real node.
     */
    public final Rect boundsRect = new Rect();

    public SlidingPaneAccessibilityDelegate(SlidingPaneLayout slidingPaneLayout) {
        super();
        this.slidingPaneLayout = slidingPaneLayout;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        event.setClassName("androidx.slidingpanelayout.widget.SlidingPaneLayout");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfo) {
        // The base delegate fills this copy rather than the real node, so only the fields copied
        // below reach the real node.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(accessibilityNodeInfo.a);
        // This must run before the copy is read, since the copy's bounds, flags and actions come
        // from it.
        super.onInitializeAccessibilityNodeInfo(view, new AccessibilityNodeInfoCompat(obtain));
        Rect rect = this.boundsRect;
        obtain.getBoundsInScreen(rect);
        accessibilityNodeInfo.j(rect);
        boolean isVisibleToUser = obtain.isVisibleToUser();
        AccessibilityNodeInfo accessibilityNodeInfo2 = accessibilityNodeInfo.a;
        accessibilityNodeInfo2.setVisibleToUser(isVisibleToUser);
        accessibilityNodeInfo2.setPackageName(obtain.getPackageName());
        accessibilityNodeInfo.k(obtain.getClassName());
        accessibilityNodeInfo.o(obtain.getContentDescription());
        accessibilityNodeInfo2.setEnabled(obtain.isEnabled());
        accessibilityNodeInfo.l(obtain.isClickable());
        accessibilityNodeInfo2.setFocusable(obtain.isFocusable());
        accessibilityNodeInfo2.setFocused(obtain.isFocused());
        accessibilityNodeInfo2.setAccessibilityFocused(obtain.isAccessibilityFocused());
        accessibilityNodeInfo2.setSelected(obtain.isSelected());
        accessibilityNodeInfo2.setLongClickable(obtain.isLongClickable());
        accessibilityNodeInfo.a(obtain.getActions());
        accessibilityNodeInfo2.setMovementGranularities(obtain.getMovementGranularities());
        // The class name is set twice; this later call replaces the one copied from the scratch
        // node.
        accessibilityNodeInfo.k("androidx.slidingpanelayout.widget.SlidingPaneLayout");
        accessibilityNodeInfo.c = -1;
        // The host view becomes the node's source, so the node describes the layout itself.
        accessibilityNodeInfo2.setSource(view);
        // The parent is set only when the accessibility parent is a View; otherwise no parent is
        // written.
        ViewParent parentForAccessibility = ViewCompat.getParentForAccessibility(view);
        if (parentForAccessibility instanceof View) {
            View view2 = (View) parentForAccessibility;
            accessibilityNodeInfo.b = -1;
            accessibilityNodeInfo2.setParent(view2);
        }
        SlidingPaneLayout layout = this.slidingPaneLayout;
        int childCount = layout.getChildCount();
        // Children are checked in index order, so the node's child list keeps the layout's child
        // order.
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            // Visibility 0 is View.VISIBLE; each child that passes is also marked important for
            // accessibility (1) before it is added.
            if (!layout.b(childAt) && childAt.getVisibility() == 0) {
                ViewCompat.setImportantForAccessibility(childAt, 1);
                accessibilityNodeInfo2.addChild(childAt);
            }
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Returns false and drops the event when layout.b(child) is true; otherwise the base
        // delegate decides.
        if (!this.slidingPaneLayout.b(child)) {
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
        return false;
    }
}
