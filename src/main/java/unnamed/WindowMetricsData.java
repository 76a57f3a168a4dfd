/*
 * Value pairing window bounds with a display density, with equality, hashing and a readable text
 * form over both fields.
 */
package unnamed;

import java.util.Objects;
import android.graphics.Rect;

public final class WindowMetricsData {
    public final RectBounds bounds;
    public final float density;

    public WindowMetricsData(RectBounds rectBounds, float density) {
        this.bounds = rectBounds;
        this.density = density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        // The exact-class test returns false for null and for any other type.
        if (!WindowMetricsData.class.equals(cls)) {
            return false;
        }
        WindowMetricsData windowMetricsData = (WindowMetricsData) obj;
        // Density is compared with ==, so two distinct instances holding NaN are never equal.
        return !Objects.equals(this.bounds, windowMetricsData.bounds) ? false : this.density == windowMetricsData.density;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.density) + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderHelpers.appendAndBuild(new StringBuilder("WindowMetrics(_bounds=").append(this.bounds).append(", density="), this.density, ')');
    }

    public WindowMetricsData(Rect rect, float density) {
        // Convenience constructor that wraps an android Rect in RectBounds.
        this(new RectBounds(rect), density);
    }
}
