/*
 * Returns a value chosen by the kind fixed at construction. Kind 0 gives the shared immutable
 * empty set, and kinds 1 to 4 each delegate to a different ExecutorsRegistrar static method. Any
 * other kind yields null.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Collections;

public final class ConstantSupplier3 implements ValueSupplier {
    public final int kind;

    public ConstantSupplier3(int i) {
        this.kind = i;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            default:
                return null;
        }
    }
}
