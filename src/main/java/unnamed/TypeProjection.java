/*
 * Pairs a nullable variance with a nullable KmType as a value object; EMPTY has both set to null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.km.KmType;

public final class TypeProjection {
    public static final TypeProjection EMPTY = new TypeProjection(null, null);
    public final TypeVariance variance;
    public final KmType type;

    public TypeProjection(TypeVariance variance, KmType kmType) {
        this.variance = variance;
        this.type = kmType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeProjection)) {
            return false;
        }
        TypeProjection typeProjection = (TypeProjection) obj;
        // Variance is compared by reference, and type through EqualityUtils.areEqual.
        return this.variance == typeProjection.variance && EqualityUtils.areEqual(this.type, typeProjection.type);
    }

    @Override
    public final int hashCode() {
        TypeVariance variance = this.variance;
        // Null parts hash as 0, so EMPTY hashes to 0; a variance hash of 5 and a type hash of 7
        // give 5 * 31 + 7 = 162.
        int iHashCode = (variance == null ? 0 : variance.hashCode()) * 31;
        KmType kmType = this.type;
        return iHashCode + (kmType != null ? kmType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "KmTypeProjection(variance=" + this.variance + ", type=" + this.type + ")";
    }
}
