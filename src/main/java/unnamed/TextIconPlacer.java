/*
 * Placement step for a layout that holds a text and an icon. Given the measured placeables, it
 * places both through TabKt.placeTextAndIcon when both exist, or the single one present through
 * placeTextOrIcon, and places nothing when neither exists. The total size and paddings are fixed
 * when the object is built, and each invoke reuses them.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TabKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextIconPlacer extends Lambda implements Function1 {
    public final Placeable iconPlaceable;
    public final MeasureScope measureScope;
    public final int totalHeight;
    public final int totalWidth;
    public final Integer startPadding;
    public final Integer endPadding;
    public final Placeable textPlaceable;

    public TextIconPlacer(Placeable textPlaceable, Placeable iconPlaceable, MeasureScope measureScope, int totalWidth, int totalHeight, Integer startPadding, Integer endPadding) {
        super(1);
        this.textPlaceable = textPlaceable;
        this.iconPlaceable = iconPlaceable;
        this.measureScope = measureScope;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        Placeable icon = this.iconPlaceable;
        int height = this.totalHeight;
        Placeable text = this.textPlaceable;
        if (text != null && icon != null) {
            Integer start = this.startPadding;
            // The getClass call only serves as a null check: a null start padding throws
            // NullPointerException here, and the end padding is checked the same way below. The
            // paddings are read only when both text and icon are present.
            start.getClass();
            int intValue = start.intValue();
            Integer end = this.endPadding;
            end.getClass();
            TabKt.placeTextAndIcon(placementScope, this.measureScope, text, icon, this.totalWidth, height, intValue, end.intValue());
        } else if (text != null) {
            // Only the text is present: it is placed with the full height alone, and the width and
            // paddings are ignored.
            TabKt.placeTextOrIcon(placementScope, text, height);
        } else if (icon != null) {
            TabKt.placeTextOrIcon(placementScope, icon, height);
        }
        // Returns Unit because Function1 must return a value.
        return Unit.INSTANCE;
    }
}
