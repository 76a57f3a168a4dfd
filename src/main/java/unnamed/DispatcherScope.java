/*
 * Singleton CoroutineScope whose whole context is MainDispatchers.MAIN, so coroutines launched in
 * it use that context.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherScope implements CoroutineScope {
    public static final DispatcherScope INSTANCE = new DispatcherScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return MainDispatchers.MAIN;
    }
}
