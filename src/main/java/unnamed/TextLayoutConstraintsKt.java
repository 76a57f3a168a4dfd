/*
 * Turns a measured text width into layout constraints. The width is fixed to the measured width
 * rounded up and clamped to the allowed range, and the height runs from zero up to the incoming
 * maximum.
 */
package unnamed;

import androidx.compose.foundation.text.TextDelegateKt;
import androidx.compose.ui.unit.Constraints;

public abstract class TextLayoutConstraintsKt {
  public static final long computeTextConstraints(
      float maxWidth, int overflow, long constraints, boolean softWrap) {
    Constraints.Companion companion = Constraints.Companion;
    // The width is only bounded for wrapping text or overflow modes 2, 4 and 5.
    int widthLimit;
    if ((softWrap || overflow == 2 || overflow == 4 || overflow == 5)
        && Constraints.getHasBoundedWidth_impl(constraints)) {
      widthLimit = Constraints.getMaxWidth_impl(constraints);
    } else {
      widthLimit = Integer.MAX_VALUE;
    }
    int minWidth = Constraints.getMinWidth_impl(constraints);

    // When the minimum width equals the limit, that width is forced. Otherwise, for example,
    // maxWidth 42.3 with a minimum of 0 and a limit of 100 rounds up to 43, which is already in
    // range.
    int width =
        minWidth != widthLimit
            ? kotlin.ranges.RangesKt.coerceIn(
            TextDelegateKt.ceilToIntPx(maxWidth), Constraints.getMinWidth_impl(constraints), widthLimit)
            : widthLimit;
    return companion.fitPrioritizingWidth_Zbe2FdA(
        0, width, 0, Constraints.getMaxHeight_impl(constraints));
  }
}
