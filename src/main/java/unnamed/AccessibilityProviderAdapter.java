/*
 * Wraps the Compose view's accessibility delegate as a virtual-node provider, forwarding node
 * creation, actions and extra data to the delegate. Node creation also records nodes on the
 * delegate while it is sending a focus-affecting event, and focus lookups go through that same
 * creation path.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class AccessibilityProviderAdapter extends AccessibilityNodeProviderCompat {
    public final AndroidComposeViewAccessibilityDelegateCompat owner;

    public AccessibilityProviderAdapter(AndroidComposeViewAccessibilityDelegateCompat owner2) {
        this.owner = owner2;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = this.owner.createNodeInfo(virtualViewId);
        if (this.owner.sendingFocusAffectingEvent) {
            if (virtualViewId == this.owner.accessibilityFocusedVirtualViewId) {
                this.owner.currentlyAccessibilityFocusedANI = info;
            }
            if (virtualViewId == this.owner.focusedVirtualViewId) {
                this.owner.currentlyFocusedANI = info;
            }
        }
        return info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.owner.performActionHelper(virtualViewId, action, arguments);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfoCompat info, String extraDataKey, Bundle arguments) {
        this.owner.addExtraDataToAccessibilityNodeInfoHelper(virtualViewId, info, extraDataKey, arguments);
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focus) {
        // The values match AccessibilityNodeInfo's focus types: 1 is input focus and 2 is
        // accessibility focus. Integer.MIN_VALUE means no view holds input focus, so null is
        // returned. Accessibility focus has no such check and passes the stored id straight to
        // createAccessibilityNodeInfo. Both routes use createAccessibilityNodeInfo, so the focus
        // caching above still applies.
        if (focus == 1) {
            if (this.owner.focusedVirtualViewId == Integer.MIN_VALUE) {
                return null;
            }
            return createAccessibilityNodeInfo(this.owner.focusedVirtualViewId);
        } else if (focus == 2) {
            return createAccessibilityNodeInfo(this.owner.accessibilityFocusedVirtualViewId);
        } else {
            // Any other focus type is passed to TaskDispatcher.throwIllegalArgument with a message
            // that includes the value. The null return runs only if that call returns.
            TaskDispatcher.throwIllegalArgument(PathBuilder.concatIntAndString(focus, "Unknown focus type: "));
            return null;
        }
    }
}
