/*
 * A reflection WildcardType with at most one upper bound and one lower bound, representing ?, ?
 * extends T and ? super T. Equality and hashing go through the bound arrays, so it is equal to any
 * WildcardType whose bounds match.
 */
package unnamed;

import java.util.Objects;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

import kotlin.reflect.TypesJVMKt;

public final class WildcardTypeImpl implements WildcardType, Type {

    /**
     * With both bounds null it reads as "?", has Object as its upper bound and has no lower bound.
     */
    public static final WildcardTypeImpl STAR = new WildcardTypeImpl(null, null);

    public final Type upperBound;

    public final Type lowerBound;

    public WildcardTypeImpl(Type upperBound, Type lowerBound) {
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WildcardType)) {
            return false;
        }
        WildcardType wildcardType = (WildcardType) obj;
        return Arrays.equals(getUpperBounds(), wildcardType.getUpperBounds()) && Arrays.equals(getLowerBounds(), wildcardType.getLowerBounds());
    }

    @Override
    public final Type[] getLowerBounds() {
        // A new array is returned on each call, so callers cannot alter the stored bound.
        Type type = this.lowerBound;
        if (type == null) {
            return new Type[0];
        }
        return new Type[]{type};
    }

    @Override
    public final String getTypeName() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + TypesJVMKt.typeToString(type);
        }
        Type type2 = this.upperBound;
        // An explicit Object upper bound prints as "?", the same as having no bound.
        if (type2 == null || Objects.equals(type2, Object.class)) {
            return "?";
        }
        return "? extends " + TypesJVMKt.typeToString(type2);
    }

    @Override
    public final Type[] getUpperBounds() {
        Type[] typeArr = new Type[1];
        Type type = this.upperBound;
        if (type == null) {
            type = Object.class;
        }
        typeArr[0] = type;
        return typeArr;
    }

    @Override
    public final int hashCode() {
        // Built from the same arrays that equals compares, so equal wildcards hash alike.
        return Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
