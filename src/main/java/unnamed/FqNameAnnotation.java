/*
 * Package-level element identified only by a fully qualified name, carrying no annotations and
 * never deprecated; equality, hashing and text all derive from that name.
 */
package unnamed;

import java.util.Objects;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class FqNameAnnotation extends ElementBase implements PackageElement {
    public FqNameAnnotation(FqName fqName) {
        super();
        // getClass() dereferences the argument so a null name fails here with NullPointerException
        // rather than later.
        fqName.getClass();
        this.fqName = fqName;
    }

    public final FqName fqName;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FqNameAnnotation)) {
            return false;
        }
        return Objects.equals(fqName, ((FqNameAnnotation) obj).fqName);
    }

    @Override
    public final AnnotationElement findAnnotation(FqName fqName) {
        // Same null check on the argument; the lookup then always finds nothing.
        fqName.getClass();
        return null;
    }

    @Override
    public final Collection getAnnotations() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    public final int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        return false;
    }

    public final String toString() {
        return getClass().getName() + ": " + fqName;
    }
}
