/*
 * Adapts a FlowRowItems alignment to the CrossAxisAlignment contract by giving it the placeable's
 * width, with equality and hashing based only on that alignment.
 */
package unnamed;

import java.util.Objects;
import androidx.compose.ui.layout.Placeable;

public final class HorizontalAlignmentStrategy extends CrossAxisAlignment {

    public final FlowRowItems alignment;

    public HorizontalAlignmentStrategy(FlowRowItems alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int align(Placeable placeable, int i, LayoutDirection layoutDirection, int i2) {
        // Only the width, i and the layout direction reach the alignment, and its returned offset
        // is passed back unchanged.
        return this.alignment.align(placeable.getWidth(), i, layoutDirection);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalAlignmentStrategy)) {
            return false;
        }
        HorizontalAlignmentStrategy horizontalAlignmentStrategy = (HorizontalAlignmentStrategy) obj;
        if (!Objects.equals(this.alignment, horizontalAlignmentStrategy.alignment)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException if alignment is null, although equals accepts null through
        // Objects.equals.
        return this.alignment.hashCode();
    }

    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
    }
}
