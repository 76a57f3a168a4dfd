/*
 * A Type made of an array of types, compared element by element, with its hash computed once and
 * its name built by joining the elements.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Arrays;

public final class TypeArray implements Type {
    public final Type[] typeArguments;
    public final int hash;

    public TypeArray(Type[] typeArr) {
        this.typeArguments = typeArr;
        // The hash is computed once and the array is not copied, so changing the array afterward
        // would make hashCode disagree with equals.
        this.hash = Arrays.hashCode(typeArr);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeArray) && Arrays.equals(this.typeArguments, ((TypeArray) obj).typeArguments);
    }

    @Override
    public final String getTypeName() {
        return kotlin.collections.c.E(this.typeArguments, ", ", "[", "]", null, 56);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
