/*
 * Gives two size descriptions for an ExtendedFloatingActionButton through LayoutSizing. Index 0
 * describes the collapsed button, using its collapsed size and collapsed padding. Any other index
 * describes the extended button from its measured size, with wrap-content params. Every method
 * reads the button's current values on each call, so results follow later measurement.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabSizeSpec implements LayoutSizing {

    public final int index;
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabSizeSpec(ExtendedFloatingActionButton extendedFloatingActionButton, int i) {
        this.index = i;
        this.fab = extendedFloatingActionButton;
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        switch (this.index) {
            case 0:
                // Square params: both sides equal getCollapsedSize().
                return new ViewGroup.LayoutParams(this.fab.getCollapsedSize(), this.fab.getCollapsedSize());
            default: 
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                return new ViewGroup.LayoutParams(-2, -2);
        }

    }

    @Override
    public final int getMeasuredWidthOrHeight() {
        switch (this.index) {
            case 0:
                return this.fab.getCollapsedPadding();
            default: 
                return this.fab.W;
        }

    }

    @Override
    public final int getHeight() {
        switch (this.index) {
            case 0:
                return this.fab.getCollapsedSize();
            default: 
                return this.fab.getMeasuredHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.index) {
            case 0:
                return this.fab.getCollapsedSize();
            default: 
                // Example: measured width 200, collapsed padding 16, V 20 and W 24 give 200 - 32 +
                // 20 + 24 = 212.
                return (this.fab.getMeasuredWidth() - (this.fab.getCollapsedPadding() * 2)) + this.fab.V + this.fab.W;
        }
    }

    @Override
    public final int getVisibility() {
        switch (this.index) {
            case 0:
                return this.fab.getCollapsedPadding();
            default:
                return this.fab.V;
        }
    }
}
