/*
 * Remember observer that ties a coroutine scope to its place in a composition. Remembering does
 * nothing. Abandoning or forgetting ends the scope in the same way.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.RememberedCoroutineScope;

public final class RememberScopeCallback implements RememberObserver {
    public final CoroutineScope scope;

    public RememberScopeCallback(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }

    @Override
    public final void onAbandoned() {
        CoroutineScope coroutineScope = this.scope;
        // A RememberedCoroutineScope is cancelled through cancelIfCreated. Any other scope goes to
        // kotlinx.coroutines.a_2.f along with a new CompositionLeftException(1).
        if (coroutineScope instanceof RememberedCoroutineScope) {
            ((RememberedCoroutineScope) coroutineScope).cancelIfCreated();
        } else {
            kotlinx.coroutines.a_2.f(coroutineScope, new CompositionLeftException(1));
        }
    }

    @Override
    public final void onForgotten() {
        CoroutineScope coroutineScope = this.scope;
        if (coroutineScope instanceof RememberedCoroutineScope) {
            ((RememberedCoroutineScope) coroutineScope).cancelIfCreated();
        } else {
            kotlinx.coroutines.a_2.f(coroutineScope, new CompositionLeftException(1));
        }
    }

    /**
     * Intentionally empty: the scope already exists, so entering the composition needs no action.
     */
    @Override
    public final void onRemembered() {
    }
}
