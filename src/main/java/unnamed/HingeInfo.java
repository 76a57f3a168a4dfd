/*
 * Immutable value describing a hinge, made of bounds plus four flags, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class HingeInfo {
    public final Rect bounds;
    public final boolean isFlat;
    public final boolean isOccluding;
    public final boolean isSeparating;
    public final boolean isVertical;

    /**
     * The parameter order (bounds, isFlat, isVertical, isSeparating, isOccluding) differs from the
     * order the fields are declared in, so match arguments by name, not by field layout.
     */
    public HingeInfo(Rect bounds, boolean isFlat, boolean isVertical, boolean isSeparating, boolean isOccluding) {
        this.bounds = bounds;
        this.isFlat = isFlat;
        this.isVertical = isVertical;
        this.isSeparating = isSeparating;
        this.isOccluding = isOccluding;
    }

    /**
     * All five fields must match, and bounds are compared with Rect.equals, so two hinges with
     * equal rectangles and flags are equal even when they are separate instances.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HingeInfo)) {
            return false;
        }
        HingeInfo hingeInfo = (HingeInfo) other;
        if (this.bounds.equals(hingeInfo.bounds) && this.isFlat == hingeInfo.isFlat && this.isVertical == hingeInfo.isVertical && this.isSeparating == hingeInfo.isSeparating && this.isOccluding == hingeInfo.isOccluding) {
            return true;
        }
        return false;
    }

    /**
     * Starts from bounds.hashCode() times 31, folds in isFlat, isVertical and isSeparating through
     * combineHash with multiplier 31, then adds the hash of isOccluding. It uses the same fields
     * as equals, so equal hinges always hash alike.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isOccluding) + BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(this.bounds.hashCode() * 31, 31, this.isFlat), 31, this.isVertical), 31, this.isSeparating);
    }

    /**
     * Lists the fields in constructor order. BuilderStrings.closeWith is given the last flag and
     * the closing ')'.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HingeInfo(bounds=");
        builder.append(this.bounds);
        builder.append(", isFlat=");
        builder.append(this.isFlat);
        builder.append(", isVertical=");
        builder.append(this.isVertical);
        builder.append(", isSeparating=");
        builder.append(this.isSeparating);
        builder.append(", isOccluding=");
        return BuilderStrings.closeWith(builder, this.isOccluding, ')');
    }
}
