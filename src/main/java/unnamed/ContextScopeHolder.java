/*
 * Holds one CoroutineContext as a CoroutineScope that is also AutoCloseable, so try-with-resources
 * hands the context to kotlinx.coroutines.a_2.i on exit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ContextScopeHolder implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public ContextScopeHolder(CoroutineContext context) {
        // Rejects a null context with NullPointerException.
        context.getClass();
        this.context = context;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        kotlinx.coroutines.a_2.i(this.context);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
