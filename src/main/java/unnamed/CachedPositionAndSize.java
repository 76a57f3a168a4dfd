/*
 * Immutable value pairing a PointF position with a Compose Size packed into a long. Equality,
 * hashing and text form all combine both parts, so two instances match only when the points are
 * equal and the packed sizes compare equal through the Size helpers.
 */
package unnamed;

import java.util.Objects;
import android.graphics.PointF;

import androidx.compose.ui.geometry.Size;

public final class CachedPositionAndSize {
    public final PointF position;
    /**
     * Holds a packed Compose Size, so it is compared, hashed and printed through the Size helper
     * functions rather than as a raw long.
     */
    public final long size;

    public CachedPositionAndSize(PointF position, long size) {
        this.position = position;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CachedPositionAndSize)) {
            return false;
        }
        CachedPositionAndSize cachedPositionAndSize = (CachedPositionAndSize) o;
        if (!Objects.equals(this.position, cachedPositionAndSize.position)) {
            return false;
        }
        if (!Size.equals_impl0(this.size, cachedPositionAndSize.size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // position must be non-null here. The hash is position's hash times 31 plus the size hash,
        // the same fields equals compares.
        int iHashCode = this.position.hashCode() * 31;
        return Size.hashCode_impl(this.size) + iHashCode;
    }

    @Override
    public final String toString() {
        PointF pointF = this.position;
        StringBuilder sb = new StringBuilder("CachedPositionAndSize(position=");
        sb.append(pointF);
        sb.append(", size=");
        sb.append(Size.toString_impl(this.size));
        sb.append(")");
        return sb.toString();
    }
}
