/*
 * Item tied to an owner id and a shared list of owners; it is in a valid scope only while that
 * list holds it. The anchor and pending-target fields start out null.
 */
package unnamed;

import java.util.List;

public final class OwnerScopedItem implements OwnerScopeCheck {
    public final int ownerId;
    public final List owners;
    public Float anchorStart;
    public Float anchorEnd;
    public AnchorTarget pendingStart;
    public AnchorTarget pendingEnd;

    public OwnerScopedItem( int ownerId, List owners ) {
        this.ownerId = ownerId;
        this.owners = owners;
        this.anchorStart = null;
        this.anchorEnd = null;
        this.pendingStart = null;
        this.pendingEnd = null;
    }

    @Override
    public final boolean isValidOwnerScope() {
        // contains uses equals, which this class does not override, so the check matches this
        // exact instance.
        return owners.contains( this );
    }
}
