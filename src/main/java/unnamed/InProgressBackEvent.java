/*
 * Immutable value for a back gesture in progress: the touch point, a progress float and the swipe
 * edge as a HorizontalSide. equals compares the floats with Float.compare, so NaN equals NaN and
 * 0.0 differs from -0.0. This matches Float.hashCode, so equal events hash alike.
 */
package unnamed;

public final class InProgressBackEvent implements BackEventState {
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final HorizontalSide swipeEdge;

    /**
     * The parameter order is touchX, touchY, progress, swipeEdge, which is not the field
     * declaration order, so positional callers must follow this list.
     */
    public InProgressBackEvent(float touchX, float touchY, float progress, HorizontalSide swipeEdge) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressBackEvent)) {
            return false;
        }
        InProgressBackEvent inProgressBackEvent = (InProgressBackEvent) obj;
        return Float.compare(this.touchX, inProgressBackEvent.touchX) == 0 && Float.compare(this.touchY, inProgressBackEvent.touchY) == 0 && Float.compare(this.progress, inProgressBackEvent.progress) == 0 && this.swipeEdge == inProgressBackEvent.swipeEdge;
    }

    public final int hashCode() {
        // Folds touchX, then touchY, then progress through mixFloatHash, passing 31 each time, and
        // finally adds the swipe edge's hash.
        return this.swipeEdge.hashCode() + RetrofitServiceFactory.mixFloatHash(this.progress, RetrofitServiceFactory.mixFloatHash(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31);
    }

    public final String toString() {
        return "InProgress(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ")";
    }
}
