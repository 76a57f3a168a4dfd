/*
 * Function0 that, when invoked, returns one of three coil3 values for the captured kj3 context.
 * Index 0 calls ComponentRegistry.Builder.a, index 1 calls Builder.b, and any other index calls
 * UtilsKt.a.
 */
package unnamed;

import coil3.ComponentRegistry;
import coil3.util.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class RegistryInitializer implements Function0 {
    public final int index;
    public final kj3 context;

    @Override
    public final Object invoke() {
        int i = this.index;
        kj3 context = this.context;
        switch (i) {
            case 0:
                return ComponentRegistry.Builder.a(context);
            case 1:
                return ComponentRegistry.Builder.b(context);
            default:
                return UtilsKt.a(context);
        }
    }


    public RegistryInitializer(kj3 context, int index) {
        this.index = index;
        this.context = context;
    }
}
