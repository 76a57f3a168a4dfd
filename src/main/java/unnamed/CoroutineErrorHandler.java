/*
 * A coroutine context element that is given exceptions together with the coroutine context they
 * were raised in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineErrorHandler extends CoroutineElement {
    void handleException(CoroutineContext coroutineContext, Throwable exception);
}
