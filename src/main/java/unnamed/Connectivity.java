/*
 * Contract for a connection relation between integers, which may be symmetric, with an associated
 * range.
 */
package unnamed;

import android.util.Range;

public interface Connectivity {
    boolean isSymmetric();

    boolean connects(int i, int j);

    Range getRange();

    /**
     * Checks i to j first, and tries j to i only when the relation is symmetric.
     */
    default boolean connectsEitherWay(int i, int j) {
        return connects(i, j) || (isSymmetric() && connects(j, i));
    }
}
