/*
 * Helpers that move between a DragController orientation and packed 2D offsets: placing a scalar
 * on the x or y axis, reading one axis back and negating one axis, plus small int mappings for
 * overflow names and zero-based indexes. Orientation switches handle Horizontal and Vertical;
 * other values go to FailureThrower.throwQuirkError.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.unit.IntOffsetKt;

public abstract class LayoutOffsets {
    public static final int UNSET = 0;
    public static final int DEFAULT = 0;

    // Not meant to be instantiated.
    public LayoutOffsets() {
        // throw null raises NullPointerException, so any subclass constructor calling this fails
        // too.
        throw null;
    }

    /**
     * Vertical with 12 gives IntOffset(0, 12); Horizontal gives IntOffset(12, 0).
     */
    public static final long orientedOffset(LayoutScope scope, DragController dragController, int crossAxisOffset) {
        switch (dragController) {
            case Horizontal:
                return IntOffsetKt.IntOffset(crossAxisOffset, 0);
            case Vertical:
                return IntOffsetKt.IntOffset(0, crossAxisOffset);
            default:
                FailureThrower.throwQuirkError();
                return 0L;
        }
    }

    public static final float mainAxisOf(long offset, DragController orientation) {
        switch (orientation) {
            case Horizontal:
                return Offset.getX_impl(offset);
            case Vertical:
                return Offset.getY_impl(offset);
            default:
                FailureThrower.throwQuirkError();
                return 0.0f;
        }
    }

    /**
     * Negates only the axis named: (3, 4) flipped Horizontal becomes (-3, 4), Vertical becomes (3,
     * -4).
     */
    public static final long flipOffset(long offset, DragController dragController) {
        switch (dragController) {
            case Horizontal :
                return OffsetKt.Offset(-Offset.getX_impl(offset), Offset.getY_impl(offset));
            case Vertical:
                return OffsetKt.Offset(Offset.getX_impl(offset), -Offset.getY_impl(offset));
            default:
                FailureThrower.throwQuirkError();
                return 0L;
        }
    }

    public static String overflowName(int i) {
        if (i == 1) {
            return "Clip";
        }
        if (i == 2) {
            return "Ellipsis";
        }
        if (i == 5) {
            return "MiddleEllipsis";
        }
        // Codes outside 1 to 5, including 0, fall through to Invalid.
        return i == 3 ? "Visible" : i == 4 ? "StartEllipsis" : "Invalid";
    }

    // Maps a zero-based index to its one-based value, falling back to 1.
    public static int fromZeroBased(int i) {
        int[] values = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int value = values[i2];
            int zeroBased = value - 1;
            if (value == 0) {
                throw null;
            }
            if (zeroBased == i) {
                return value;
            }
        }
        // Reached for any input other than 0, 1 or 2, so 0 and, say, 7 both yield 1.
        return 1;
    }
}
