/*
 * A value object of anchor id, index and layout reference, compared, hashed and printed over all
 * three fields.
 */
package unnamed;

import androidx.constraintlayout.compose.LayoutReference;

public final class VerticalAnchor {
    public final Object anchor;
    public final int index;
    public final LayoutReference reference;

    public VerticalAnchor(Object obj, int i, LayoutReference layoutReference) {
        this.anchor = obj;
        this.index = i;
        this.reference = layoutReference;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal without comparing fields.
        if (this != o) {
            if (o instanceof VerticalAnchor) {
                VerticalAnchor verticalAnchor = (VerticalAnchor) o;
                // anchor is compared through areEqual, while reference uses its own equals, so
                // reference must be non-null.
                if (ComposeHelpers.areEqual(this.anchor, verticalAnchor.anchor) && this.index == verticalAnchor.index && this.reference.equals(verticalAnchor.reference)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // anchor.hashCode() is called directly, so hashing requires a non-null anchor as well as a
        // non-null reference.
        int anchorHash = this.anchor.hashCode() * 31;
        // The index is mixed into the anchor part by mixHash, and the reference hash is then
        // added.
        int combined = StringFormatter2.mixHash(this.index, anchorHash, 31);
        return this.reference.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VerticalAnchor(id=");
        sb.append(this.anchor);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(", reference=");
        sb.append(this.reference);
        sb.append(')');
        return sb.toString();
    }
}
