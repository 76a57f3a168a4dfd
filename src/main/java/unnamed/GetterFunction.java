/*
 * Kotlin two-argument function that also exposes a property getter invoker.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface GetterFunction extends Named2, Function2 {
    DelegatingPropertyInvoker getGetter();
}
