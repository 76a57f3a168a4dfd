/*
 * Holds a quantile scale that must be at least 1. Zero or negative values are rejected with
 * IllegalArgumentException through Guava Preconditions.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class QuantileScale {
    public final int scale;

    public QuantileScale(int scale) {
        Preconditions.checkArgument(scale > 0, "Quantile scale must be positive");
        this.scale = scale;
    }
}
