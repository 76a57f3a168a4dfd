/*
 * Immutable value object for one elliptical arc command in a vector path. It holds the two radii,
 * the rotation theta, two boolean arc flags and the point arcStartX/arcStartY. It passes 3 to the
 * VectorPathNode constructor. equals, hashCode and toString each cover all seven fields, in the
 * same order.
 */
package unnamed;

public final class ArcTo extends VectorPathNode {
    public final float arcStartX;
    public final float arcStartY;
    public final float horizontalEllipseRadius;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float verticalEllipseRadius;

    public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcTo)) {
            return false;
        }
        ArcTo arcTo = (ArcTo) obj;
        // Floats go through Float.compare rather than ==, so NaN equals NaN and 0.0f differs from
        // -0.0f. This matches Float.hashCode, which hashCode applies to the first radius and to
        // arcStartY.
        if (Float.compare(this.horizontalEllipseRadius, arcTo.horizontalEllipseRadius) != 0 || Float.compare(this.verticalEllipseRadius, arcTo.verticalEllipseRadius) != 0 || Float.compare(this.theta, arcTo.theta) != 0 || this.isMoreThanHalf != arcTo.isMoreThanHalf || this.isPositiveArc != arcTo.isPositiveArc || Float.compare(this.arcStartX, arcTo.arcStartX) != 0 || Float.compare(this.arcStartY, arcTo.arcStartY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The first radius seeds the chain as its Float.hashCode times 31. Each later field, in
        // the same order as equals, is folded in by the IndexMessages or BooleanHashUtils helpers
        // with 31 as the multiplier. Float.hashCode(arcStartY) is then added to the chained
        // result.
        return Float.hashCode(this.arcStartY) + IndexMessages.mixFloatHash(this.arcStartX, BooleanHashUtils.mixBooleanHash(BooleanHashUtils.mixBooleanHash(IndexMessages.mixFloatHash(this.theta, IndexMessages.mixFloatHash(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        builder.append(this.horizontalEllipseRadius);
        builder.append(", verticalEllipseRadius=");
        builder.append(this.verticalEllipseRadius);
        builder.append(", theta=");
        builder.append(this.theta);
        builder.append(", isMoreThanHalf=");
        builder.append(this.isMoreThanHalf);
        builder.append(", isPositiveArc=");
        builder.append(this.isPositiveArc);
        builder.append(", arcStartX=");
        builder.append(this.arcStartX);
        builder.append(", arcStartY=");
        // arcStartY and the closing ')' go to FloatStringFormatter.appendClosing, whose result is
        // the returned string.
        return FloatStringFormatter.appendClosing(builder, this.arcStartY, ')');
    }
}
