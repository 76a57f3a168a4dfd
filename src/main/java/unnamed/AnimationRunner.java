/*
 * Declares one suspend-style animate call that takes a Scrollable, two Float values, a Function1
 * and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface AnimationRunner {
    Object animate(Scrollable scrollable, Float f, Float f2, Function1 function1, Continuation continuation);
}
