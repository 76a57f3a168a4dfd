/*
 * Sizes content to its intrinsic width: measureMode picks the minimum or maximum intrinsic width
 * at the incoming maximum height, and that width becomes a fixed-width constraint. Both intrinsic
 * width queries answer with the same mode-selected width.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;

public final class IntrinsicWidthMeasurePolicy extends LayoutMeasurePolicy {
    public IntrinsicMeasureMode measureMode;
    public boolean enforceIncoming;

    @Override
    public final long calculateContentConstraints(Measurable measurable, long j) {
        int maxIntrinsicWidth;
        if (this.measureMode == IntrinsicMeasureMode.Min) {
            // Intrinsic width is asked at the incoming maximum height, not the minimum.
            maxIntrinsicWidth = measurable.minIntrinsicWidth(Constraints.getMaxHeight_impl(j));
        } else {
            maxIntrinsicWidth = measurable.maxIntrinsicWidth(Constraints.getMaxHeight_impl(j));
        }
        // Negative widths clamp to 0, e.g. -3 becomes a fixed width of 0.
        int i = maxIntrinsicWidth < 0 ? 0 : maxIntrinsicWidth;

        // Pins minimum and maximum width to the chosen value; height bounds are not taken from the
        // incoming constraints.
        return Constraints.Companion.fixedWidth_OenEA2s(i);
    }

    @Override
    public final boolean getEnforceIncoming() {
        return enforceIncoming;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        if (this.measureMode == IntrinsicMeasureMode.Min) {
            return measurable.minIntrinsicWidth(height);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        // Same logic as maxIntrinsicWidth, so the min and max intrinsic widths reported are equal
        // for a given height.
        if (this.measureMode == IntrinsicMeasureMode.Min) {
            return measurable.minIntrinsicWidth(height);
        }
        return measurable.maxIntrinsicWidth(height);
    }
}
