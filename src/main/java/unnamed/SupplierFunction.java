/*
 * A Guava Function that ignores its input and returns what its supplier gives. Equality and
 * hashing are based on the supplier.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;

public final class SupplierFunction implements Function, Serializable {
    public final Supplier supplier;

    public SupplierFunction(Supplier supplier) {
        // A null supplier is rejected at construction rather than on the first apply.
        this.supplier = Preconditions.checkNotNull(supplier);
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // The argument is ignored and the supplier is called on every apply; no result is cached.
        return this.supplier.get();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SupplierFunction) {
            return this.supplier.equals(((SupplierFunction) obj).supplier);
        }
        return false;
    }

    public final int hashCode() {
        return this.supplier.hashCode();
    }

    public final String toString() {
        String valueOf = String.valueOf(this.supplier);
        StringBuilder sb = new StringBuilder("Functions.forSupplier(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
