/*
 * Base for nodes that can hold layout coordinates and an attached flag, both set from outside
 * through setters. The size comes from the coordinates when they are present.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;

public abstract class LayoutAwareNode {

    private ScrollRequester layoutCoordinates;
    private boolean isAttached;

    public final ScrollRequester getLayoutCoordinates$ui() {
        return this.layoutCoordinates;
    }

    public final long getSize_YbymL2g() {
        ScrollRequester coordinates = this.layoutCoordinates;
        // Before any coordinates have been set, or after they are set to null, the size reads as
        // IntSize.Zero.
        if (coordinates != null) {
            return coordinates.getSize_YbymL2g();
        } else {
            return IntSize.Zero;
        }
    }

    public final boolean isAttached$ui() {
        return this.isAttached;
    }

    public final void setAttached$ui(boolean attached) {
        this.isAttached = attached;
    }

    public final void setLayoutCoordinates$ui(ScrollRequester coordinates) {
        this.layoutCoordinates = coordinates;
    }

    /**
     * Not final, so subclasses can override it; the base version always returns false.
     */
    public boolean getInterceptOutOfBoundsChildEvents() {
        return false;
    }

    public static final int $stable = 8;
}
