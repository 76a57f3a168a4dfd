/*
 * Combines two inset sources so that each side is the larger of the two, e.g. bottoms 10 and 24
 * give 24.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.unit.Density;

public final class UnionInsets implements WindowInsetsValues {

    /**
     * Both parts must be non-null, because every side getter and hashCode call into them.
     */
    public final WindowInsetsValues first;
    public final WindowInsetsValues second;

    public UnionInsets(WindowInsetsValues windowInsets, WindowInsetsValues windowInsets2) {
        this.first = windowInsets;
        this.second = windowInsets2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnionInsets)) {
            return false;
        }
        UnionInsets other = (UnionInsets) obj;
        // Compares part by part in order, so a union of A and B does not equal a union of B and A.
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public final int getBottom(Density density) {
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return Math.max(this.first.getLeft(density, layoutDirection), this.second.getLeft(density, layoutDirection));
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return Math.max(this.first.getRight(density, layoutDirection), this.second.getRight(density, layoutDirection));
    }

    @Override
    public final int getTop(Density density) {
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    @Override
    public final int hashCode() {
        // Hashes in the same order-sensitive way as equals, keeping the two consistent: 31 times
        // the second part's hash plus the first's.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        return "(" + this.first + " ∪ " + this.second + ')';
    }
}
