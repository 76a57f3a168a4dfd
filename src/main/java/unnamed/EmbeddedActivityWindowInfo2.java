/*
 * Holds whether an activity window is embedded, together with the host bounds and the bounds
 * inside that host, with equality, hashing and text output over all three fields.
 */
package unnamed;

import android.graphics.Rect;

public final class EmbeddedActivityWindowInfo2 {
    public final boolean isEmbedded;
    public final Rect parentHostBounds;
    public final Rect boundsInParentHost;

    public EmbeddedActivityWindowInfo2(boolean isEmbedded, Rect parentHostBounds, Rect boundsInParentHost) {
        this.isEmbedded = isEmbedded;
        this.parentHostBounds = parentHostBounds;
        this.boundsInParentHost = boundsInParentHost;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmbeddedActivityWindowInfo2)) {
            return false;
        }
        EmbeddedActivityWindowInfo2 embeddedActivityWindowInfo = (EmbeddedActivityWindowInfo2) obj;
        // Uses Rect.equals on this object's rectangles, so they must be non-null or the comparison
        // throws NullPointerException.
        return this.isEmbedded == embeddedActivityWindowInfo.isEmbedded && this.parentHostBounds.equals(embeddedActivityWindowInfo.parentHostBounds) && this.boundsInParentHost.equals(embeddedActivityWindowInfo.boundsInParentHost);
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isEmbedded);
        // Folds the three hashes with the multiplier 31. For example, hash codes 1231 for true, 10
        // and 20 give (1231*31+10)*31+20 = 38171*31+20 = 1183321.
        return this.boundsInParentHost.hashCode() + ((this.parentHostBounds.hashCode() + (hashCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "EmbeddedActivityWindowInfo{isEmbedded=" + this.isEmbedded + ", parentHostBounds=" + this.parentHostBounds + ", boundsInParentHost=" + this.boundsInParentHost + '}';
    }
}
