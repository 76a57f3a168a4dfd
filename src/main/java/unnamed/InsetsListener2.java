/*
 * Window-insets listener that grows a view by the top inset it reads. When heightPx is
 * non-negative, it sets the height to heightPx plus that inset. It always sets the top padding to
 * viewType plus that inset.
 */
package unnamed;

import android.view.View;

public final class InsetsListener2 implements OnApplyWindowInsetsListener {
    public final int kind;
    public final int heightPx;
    public final View view;
    public final int viewType;

    public InsetsListener2(int heightPx, int viewType, int kind, View view) {
        this.kind = kind;
        this.heightPx = heightPx;
        this.view = view;
        this.viewType = viewType;
    }

    @Override
    public final androidx.core.view.z onApplyWindowInsets(View view, androidx.core.view.z insets) {
        // Both kinds run identical steps. Both read the value taken from getInsets(519) into top.
        switch (this.kind) {
            case 0:
                int top = insets.a.getInsets(519).b;
                // A negative heightPx leaves the height untouched. Otherwise, reassigning the
                // layout params makes the view lay out again: heightPx 56 with top 24 gives 80.
                if (this.heightPx >= 0) {
                    this.view.getLayoutParams().height = this.heightPx + top;
                    this.view.setLayoutParams(this.view.getLayoutParams());
                }
                View target = this.view;
                // The padding is rebuilt from the fixed base, not from the current padding, so
                // repeated inset dispatches never stack. With viewType 8 and top 24, the top
                // padding is 32.
                target.setPadding(target.getPaddingLeft(), this.viewType + top, this.view.getPaddingRight(), this.view.getPaddingBottom());
                // Returns the same insets object it received, without consuming them.
                return insets;
            default:
                int topInset = insets.a.getInsets(519).b;
                if (this.heightPx >= 0) {
                    this.view.getLayoutParams().height = this.heightPx + topInset;
                    this.view.setLayoutParams(this.view.getLayoutParams());
                }
                View targetView = this.view;
                targetView.setPadding(targetView.getPaddingLeft(), this.viewType + topInset, this.view.getPaddingRight(), this.view.getPaddingBottom());
                return insets;
        }
    }
}
