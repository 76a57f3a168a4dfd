/*
 * Layout-change listener with three behaviours chosen by kind. Kind 0 refreshes a navigation
 * item's badge bounds, kind 1 updates a tooltip's screen position and any other kind runs a
 * callback once.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.tooltip.TooltipDrawable;

import kotlin.jvm.functions.Function1;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) this.target;
                // Badge bounds are updated only while the icon is visible, which getVisibility
                // reports as 0.
                if (navigationBarItemView.icon.getVisibility() == 0) {
                    navigationBarItemView.tryUpdateBadgeBounds(navigationBarItemView.icon);
                    return;
                }
                return;
            case 1:
                ((TooltipDrawable) this.target).updateLocationOnScreen(view);
                return;
            default:
                // The listener removes itself before invoking the callback, so the callback fires
                // only on the first layout change, even if it causes another layout.
                view.removeOnLayoutChangeListener(this);
                ((Function1) this.target).invoke(view);
                return;
        }
    }
}
