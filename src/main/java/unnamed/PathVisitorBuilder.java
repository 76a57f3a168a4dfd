/*
 * Holds four optional handlers and a built flag, and provides the guards a one-shot builder needs.
 * checkNotBuilt throws once built is true. checkNotDefined throws, naming the handler, when that
 * handler is already set.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PathVisitorBuilder implements PathBuilderContract {
    public boolean built;
    public kotlin.io.path.e dir;
    public kotlin.io.path.g file;
    public kotlin.io.path.h onError;
    public kotlin.io.path.f onLink;

    public final void checkNotBuilt() {
        if (this.built) {
            CompatHelpers.throwIllegalStateMessage("This builder was already built");
        }
    }

    public static void checkNotDefined(String name, Function2 function2) {
        if (function2 != null) {
            CompatHelpers.throwIllegalStateMessage(name.concat(" was already defined"));
        }
    }
}
