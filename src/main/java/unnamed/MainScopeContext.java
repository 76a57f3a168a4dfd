/*
 * Pairs a RetryableCall with a coroutine context that runs on the immediate main dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class MainScopeContext {

  public final RetryableCall scope;

  public final CoroutineContext context;

  public MainScopeContext(RetryableCall scope, CoroutineContext context) {
    this.scope = scope;
    // read only so that the dispatcher registry is initialised
    DefaultDispatcher unusedDefault = DispatcherRegistry.defaultDispatcher;
    // plus replaces any dispatcher already in context, because the right-hand element wins for the
    // same key.
    this.context = context.plus(MainDispatcherLoader.dispatcher.getImmediate());
  }
}
