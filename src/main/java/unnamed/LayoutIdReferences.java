package unnamed;

import androidx.constraintlayout.compose.LayoutReference;

/**
 * Constraint layout reference keyed by an id object. The constructor builds four anchors, two
 * vertical and two horizontal, each bound to the same id and to this reference with its own
 * integer index, and getId hands back the id unchanged.
 */
public final class LayoutIdReferences extends LayoutReference {
    public final VerticalAnchor startHelper;
    public final HorizontalAnchor centerHelper;
    public final Object id;
    public final VerticalAnchor endHelper;
    public final HorizontalAnchor topHelper;

    public LayoutIdReferences(Object id) {
        super(id);
        this.id = id;
        // Fields are set after super(id) returns, so they are null during the superclass
        // constructor.
        this.startHelper = new VerticalAnchor(id, -2, this);
        this.centerHelper = new HorizontalAnchor(id, 0, this);
        this.endHelper = new VerticalAnchor(id, -1, this);
        this.topHelper = new HorizontalAnchor(id, 1, this);
    }

    @Override // androidx.constraintlayout.compose.LayoutReference
    public final Object getId$constraintlayout_compose_release() {
        return this.id;
    }
}
