/*
 * Implements RegionHolder with one Region that starts empty.
 */
package unnamed;

import android.graphics.Region;

public final class ClipRegionHolder implements RegionHolder {
    public final Region clipRegion = new Region();
}
