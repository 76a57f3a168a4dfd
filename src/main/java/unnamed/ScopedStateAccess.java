/*
 * Adds to ConnectionBase a VersionCoordinator and suspend-style read and write scopes, each of
 * which runs a callback.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface ScopedStateAccess extends ConnectionBase {
    VersionCoordinator getCoordinator();

    Object readScope(Function3 function3, Continuation continuation);

    Object writeScope(Function2 function2, Continuation continuation);
}
