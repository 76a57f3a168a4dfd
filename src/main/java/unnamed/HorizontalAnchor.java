package unnamed;

import java.util.Objects;
import androidx.constraintlayout.compose.LayoutReference;

public final class HorizontalAnchor {
    public final Object anchorId;
    public final int index;
    public final LayoutReference reference;

    public HorizontalAnchor(Object anchorId, int index, LayoutReference reference) {
        this.anchorId = anchorId;
        this.index = index;
        this.reference = reference;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalAnchor)) {
            return false;
        }
        HorizontalAnchor anchor = (HorizontalAnchor) other;
        if (!Objects.equals(anchorId, anchor.anchorId)
                || index != anchor.index
                || !reference.equals(anchor.reference)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return reference.hashCode() + StringFormatter2.combine(index, anchorId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "HorizontalAnchor(id=" + anchorId + ", index=" + index + ", reference=" + reference + ')';
    }
}
