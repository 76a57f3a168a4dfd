/*
 * Drawable callback whose work depends on kind and the wrapped view: kinds 0 and 1 expect a
 * BaseProgressIndicator, and any other kind a MaterialCheckBox. On a drawable change, kind 0 turns
 * indeterminate mode off and calls a with d. Kind 1 sets visibility to y unless x is true, and
 * other kinds apply the checkbox tint list J. On a tint change only kind 2 acts.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class ViewDrawableCallback extends DrawableCallbackBase {
    public final int kind;
    public final View view;

    public ViewDrawableCallback(int i, View view) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public void onTintChanged(Drawable drawable) {
        switch (this.kind) {
            case 2:
                final MaterialCheckBox checkBox = (MaterialCheckBox) this.view;
                // Nothing happens when J is null; otherwise the color for state set N, falling
                // back to the list default, is passed to DrawableCompat.i.
                final ColorStateList colorStateList = checkBox.J;
                if (colorStateList != null) {
                    DrawableCompat.i(drawable, colorStateList.getColorForState(checkBox.N, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDrawableChanged(Drawable drawable) {
        final int kind = this.kind;
        final View view = this.view;
        switch (kind) {
            case 0:
                final BaseProgressIndicator indicator = (BaseProgressIndicator) view;
                // Indeterminate mode is turned off before a is called with d.
                indicator.setIndeterminate(false);
                indicator.a(indicator.d);
                return;
            case 1:
                final BaseProgressIndicator hidingIndicator = (BaseProgressIndicator) view;
                // When x is true the visibility is left as it is.
                if (!hidingIndicator.x) {
                    hidingIndicator.setVisibility(hidingIndicator.y);
                    return;
                }
                return;
            default:
                // Every kind other than 0 and 1 casts the view to MaterialCheckBox here, so such
                // an instance must wrap a checkbox; a null J leaves the drawable's tint unchanged.
                final ColorStateList colorStateList = ((MaterialCheckBox) view).J;
                if (colorStateList != null) {
                    DrawableCompat.setTintList(drawable, colorStateList);
                    return;
                }
                return;
        }
    }
}
