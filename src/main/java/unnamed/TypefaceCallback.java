/*
 * Applies a loaded typeface to a collapsing-text helper: mode 0 sets the collapsed typeface, and
 * any other mode sets the expanded one.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;

public final class TypefaceCallback implements TypefaceListener {
    public final int mode;

    public final CollapsingTextHelper helper;

    public TypefaceCallback(CollapsingTextHelper helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public final void apply(Typeface typeface) {
        // Only 0 is special; mode 1 or -1 both reach the expanded typeface.
        switch (mode) {
            case 0:
                helper.setCollapsedTypeface(typeface);
                return;
            default:
                helper.setExpandedTypeface(typeface);
                return;
        }
    }
}
